/*
 * Shows a full-screen bottom popup with four entries that all report to one click listener from
 * the caller, which tells them apart by view id. Showing through showAtLocation dims the activity
 * window to half alpha, and dismiss restores full alpha. A release on the transparent area above
 * the pop_layout container closes the popup.
 */
package com.dalmenix.application.ghcustomview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratalio.app.R;

/**
 * 选择银行帮忙的底部弹出框
 */
public class BankSelectorPopupWindow extends PopupWindow {
    /**
     * Kept as an Activity because dimming changes that activity's window attributes.
     */
    private Activity mContexts;
    private TextView tvTab1;
    private TextView tvTab3;
    private TextView tvTab4;
    private LinearLayout tvTab2;
    private View view;

    public BankSelectorPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        mContexts = context;
        view = LayoutInflater.from(mContexts).inflate(R.layout.pop_bank_business, null);

        tvTab1 = (TextView) view.findViewById(R.id.tv_tab1);
        tvTab2 = (LinearLayout) view.findViewById(R.id.ll_tab2);
        tvTab3 = (TextView) view.findViewById(R.id.tv_tab3);
        tvTab4 = (TextView) view.findViewById(R.id.tv_tab4);

        tvTab1.setOnClickListener(itemsOnClick);
        tvTab2.setOnClickListener(itemsOnClick);
        tvTab3.setOnClickListener(itemsOnClick);
        tvTab4.setOnClickListener(itemsOnClick);

        this.setOutsideTouchable(true);

        // view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Top of the visible panel in the content view's coordinates. A release above it
                // dismisses: with a top of 900, a release at y 400 closes the popup and a release
                // at 1000 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every touch the root view receives.
                return true;
            }
        });

        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_anim);
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show method dims; the other show methods inherited from PopupWindow leave the
        // window alpha unchanged.
        backgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);

    }

    /**
     * popupWindow消失
     */
    @Override
    public void dismiss() {
        // Undoes the dimming from showAtLocation, whichever path closes the popup.
        backgroundAlpha(1f);
        super.dismiss();

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContexts.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContexts.getWindow().setAttributes(lp);
    }


    /**
     * 设置tab2
     *
     * @param isOpen
     */
    public void setViewVisiable(boolean isOpen) {
        // GONE also removes the entry's space from the panel layout.
        if (isOpen){
        	tvTab2.setVisibility(View.VISIBLE);
        }else{
        	tvTab2.setVisibility(View.GONE);
        }
    }
}
