/*
 * Result page shown after a wallet purchase or redemption. initData reads a PurseSuccessfullBean
 * from the intent, asks the presenter for dates, then fills the rows that need no dates.
 * setDataAll writes the bank row, the status line, the title and the amounts. setData, called
 * through PayPurseSuccessfullIView, writes the date rows. The two methods touch different views in
 * each mode, so their order does not change the outcome. Back, the back control and confirm all
 * call popAllActiviryExceptMain with MainNewActivity.class.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.PayPurseSuccessFullIPresenter;
import com.dalmenix.application.ghactivityiview.PayPurseSuccessfullIView;
import com.dalmenix.application.ghactivitypresenter.PayPurseSuccessFullPresenter;
import com.dalmenix.application.ghbean.PurseSuccessfullBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 钱包买入或赎回成功页面
 */
@Presenter(value = PayPurseSuccessFullPresenter.class)
public class PayPurseSuccessfulActivity extends GHABActivity<PayPurseSuccessFullIPresenter> implements PayPurseSuccessfullIView{

    /**
     * Shared by invoke and initData, so the extra written is the one read back.
     */
    private static final  String SUCESSFULLBEAN="sucess_info";

    private PurseSuccessfullBean purseSuccessfullBean;
    TextView tv_title;
    /**
     * 申请已提交
     */
    TextView tvYourArePruseSuccessful;
    /**
     * 一
     */
    TextView tvSuccessOne;


    /**
     * 一 的 内容
     */
    TextView tvSuccessOneContent;

    /**
     * 二
     */
    TextView tvSuccessTwo;

    /**
     * 二 的 内容
     */
    TextView tvSuccessTwoContent;

    /**
     * 三
     */
    TextView tvSuccessThree;

    /**
     * 三 的 内容
     */
    TextView tvSuccessThreeContent;

    /**
     * 四
     */
    TextView tvSuccessFour;

    /**
     *  四 的 内容
     */
    TextView tvSuccessFourContent;

    @Override
    public int layoutId() {
        return R.layout.activity_purse_pay_successful;
    }
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    @Override
    public void setActionbarTitle(Object title, int gravity) {
        super.setActionbarTitle(title, gravity);
        tv_title.setText((String)title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        purseSuccessfullBean = (PurseSuccessfullBean) getIntent().getSerializableExtra(SUCESSFULLBEAN);
        // The presenter is asked for dates before setDataAll runs. setData dereferences
        // purseSuccessfullBean without a check, so a null bean would fail there if the presenter
        // calls back.
        getPresenter().getDate();
        setDataAll();
    }

    /**
     * 打开成功页面
     */
    public static void invoke(PurseSuccessfullBean purseSuccessfullBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(SUCESSFULLBEAN,purseSuccessfullBean);
        GHHelper.intentTo(PayPurseSuccessfulActivity.class, bundle);
    }

    public void setDataAll() {
        // With a null bean every row keeps its layout text and no title is set.
        if (purseSuccessfullBean != null) {
            tvSuccessFour.setText(getString(R.string.purse_bank_info));
            tvSuccessFourContent.setText(purseSuccessfullBean.bank);
            if (purseSuccessfullBean.isSave) {
                tvYourArePruseSuccessful.setText(getString(R.string.sm_progress_applicatin_apply));
                setActionbarTitle(getResources().getString(R.string.paypurse_purchase_success),0);
                tvSuccessOne.setText(getString(R.string.paypurse_purchase_new));
                // The amount is turned into text by concatenation and then formatted to two
                // decimals by DecimalNumberParse before the yuan unit is appended.
                tvSuccessOneContent.setText(GHStringUtils.DecimalNumberParse(purseSuccessfullBean.money + "", 2) + getString(R.string.yuan));

            } else {
                tvYourArePruseSuccessful.setText(getString(R.string.sm_progress_applicatin_apply));
                setActionbarTitle(getResources().getString(R.string.purse_redeem_success),0);
                tvSuccessOne.setText(getString(R.string.paypurse_redeem_new));
                tvSuccessOneContent.setText(GHStringUtils.DecimalNumberParse(purseSuccessfullBean.money + "", 2) + getString(R.string.yuan));
                tvSuccessTwo.setText(getString(R.string.purse_redeem_has_money));
                // Remaining holding is total_money minus money; for example, 1000.0 - 300.0 gives
                // 700.0, which is passed as "700.0" for formatting.
                double remain_money=purseSuccessfullBean.total_money-purseSuccessfullBean.money;
                tvSuccessTwoContent.setText(GHStringUtils.DecimalNumberParse(remain_money + "", 2) + getString(R.string.yuan));
                // Only the label of row three is set here; its date content comes from setData.
                tvSuccessThree.setText(getString(R.string.expected_expiration_date));
            }
        }
    }

    /**
     * Back control target; same exit as confirm.
     */
    public void finish(View v){
        goMain();
    }

    public void confirm(View v) {
        goMain();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and leads to the main screen. Other keys return false
        // without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goMain();
            return true;
        }
        return false;
    }

    /**
     * 回到主页面
     */
    private void goMain(){
        GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
    }

    /**
     * Both dates are parsed with getDateForISO8601 and shown in medium format. A purchase fills
     * the labels and contents of rows two and three. A redemption fills only row three's content,
     * whose label was set by setDataAll; tradeable_date is not used for redemptions.
     */
    @Override
    public void setData(String tradeable_date, String checked_date) {
        if (purseSuccessfullBean.isSave){
        tvSuccessTwo.setText(getString(R.string.transaction_date));
        tvSuccessTwoContent.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(tradeable_date)));
        tvSuccessThree.setText(getString(R.string.purse_expected_income_time));
        tvSuccessThreeContent.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(checked_date)));
        }else{
            tvSuccessThreeContent.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(checked_date)));
        }

    }
}
