/*
 * Displays one order record on a details screen. initData sets the action-bar title, reads a
 * serialized SaveRecordBean from the launching intent under ORDERDETAILES, and hands it to
 * showData. showData writes the record's values into the injected views and shows or hides the
 * optional rows according to which fields are present, the partner code and the order status. The
 * contract link asks the presenter for the contract, the notice-loan link opens a WebActivity, and
 * tv_left closes the screen through finish(View).
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.OrderDetailsIPresenter;
import dalmenix.com.application.ghactivitypresenter.OrderDetailsPresenter;
import dalmenix.com.application.ghbean.SaveRecordBean;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.GHIViewABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringUtils;

/**
 * @Description 订单详情界面
 */
@Presenter(value = OrderDetailsPresenter.class)
public class OrderDetailsActivity extends GHABActivity<OrderDetailsIPresenter> implements GHIViewABActivity {

    /**
     * View fields are package-visible so the generated injector can assign them; they are null
     * before injection and after reset.
     */
    @InjectView(R.id.tv_buy_money_content)
    TextView tv_buy_money_content;

    @InjectView(R.id.tv_paystate)
    TextView tvPaystate;

    @InjectView(R.id.tv_paystate_content)
    TextView tvPaystateContent;

    @InjectView(R.id.tv_return_content)
    TextView tvReturnContent;

    @InjectView(R.id.tv_product_date_content)
    TextView tvProductDateContent;

    @InjectView(R.id.tv_product_date_content_unit)
    TextView tvProductDateContentUnit;

    @InjectView(R.id.tv_order_status_content)
    TextView tv_order_status_content;

    @InjectView(R.id.tv_estimated_earnings_content)
    TextView tv_estimated_earnings_content;

    @InjectView(R.id.tv_voucher_benefits_content)
    TextView tv_voucher_benefits_content;

    @InjectView(R.id.tv_transaction_hour_content)
    TextView tv_transaction_hour_content;

    @InjectView(R.id.tv_confirmation_time_content)
    TextView tv_confirmation_time_content;

    @InjectView(R.id.tv_expiration_date_content)
    TextView tv_expiration_date_content;

    @InjectView(R.id.tv_payment_card_content)
    TextView tv_payment_card_content;

    @InjectView(R.id.tv_transaction_number_content)
    TextView tv_transaction_number_content;

