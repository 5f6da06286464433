/*
 * Shows the outcome of a super-fund redemption. The screen has a three-step progress view and, for
 * each confirm bean, a payout label with its product shares. initData reads a
 * SuperFundRedeemResultBean and a list of SuperFundRedeemConfirmBean from intent extras.
 * setPurchaseProgress fills an SMFundBean for mProgress, and setProduct nests one share row per
 * product under one block per bean. Both exits, save_txt and the left action-bar button, post a
 * MainNewTabEvent for the Mine tab and pop every activity except MainNewActivity.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.CashTreasureDrawResultIPresenter;
import com.dalmenix.application.ghactivityiview.CashTreasureDrawResultIView;
import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmBean;
import com.dalmenix.application.ghbean.SuperFundRedeemResultBean;
import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SuperFundRedeemResultActivity extends GHABActivity<CashTreasureDrawResultIPresenter> implements CashTreasureDrawResultIView {
    @InjectView(R.id.fund_redeem_result_name)
    TextView fundRedeemResultName;
    @InjectView(R.id.ll_fund_redeem_product_result)
    LinearLayout llFundRedeemProductResult;
    @InjectView(R.id.type_txt)
    TextView typeTxt;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.progress)
    SMFundProgress mProgress;
    /**
     * Stays null when the extra is absent, and setPurchaseProgress then leaves the progress view
     * untouched.
     */
    private SuperFundRedeemResultBean progressBean;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_fund_redeem_result;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle("结果详情", 0);
        if (getIntent() != null) {
            progressBean = (SuperFundRedeemResultBean) getIntent().getSerializableExtra("super_fund_redeem_result_bean");
            ArrayList<SuperFundRedeemConfirmBean> superFundRedeemConfirmBean = (ArrayList<SuperFundRedeemConfirmBean>) getIntent().getSerializableExtra("super_fund_redeem_result_list");
            // Progress is filled before the product list; both read only the extras fetched above.
            setPurchaseProgress();
            setProduct(superFundRedeemConfirmBean);
        }
    }


    private void setProduct(ArrayList<SuperFundRedeemConfirmBean> superFundRedeemConfirmBean) {
        // A null or empty list adds no blocks.
        if (superFundRedeemConfirmBean != null && superFundRedeemConfirmBean.size() > 0) {
            for (SuperFundRedeemConfirmBean s : superFundRedeemConfirmBean) {
                llFundRedeemProductResult.addView(getProductInfo(s.bankName, s.hashMap));
            }
        }
    }

    /**
     * Builds one outer block with bankName on the left and one nested name/share row per map
     * entry, values formatted by DecimalNumberParse. It inflates with the screen helper's current
     * activity as context.
     */
    private View getProductInfo(String s, HashMap<String, String> hashMap) {
        View view = View.inflate(GHHelper.getScreenHelper().currentActivity(), R.layout.item_fund_redeem_result, null);
        TextView viewLeft = (TextView) view.findViewById(R.id.tv_fund_redeem_confirm_bank);
        LinearLayout viewRight = (LinearLayout) view.findViewById(R.id.ll_fund_redeem_confirm);
        viewLeft.setText(s);
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            viewRight.addView(getProductInfo(key, GHStringUtils.DecimalNumberParse(value)));
        }
        return view;
    }

    /**
     * This overload is chosen by its String second argument and builds a single name/share row.
     */
    private View getProductInfo(String name, String share) {
        View view = View.inflate(GHHelper.getScreenHelper().currentActivity(), R.layout.fragment_purchase_add_view, null);
        TextView viewLeft = (TextView) view.findViewById(R.id.tv_name);
        TextView viewRight = (TextView) view.findViewById(R.id.tv_content);
        viewLeft.setText(name);
        viewRight.setText(share);
        return view;
    }

    public void setPurchaseProgress() {
        if (progressBean != null) {
            // For wallet redemptions, the button text changes and its background is recoloured;
            // the background must be a GradientDrawable for the cast to succeed.
            if (progressBean.is_wallet) {
                typeTxt.setText(R.string.conversion_record_goto);
                GradientDrawable myGrad = (GradientDrawable) typeTxt.getBackground();
                myGrad.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHA3BED3));
            }

            fundRedeemResultName.setText(progressBean.name);

            SMFundBean sMFundBean = new SMFundBean();

            sMFundBean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);

            // Times are parsed from ISO 8601 and reformatted; a null or empty creation_time leaves
            // time_one unset.
            if (StringUtils.isNotEmpty(progressBean.creation_time)) {
                sMFundBean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(progressBean.creation_time));
            }
            sMFundBean.default_image_one = R.drawable.sm_default_one;

            if (StringUtils.isNotEmpty(progressBean.confirm_time)) {
                sMFundBean.time_two = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(progressBean.confirm_time));
            }
            // Both kinds use the same step images; only the step two and three titles and the step
            // three time differ.
            sMFundBean.default_image_two = R.drawable.sm_income_default_two;
            sMFundBean.default_image_three = R.drawable.sm_income_default_three;


            if (progressBean.is_wallet) {
                // Wallet case: step two's title includes the fund name, and step three shows the
                // formatted confirm_shares_time.
                sMFundBean.title_two = GHHelper.getInstance().getString(R.string.cash_treasure_trans_in, progressBean.name);
                sMFundBean.title_three = GHHelper.getInstance().getString(R.string.super_cash_treasure_confirm_shares);
                sMFundBean.time_three = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(progressBean.confirm_shares_time));
            } else {
                // Non-wallet case: step three shows fixed text instead of a time.
                sMFundBean.title_two = GHHelper.getInstance().getString(R.string.redeem_confirm);
                sMFundBean.title_three = GHHelper.getInstance().getString(R.string.super_fund_redeem_to_account);
                sMFundBean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_bank_three);
            }
            mProgress.setData(sMFundBean);
        }
    }

    @OnClick({R.id.save_txt, R.id.tv_left})
    public void mineWallet(View view) {
        // Posts the Mine tab event before unwinding the back stack to MainNewActivity.
        GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Mine));
        GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and @OnClick handlers through
        // SuperFundRedeemResultActivity$$ViewInjector.
        ButterKnife.inject(this);
    }
}
