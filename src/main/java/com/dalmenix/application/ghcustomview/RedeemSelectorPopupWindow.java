/*
 * Full-screen chooser over an Activity that lists FundPurchaseItemBean entries through
 * FundRedeemBankAdapter. Show it only after setData has supplied the list. showAtLocation dims the
 * host window to half alpha, and the overridden dismiss restores full alpha. Picking a row tags
 * the bean by isCrash, posts it through GHHelper.eventPost and dismisses. A finger lifted above
 * pop_layout also dismisses, and the close icon uses the caller's listener.
 */
package com.dalmenix.application.ghcustomview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dalmenix.application.ghadapter.FundRedeemBankAdapter;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.mvp.fragment.GHWrapContentLinearLayoutManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;

public class RedeemSelectorPopupWindow extends PopupWindow {
    private View view;
    private Activity mContexts;
    private FundRedeemBankAdapter fundBankAdapter;
    /**
     * Same list passed to setData; row clicks read from it, so it must be set before the first
     * click.
     */
    private ArrayList<FundPurchaseItemBean> bankInfos;

    public RedeemSelectorPopupWindow(Activity contexts, View.OnClickListener onClickListener) {
        this.mContexts = contexts;
        // Inflated with a null parent; the window's width and height below decide its size.
        view = LayoutInflater.from(contexts).inflate(R.layout.activity_fund_redeem_pop, null);
        ImageView cancle = view.findViewById(R.id.iv_fund_purchase_pop);
        MaxHeightRecycleView RecyclerView = view.findViewById(R.id.rv_fund_purchase_pop);
        RecyclerView.setLayoutManager(new GHWrapContentLinearLayoutManager(contexts));
        fundBankAdapter = new FundRedeemBankAdapter(contexts);
        RecyclerView.setAdapter(fundBankAdapter);
        fundBankAdapter.setOnItemClickListener(new FundRedeemBankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Position from the adapter indexes the list handed to setData, which the adapter
                // also renders.
                FundPurchaseItemBean itemBean = RedeemSelectorPopupWindow.this.bankInfos.get(postion);
                if (itemBean.isCrash) {
                    itemBean.is_checked = "is_crash_checked";
                } else {
                    itemBean.is_checked = "is_bank_checked";
                }
                GHHelper.eventPost(itemBean);
                // The overridden dismiss restores the host window's alpha as the window closes.
                dismiss();
            }
        });

        cancle.setOnClickListener(onClickListener);
        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is relative to pop_layout's parent; a lift at y=300 with a top of 800
                // closes the window.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root is consumed, whether or not it dismisses.
                return true;
            }
        });
        setContentView(view);
        // 设置弹出窗体的宽高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        setAnimationStyle(R.style.pop_anim);
    }

    /**
     * The list is kept by reference for click lookups and given to the adapter with bank_id and
     * coupon_id, then all rows are redrawn.
     */
    public void setData(ArrayList<FundPurchaseItemBean> data, String bank_id, String coupon_id) {
        this.bankInfos = data;
        fundBankAdapter.setData(data, bank_id, coupon_id);
        fundBankAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        backgroundAlpha(1.0f);
        super.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Only alpha is changed; the other window attributes are written back as they were read.
        WindowManager.LayoutParams lp = mContexts.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContexts.getWindow().setAttributes(lp);
    }
}
