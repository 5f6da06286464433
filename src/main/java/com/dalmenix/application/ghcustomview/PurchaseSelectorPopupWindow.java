/*
 * Shows a full-screen bottom chooser over an Activity that lists FundPurchaseItemBean entries
 * through FundBankAdapter. Show it only after setData has supplied the list. showAtLocation dims
 * the host window to half alpha, and the overridden dismiss restores full alpha. Both dismissal
 * paths end in that dismiss: picking a row posts the tagged bean through GHHelper.eventPost, and
 * lifting a finger above pop_layout closes the window. The add-bank and close icons share one
 * caller-supplied click listener.
 */
package com.dalmenix.application.ghcustomview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.PayNewActivity;
import com.dalmenix.application.ghadapter.FundBankAdapter;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.mvp.fragment.GHWrapContentLinearLayoutManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;

public class PurchaseSelectorPopupWindow extends PopupWindow {
    /**
     * Root of the inflated layout, kept so the touch handler can find pop_layout on every touch.
     */
    private View view;
    /**
     * Host Activity, whose window attributes backgroundAlpha changes, so the dimming affects that
     * Activity's whole window.
     */
    private Activity mContexts;
    private FundBankAdapter fundBankAdapter;
    /**
     * Same list object passed to setData, used on click to map an adapter position back to its
     * bean; it stays null until setData runs.
     */
    private ArrayList<FundPurchaseItemBean> bankInfos;

    public PurchaseSelectorPopupWindow(Activity contexts, View.OnClickListener onClickListener) {
        this.mContexts = contexts;
        // Inflated with a null parent, so the root's own layout params are not applied; the window
        // size is set further down instead.
        view = LayoutInflater.from(contexts).inflate(R.layout.activity_fund_purchase_pop, null);
        TextView addBank = view.findViewById(R.id.tv_fund_purchase_pop_add_bank);
        ImageView cancle = view.findViewById(R.id.iv_fund_purchase_pop);
        MaxHeightRecycleView RecyclerView = view.findViewById(R.id.rv_fund_purchase_pop);
        RecyclerView.setLayoutManager(new GHWrapContentLinearLayoutManager(contexts, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adapter changes do not change its own size.
        RecyclerView.setHasFixedSize(true);
        fundBankAdapter = new FundBankAdapter(contexts);
        // When the host is PayNewActivity, the description text is removed from the layout.
        if (contexts instanceof PayNewActivity) {
            view.findViewById(R.id.tv_fund_purchase_pop_des).setVisibility(View.GONE);
        }
        RecyclerView.setAdapter(fundBankAdapter);
        fundBankAdapter.setOnItemClickListener(new FundBankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Indexes the list given to setData, so setData must run before a row can be
                // clicked; the adapter and this lookup share that one list.
                FundPurchaseItemBean itemBean = PurchaseSelectorPopupWindow.this.bankInfos.get(postion);
                // The bean's is_checked field is tagged by its isCrash flag before it is posted,
                // so receivers can tell the two kinds apart.
                if (itemBean.isCrash) {
                    itemBean.is_checked = "is_crash_checked";
                } else {
                    itemBean.is_checked = "is_bank_checked";
                }
                GHHelper.eventPost(itemBean);
                // Calls the overridden dismiss, so picking a row also restores the host window's
                // alpha.
                dismiss();
            }
        });

        // The add-bank text and the close icon get the same listener, so the caller must tell them
        // apart by the clicked view.
        addBank.setOnClickListener(onClickListener);
        cancle.setOnClickListener(onClickListener);
        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Uses getTop, which is measured from pop_layout's parent. If pop_layout's top is
                // 800 and the finger lifts at y=300, the window closes; a lift at y=900 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so the root consumes all touches that reach it,
                // not just the ones that dismiss.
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
     * Keeps a reference to the list for click lookups and hands it to the adapter with bank_id and
     * coupon_id, then redraws every row.
     */
    public void setData(ArrayList<FundPurchaseItemBean> data, String bank_id, String coupon_id) {
        this.bankInfos = data;
        fundBankAdapter.setData(data, bank_id, coupon_id);
        fundBankAdapter.notifyDataSetChanged();
    }

    private void trackShow() {
        // Reports a fixed path string along with whatever Activity GHScreenManager currently
        // reports, which need not be mContexts.
        SensorsUtils.trackActivityUrl("gh://bankcard/chooser_bottom", GHScreenManager.getInstance().currentActivity());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show path tracks and dims; dismiss sets alpha to 1.0 whichever way the window
        // was shown.
        trackShow();
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Alpha is restored before the window goes away, on every dismissal that goes through this
        // override.
        backgroundAlpha(1.0f);
        super.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Reads the current window attributes, changes only alpha, and writes them back so the
        // other attributes are kept.
        WindowManager.LayoutParams lp = mContexts.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContexts.getWindow().setAttributes(lp);
    }
}
