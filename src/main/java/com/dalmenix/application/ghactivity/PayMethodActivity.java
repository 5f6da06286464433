/*
 * Screen for choosing the card to pay with. initData sets the title, then reads the pay-method
 * state and card data from the launching intent. It places one of two list fragments into
 * R.id.fl_banks, with those values as its arguments. A single card under ZQ_BANK_CARD selects
 * PayMethodZqListFragment, a list under BANKCARDSTAG selects PayMethodListFragment, and with
 * neither no fragment is added. The text views are filled by the generated injector before
 * initData uses them.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.BankCardApiBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghbeanConstraint.PayMethodIntoInf;
import com.dalmenix.application.ghfragment.PayMethodListFragment;
import com.dalmenix.application.ghfragment.PayMethodZqListFragment;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;

public class PayMethodActivity extends GHABActivity {


    /**
     * 结果码
     */
    public static final int RESULT_OK = 1;

    /**
     * 银行卡信息
     */
    public static final String BANKTAG = "banktag";
    /**
     * Intent key for a single card; when present it takes priority over the card list.
     */
    public static final String ZQ_BANK_CARD = "zq_bank_card";
    /**
     * Used both as the intent key for the card list and as the argument key handed to either
     * fragment. Under this key the fragment gets a single BankCardApiBean in the first branch and
     * an ArrayList in the second.
     */
    public static final String BANKCARDSTAG = "bankCards";
    TextView tv_title;
    TextView tv_buy_money_content;
    TextView tv_return_money_content;

    @Override
    public int layoutId() {
        return R.layout.activity_pay_method;
    }
    @Override
    public void setActionbarTitle(Object title, int gravity) {
        super.setActionbarTitle(title, gravity);
        // Copies the title into the custom action bar's text view; the cast requires callers to
        // pass a String, otherwise a ClassCastException is thrown.
        tv_title.setText((String)title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //设置标题
        setActionbarTitle(getResources().getString(R.string.select_bank), 0);
        // On recreation the fragment manager restores the fragment committed earlier, so
        // committing again here would stack a second fragment into fl_banks.
        if (savedInstanceState != null) return;
        //初始化fragment
        PayMethodIntoInf payMethodIntoInf = (PayMethodIntoInf) getIntent().getSerializableExtra("payMethodState");
        BankCardApiBean bankCard = (BankCardApiBean) getIntent().getSerializableExtra(ZQ_BANK_CARD);
        ArrayList<BankCardApiBean> bankCards = (ArrayList<BankCardApiBean>) getIntent().getSerializableExtra(BANKCARDSTAG);

        PayMethodListFragment payMethodListFragment = new PayMethodListFragment();
        PayMethodZqListFragment payMethodZqListFragment = new PayMethodZqListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payMethodState",payMethodIntoInf);
        // If both extras are present, the single card wins and the list is ignored.
        if (bankCard != null) {
            bundle.putSerializable(BANKCARDSTAG, bankCard);
            payMethodZqListFragment.setArguments(bundle);
            commitFragment(R.id.fl_banks, payMethodZqListFragment);
        } else {
            if (bankCards != null) {
                bundle.putSerializable(BANKCARDSTAG, bankCards);
                payMethodListFragment.setArguments(bundle);
                commitFragment(R.id.fl_banks,payMethodListFragment);
            }
        }

    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * Target of the injector's tv_left listener; the view argument is not used.
     */
    public void finish(View view) {
        activityFinish();
    }



    /**
     * Formats the product's money and expectedMoney with DecimalNumberParse and appends the yuan
     * unit string to each.
     */
    private void initBuyMoney(ProductBeanApp productBeanApp){
        tv_buy_money_content.setText(GHStringUtils.DecimalNumberParse(productBeanApp.money)+ GHHelper.getInstance().getString(R.string.yuan));
        tv_return_money_content.setText(GHStringUtils.DecimalNumberParse(productBeanApp.expectedMoney)+ GHHelper.getInstance().getString(R.string.yuan));

    }


}