    @InjectView(R.id.tv_estimated_earnings)
    TextView tv_estimated_earnings;

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.ll_transaction_hour)
    LinearLayout ll_transaction_hour;

    @InjectView(R.id.v_line_transaction_hour)
    View v_line_transaction_hour;

    @InjectView(R.id.ll_property_contract)
    LinearLayout ll_property_contract;

    @InjectView(R.id.v_line_property_contract)
    View v_line_property_contract;

    @InjectView(R.id.tv_property_contract_content)
    TextView tv_property_contract_content;

    @InjectView(R.id.ll_voucher_benefits)
    LinearLayout ll_voucher_benefits;

    @InjectView(R.id.v_line_voucher_benefits)
    View v_line_voucher_benefits;

    @InjectView(R.id.tv_welfare_activities_content)
    TextView tvWelfareActivitiesContent;

    @InjectView(R.id.ll_welfare_activities)
    LinearLayout llWelfareActivities;

    @InjectView(R.id.v_line_welfare_activities)
    View vLineWelfareActivities;

    @InjectView(R.id.tv_coupon_content)
    TextView tvCouponContnet;

    @InjectView(R.id.tv_red_content)
    TextView tvRedContent;

    @InjectView(R.id.ll_red)
    LinearLayout llRed;

    @InjectView(R.id.v_line_red)
    View vLinRed;

    @InjectView(R.id.ll_coupon)
    LinearLayout llCoupon;

    @InjectView(R.id.v_line_coupon)
    View vLineCoupon;

    @InjectView(R.id.card_legal)
    CardView cardLegal;

    @InjectView(R.id.ll_natice_loan)
    LinearLayout llNaticeLoan;

    @InjectView(R.id.tv_natice_loan_content)
    TextView tvNaticeLoanContent;

    /**
     * Intent extra key under which the launching code must put the SaveRecordBean as a
     * Serializable; initData reads it back with this key.
     */
    public static final String ORDERDETAILES = "orderdetails";
    /**
     * Null when the extra is absent, in which case showData writes nothing and every view keeps
     * its inflated defaults.
     */
    private SaveRecordBean saveRecordBean;

    /**
     * Bound to tv_left by the injector; the view argument is not used, and the screen closes
     * through the base class's activityFinish.
     */
    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * object is cast to String before being written, so only a String or null may be passed, and
     * tv_title must already be injected when this runs; position only goes to the base
     * implementation.
     */
    @Override
    public void setActionbarTitle(Object object, int position) {
        super.setActionbarTitle(object, position);
        tv_title.setText((String) object);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The title is set before the extra is read, so the header text appears even when no
        // record was passed.
        setActionbarTitle(getResources().getString(R.string.order_details), 0);
        saveRecordBean = (SaveRecordBean) getIntent().getSerializableExtra(ORDERDETAILES);
        showData();
    }

    private void showData() {
        if (saveRecordBean != null) {
            // Amount and rate are turned into text by concatenating with an empty string, so they
            // show the raw field value unformatted, unlike the purchase amount below, which goes
            // through DecimalNumberParse.
            tvPaystateContent.setText("" + saveRecordBean.amount);//冻结金额
            tvReturnContent.setText("" + saveRecordBean.profit_annual_rate);//年化
            String periodShow = "" + saveRecordBean.periodShow.value;
            tvProductDateContent.setText(periodShow);//周期天数
            // Only "day" and "month" set the unit label; any other unit leaves the unit view's
            // existing text while the number above is still shown.
            switch (saveRecordBean.periodShow.unit) {
                case "day":
                    tvProductDateContentUnit.setText(GHHelper.getInstance().getString(R.string.day));//xx天
                    break;
                case "month":
                    tvProductDateContentUnit.setText(GHHelper.getInstance().getString(R.string.each_month));//xx个月
                    break;
            }
            //购买金额
            tv_buy_money_content.setText(GHStringUtils.DecimalNumberParse("" + saveRecordBean.amount) + GHHelper.getInstance().getString(R.string.yuan));
            tv_order_status_content.setText(saveRecordBean.status_text);
            tvPaystate.setText(saveRecordBean.status_text);//支付状态
            //预估收益
            if (GHHelper.getInstance().getString(R.string.transferred_out).equals(saveRecordBean.status_text)) {//如果等于已转出
                tv_estimated_earnings.setText(GHHelper.getInstance().getString(R.string.actual_income));
            } else {
                tv_estimated_earnings.setText(GHHelper.getInstance().getString(R.string.estimated_earnings));

            }
            tv_estimated_earnings_content.setText(GHStringUtils.DecimalNumberParse("" + saveRecordBean.estimated_earnings) + GHHelper.getInstance().getString(R.string.yuan));
            // A null voucher_benefits hides the row and its separator, and the content is still
            // set to the none string.
            if (saveRecordBean.voucher_benefits != null) {//如果福利券福利有数据就显示
                ll_voucher_benefits.setVisibility(View.VISIBLE);
                v_line_voucher_benefits.setVisibility(View.VISIBLE);
                String content = String.format(GHHelper.getInstance().getString(R.string.voucher_benefits_format), GHStringUtils.DecimalNumberParse("" + saveRecordBean.voucher_benefits));
                tv_voucher_benefits_content.setText(content);
            } else {
                ll_voucher_benefits.setVisibility(View.GONE);
                v_line_voucher_benefits.setVisibility(View.GONE);
                tv_voucher_benefits_content.setText(GHHelper.getInstance().getString(R.string.none));
            }
            // created_at is parsed as ISO 8601 and reformatted to year-month-day in the default
            // locale, which drops the time of day.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            tv_transaction_hour_content.setText(format1.format(GHStringUtils.getDateForISO8601(saveRecordBean.created_at)));//交易时间
            tv_confirmation_time_content.setText(saveRecordBean.confirmation_time);//确认时间
            tv_expiration_date_content.setText(saveRecordBean.expiration_date);//到期时间
            // Card name and number are joined with no separator between them.
            tv_payment_card_content.setText(saveRecordBean.payment_card_name + saveRecordBean.payment_card_num);//支付卡
            tv_transaction_number_content.setText(saveRecordBean.transaction_number);//交易单号

            // The coupon and red-packet rows follow the same rule: a non-null display string shows
            // the row and its separator with that text, and null hides both.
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

            //云融达没有合同内容
            if (!"yrd".equals(saveRecordBean.partner)) {
                cardLegal.setVisibility(View.VISIBLE);

                // Unpaid, shelved, paying and failure hide the card; success shows it with its
                // links; any other status leaves it visible without setting the link text.
                switch (saveRecordBean.status) {
                    case unpaid:
                    case shelved:
                    case paying:
                    case failure:
                        cardLegal.setVisibility(View.GONE);
                        break;
                    case success:
                        cardLegal.setVisibility(View.VISIBLE);
                        // The text is set and then compared with the same string, so the branch
                        // runs whenever the text reads back unchanged; the clickable span covers
                        // the whole text, from 0 to its length.
                        tv_property_contract_content.setText(GHHelper.getInstance().getString(R.string.click_view));
                        if (tv_property_contract_content.getText().equals(GHHelper.getInstance().getString(R.string.click_view))) {
                            SpannableString spannableString = new SpannableString(tv_property_contract_content.getText());
                            GHStringUtils.setClickableTextView(tv_property_contract_content, spannableString, 0,
                                    tv_property_contract_content.getText().length(), new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
                                        @Override
                                        public void clickTextView() {
                                            // Records a click event named
                                            // view_transaction_contract, then asks the presenter
                                            // to fetch the contract for this record's partner and
                                            // uid.
                                            GHAppUtils.UmengoOnClickEvent("view_transaction_contract");
                                            getPresenter().getContract(saveRecordBean.partner, saveRecordBean.uid);
                                        }

                                        @Override
                                        public void setStyle(TextPaint ds) {
                                            // Link text is drawn in the blue colour resource with
                                            // no underline, replacing the default link look.
                                            ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_blue_1975d1));
                                            ds.setUnderlineText(false);
                                        }
                                    }));
                        }
                        // The notice-loan row and the separator after the property-contract row
                        // are set only for partner "zw" on successful orders; for statuses that
                        // hide the card, these views keep their prior visibility.
                        if ("zw".equals(saveRecordBean.partner)) {
                            llNaticeLoan.setVisibility(View.VISIBLE);
                            v_line_property_contract.setVisibility(View.VISIBLE);
                            tvNaticeLoanContent.setText(GHHelper.getInstance().getString(R.string.click_view));
                            if (tvNaticeLoanContent.getText().equals(GHHelper.getInstance().getString(R.string.click_view))) {
                                SpannableString spannableString = new SpannableString(tvNaticeLoanContent.getText());
                                GHStringUtils.setClickableTextView(tvNaticeLoanContent, spannableString, 0,
                                        tvNaticeLoanContent.getText().length(), new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
                                    @Override
                                    public void clickTextView() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString(WebActivity.TITLE, getString(R.string.notice_loan));
                                        // The page URL is the NOTICELOAN base string with the
                                        // record's asset_id appended directly, with no separator
                                        // added.
                                        bundle.putString(WebActivity.URL, ContantsConfig.NOTICELOAN + saveRecordBean.asset_id);
                                        intent2Activity(WebActivity.class, bundle);
                                    }

                                    @Override
                                    public void setStyle(TextPaint ds) {
                                        ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_blue_1975d1));
                                        ds.setUnderlineText(false);
                                    }
                                }));
                            }
                        } else {
                            llNaticeLoan.setVisibility(View.GONE);
                            v_line_property_contract.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }

            } else {
                cardLegal.setVisibility(View.GONE);
            }

            // isNotEmpty treats both null and an empty string as absent, so either one hides the
            // welfare row and its separator.
            if (StringUtils.isNotEmpty(saveRecordBean.activity_type)) {
                llWelfareActivities.setVisibility(View.VISIBLE);
                vLineWelfareActivities.setVisibility(View.VISIBLE);//福利活动
                tvWelfareActivitiesContent.setText(saveRecordBean.activity_type);
            } else {
                llWelfareActivities.setVisibility(View.GONE);
                vLineWelfareActivities.setVisibility(View.GONE);//福利活动
            }
        }
    }
}
