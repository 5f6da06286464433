/*
 * Shows the result of a fund redemption: the fund name, either the redeemed share amount or a list
 * of redeemed products, and a three-step progress view. initData sets the title bar, asks the
 * presenter for dates, then reads the SMFundRedeemParmBean from the intent and fills the screen.
 * The presenter's data comes back through the public setData overload, which fills only the
 * progress view. Both title-bar buttons run goMyFund. It uses the same redeem_share test as
 * setData to choose which fund list to open.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityiview.SMFundRedeemFinishiview;
import com.dalmenix.application.ghactivitypresenter.SMFundRedeemFinishPresenter;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.application.ghbean.SMFundRedeemParmBean;
import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.dalmenix.application.ghfragmentipresenter.SMFundPurchaseFinishIPresenter;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.Iterator;
import java.util.Map;

@Presenter(value = {SMFundRedeemFinishPresenter.class})
public class SMFundRedeemFinishActivity extends GHABActivity<SMFundPurchaseFinishIPresenter> implements SMFundRedeemFinishiview {

    // Intent extra key under which the caller puts a serializable SMFundRedeemParmBean; initData
    // reads it and setData dereferences it.
    public static final String SMFUNDREDEEMFINISHTAG = "SMFundRedeemFinishTag";

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.sm_fund_redeem_finish_status)
    TextView smFundRedeemFinishStatus;
    @InjectView(R.id.sm_fund_redeem_finish_name)
    TextView smFundRedeemFinishName;
    @InjectView(R.id.sm_fund_redeem_finish_money)
    TextView smFundRedeemFinishMoney;
    @InjectView(R.id.sm_fund_redeem_finish_progress)
    SMFundProgress smFundRedeemFinishProgress;
    @InjectView(R.id.sm_fund_redeem_product_add_finish)
    LinearLayout smFundRedeemProductAddFinish;

    // Set once in initData and read again in goMyFund to pick the destination.
    SMFundRedeemParmBean redeemParmBean;

    @Override
    public int layoutId() {
        return R.layout.activity_sm_fund_redeem_finish;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        tvTitle.setText(R.string.sm_redeem);
        tvRight.setText(GHHelper.getInstance().getString(R.string.complete));


        // The presenter's answer reaches the public setData overload, which touches only the
        // progress view and so does not depend on redeemParmBean being read yet.
        getPresenter().getDate();
        redeemParmBean = (SMFundRedeemParmBean) getIntent().getSerializableExtra(SMFUNDREDEEMFINISHTAG);

        setData(redeemParmBean);
    }

    private void setData(SMFundRedeemParmBean redeemParmBean) {

        // The status view's background must be a GradientDrawable in the layout, or this cast
        // throws ClassCastException.
        GradientDrawable myGrad = (GradientDrawable) smFundRedeemFinishStatus.getBackground();
        myGrad.setColor(GHHelper.getInstance().getResources().getColor(R.color.FF6FADF5));

        smFundRedeemFinishName.setText(redeemParmBean.name);

        // A positive redeem_share means a share redemption, shown as getDoubleToString1 of the
        // value followed by the sm_share text. Zero or below means a product redemption, listed in
        // the extra layout instead.
        if (redeemParmBean.redeem_share > 0) {
            smFundRedeemFinishMoney.setText(
                    GHStringUtils.getDoubleToString1(redeemParmBean.redeem_share) + GHHelper.getInstance().getString(R.string.sm_share));

        } else {
            smFundRedeemProductAddFinish.setVisibility(View.VISIBLE);
            if (redeemParmBean != null) {
                // Adds one name/value row per map entry in iteration order, using toString on each
                // key and value. Every pass sets the same super_fund_redeem_all text, so an empty
                // map leaves the money text unchanged.
                Iterator it = redeemParmBean.redeem_product.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = entry.getKey().toString();
                    String value = entry.getValue().toString();
                    smFundRedeemProductAddFinish.addView(getProductInfo(key, value));
                    smFundRedeemFinishMoney.setText(GHHelper.getInstance().getString(R.string.super_fund_redeem_all));

                }
            }
        }
    }

    // Inflates one row with no parent, puts leftStr in tv_name and rightStr in tv_content, and
    // leaves attaching it to the caller.
    private View getProductInfo(String leftStr, String rightStr) {
        View view = View.inflate(this, R.layout.fragment_purchase_add_view, null);
        TextView viewLeft = (TextView) view.findViewById(R.id.tv_name);
        TextView viewRight = (TextView) view.findViewById(R.id.tv_content);

        viewLeft.setText(leftStr);
        viewRight.setText(rightStr);
        return view;
    }

    // Does nothing if no bean was read. Otherwise, redeem_share above zero opens goSMFundMyFund,
    // and anything else opens goFundMyFund.
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void goMyFund(View view) {
        if (redeemParmBean != null) {
            if (redeemParmBean.redeem_share > 0) {
                GHGoActivityUtils.goSMFundMyFund();
            } else {
                GHGoActivityUtils.goFundMyFund();
            }
        }
    }

    // Step one is the application, timed by current_time. Step two is the confirmation, dated by
    // confirm_date. Step three is the arrival, which shows fixed text instead of a time. Both
    // timestamps are parsed as ISO 8601 before they are formatted.
    @Override
    public void setData(SMFundPurchaseFinishApiBean.SMFundPurchaseFinishApiBeanContent sMFundPurchaseFinishApiBean) {
        SMFundBean sMFundBean = new SMFundBean();
        sMFundBean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        sMFundBean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(sMFundPurchaseFinishApiBean.current_time));
        sMFundBean.default_image_one = R.drawable.sm_default_one;

        sMFundBean.time_two = GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(sMFundPurchaseFinishApiBean.confirm_date));
        sMFundBean.default_image_two = R.drawable.sm_income_default_two;

        sMFundBean.default_image_three = R.drawable.sm_income_default_three;


        sMFundBean.title_two = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_confirmation);
        sMFundBean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_to_account);
        sMFundBean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_sell_amount_des_three);

        smFundRedeemFinishProgress.setData(sMFundBean);
    }
}
