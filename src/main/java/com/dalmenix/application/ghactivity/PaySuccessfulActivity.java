/*
 * Shows the outcome of a product payment and lets the user pick how the order continues, either
 * reinvesting or returning funds to the account. invoke passes a HoardPaySuccessBean through the
 * intent, initData reads it back, and setDataAll fills the rows according to its status and starts
 * presenter requests. The PaySuccessfulIView methods fill text rows, show the reinvest card and
 * open ad dialogs. isReinvest, mWayReinvest and mWayDefault are shared by the selection rows,
 * confirm and saveOrder, which sends the chosen config id to reinvestSave. Bus events can also
 * save the order or close the screen, and the back key jumps to the main screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.PaySuccessfulIPresenter;
import com.dalmenix.application.ghactivityiview.PaySuccessfulIView;
import com.dalmenix.application.ghactivitypresenter.PaySuccessfulPresenter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.dalmenix.application.ghbean.HoardPaySuccessBean;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghevent.PayOrderEvent;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.ConfirmReinvestFragment;
import com.dalmenix.application.ghfragment.SecInvestLeadDialogFragment;
import com.dalmenix.application.ghfragment.ShareWheatDialogFragment;
import com.dalmenix.application.ghfragment.TopCircleDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * (类说明)支付成功之后的页面
 */
@Presenter(value = {PaySuccessfulPresenter.class})
public class PaySuccessfulActivity extends GHABActivity<PaySuccessfulIPresenter> implements PaySuccessfulIView {

    // The bean travels as a Serializable extra under "hoaedbean", which must match the key
    // initData reads.
    public static void invoke(HoardPaySuccessBean productBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("hoaedbean", productBean);
        GHHelper.intentTo(PaySuccessfulActivity.class, bundle);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_successful;
    }

    TextView tv_title;
    // The title object is cast to String, so callers must pass text; another type throws
    // ClassCastException.
    @Override
    public void setActionbarTitle(Object object, int backType) {
        super.setActionbarTitle(object, backType);
        tv_title.setText((String)object);
    }

