/*
 * Shows the outcome of a payment into, or a withdrawal from, the product described by the
 * productBean intent extra. initData picks initMove for a withdrawal or initSave for a payment.
 * Each of these builds label and value rows with viewUtils into llContnet and sets the icon, the
 * status text and its colour, and the title. initSave chooses success, failure or pending styling
 * from productBeanApp.status. Both exit buttons go through goMain, which unwinds to MainActivity
 * only once.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import org.apache.commons.lang.StringUtils;

/**
 * 随心搏 支付 成功 失败 处理中
 */
public class SxbSuccessActivity extends GHABActivity {
    @InjectView(R.id.iv_successful)
    ImageView ivSuccessful;
    @InjectView(R.id.tv_your_are_pruse_successful)
    TextView tvYourArePruseSuccessful;
    @InjectView(R.id.ll_contnet)
    LinearLayout llContnet;
    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Set in initData from the intent; when the extra is absent it stays null and the screen is
     * left as the layout was inflated.
     */
    ProductBeanApp productBeanApp;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Becomes true after the first goMain call, so later taps on either button do nothing.
     */
    private boolean isShowMain = false;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_sxd_pay_successful;
    }

    /**
     * objs is cast to String, so callers must pass text.
     */
    @Override
    public void setActionbarTitle(Object objs, int type) {
        super.setActionbarTitle(objs, type);
        tvTitle.setText((String) objs);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a productBean extra, none of the branches below runs.
        productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        if (productBeanApp != null) {
            if (productBeanApp.ismove) {//ismove==true 为转出
                initMove();//转出的初始化
            } else {
                initSave();//储蓄的初始化
            }

            // Runs after initMove or initSave, so a non-empty statusText replaces the message
            // those methods set, while the icon, colour and title stay as they left them.
            if (StringUtils.isNotEmpty(productBeanApp.statusText)) {
                tvYourArePruseSuccessful.setText(productBeanApp.statusText);

            }
        }
    }

    /**
     * Needs productBeanApp.moveRedeemBean to be non-null, because every row except the expected
     * time reads from it.
     */
    private void initMove() {
        // Each amount is shown as the value followed by the yuan string, so a redeem_amount of 100
        // reads 100 with that suffix.
        View view_one = viewUtils(R.layout.item_order_info, getString(R.string.withdraw_money), productBeanApp.moveRedeemBean.redeem_amount + getString(R.string.yuan));

        View view_two = viewUtils(R.layout.item_order_info, getString(R.string.purse_surplus_money), productBeanApp.moveRedeemBean.remaining_amount + getString(R.string.yuan));
        View view_three = viewUtils(R.layout.item_order_info, getString(R.string.expected_expiration_time), getString(R.string.expected_income_time_content));
        View view_four = viewUtils(R.layout.item_order_info, getString(R.string.purse_bank_info), productBeanApp.moveRedeemBean.bankcard_desc);
        View view_five = viewUtils(R.layout.item_order_info, getString(R.string.withdraw_cost), productBeanApp.moveRedeemBean.service_fee + getString(R.string.yuan));
        View view_six = viewUtils(R.layout.item_order_info, getString(R.string.the_actual_amount_credited), productBeanApp.moveRedeemBean.amount + getString(R.string.yuan));
        // Rows are added in a different order from the one they were built in: withdrawn amount,
        // fee, amount credited, remaining balance, expected time, bank card.
        llContnet.addView(view_one);
        llContnet.addView(view_five);
        llContnet.addView(view_six);
        llContnet.addView(view_two);
        llContnet.addView(view_three);
        llContnet.addView(view_four);
        // A withdrawal is shown as submitted, with the success icon and green text, whatever its
        // status; status is not read on this path.
        llContnet.setVisibility(View.VISIBLE);
        ivSuccessful.setImageResource(R.drawable.succeed_icon);
        tvYourArePruseSuccessful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_green_6bac25));
        tvYourArePruseSuccessful.setText(GHHelper.getInstance().getString(R.string.move_submit));
        tvTitle.setText(GHHelper.getInstance().getString(R.string.move_success));
    }

    private void initSave() {
        // yearReturn is followed by a literal percent sign, so a yearReturn of 4.5 reads 4.5%.
        View view_one = viewUtils(R.layout.item_order_info, getString(R.string.today_year_return), productBeanApp.yearReturn + "%");
        View view_two = viewUtils(R.layout.item_order_info, getString(R.string.pay_money), productBeanApp.money + getString(R.string.yuan));
        View view_three = viewUtils(R.layout.item_order_info, getString(R.string.frist_day_income), productBeanApp.expectedMoney + getString(R.string.yuan));
        View view_four = viewUtils(R.layout.item_order_info, getString(R.string.confirmation_time), productBeanApp.startDate);
        // All four rows are added before status is checked; the failure and pending cases hide
        // llContnet, so in those cases the rows are built but not shown.
        llContnet.addView(view_one);
        llContnet.addView(view_two);
        llContnet.addView(view_three);
        llContnet.addView(view_four);

        //随心搏真实的支付状态
        switch (productBeanApp.status) {

            // status must not be null, because a switch on a null enum throws
            // NullPointerException. On failure the order details are hidden and the wrong icon is
            // shown with red text.
            case failure://失败
                llContnet.setVisibility(View.GONE);
                ivSuccessful.setImageResource(R.drawable.wrong_icon);
                tvYourArePruseSuccessful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_red_db4e4e));
                tvYourArePruseSuccessful.setText(GHHelper.getInstance().getString(R.string.your_are_pay_failure));
                tvTitle.setText(GHHelper.getInstance().getString(R.string.pay_failure));
                break;
            case success://成功
                llContnet.setVisibility(View.VISIBLE);
                ivSuccessful.setImageResource(R.drawable.succeed_icon);
                tvYourArePruseSuccessful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_green_6bac25));
                tvYourArePruseSuccessful.setText(GHHelper.getInstance().getString(R.string.your_are_pay_successful));
                tvTitle.setText(GHHelper.getInstance().getString(R.string.pay_successful));
                break;

            // Four statuses share the pending display: wait icon, yellow text and details hidden.
            case unpaid://支付中
            case shelved://支付中
            case paying://支付中
            case unknow://支付中
                llContnet.setVisibility(View.GONE);
                ivSuccessful.setImageResource(R.drawable.wait_icon);
                tvYourArePruseSuccessful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_yellow_ffb04b));
                tvYourArePruseSuccessful.setText(GHHelper.getInstance().getString(R.string.your_are_paying));
                tvTitle.setText(GHHelper.getInstance().getString(R.string.pay_paying));
                break;
            // Any other status leaves the icon, text, title and llContnet visibility as the layout
            // defines them.
            default:
                break;
        }
    }

    //拿到inflate(布局id)出来的view然后在调用findviewbyid方法找到控件
    private View viewUtils(int layoutId, String left, String right) {
        // Inflated with no parent, so layout_ attributes on the row's root are dropped, and
        // llContnet.addView gives the row LinearLayout's default layout parameters.
        View view = View.inflate(this, layoutId, null);
        // findViewById searches only this row's tree, so the row's tv_left does not clash with the
        // screen's tv_left that is bound to finish; the row layout must contain both ids, or
        // setText throws.
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        tvLeft.setText(left);
        tvRight.setText(right);
        return view;
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        goMain();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm(View v) {
        goMain();
    }

    /**
     * Back and confirm both come here; the flag lets only the first call reach
     * popAllActiviryExceptMain.
     */
    private synchronized void goMain() {
        if (!isShowMain) {
            // Passes MainActivity to the screen helper's popAllActiviryExceptMain instead of
            // starting a new activity.
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainActivity.class);
        }
        isShowMain = true;
    }
}
