/*
 * Loads the user's holding in one product from the login-scoped HTTP service and pushes it to the
 * view as gain figures, a notice, a buy-button state and two ordered label-to-value maps. It then
 * drives buying and withdrawal from that cached response. getSxbAsset stores the response in
 * assetSxb, which goBuy, move and comfirm later read, so those actions use the last response
 * stored. While a rate hike is active, move first shows a confirm dialog whose confirm callback
 * starts the withdrawal; otherwise move starts the withdrawal directly.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.AssetSxbApiBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.MineSxbFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.MineSxbFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.LinkedHashMap;

/**
 * Acts as the callback of its own confirm dialog, so cancle and comfirm below are reached from the
 * dialog built in move.
 */
public class MineSxbFragmentPresenter extends GHPresenter<MineSxbFragmentIView> implements MineSxbFragmentIPresenter, ConfirmCancelDialogFragment.ConfirmCancelCallBack {
    /**
     * Last response fetched by getSxbAsset; null until the first request returns, and read by
     * goBuy, move and comfirm.
     */
    AssetSxbApiBean assetSxb;
    /**
     * Created on the first move call that finds an active hike, then reused for later calls.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;


    @Background
    @Override
    public void getSxbAsset() {
        try {
            assetSxb = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAssetSxb();
            // Only a successful response with data touches the view; otherwise the only effect is
            // setRefreshing(false).
            if (assetSxb.success && assetSxb.data != null) {
                getView().setGains(assetSxb.data.yesterday_profit, assetSxb.data.hold_amount, assetSxb.data.hold_profit);
                getView().setNotiction(assetSxb.data.notification);

                // Any NullPointerException here, such as from a null product or display_status, is
                // replaced by a zero-valued map. For a null product that map is "0.00%", "0.0"
                // plus yuan, "0.0" plus yuan, and "0" plus frequency. Rows already added are
                // dropped, and helpUrl is not updated.
                try {
                    LinkedHashMap<String, String> infoHashMap = new LinkedHashMap<>();
                    // Only the exact status "onsale" gives the active style; any other value,
                    // including a null st, gives false.
                    if ("onsale".equals(assetSxb.data.product.display_status.st)) {
                        getView().setBuyTextAndBackground(assetSxb.data.product.display_status.text, true);
                    } else {
                        getView().setBuyTextAndBackground(assetSxb.data.product.display_status.text, false);
                    }
                    // Withdrawal is clickable only when the remaining redeem amount is strictly
                    // positive.
                    getView().setMoveClickable(assetSxb.data.product.rest_redeem_amount > 0);
                    // LinkedHashMap keeps insertion order, so the view shows the rows in the order
                    // they are put here.
                    infoHashMap.put(GHHelper.getInstance().getString(R.string.today_year_return), GHStringUtils.DecimalNumberParse("" + assetSxb.data.actual_annual_rate, 2, 4) + "%");
                    infoHashMap.put(GHHelper.getInstance().getString(R.string.may_hold), GHStringUtils.DecimalNumberParse("" + assetSxb.data.product.rest_hold_amount, 2, 4) + GHHelper.getInstance().getString(R.string.yuan));
                    infoHashMap.put(GHHelper.getInstance().getString(R.string.today_move_time), GHStringUtils.DecimalNumberParse("" + assetSxb.data.product.rest_redeem_amount, 2, 4) + GHHelper.getInstance().getString(R.string.yuan));

                    // The int cast drops any fraction, so 2.0 shows as "2" rather than "2.0". Zero
                    // or negative counts show "0".
                    if (assetSxb.data.residual_redemption_times > 0) {
                        infoHashMap.put(GHHelper.getInstance().getString(R.string.month_free_withdrawals), (int) assetSxb.data.residual_redemption_times + GHHelper.getInstance().getString(R.string.frequency));
                    } else {
                        infoHashMap.put(GHHelper.getInstance().getString(R.string.month_free_withdrawals), "0" + GHHelper.getInstance().getString(R.string.frequency));
                    }
                    // Stored in a shared static field, so other screens see the help link from the
                    // latest successful load.
                    ContantsConfig.helpUrl = assetSxb.data.help_url;
                    getView().setMineProductInfo(infoHashMap);
                } catch (NullPointerException e) {
                    LinkedHashMap<String, String> infoHashMap = new LinkedHashMap<>();
                    infoHashMap.put(GHHelper.getInstance().getString(R.string.today_year_return), "0.00%");
                    infoHashMap.put(GHHelper.getInstance().getString(R.string.may_hold), 0.0 + GHHelper.getInstance().getString(R.string.yuan));
                    infoHashMap.put(GHHelper.getInstance().getString(R.string.today_move_time), 0.0 + GHHelper.getInstance().getString(R.string.yuan));
                    infoHashMap.put(GHHelper.getInstance().getString(R.string.month_free_withdrawals), "0" + GHHelper.getInstance().getString(R.string.frequency));
                    getView().setMineProductInfo(infoHashMap);
                }


                // Always sent to the view, and empty unless hike_status is "S" or "D".
                LinkedHashMap<String, String> hikeHashMap = new LinkedHashMap<>();

                if ("S".equals(assetSxb.data.hike_status) || "D".equals(assetSxb.data.hike_status)) {
                    hikeHashMap.put(GHHelper.getInstance().getString(R.string.hike_amount), GHStringUtils.DecimalNumberParse("" + assetSxb.data.hike_amount, 2, 4) + GHHelper.getInstance().getString(R.string.yuan));
                    hikeHashMap.put(GHHelper.getInstance().getString(R.string.hike_rate), GHStringUtils.DecimalNumberParse("" + assetSxb.data.hike_rate, 2, 4) + "%");
                    // The outer check guarantees hike_status is non-null here, so the string
                    // switch cannot throw.
                    switch (assetSxb.data.hike_status) {
                        // "D" formats the days until the hike takes effect into a template and
                        // lists remaining days under the hike_days label.
                        case "D":
                            hikeHashMap.put(GHHelper.getInstance().getString(R.string.hike_effect_date), String.format(GHHelper.getInstance().getString(R.string.hike_days_to_effect), "" + assetSxb.data.hike_days_to_effect));
                            hikeHashMap.put(GHHelper.getInstance().getString(R.string.hike_days), assetSxb.data.hike_remaining_days + GHHelper.getInstance().getString(R.string.day));
                            break;
                        // "S" shows the effect date as received and lists remaining days under the
                        // hike_remaining_days label.
                        case "S":
                            hikeHashMap.put(GHHelper.getInstance().getString(R.string.hike_effect_date), assetSxb.data.hike_effect_date);
                            hikeHashMap.put(GHHelper.getInstance().getString(R.string.hike_remaining_days), assetSxb.data.hike_remaining_days + GHHelper.getInstance().getString(R.string.day));
                            break;
                    }
                }

                getView().setMineProductInterestInfo(hikeHashMap);
                // This sits outside the inner try. A null product skips it, and a non-numeric uid
                // is not covered by the zero-valued fallback.
                if (assetSxb.data.product != null) {
                    getView().setProductUidToActivity(Integer.valueOf(assetSxb.data.product.uid));
                }
            }
        } finally {
            getView().setRefreshing(false);
        }

    }

    /**
     * Does nothing until a fetch has stored data with a product; the success flag is not checked
     * here.
     */
    @Override
    public void goBuy() {
        if (assetSxb != null && assetSxb.data != null && assetSxb.data.product != null) {
            GHGoActivityUtils.goBuy(assetSxb.data.product);
        }
    }

