/*
 * Shows the outcome of a recharge or a withdrawal from a serializable bean passed in the launching
 * Intent. initData reads the bean and, when present, setData fills the amount, bank, optional fee,
 * status icon and headline, and builds an SMFundBean of up to three progress steps for
 * HengFengProgress. The isCharge flag picks recharge or withdrawal texts, and status "success"
 * gives two completed steps while any other status gives three with the later two pending. setData
 * works on the injected view fields, so they must be bound before it runs. The back and complete
 * views finish the screen, and the phone text starts GHAppUtils.telephone.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.HengFengReChargeWithDrawalsBean;
import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.application.ghcustomview.HengFengProgress;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class HengFengReChargeWithDrawalsSuccessActivity extends GHABActivity {
    /**
     * Intent extra key under which the launcher must put a HengFengReChargeWithDrawalsBean;
     * anything else there fails the cast in initData.
     */
    public static final String HENGFENGRESULTBEAN = "hengfeng_result_bean";
    /**
     * The fields below are package-private so the view injector can assign them by id.
     */
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.iv_charge_withdraw_icon)
    ImageView ivChargeWithdrawIcon;
    @InjectView(R.id.tv_charge_withdraw_title)
    TextView tvChargeWithdrawTitle;
    @InjectView(R.id.tv_charge_withdraw_money_title)
    TextView tvChargeWithdrawMoneyTitle;
    @InjectView(R.id.tv_charge_withdraw_money_content)
    TextView tvChargeWithdrawMoneyContent;
    @InjectView(R.id.tv_charge_withdraw_bank_title)
    TextView tvChargeWithdrawBankTitle;
    @InjectView(R.id.tv_charge_withdraw_bank_content)
    TextView tvChargeWithdrawBankContent;
    @InjectView(R.id.tv_charge_withdraw_complete)
    TextView tvChargeWithdrawComplete;
    @InjectView(R.id.hengfeng_progress)
    HengFengProgress hengFengProgress;
    @InjectView(R.id.tv_bank_fee_content)
    TextView tvBankFeeContent;
    /**
     * Row holding tvBankFeeContent: gone for a recharge, visible for a withdrawal.
     */
    @InjectView(R.id.rl_bank_fee)
    RelativeLayout rlBankFee;
    @InjectView(R.id.tv_custom_phone)
    TextView tvCustomPhone;

    @Override
    public int layoutId() {
        return R.layout.activity_hengfeng_recharge_withdraws_result;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * Delegates to the base class, then shows the title in tv_title. object must be a String or
     * null, because the cast throws ClassCastException otherwise.
     */
    @Override
    public void setActionbarTitle(Object object, int leftVisible) {
        super.setActionbarTitle(object, leftVisible);
        tv_title.setText((String) object);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // If the extra is missing the bean is null, setData is skipped, and the layout's default
        // texts stay on screen.
        HengFengReChargeWithDrawalsBean bean = (HengFengReChargeWithDrawalsBean) getIntent().getSerializableExtra(HENGFENGRESULTBEAN);
        if (bean != null) {
            setData(bean);
        }
    }

    /**
     * Fills the views and collects the progress steps in data, which is handed over only at the
     * end.
     */
    private void setData(HengFengReChargeWithDrawalsBean bean) {
        SMFundBean data = new SMFundBean();
        // The amount is formatted with DecimalNumberParse and prefixed with ¥.
        tvChargeWithdrawMoneyContent.setText("¥" + GHStringUtils.DecimalNumberParse(bean.money));
        tvChargeWithdrawBankContent.setText(bean.bank);
        if (bean.isCharge) {
            rlBankFee.setVisibility(View.GONE);
            setActionbarTitle(getResources().getString(R.string.hengfeng_recharge_success_result), 0);
            // status must not be null, since a switch on a null String throws
            // NullPointerException. Only the exact value "success" selects the finished layout.
            switch (bean.status) {
                // Finished recharge: steps one and two are both complete and both stamped with
                // create_time, and noShowThree hides the third step.
                case "success":
                    data.title_one = GHHelper.getInstance().getString(R.string.hengfeng_account_recharge);
                    // create_time is parsed as an ISO 8601 date, then formatted back to text for
                    // the step.
                    data.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(bean.create_time));
                    data.default_image_one = R.drawable.charge_withdraw_complete_oval;
                    data.time_two = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(bean.create_time));
                    data.default_image_two = R.drawable.charge_withdraw_complete_oval;
                    data.title_two = GHHelper.getInstance().getString(R.string.hengfeng_recharge_success);
                    data.noShowThree = true;
                    ivChargeWithdrawIcon.setBackgroundResource(R.drawable.recharge_success);
                    tvChargeWithdrawTitle.setText(GHHelper.getInstance().getString(R.string.hengfeng_recharge_success));
                    break;

                // Any status other than "success" counts as still in progress. Only step one is
                // complete and timed, while steps two and three use the uncompleted drawable and
                // carry message strings in their time slots.
                default:
                    data.title_one = GHHelper.getInstance().getString(R.string.hengfeng_recharge_begin);
                    data.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(bean.create_time));
                    data.default_image_one = R.drawable.charge_withdraw_complete_oval;
                    data.time_two = GHHelper.getInstance().getString(R.string.hengfeng_recharge_to_account);
                    data.default_image_two = R.drawable.charge_withdraw_uncomplete_oval;
                    data.title_two = GHHelper.getInstance().getString(R.string.hengfeng_recharge_bank_processing);
                    data.default_image_three = R.drawable.charge_withdraw_uncomplete_oval;
                    data.title_three = GHHelper.getInstance().getString(R.string.hengfeng_recharge_success);
                    data.time_three = GHHelper.getInstance().getString(R.string.hengfeng_recharge_message);
                    ivChargeWithdrawIcon.setBackgroundResource(R.drawable.recharge_withdraw);
                    tvChargeWithdrawTitle.setText(GHHelper.getInstance().getString(R.string.hengfeng_recharge_processing));
                    break;
            }
            // These titles are set after the switch because they are the same for both statuses.
            tvChargeWithdrawMoneyTitle.setText(GHHelper.getInstance().getString(R.string.hengfeng_recharge_money_title));
            tvChargeWithdrawBankTitle.setText(GHHelper.getInstance().getString(R.string.pay_method));
        } else {
            // Withdrawal branch: same step structure as a recharge, plus a visible fee row.
            setActionbarTitle(getResources().getString(R.string.hengfeng_withdraw_success_result), 0);
            rlBankFee.setVisibility(View.VISIBLE);
            // The fee gets the same ¥ formatting as the amount, and only withdrawals show it.
            tvBankFeeContent.setText("¥" + GHStringUtils.DecimalNumberParse(bean.fee));
            switch (bean.status) {
                // Finished withdrawal: two completed steps timed with create_time, third hidden.
                case "success":
                    data.title_one = GHHelper.getInstance().getString(R.string.hengfeng_account_withdraw);
                    data.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(bean.create_time));
                    data.default_image_one = R.drawable.charge_withdraw_complete_oval;
                    data.time_two = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(bean.create_time));
                    data.default_image_two = R.drawable.charge_withdraw_complete_oval;
                    data.title_two = GHHelper.getInstance().getString(R.string.hengfeng_withdraw_success);
                    data.noShowThree = true;
                    ivChargeWithdrawIcon.setBackgroundResource(R.drawable.withdraw_success);
                    tvChargeWithdrawTitle.setText(GHHelper.getInstance().getString(R.string.hengfeng_withdraw_success));
                    break;

                // Pending withdrawal reuses the recharge strings for the step-two time, the
                // step-two title and the step-three message; only the step-three title and the
                // headline are withdrawal-specific.
                default:
                    data.title_one = GHHelper.getInstance().getString(R.string.hengfeng_withdraw_begin);
                    data.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(bean.create_time));
                    data.default_image_one = R.drawable.charge_withdraw_complete_oval;
                    data.time_two = GHHelper.getInstance().getString(R.string.hengfeng_recharge_to_account);
                    data.default_image_two = R.drawable.charge_withdraw_uncomplete_oval;
                    data.title_two = GHHelper.getInstance().getString(R.string.hengfeng_recharge_bank_processing);
                    data.default_image_three = R.drawable.charge_withdraw_uncomplete_oval;
                    data.title_three = GHHelper.getInstance().getString(R.string.hengfeng_withdraw_success);
                    data.time_three = GHHelper.getInstance().getString(R.string.hengfeng_recharge_message);
                    ivChargeWithdrawIcon.setBackgroundResource(R.drawable.recharge_withdraw);
                    tvChargeWithdrawTitle.setText(GHHelper.getInstance().getString(R.string.hengfeng_withdraw_processing));
                    break;
            }
            tvChargeWithdrawMoneyTitle.setText(GHHelper.getInstance().getString(R.string.hengfeng_withdraw_money_title));
            tvChargeWithdrawBankTitle.setText(GHHelper.getInstance().getString(R.string.hengfeng_withdraw_bank));
        }
        // The progress view gets the finished bean once; steps left unset keep SMFundBean's
        // defaults.
        hengFengProgress.setData(data);
    }

    /**
     * Both the action-bar back view and the complete button close the screen through
     * activityFinish.
     */
    @OnClick({R.id.tv_left, R.id.tv_charge_withdraw_complete})
    public void left(View view) {
        activityFinish();
    }

    /**
     * The activity is passed as the context for the phone action.
     */
    @OnClick(R.id.tv_custom_phone)
    public void telephone(View view) {
        GHAppUtils.telephone(this);
    }
}
