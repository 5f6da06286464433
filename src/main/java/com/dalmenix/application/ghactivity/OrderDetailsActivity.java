/*
 * Shows one order's amounts, rates, period, statuses, dates and, for batch orders, its return
 * plan, and links out to the order's agreement pages. initData reads the order id, vendor and
 * transaction flag from the launching Intent and, when the id is non-empty, asks the presenter to
 * load the order. setOrderData receives the SaveRecordBean, keeps it in saveRecordBean and calls
 * showData to fill the views bound by the view injector. A reinvest_finish event reloads the same
 * order, and the link handlers do nothing until an order is loaded. When the transaction flag is
 * set, closing through tv_left or the back key first opens SaveRecordActivtiy.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.OrderDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.OrderDetailsIView;
import com.dalmenix.application.ghactivitypresenter.OrderDetailsPresenter;
import com.dalmenix.application.ghbean.BatchBackPlanBean;
import com.dalmenix.application.ghbean.SaveRecordBean;
import com.dalmenix.application.ghcustomview.ReturnMoneyView;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

@Presenter(value = OrderDetailsPresenter.class)
public class OrderDetailsActivity extends GHABActivity<OrderDetailsIPresenter> implements OrderDetailsIView {
    /**
     * View fields are package-private rather than private because
     * OrderDetailsActivity$$ViewInjector, in this package, assigns and clears them directly.
     */
    TextView tv_title;
    TextView tvPaystateContent;
    TextView tvReturnContent;
    TextView tvProductDateContent;
    TextView tv_estimated_earnings_content;
    TextView tv_estimated_earnings;
    TextView tv_voucher_benefits_content;
    TextView tvProductDateContentUnit;
    TextView tv_buy_money_content;
    TextView tv_order_status_content;
    TextView tv_transaction_hour_content;
    TextView tv_transaction_number_content;
    TextView tv_confirmation_time_content;
    TextView tv_expiration_date_content;
    TextView tv_payment_card_content;
    TextView tvPaystate;
    LinearLayout ll_transaction_hour;
    View v_line_transaction_hour;
    TextView tv_property_contract_content;
    View v_line_property_contract;
    LinearLayout ll_property_contract;
    LinearLayout ll_voucher_benefits;
    View v_line_voucher_benefits;

    LinearLayout llWelfareActivities;
    TextView tvWelfareActivitiesContent;
    View vLineWelfareActivities;


    TextView tvCouponContnet;
    TextView tvRedContent;
    LinearLayout llRed;
    View vLinRed;
    LinearLayout llCoupon;
    View vLineCoupon;
    CardView cardLegal;

    TextView tvFirstDeductibleContent;

    LinearLayout llFirstDeductible;


    View vFirstDeductible;

    CardView cardReturnPlan;
    ReturnMoneyView rmvContent;
    LinearLayout llExpirationDate;
    LinearLayout llEstimatedEarnings;

    TextView tvPaymentCard;
    RelativeLayout rlYixin;
    LinearLayout llDigitalCertificate;
    View vLineDigitalCertificate;
    LinearLayout llElectricSignProtocol;
    View vLineElectricSignProtocol;
    LinearLayout llLoanNotice;
    TextView tvInrevestButtonText;
    ImageView iv_arrow_go;

    /**
     * Holds the last order passed to setOrderData and is null before that; showData and every
     * handler that reads it check for null first.
     */
    private SaveRecordBean saveRecordBean;
    public static final String ORDER_ID = "order_id";
    private String order_id;
    private String vendor;
    private boolean transaction;
    public static final String VENDOR = "vendor";
    public static final String TRANSACTION = "transaction";
    public static final String ORDERDETAILES = "orderdetails";


    /**
     * Also copies the title into tv_title by casting titleResId to String. initData passes an
     * already resolved string, but an Integer resource id passed here would throw
     * ClassCastException.
     */
    @Override
    public void setActionbarTitle(Object titleResId, int titleColorResId) {
        super.setActionbarTitle(titleResId, titleColorResId);
        tv_title.setText((String) titleResId);
    }

    /**
     * Returning true opts this activity into event delivery, which onEvent depends on.
     */
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Only reinvest_finish is handled: it reloads with the vendor and order_id captured in
     * initData, and the result arrives again through setOrderData.
     */
    public void onEvent(EventType type) {
        if (type == EventType.reinvest_finish) {
            getPresenter().getOrderData(vendor, order_id);
        }
    }

    /**
     * An absent string extra gives null and TRANSACTION falls back to false. isNotEmpty rejects a
     * null or empty id, in which case nothing loads and the views keep their layout defaults;
     * vendor is passed on even when it is null.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.order_details), 0);
        order_id = getIntent().getStringExtra(ORDER_ID);
        vendor = getIntent().getStringExtra(VENDOR);
        transaction = getIntent().getBooleanExtra(TRANSACTION, false);
        if (StringUtils.isNotEmpty(order_id)) {
            getPresenter().getOrderData(vendor, order_id);
        }
    }


    @Override
    public int layoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Does nothing while saveRecordBean is null. Each optional row sets its visibility in both
     * branches, so a redraw with a newer bean hides rows that an earlier bean had shown.
     */
    private void showData() {
        if (saveRecordBean != null) {
            tvPaystateContent.setText(GHStringUtils.getDoubleToString(saveRecordBean.amount));
            tvReturnContent.setText(saveRecordBean.profit_annual_rate + "");
            String value = saveRecordBean.periodShow.value + "";
            tvProductDateContent.setText(value);
            // Switching on a null String throws NullPointerException, so periodShow.unit must be
            // set. Any unit other than day or month leaves the unit label unchanged.
            switch (saveRecordBean.periodShow.unit) {
                case "day":
                    tvProductDateContentUnit.setText(GHHelper.getInstance().getString(R.string.day));
                    break;
                case "month":
                    tvProductDateContentUnit.setText(GHHelper.getInstance().getString(R.string.each_month));
                    break;
            }
            tv_buy_money_content.setText(GHStringUtils.getDoubleToString(saveRecordBean.amount) + GHHelper.getInstance().getString(R.string.yuan));
            tv_order_status_content.setText(saveRecordBean.status_text);
            tvPaystate.setText(saveRecordBean.status_text);
            // The earnings label depends on status_text exactly equalling the current
            // transferred_out resource text: a match gives actual_income, anything else gives
            // expected_interest.
            if (GHHelper.getInstance().getString(R.string.transferred_out).equals(saveRecordBean.status_text)) {
                tv_estimated_earnings.setText(GHHelper.getInstance().getString(R.string.actual_income));
            } else {
                tv_estimated_earnings.setText(GHHelper.getInstance().getString(R.string.expected_interest));
            }
            tv_estimated_earnings_content.setText(GHStringUtils.DecimalNumberParse(saveRecordBean.estimated_earnings + "") + GHHelper.getInstance().getString(R.string.yuan));

            // Presence decides the voucher row: any non-null voucher_benefits shows it through
            // voucher_benefits_format, while null hides the row and its separator and sets the
            // none text.
            if (saveRecordBean.voucher_benefits != null) {
                ll_voucher_benefits.setVisibility(View.VISIBLE);
                v_line_voucher_benefits.setVisibility(View.VISIBLE);
                String content = String.format(GHHelper.getInstance().getString(R.string.voucher_benefits_format), GHStringUtils.DecimalNumberParse(saveRecordBean.voucher_benefits + ""));
                tv_voucher_benefits_content.setText(content);
            } else {
                ll_voucher_benefits.setVisibility(View.GONE);
                v_line_voucher_benefits.setVisibility(View.GONE);
                tv_voucher_benefits_content.setText(GHHelper.getInstance().getString(R.string.none));
            }
            // The date-only pattern is reused for the plan rows below; created_at is parsed as ISO
            // 8601 first, so its time of day is dropped.
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
            tv_transaction_hour_content.setText(mFormat.format(GHStringUtils.getDateForISO8601(saveRecordBean.created_at)));
            tv_confirmation_time_content.setText(saveRecordBean.confirmation_time);


            tv_expiration_date_content.setText(saveRecordBean.expiration_date);
            tv_transaction_number_content.setText(saveRecordBean.transaction_number);

            // The coupon row, and the red packet row below, show for any non-null display text,
            // even an empty one.
            if (saveRecordBean != null && saveRecordBean.display_coupon_benefit != null) {
                tvCouponContnet.setText(saveRecordBean.display_coupon_benefit);
                llCoupon.setVisibility(View.VISIBLE);
                vLineCoupon.setVisibility(View.VISIBLE);
            } else {
                llCoupon.setVisibility(View.GONE);
                vLineCoupon.setVisibility(View.GONE);
            }

            if (saveRecordBean != null && saveRecordBean.display_redpacket_amount != null) {
                tvRedContent.setText(saveRecordBean.display_redpacket_amount);
                llRed.setVisibility(View.VISIBLE);
                vLinRed.setVisibility(View.VISIBLE);
            } else {
                llRed.setVisibility(View.GONE);
                vLinRed.setVisibility(View.GONE);
            }

            // The null test must come before > 0 because unboxing a null would throw. Zero or a
            // negative value hides the row, and the old description text stays in place.
            if (saveRecordBean.new_comer_deduction != null && saveRecordBean.new_comer_deduction > 0) {
                llFirstDeductible.setVisibility(View.VISIBLE);
                tvFirstDeductibleContent.setText(saveRecordBean.new_comer_deduction_desc);
                vFirstDeductible.setVisibility(View.VISIBLE);
            } else {
                llFirstDeductible.setVisibility(View.GONE);
                vFirstDeductible.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(saveRecordBean.activity_type)) {
                llWelfareActivities.setVisibility(View.VISIBLE);
                vLineWelfareActivities.setVisibility(View.VISIBLE);

                tvWelfareActivitiesContent.setText(saveRecordBean.activity_type);
            } else {
                llWelfareActivities.setVisibility(View.GONE);
                vLineWelfareActivities.setVisibility(View.GONE);

            }


            if (!TextUtils.isEmpty(saveRecordBean.back_method_text)) {
                tv_payment_card_content.setText(saveRecordBean.back_method_text);
            }

            // The arrow shows only for a non-empty due_handle_url with a status other than "fail";
            // putting the literal first keeps a null status from throwing.
            if (!TextUtils.isEmpty(saveRecordBean.due_handle_url) && !"fail".equals(saveRecordBean.status)) {
                iv_arrow_go.setVisibility(View.VISIBLE);
            } else {
                iv_arrow_go.setVisibility(View.GONE);
            }

            // false keeps the single earnings and expiration rows and hides cardReturnPlan; true
            // hides those rows, shows the card and clears its details text.
            if (!saveRecordBean.is_batch_back) {
                llEstimatedEarnings.setVisibility(View.VISIBLE);
                llExpirationDate.setVisibility(View.VISIBLE);
                cardReturnPlan.setVisibility(View.GONE);
            } else {
                llEstimatedEarnings.setVisibility(View.GONE);
                llExpirationDate.setVisibility(View.GONE);
                cardReturnPlan.setVisibility(View.VISIBLE);
                rmvContent.setDetails("");
                // A null or empty plan leaves the card visible without calling setContent.
                // Otherwise each BatchBackPlanBean becomes one row, in list order, with back_date
                // formatted as yyyy-MM-dd.
                if (saveRecordBean.batch_back_plan != null && saveRecordBean.batch_back_plan.size() > 0) {

                    ArrayList<ReturnMoneyView.ItemBean> lists = new ArrayList<>();
                    for (BatchBackPlanBean bean : saveRecordBean.batch_back_plan) {
                        ReturnMoneyView.RightOne rightOne1 = new ReturnMoneyView.RightOne();
                        rightOne1.leftOne = mFormat.format(GHStringUtils.getDateForISO8601(bean.back_date));
                        rightOne1.leftTwo = getString(R.string.return_money);
                        // waiting_back and backing share one label, colour and background. Any
                        // other status leaves rightOne, textColor and textbg unset, and a null
                        // status throws.
                        switch (bean.status) {
                            case "waiting_back":
                            case "backing":
                                rightOne1.rightOne = getString(R.string.return_money_backing);
                                rightOne1.textColor = GHHelper.getInstance().getResources().getColor(R.color.GHFF5FCDE4);
                                rightOne1.textbg = R.drawable.shape_btn_265fcde4;
                                break;
                            case "backed":
                                rightOne1.rightOne = getString(R.string.return_money_backed);
                                rightOne1.textColor = GHHelper.getInstance().getResources().getColor(R.color.GHFF7ACC5C);
                                rightOne1.textbg = R.drawable.shape_btn_267bd65a;
                                break;
                        }
                        rightOne1.rightTwo = GHStringUtils.getDoubleToString1(bean.amount);
                        rightOne1.textLeftRightPadding = getResources().getDimensionPixelOffset(R.dimen.dimen_8);
                        rightOne1.textTopBottomPadding = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
                        lists.add(rightOne1);
                    }
                    rmvContent.setContent(lists);
                }
            }
        }
    }

    /**
     * With the transaction flag set, opens SaveRecordActivtiy with the two bundle flags and then
     * closes; otherwise it only closes. v is never read, which lets onKeyDown pass null.
     */
    public void finish(View v) {
        if (transaction) {
            Bundle bundle = new Bundle();
            bundle.putString("SaveRecordActivtiyTag", "saveTag");
            bundle.putBoolean("tomyassets", true);
            intent2Activity(SaveRecordActivtiy.class, bundle);
        }
        activityFinish();
    }

    /**
     * Back is consumed only when transaction is true; every other case falls to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (transaction && keyCode == KeyEvent.KEYCODE_BACK) {
            finish(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replacing the bean first means the click handlers use the new URLs after the redraw.
     */
    @Override
    public void setOrderData(SaveRecordBean saveRecordBean) {
        this.saveRecordBean = saveRecordBean;
        showData();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void gotoReinvest(View view) {

    }

    /**
     * Opens WebForParameterActivity with a title only when an order is loaded and
     * e_sign_agreement_url is non-empty.
     */
    public void clickElectricSignProtocol() {
        if (saveRecordBean != null) {
            if (StringUtils.isNotEmpty(saveRecordBean.e_sign_agreement_url)) {
                Bundle mBundle = new Bundle();
                mBundle.putString(WebForParameterActivity.TITLE, getString(R.string.electric_sign_protocol));
                mBundle.putString(WebForParameterActivity.URL, saveRecordBean.e_sign_agreement_url);
                intent2Activity(WebForParameterActivity.class, mBundle);
            }
        }
    }

    /**
     * Unlike the electric sign and certificate handlers, this checks only for a loaded order and
     * passes contract_url without a title, even if that URL is empty.
     */
    public void clickLoanCons() {
        if (saveRecordBean == null) {
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(WebForParameterActivity.URL, saveRecordBean.contract_url);
        intent2Activity(WebForParameterActivity.class, mBundle);
    }

    public void clickLoanNotice() {
        if (saveRecordBean == null) {
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(WebForParameterActivity.URL, saveRecordBean.loans_url);
        intent2Activity(WebForParameterActivity.class, mBundle);
    }

    /**
     * Mirrors clickElectricSignProtocol, using dc_service_agreement_url and the
     * digital_certificate title.
     */
    public void clickDigitalCertificate() {
        if (saveRecordBean != null) {
            if (StringUtils.isNotEmpty(saveRecordBean.dc_service_agreement_url)) {
                Bundle mBundle = new Bundle();
                mBundle.putString(WebForParameterActivity.TITLE, getString(R.string.digital_certificate));
                mBundle.putString(WebForParameterActivity.URL, saveRecordBean.dc_service_agreement_url);
                intent2Activity(WebForParameterActivity.class, mBundle);
            }
        }
    }

    /**
     * Hands reinvest_button_url to GHAppUtils.urlGoActivity only when an order is loaded and the
     * URL is non-empty.
     */
    public void buttonGotoReinvest(View view) {
        if (saveRecordBean != null && !TextUtils.isEmpty(saveRecordBean.reinvest_button_url)) {
            GHAppUtils.urlGoActivity(saveRecordBean.reinvest_button_url, false);
        }
    }
}