    /**
     * The confirm path needs a successful response with hike_status "S" or "D". The direct path
     * needs only data with a product.
     */
    @Override
    public void move() {
        if (assetSxb != null && assetSxb.data != null && assetSxb.success && ("S".equals(assetSxb.data.hike_status) || "D".equals(assetSxb.data.hike_status))) {
            if (confirmCancelDialogFragment == null) {
                confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.sxb_withdrawals_cancle), GHHelper.getInstance().getString(R.string.sxb_withdrawals_confirm), GHHelper.getInstance().getString(R.string.sxb_withdrawals_content), this);
            }
            // The tag is empty, and the same dialog instance is shown on every call.
            confirmCancelDialogFragment.show(getFManager(), "");
        } else if (assetSxb != null && assetSxb.data != null && assetSxb.data.product != null) {
            GHGoActivityUtils.withdrawalsForSxb(assetSxb.data.product.uid, assetSxb.data.hold_amount, assetSxb.data.product.rest_redeem_amount);
        }
    }

    /**
     * Declining the dialog has no effect; no withdrawal is started.
     */
    @Override
    public void cancle() {

    }

    /**
     * Called back from the dialog built in move, and passes the same three values as move's direct
     * withdrawal path, read from the current assetSxb.
     */
    @Override
    public void comfirm() {
        GHGoActivityUtils.withdrawalsForSxb(assetSxb.data.product.uid, assetSxb.data.hold_amount, assetSxb.data.product.rest_redeem_amount);
    }
}
