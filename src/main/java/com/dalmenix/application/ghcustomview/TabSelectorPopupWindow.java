/*
 * Full-screen popup offering three tab labels that all report clicks to one caller-supplied
 * listener. Showing it through the overridden showAtLocation dims the owning activity's window to
 * half alpha, and the overridden dismiss restores full alpha. A touch released above the
 * pop_layout area closes the popup, and setTvTab1 switches the first label's text by a product
 * status.
 */
package com.dalmenix.application.ghcustomview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.SMFundProductBean;
import com.bratalio.app.R;

public class TabSelectorPopupWindow extends PopupWindow {
    private Activity mContexts;
    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private View view;

    public TabSelectorPopupWindow(Activity mContext, View.OnClickListener listener) {
        mContexts = mContext;
        // Inflating with a null root drops the layout params of the XML root, so width and height
        // are set explicitly further down.
        view = LayoutInflater.from(mContexts).inflate(R.layout.change_bank_pop, null);

        tvTab1 = ((TextView) view.findViewById(R.id.tv_tab1));
        tvTab2 = ((TextView) view.findViewById(R.id.tv_tab2));
        tvTab3 = ((TextView) view.findViewById(R.id.tv_tab3));
        tvTab1.setOnClickListener(listener);
        tvTab2.setOnClickListener(listener);
        tvTab3.setOnClickListener(listener);

        setOutsideTouchable(true);
        // 点击弹出框上方区域时关闭
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Coordinates are relative to the content view, so a y above pop_layout's top
                // means the touch was released in the area above the panel. Returning true
                // consumes every touch on the content view.
                int top = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽和高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        this.setFocusable(true);

        // 设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.pop_anim);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        backgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        backgroundAlpha(1f);
        super.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // alpha applies to the whole activity window, so any value set here stays until the next
        // call.
        WindowManager.LayoutParams lp = mContexts.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContexts.getWindow().setAttributes(lp);
    }

    public void setTvTab1(SMFundProductBean fundProductBean) {
        // Only the exact status "PAUSE" selects the first text, and any other status, including
        // null, selects the second; a null bean throws.
        if ("PAUSE".equals(fundProductBean.status)) {
            tvTab1.setText("恢复定投");
        } else {
            tvTab1.setText("设置定投");
        }
    }
}
