/*
 * Shows the outcome of a purchase or move-out order carried in the productBean intent extra.
 * initData chooses initMove or initSave from the bean's ismove flag. Each fills llContnet with
 * label/value rows built by viewUtils and sets the icon, status text and title. initSave also
 * switches panels on the order status. On success with share info, the share button opens a dialog
 * built from that info. Both exit paths, the back view and the confirm button, go through goMain,
 * which switches to the Mine tab of the main screen once.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghfragment.ShareWheatDialogFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class SxbSuccessActivity extends GHABActivity {
    ImageView ivSuccessful;
    TextView tvYourArePruseSuccessful;
    LinearLayout llContnet;
    TextView tvConfirm;

    TextView tvTitle;

    LinearLayout llSaveAssistantSuccessful;

    ScrollView svSxb;

    RelativeLayout rlPaySxbSuccess;

    /**
     * Set by goMain after its first run, so later calls skip the navigation.
     */
    private boolean isShowMain = false;
    ProductBeanApp productBeanApp;
    /**
     * Created on the first share tap and then reused, so its arguments come from that first tap.
     */
    ShareWheatDialogFragment shareWheatDialogFragment;


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object data, int height) {
        super.setActionbarTitle(data, height);
        tvTitle.setText((String) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated injector, which fills the view fields and click handlers from the
        // inflated layout.
        ButterKnife.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.pay_successful), 0);
        productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        // Without a bean only the title set above changes, and the layout's views keep their
        // defaults.
        if (productBeanApp != null) {
            if (productBeanApp.ismove) {
                initMove();
            } else {
                initSave();
            }
            // This runs after either branch, so a non-empty statusText replaces the status line
            // that branch set.
            if (StringUtils.isNotEmpty(productBeanApp.statusText))
                tvYourArePruseSuccessful.setText(productBeanApp.statusText);
        }
    }

    /**
     * Every row reads moveRedeemBean, so a move bean must carry one. Rows are added in a different
     * order from their creation, by label: withdraw_money, withdraw_cost,
     * the_actual_amount_credited, purse_surplus_money, expected_expiration_date, purse_bank_info.
     * Amounts get the yuan string appended, so a redeem_amount of 100 shows as 100 followed by
     * that suffix.
     */
    private void initMove() {
        View def_keeping_amount = viewUtils(R.layout.item_order_info, getString(R.string.withdraw_money), productBeanApp.moveRedeemBean.redeem_amount + getString(R.string.yuan));
        View assets_debts = viewUtils(R.layout.item_order_info, getString(R.string.purse_surplus_money), productBeanApp.moveRedeemBean.remaining_amount + getString(R.string.yuan));
        View withdraw_time = viewUtils(R.layout.item_order_info, getString(R.string.expected_expiration_date), getString(R.string.expected_income_time_content));
        View withdraw_way = viewUtils(R.layout.item_order_info, getString(R.string.purse_bank_info), productBeanApp.moveRedeemBean.bankcard_desc);
        View yield_earned = viewUtils(R.layout.item_order_info, getString(R.string.withdraw_cost), productBeanApp.moveRedeemBean.service_fee + getString(R.string.yuan));
        View withdraw_cost = viewUtils(R.layout.item_order_info, getString(R.string.the_actual_amount_credited), productBeanApp.moveRedeemBean.amount + getString(R.string.yuan));
        llContnet.addView(def_keeping_amount);
        llContnet.addView(yield_earned);
        llContnet.addView(withdraw_cost);
        llContnet.addView(assets_debts);
        llContnet.addView(withdraw_time);
        llContnet.addView(withdraw_way);
        llContnet.setVisibility(View.VISIBLE);

        ivSuccessful.setImageResource(R.drawable.succeed_icon);
        tvYourArePruseSuccessful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6bac25));
        tvYourArePruseSuccessful.setText(GHHelper.getInstance().getString(R.string.move_submit));
        tvTitle.setText(GHHelper.getInstance().getString(R.string.move_success));
    }

    /**
     * The four rows are always added, and the status switch then decides whether the container
     * shows. yearReturn gets a % suffix, so 3.5 shows as 3.5%.
     */
    private void initSave() {

        View year_return = viewUtils(R.layout.item_order_info, getString(R.string.today_year_return), productBeanApp.yearReturn + "%");
        View pay_money = viewUtils(R.layout.item_order_info, getString(R.string.pay_money), productBeanApp.money + getString(R.string.yuan));
        View frist_day_income = viewUtils(R.layout.item_order_info, getString(R.string.frist_day_income), productBeanApp.expectedMoney + getString(R.string.yuan));
        View confirmation_time = viewUtils(R.layout.item_order_info, getString(R.string.confirmation_time), productBeanApp.startDate);

        llContnet.addView(year_return);
        llContnet.addView(pay_money);
        llContnet.addView(frist_day_income);
        llContnet.addView(confirmation_time);

        // A status that matches none of the cases leaves the icon, texts and visibility as the
        // layout set them.
        switch (productBeanApp.status) {
            case "failure"://购买失败
                llContnet.setVisibility(View.GONE);
                ivSuccessful.setImageResource(R.drawable.wrong_icon);
                tvYourArePruseSuccessful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_db4e4e));
                tvYourArePruseSuccessful.setText(GHHelper.getInstance().getString(R.string.your_are_pay_failure));
                tvTitle.setText(GHHelper.getInstance().getString(R.string.pay_failure));
                break;
            // Pending, paying and unresolved states, including exited and backed, share the
            // waiting icon and hide the order rows.
            case "unpaid"://待付款
            case "shelved":
            case "PAYING"://付款中
            case "unknow":
            case "exited"://已退出
            case "backed"://已退款
                llContnet.setVisibility(View.GONE);
                ivSuccessful.setImageResource(R.drawable.wait_icon);
                tvYourArePruseSuccessful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_ffb04b));
                tvYourArePruseSuccessful.setText(GHHelper.getInstance().getString(R.string.your_are_paying));
                tvTitle.setText(GHHelper.getInstance().getString(R.string.pay_paying));
                break;
            case "success"://成功
                // With share info, the white background and the share panel replace the payment
                // panel, whose icon, rows and texts are left untouched.
                if (productBeanApp.shareInfo != null) {
                    svSxb.setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff));
                    rlPaySxbSuccess.setVisibility(View.GONE);
                    llSaveAssistantSuccessful.setVisibility(View.VISIBLE);
                } else {
                    rlPaySxbSuccess.setVisibility(View.VISIBLE);
                    llSaveAssistantSuccessful.setVisibility(View.GONE);
                    llContnet.setVisibility(View.VISIBLE);
                    ivSuccessful.setImageResource(R.drawable.succeed_icon);
                    tvYourArePruseSuccessful.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6bac25));
                    tvYourArePruseSuccessful.setText(GHHelper.getInstance().getString(R.string.your_are_pay_successful));
                    tvTitle.setText(GHHelper.getInstance().getString(R.string.pay_successful));
                }

                break;
        }
    }

    /**
     * 弹出分享对话框
     */
    public void setTvSaveAssistantShareAndReceiveSuccessful() {
        // Built once and kept in the field, so later taps show the same dialog with the arguments
        // from the first tap.
        if (shareWheatDialogFragment == null) {
            shareWheatDialogFragment = ShareWheatDialogFragment.newInstance();
            Bundle arguments = new Bundle();
            arguments.putString("TITLE", productBeanApp.shareInfo.title);
            arguments.putString("CONTENT", productBeanApp.shareInfo.description);
            arguments.putString("INVITEURL", productBeanApp.shareInfo.target_url);
            arguments.putString("IMGURL", productBeanApp.shareInfo.icon_url);
            shareWheatDialogFragment.setArguments(arguments);
        }
        // A null tag is passed, so the dialog is added without a name to look it up by.
        shareWheatDialogFragment.show(getFManager(), null);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_sxd_pay_successful;
    }

    /**
     * The given layout must contain tv_left and tv_right TextViews. It is inflated with no parent,
     * and the caller adds the result to llContnet.
     */
    private View viewUtils(int view, String str_left, String str_right) {
        View view_order_info = View.inflate(this, view, null);
        TextView left = (TextView) view_order_info.findViewById(R.id.tv_left);
        TextView right = (TextView) view_order_info.findViewById(R.id.tv_right);
        left.setText(str_left);
        right.setText(str_right);
        return view_order_info;
    }

    public void finish(View v) {
        goMain();
    }

    public void confirm(View v) {
        goMain();
    }

    /**
     * synchronized together with the flag makes the event post and the activity pop happen once,
     * even if both finish and confirm fire. The Mine tab event is posted before the screen helper
     * pops every activity except MainNewActivity.
     */
    private synchronized void goMain() {
        if (!isShowMain) {
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Mine));
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
        }
        isShowMain = true;
    }
}
