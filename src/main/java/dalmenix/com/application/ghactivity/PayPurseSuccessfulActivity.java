/*
 * Shows the summary after money has been moved into or out of a purse, using the PurseStateBean
 * passed under "purseBean". initData reads the bean and setDataAll fills four label and value rows
 * from it. The isSave flag picks the labels, the title and which dates or balances appear in rows
 * two and three. Every exit (back arrow, confirm button and back key) goes through goMain, which
 * pops all activities except MainActivity.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.GHIViewABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;

public class PayPurseSuccessfulActivity extends GHABActivity implements GHIViewABActivity {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_your_are_pruse_successful)
    TextView tvYourArePruseSuccessful;
    @InjectView(R.id.tv_success_one)
    TextView tvSuccessOne;
    @InjectView(R.id.tv_success_one_content)
    TextView tvSuccessOneContent;
    @InjectView(R.id.tv_success_two)
    TextView tvSuccessTwo;
    @InjectView(R.id.tv_success_two_content)
    TextView tvSuccessTwoContent;
    @InjectView(R.id.tv_success_three)
    TextView tvSuccessThree;
    @InjectView(R.id.tv_success_three_content)
    TextView tvSuccessThreeContent;
    @InjectView(R.id.tv_success_four)
    TextView tvSuccessFour;
    @InjectView(R.id.tv_success_four_content)
    TextView tvSuccessFourContent;

    private PurseStateBean purseStateBean;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_purse_pay_successful;
    }

    @Override
    public void setActionbarTitle(Object value, int viewID) {
        super.setActionbarTitle(value, viewID);
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        purseStateBean = (PurseStateBean) getIntent().getSerializableExtra("purseBean");
        setDataAll();
    }

    /**
     * With a null bean nothing is set, and the rows keep whatever text the layout gives them.
     */
    public void setDataAll() {
        if (purseStateBean != null) {
            // The amount is turned into a string, passed to DecimalNumberParse with 2, and gets
            // the yuan unit string appended.
            tvSuccessOneContent.setText(GHStringUtils.DecimalNumberParse(purseStateBean.purseTeansactionBeanApp.amount + "", 2) + getString(R.string.yuan));
            tvSuccessFour.setText(getString(R.string.purse_bank_info));
            String bankName = purseStateBean.purseTeansactionBeanApp.bankcard.bankName;
            String bankNum = purseStateBean.purseTeansactionBeanApp.bankcard.bankCardNum;
            // Only numbers longer than 4 characters are shortened. For example, "6222020200001234"
            // becomes "1234", and the text reads bankName + "(1234)". Numbers of 4 characters or
            // fewer leave the bank name without a suffix.
            if (bankNum.length() > 4) {
                bankNum = bankNum.substring(bankNum.length() - 4, bankNum.length());
                bankName = bankName + "(" + bankNum + ")";
            }
            tvSuccessFourContent.setText(bankName);
            // In save mode, rows two and three show value_date and profit_credited_date.
            if (purseStateBean.isSave) {
                tvYourArePruseSuccessful.setText(getString(R.string.purse_success_save));
                setActionbarTitle(getResources().getString(R.string.purse_success_save_title), 0);
                tvSuccessTwo.setText(getString(R.string.purse_expected_income_time));
                tvSuccessThree.setText(getString(R.string.purse_arrival_time_upfront_income));
                tvSuccessTwoContent.setText(purseStateBean.purseTeansactionBeanApp.value_date);
                tvSuccessThreeContent.setText(purseStateBean.profit_credited_date);
                tvSuccessOne.setText(getString(R.string.purse_save_money));
            } else {//转出
                tvYourArePruseSuccessful.setText(getString(R.string.purse_success_move));
                setActionbarTitle(getResources().getString(R.string.purse_success_move_title), 0);
                tvSuccessTwo.setText(getString(R.string.purse_surplus_money));
                tvSuccessThree.setText(getString(R.string.expected_arrival_time));
                tvSuccessTwoContent.setText(GHStringUtils.DecimalNumberParse(purseStateBean.purseMoney + "", 2) + getString(R.string.yuan));
                tvSuccessThreeContent.setText(purseStateBean.expected_credited_date);
                tvSuccessOne.setText(getString(R.string.purse_move_money));
            }
        }
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        goMain();
    }


    @OnClick(R.id.tv_confirm)
    public void confirm(View v) {
        goMain();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and leads to the main screen, so it never returns to the payment
        // form below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goMain();
            return true;
        }
        return false;
    }

    /**
     * Pops every activity except MainActivity off the stack kept by the screen helper, leaving the
     * user on the main screen.
     */
    private void goMain() {
        GHHelper.getScreenHelper().popAllActiviryExceptMain(MainActivity.class);
    }
}
