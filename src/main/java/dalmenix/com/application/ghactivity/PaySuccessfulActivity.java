/*
 * Shows the outcome of a product purchase from a ProductBeanApp passed in the launching Intent,
 * switching between waiting, success and failure layouts. initData sets a default title, reads the
 * bean and calls setDataAll. setDataAll picks the layout from the bean's status; on success only,
 * it fills the rate, amount, card and income rows and the optional coupon, red-packet and welfare
 * rows through the PaySuccessfulIView setters. The back arrow, the confirm button and the hardware
 * back key all go to goMain. goMain clears the screen stack down to MainActivity once per activity
 * instance, guarded by isShowMain.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityiview.PaySuccessfulIView;
import dalmenix.com.application.ghapibean.OrderStatus;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class PaySuccessfulActivity extends GHABActivity implements PaySuccessfulIView {
    public static final String SAVINGORDERBEAN = "savingOrderBean";

    @InjectView(R.id.rl_payorder)
    RelativeLayout rl_payorder;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_year_return_content)
    TextView tv_year_return_content;
    @InjectView(R.id.tv_pay_money_content)
    TextView tv_pay_money_content;
    @InjectView(R.id.tv_bank_contnet)
    TextView tv_bank_contnet;
    @InjectView(R.id.tv_card_number_content)
    TextView tv_card_number_content;
    @InjectView(R.id.tv_bank_phone_number_contnet)
    TextView tv_bank_phone_number_contnet;
    @InjectView(R.id.tv_coupon_content)
    TextView tvCouponContnet;
    @InjectView(R.id.tv_red_content)
    TextView tvRedContent;
    @InjectView(R.id.ll_red)
    LinearLayout llRed;
    @InjectView(R.id.v_line_red)
    View vLineRed;
    @InjectView(R.id.v_line_coupon)
    View vLineCoupon;
    @InjectView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @InjectView(R.id.tv_your_are_pruse_successful)
    TextView tv_your_are_pay_successful;
    @InjectView(R.id.iv_successful)
    ImageView iv_successful;
    @InjectView(R.id.ll_welfare_activities)
    LinearLayout llWelfareActivities;
    @InjectView(R.id.tv_welfare_activities_content)
    TextView tvWelfareActivitiesContent;
    @InjectView(R.id.v_line_welfare_activities)
    View vLineWelfareActivities;
    @InjectView(R.id.tv_expiration_income_content)
    TextView tvExpirationIncomeContent;
    @InjectView(R.id.tv_confirmation_time_content)
    TextView tv_confirmation_time_content;
    @InjectView(R.id.tv_expiration_date_content)
    TextView tv_expiration_date_content;


    /**
     * 购买者的personer ,订单信息的Bean
     */
    private ProductBeanApp productBeanApp;

    /**
     * Set by the first goMain call and never reset, so later taps or back presses do not pop the
     * stack again.
     */
    private boolean isShowMain = false;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_successful;
    }

    /**
     * A non-String value throws ClassCastException at the cast. The title view set here is
     * overwritten later by setDataAll for each known status.
     */
    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.pay_successful), 0);
        // The bean is read under the key "productBean". Without that extra, productBeanApp is null
        // and setDataAll leaves the views as laid out, with only the pay_successful title set
        // above.
        productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        setDataAll();
    }

    @Override
    public void setYearReturnContent(String yearReturnContent) {
        tv_year_return_content.setText(yearReturnContent);
    }

    @Override
    public void setPayMoneyContent(String payMoneyContent) {
        // setDataAll passes money with the yuan suffix already appended, and that whole string
        // goes through GHStringUtils.DecimalNumberParse before display.
        tv_pay_money_content.setText(GHStringUtils.DecimalNumberParse(payMoneyContent));
    }

    @Override
    public void setBankContent(String bankContent) {
        tv_bank_contnet.setText(bankContent);
    }

    @Override
    public void setCardNumberContent(String cardNumberContent) {
        tv_card_number_content.setText(cardNumberContent);
    }

    @Override
    public void setBankPhoneNumberContent(String bankPhoneNumberContent) {
        tv_bank_phone_number_contnet.setText(bankPhoneNumberContent);
    }

    @Override
    public void setUseCoupon(String useCoupon) {
//        使用的优惠券为空，则优惠券控件不可见，数据不刷新
        if (StringUtils.isEmpty(useCoupon)) {
            llCoupon.setVisibility(View.GONE);
            vLineCoupon.setVisibility(View.GONE);
        } else {
            llCoupon.setVisibility(View.VISIBLE);
            vLineCoupon.setVisibility(View.VISIBLE);
            tvCouponContnet.setText(useCoupon);
        }
    }

    @Override
    public void setUseRed(String useRed) {
        //        使用的红包金额为空，则红包控件不可见，数据不刷新
        if (StringUtils.isEmpty(useRed)) {
            llRed.setVisibility(View.GONE);
            vLineRed.setVisibility(View.GONE);
        } else {
            llRed.setVisibility(View.VISIBLE);
            vLineRed.setVisibility(View.VISIBLE);
            tvRedContent.setText(useRed);
        }
    }

    @Override
    public void setExpirationIncomeContent(String incomeContent) {
        // The yuan string is appended here, whereas setPayMoneyContent receives it already
        // appended by its caller.
        tvExpirationIncomeContent.setText(incomeContent + getString(R.string.yuan));
    }

    /**
     * This overload takes a View, so it is separate from Activity.finish(). It does not close the
     * activity itself; it only calls goMain.
     */
    @OnClick(R.id.tv_left)
    public void finish(View view) {
        goMain();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm(View view) {
        goMain();
    }

    /**
     * 用户信息展示位置,背景色,以及产品的具体信息
     */
    private void setDataAll() {
        if (productBeanApp != null) {
            // A missing status is written back into the bean as unknow, so the switch below never
            // sees null and shows the waiting layout.
            if (productBeanApp.status == null) {
                productBeanApp.status = OrderStatus.unknow;
            }
            switch (productBeanApp.status) {
                // These four states all hide the order details in rl_payorder and show the wait
                // icon with yellow text.
                case paying:
                case unknow:
                case unpaid:
                case shelved:
                    rl_payorder.setVisibility(View.GONE);
                    iv_successful.setImageResource(R.drawable.wait_icon);
                    tv_your_are_pay_successful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_yellow_ffb04b));
                    tv_your_are_pay_successful.setText(GHHelper.getInstance().getString(R.string.your_are_paying));
                    tv_title.setText(GHHelper.getInstance().getString(R.string.pay_paying));
                    break;
                case success:
                    rl_payorder.setVisibility(View.VISIBLE);
                    iv_successful.setImageResource(R.drawable.succeed_icon);
                    tv_your_are_pay_successful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_green_6bac25));
                    tv_your_are_pay_successful.setText(GHHelper.getInstance().getString(R.string.your_are_pay_successful));
                    tv_title.setText(GHHelper.getInstance().getString(R.string.pay_successful));
                    String period = productBeanApp.buyTime;

                    // Only "day" and "month" add a unit suffix; any other unit leaves period as
                    // the bare buyTime. For example, buyTime "30", unit "day" and yearReturn "8"
                    // give a rate row of 8%(30 followed by the day string and a closing
                    // parenthesis).
                    switch (productBeanApp.buyTimeUnit) {
                        case "day"://期限单位为天
                            period = period + GHHelper.getInstance().getString(R.string.day);
                            break;
                        case "month"://期限单位为月
                            period = period + GHHelper.getInstance().getString(R.string.each_month);
                            break;
                    }
                    setYearReturnContent(productBeanApp.yearReturn + "%(" + period + ")");
                    setPayMoneyContent(productBeanApp.money + getString(R.string.yuan));
                    String showNum = "";
                    // For example, bankCardNum "6222021234567890" has 16 characters, so showNum is
                    // "7890" and the bank row reads bankName(7890). A card of four or fewer
                    // characters leaves the parentheses empty.
                    if(productBeanApp.bankCard.bankCardNum.length() > 4) {//卡号过短时不截取后4位
                        showNum = productBeanApp.bankCard.bankCardNum.substring(productBeanApp.bankCard.bankCardNum.length() - 4);
                    }
                    String bankInformation = productBeanApp.bankCard.bankName + "(" + showNum + ")";
                    setBankContent(bankInformation);
                    // The card row shows the full number, while the bank row above shows only its
                    // last four digits.
                    setCardNumberContent(productBeanApp.bankCard.bankCardNum);
                    setBankPhoneNumberContent(productBeanApp.bankCard.mobile_phone);
                    setExpirationIncomeContent(productBeanApp.expectedMoney);

                    new ArrayList<>();
                    // A null coupon or red-packet text is passed on as null, so the setter hides
                    // that row and its divider.
                    if ((productBeanApp != null) && (productBeanApp.display_coupon_benefit != null)) {
                        setUseCoupon(productBeanApp.display_coupon_benefit);
                    } else {
                        setUseCoupon(null);
                    }
                    if ((productBeanApp != null) && (productBeanApp.display_redpacket_amount != null)) {
                        setUseRed(productBeanApp.display_redpacket_amount);
                    } else {
                        setUseRed(null);
                    }
                    // The welfare row appears only when activity_type is non-empty, and its
                    // divider is toggled with it.
                    if (StringUtils.isNotEmpty(productBeanApp.activity_type)) {
                        llWelfareActivities.setVisibility(View.VISIBLE);
                        vLineWelfareActivities.setVisibility(View.VISIBLE);
                        tvWelfareActivitiesContent.setText(productBeanApp.activity_type);
                    } else {
                        llWelfareActivities.setVisibility(View.GONE);
                        vLineWelfareActivities.setVisibility(View.GONE);

                    }
                    //预计什么时候生效等
                    tv_confirmation_time_content.setText(productBeanApp.confirmation_time);
                    tv_expiration_date_content.setText(productBeanApp.expiration_date);
                    break;
                // Failure hides the order details and shows the wrong icon with red text and the
                // failure title.
                case failure:
                    rl_payorder.setVisibility(View.GONE);
                    iv_successful.setImageResource(R.drawable.wrong_icon);
                    tv_your_are_pay_successful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_red_db4e4e));
                    tv_your_are_pay_successful.setText(GHHelper.getInstance().getString(R.string.your_are_pay_failure));
                    tv_title.setText(GHHelper.getInstance().getString(R.string.pay_failure));
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to goMain instead of closing the activity. Every other key
        // returns false and does not reach the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goMain();
            return true;
        }
        return false;
    }

    /**
     * 点击返回按钮或者确认按钮回到首页
     */
    private synchronized void goMain() {
        // The synchronized method and the flag mean only the first call asks GHHelper's screen
        // helper to pop activities down to MainActivity. This activity is not finished here
        // directly.
        if (!isShowMain) {
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainActivity.class);
        }
        isShowMain = true;
    }
}