    public static final String SAVINGORDERBEAN = "savingOrderBean";
    // The generic title is set first and setDataAll may overwrite it by status; the ad request
    // runs only when a bean arrived, using its orderId and business_code.
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionbarTitle(getResources().getString(R.string.pay_successful), 0);
        productBeanApp = (HoardPaySuccessBean) getIntent().getSerializableExtra("hoaedbean");
        setDataAll();
        if (productBeanApp != null) {
            getPresenter().getAdvertsForRedPackage(productBeanApp.orderId, productBeanApp.business_code);
        }

    }

    @Override
    public void setYearReturnContent(String string){
        tv_year_return_content.setText(string);
    }
    @Override
    public void setPayMoneyContent(String string){
        tv_pay_money_content.setText(GHStringUtils.DecimalNumberParse(string));
    }
    // For balance payments the given text is ignored: both the label row and the bank row show
    // fixed resource strings. A missing bean falls through to showing the text as given.
    @Override
    public void setBankContent(String string){
        if (productBeanApp != null && "balance".equals(productBeanApp.pay_mothod )) {
            tvThree.setText(GHHelper.getInstance().getResources().getString(R.string.hengfeng_recharge_pay_method));
            tv_bank_contnet.setText(GHHelper.getInstance().getResources().getString(R.string.hengfeng_account_balance));
        } else {
            tv_bank_contnet.setText(string);
        }
    }

    @Override
    public void setCardNumberContent(String string){
        tv_card_number_content.setText(string);
    }
    @Override
    public void setBankPhoneNumberContent(String string){
        tv_bank_phone_number_contnet.setText(string);
    }
    // A null or empty value hides the coupon row together with its divider; otherwise both are
    // shown and the text is filled, so row and line never disagree.
    @Override
    public void setUseCoupon(String string){
        if (StringUtils.isEmpty(string)) {
            llCoupon.setVisibility(View.GONE);
            vLineCoupon.setVisibility(View.GONE);
        } else {
            llCoupon.setVisibility(View.VISIBLE);
            vLineCoupon.setVisibility(View.VISIBLE);
            tvCouponContnet.setText(string);
        }
    }
    // Follows the same show-or-hide rule as setUseCoupon, for the red packet row and its divider.
    @Override
    public void setUseRed(String string){
        if (StringUtils.isEmpty(string)) {
            llRed.setVisibility(View.GONE);
            vLineRed.setVisibility(View.GONE);
        } else {
            llRed.setVisibility(View.VISIBLE);
            vLineRed.setVisibility(View.VISIBLE);
            tvRedContent.setText(string);
        }
    }
    @Override
    public void setExpirationIncomeContent(String expectedMoney){
        // The currency string is appended by concatenation, so a null amount displays as "null"
        // followed by the suffix.
        tvExpirationIncomeContent.setText(expectedMoney+getString(R.string.yuan));
    }

    @Override
    protected void onResume() {
        // This runs on every resume, not only the first start, so the second-investment ad request
        // repeats after returning from another screen.
        super.onResume();
        getPresenter().getAdvertsForSecInvest();
    }

    @Override
    public void showSecInvestDialog(final AdvertsBean bean) {
        SecInvestLeadDialogFragment fragment = SecInvestLeadDialogFragment.getInstance();
        Bundle bundle = new Bundle();
        // The ad bean reaches the dialog through its arguments under the key "bean".
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        fragment.show(getFManager(),null);
    }

    @Override
    public void showRedPackageDialog(final AdvertsBean advertsBean) {
        // The right button text is passed before the left. Confirm opens link_url through
        // urlGoActivity, and cancel only dismisses the dialog.
        TopCircleDialogFragment.getInstance(advertsBean.title, advertsBean.description_text, advertsBean.button_right_text,
                advertsBean.button_left_text, advertsBean.image_url, "", new TopCircleDialogFragment.ConfirmCancelCallBack() {
            @Override
            public void comfirm() {
                GHAppUtils.urlGoActivity(advertsBean.link_url, false);
            }

            @Override
            public void cancle() {

            }
        }).show(getFManager(),null);
    }
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void setWayReinvest(ReinvestConfigBean mWayReinvest) {
        // Showing the card and then calling setWayItem(true) preselects the reinvest row, so a
        // confirm without any row tap leads to the reinvest dialog.
        cardView.setVisibility(View.VISIBLE);
        tv_reinvest.setText(mWayReinvest.title);
        tv_reinvest_desc.setText(mWayReinvest.description_text);
        this.mWayReinvest = mWayReinvest;
        setWayItem(true);

    }

    @Override
    public void setWayDfault(ReinvestConfigBean mWayDefault) {
        // Only the label and config are stored; the default config is what confirm and saveOrder
        // fall back on whenever reinvest is not chosen.
        tv_default_way.setText(mWayDefault.title);
        this.mWayDefault = mWayDefault;
    }

    TextView tv_year_return_content;
    TextView tv_pay_money_content;
    TextView tv_bank_contnet;
    TextView tv_card_number_content;
    TextView tv_bank_phone_number_contnet;

    TextView tvCouponContnet;
    TextView tvRedContent;
    LinearLayout llRed;
    View vLineRed;
    View vLineCoupon;
    LinearLayout llCoupon;
    RelativeLayout rl_payorder;
    TextView tv_your_are_pay_successful;
    ImageView iv_successful;

    // Set once in initData from the intent extra and null if none was passed; setDataAll checks it
    // before use.
    private HoardPaySuccessBean productBeanApp ;

    LinearLayout llWelfareActivities;

    TextView tvWelfareActivitiesContent;

    View vLineWelfareActivities;
    TextView tvExpirationIncomeContent;

    LinearLayout llConfirmationTime;
    View vLineConfirmationTime;
    TextView tv_confirmation_time_content;
    LinearLayout llExpirationDate;
    View vLineExpirationDate;
    TextView tv_expiration_date_content;
    TextView tvFirstDeductibleContent;
    LinearLayout llFirstDeductible;
    View vFirstDeductible;
    TextView tvSaveAssistantShareAndReceiveSuccessful;
    LinearLayout llSaveAssistantSuccessful;
    LinearLayout llExpirationIncome;

    View vLineExpirationIncome;
    TextView tvThree;
    RelativeLayout rlSelectAccount;
    RelativeLayout rlSelectInvest;

    TextView tv_reinvest;
    TextView tv_reinvest_desc;
    TextView tv_default_way;
    RelativeLayout cardView;

    // Both stay null until setWayReinvest or setWayDfault supplies them, and confirm checks them
    // before opening a dialog.
    private ReinvestConfigBean mWayReinvest, mWayDefault;

    public void setTvSaveAssistantShareAndReceiveSuccessful(){
        // The share dialog is built once and then reused, so later taps reshow the same instance
        // with the title, description, target_url and icon_url captured on the first tap.
        if (shareWheatDialogFragment == null) {
            shareWheatDialogFragment = ShareWheatDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", productBeanApp.title);
            bundle.putString("CONTENT", productBeanApp.description);
            bundle.putString("INVITEURL", productBeanApp.target_url);
            bundle.putString("IMGURL", productBeanApp.icon_url);
            shareWheatDialogFragment.setArguments(bundle);
        }
        shareWheatDialogFragment.show(getFManager(), null);
    }
    ShareWheatDialogFragment shareWheatDialogFragment;

    public void onEvent(PayOrderEvent event) {

        // Any non-null PayOrderEvent saves the order with the current selection; the event's
        // contents are not read.
        if (event != null) {
            saveOrder();
        }

    }

    public void onEvent(EventType eventTpye) {
        // Only reinvest_finish closes the screen; other event types are ignored here.
        if (eventTpye == EventType.reinvest_finish) {
            activityFinish();
        }

    }
    // Set true when the status is "success" and whenever the reinvest row is selected; set false
    // by the account row, or by saveOrder when no reinvest config exists.
    private boolean isReinvest = false;

    @Override
    public boolean isReinvest() {
        return isReinvest;
    }

    public void finish(View view) {
        activityFinish();
    }

    public void confirm(View view) {
        // Example: with isReinvest true but no reinvest config, and a default config present, the
        // cancel dialog opens instead. With neither config, the tap does nothing.
        if (isReinvest && mWayReinvest != null) {
            showReinvestDialog();
        } else if (mWayDefault != null) {
            showCancelDialog();
        }
    }

    private void showCancelDialog() {
        // The cancel dialog is only reached when reinvest is off or its config is missing, so
        // saveOrder here always uses the default config.
        ConfirmCancelDialogFragment cancel = ConfirmCancelDialogFragment.newInstance(GHHelper.getString(R.string.cancle), GHHelper.getString(R.string.confirm),"您确认要放弃续投补贴吗？","", new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
            @Override
            public void comfirm() {
                PaySuccessfulActivity.this.saveOrder();
                // The screen closes right after the save request is sent, without waiting for its
                // result.
                PaySuccessfulActivity.this.activityFinish();
            }

            @Override
            public void cancle() {
            }
        });
        cancel.setTitleColor(GHHelper.getColor(R.color.text_f5a623));
        // The dialog is attached to whichever activity GHScreenManager reports as current, not
        // through getFManager.
        cancel.show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(),"");
    }
    private void saveOrder() {
        // The config id follows the current selection. Without a reinvest config from
        // setWayReinvest, reinvesting is off and the default config from setWayDfault is used.
        if (mWayReinvest == null) {
            isReinvest = false;
        }
        String config_id = isReinvest ? mWayReinvest.product_config_id : mWayDefault.product_config_id;
        // The bean's deal_id is sent with the chosen config id; the screen stays open unless a
        // caller closes it, as the cancel dialog and the reinvest_finish event do.
        getPresenter().reinvestSave(productBeanApp.deal_id, config_id);
    }
    private void showReinvestDialog() {
        // The dialog shows the reinvest config's reinvest_info. Confirm only saves; closing comes
        // later from onEvent when reinvest_finish arrives.
        ConfirmReinvestFragment fragment = ConfirmReinvestFragment.newInstance(mWayReinvest.reinvest_info, new ConfirmReinvestFragment.ConfirmCancelCallBack() {
            @Override
            public void comfirm() {
                PaySuccessfulActivity.this.saveOrder();
            }

            @Override
            public void cancle() {
            }
        });
        fragment.show(getFManager(), "");
    }

    public void onSelectWay(View view) {
        // Any view other than the account row counts as the reinvest choice, which is how
        // rl_select_invest selects reinvest.
        if (view.getId() == R.id.rl_select_account) {
            setWayItem(false);
        } else {
            setWayItem(true);
        }
    }

    private void setWayItem(boolean isInvest) {
        // isReinvest and the two rows' selected states are changed together, so exactly one row
        // appears selected and it matches the flag.
        if (isInvest) {
            isReinvest = true;
            rlSelectInvest.setSelected(true);
            rlSelectAccount.setSelected(false);
        }else {
            isReinvest = false;
            rlSelectInvest.setSelected(false);
            rlSelectAccount.setSelected(true);
        }
    }


    private void setDataAll() {
        if (productBeanApp != null) {
            // A null status becomes "unknow" before the switch, because switching on a null String
            // throws NullPointerException; it then lands in the waiting group.
            productBeanApp.status = productBeanApp.status == null ? "unknow" : productBeanApp.status;
            switch (productBeanApp.status) {
                case "success":
                    // Success preselects reinvest before any reinvest config is known, and asks
                    // the presenter for a buy recommendation for this deal.
                    isReinvest  = true;
                    getPresenter().getBuyRecommend(productBeanApp.deal_id);
                    // With a target_url only the share row is shown; the success header, icon and
                    // order details are set only in the branch without one.
                    if (null != productBeanApp.target_url) {
                        llSaveAssistantSuccessful.setVisibility(View.VISIBLE);
                    } else {
                        llSaveAssistantSuccessful.setVisibility(View.GONE);
                        rl_payorder.setVisibility(View.VISIBLE);
                        iv_successful.setImageResource(R.drawable.succeed_icon);
                        tv_your_are_pay_successful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6bac25));
                        tv_your_are_pay_successful.setText("您已支付成功");
                        tv_title.setText(GHHelper.getInstance().getString(R.string.pay_successful));
                    }
                    String time = productBeanApp.buyTime;
                    String type = productBeanApp.buyTimeUnit;
                    String conTime = "";
                    // buyTimeUnit must be non-null here. "month" takes the each_month suffix,
                    // while "day" and any other unit take the day suffix.
                    switch (type) {
                        case "day":
                            conTime = time + GHHelper.getInstance().getString(R.string.day);
                            break;
                        case "month":
                            conTime = time + GHHelper.getInstance().getString(R.string.each_month);
                            break;
                        default:
                            conTime = time + GHHelper.getInstance().getString(R.string.day);
                            break;
                    }
                    // yearReturn must parse as a number. Example: "8.5" with extra_rate 1.0 gives
                    // 9.5, which getDoubleToString turns back into text and writes into the bean.
                    // The row then shows that value followed by "%(" and the term text.
                    double yearReturne = Double.parseDouble(productBeanApp.yearReturn);
                    double addRate = productBeanApp.extra_rate;
                    if (addRate > 0) {
                        yearReturne = yearReturne + addRate;
                        productBeanApp.yearReturn = GHStringUtils.getDoubleToString(yearReturne);
                    }
                    setYearReturnContent(productBeanApp.yearReturn + "%(" + conTime + ")");
                    setPayMoneyContent(productBeanApp.money + getString(R.string.yuan));
                    String bankNumber = "";
                    // Only numbers longer than four characters are cut to their last four. For
                    // example, "6222021234567890" shows as bankName(7890), while a four-digit
                    // number shows empty parentheses.
                    if (productBeanApp.bankCardNum.length() > 4) {
                        bankNumber = productBeanApp.bankCardNum.substring(productBeanApp.bankCardNum.length() - 4);
                    }
                    setBankContent(productBeanApp.bankName + "(" + bankNumber + ")");
                    setCardNumberContent(productBeanApp.bankCardNum);
                    setBankPhoneNumberContent(productBeanApp.mobile_phone);
                    if (StringUtils.isNotEmpty(productBeanApp.expiration_date)) {
                        llExpirationDate.setVisibility(View.VISIBLE);
                        vLineExpirationDate.setVisibility(View.VISIBLE);
                        tv_expiration_date_content.setText(productBeanApp.expiration_date);
                    } else {
                        llExpirationDate.setVisibility(View.GONE);
                        vLineExpirationDate.setVisibility(View.GONE);
                    }
                    // This runs after the expiration-date check, so batch-back orders hide the
                    // date and income rows even when a date is present. The income text is still
                    // filled below while hidden.
                    if (productBeanApp.is_batch_back) {
                        llExpirationIncome.setVisibility(View.GONE);
                        llExpirationDate.setVisibility(View.GONE);
                        vLineExpirationDate.setVisibility(View.GONE);
                        vLineExpirationIncome.setVisibility(View.GONE);
                    }
                    setExpirationIncomeContent(productBeanApp.expectedMoney);
                    new ArrayList<>();
                    if (productBeanApp != null && productBeanApp.display_coupon_benefit != null) {
                        // Passing null takes the same hidden-row path as an empty string in
                        // setUseCoupon.
                        setUseCoupon(productBeanApp.display_coupon_benefit);
                    } else {
                        setUseCoupon(null);
                    }
                    if (productBeanApp != null && productBeanApp.display_redpacket_amount != null) {
                        setUseRed(productBeanApp.display_redpacket_amount);
                    } else {
                        setUseRed(null);
                    }
                    // Welfare activity and confirmation time each show their row and divider only
                    // for non-empty text.
                    if (StringUtils.isNotEmpty(productBeanApp.activity_type)) {
                        llWelfareActivities.setVisibility(View.VISIBLE);
                        vLineWelfareActivities.setVisibility(View.VISIBLE);
                        tvWelfareActivitiesContent.setText(productBeanApp.activity_type);
                    }else {
                        llWelfareActivities.setVisibility(View.GONE);
                        vLineWelfareActivities.setVisibility(View.GONE);
                    }
                    if(StringUtils.isNotEmpty(productBeanApp.confirmation_time)){
                        llConfirmationTime.setVisibility(View.VISIBLE);
                        vLineConfirmationTime.setVisibility(View.VISIBLE);
                        tv_confirmation_time_content.setText(productBeanApp.confirmation_time);
                    }else {
                        llConfirmationTime.setVisibility(View.GONE);
                        vLineConfirmationTime.setVisibility(View.GONE);
                    }
                    // The first-deduction row and its line appear only when the deduction amount
                    // is above zero, and the row shows the description text.
                    if(productBeanApp.newComerDeduction>0){
                        llFirstDeductible.setVisibility(View.VISIBLE);
                        tvFirstDeductibleContent.setText(productBeanApp.newComerDeductionDesc);
                        vFirstDeductible.setVisibility(View.VISIBLE);
                    }else {
                        llFirstDeductible.setVisibility(View.GONE);
                        vFirstDeductible.setVisibility(View.GONE);
                    }
                    break;
                case "PAYING":
                case "shelved":
                case "exited":
                case "backed":
                case "unknow":
                case "unpaid":
                    // Every waiting state, including the "unknow" fallback, hides the order
                    // details and shows the wait icon, paying message and paying title.
                    rl_payorder.setVisibility(View.GONE);
                    iv_successful.setImageResource(R.drawable.wait_icon);
                    tv_your_are_pay_successful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_ffb04b));
                    tv_your_are_pay_successful.setText(GHHelper.getInstance().getString(R.string.your_are_paying));
                    tv_title.setText(GHHelper.getInstance().getString(R.string.pay_paying));
                    break;
                case "failure":
                    // Failure also hides the order details, but shows the error icon, failure
                    // message and failure title.
                    rl_payorder.setVisibility(View.GONE);
                    iv_successful.setImageResource(R.drawable.wrong_icon);
                    tv_your_are_pay_successful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_db4e4e));
                    tv_your_are_pay_successful.setText(GHHelper.getInstance().getString(R.string.your_are_pay_failure));
                    tv_title.setText(GHHelper.getInstance().getString(R.string.pay_failure));
                    break;
                // Any other status leaves the layout as inflated, with the title set by initData.
                default:
                    break;
            }
        }
    }


    // Back leaves for the main screen instead of the previous one.
    // Other keys return false without calling super.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goMain();
            return true;
        }
        return false;
    }

    // Set after the first jump, so repeated back presses post the tab event and pop the activities
    // only once.
    private boolean isShowMain = false;
    private synchronized void goMain() {
        if (!isShowMain) {
            // The Mine tab event is posted before the stack is popped, and every activity except
            // MainNewActivity is removed.
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Mine));
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
        }
        isShowMain = true;
    }
}
