/*
 * Shows the payment method screen: it sets the title and passes the "payMethodState" and bank card
 * list extras unchanged to a PayMethodListFragment placed in fl_banks. Its constants give the
 * extra keys and the result code that PayBankActivity reads. When an activity started from here
 * returns result code 2, this screen passes that code and intent on to its own caller and
 * finishes.
 */
package dalmenix.com.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghbeanConstraint.PayMethodIntoInf;
import dalmenix.com.application.ghfragment.PayMethodListFragment;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.util.ArrayList;

public class PayMethodActivity extends GHABActivity {

    @InjectView(R.id.tv_title) TextView tv_title;
    @InjectView(R.id.tv_buy_money_content) TextView tv_buy_money_content;
    @InjectView(R.id.tv_return_money_content) TextView tv_return_money_content;

    public static final String BANKTAG = "banktag";
    public static final String BANKCARDSTAG = "bankCards";
    /**
     * RESULT_OK is 1, not Activity.RESULT_OK, which is -1; PayBankActivity compares result codes
     * against this value.
     */
    public static final int RESULT_OK = 1;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object value, int ifNeed) {
        super.setActionbarTitle(value, ifNeed);
        tv_title.setText((String) value);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_method;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.pay_method), 0);
        PayMethodIntoInf intoInf = (PayMethodIntoInf) getIntent().getSerializableExtra("payMethodState");
        // The raw cast assumes the BANKCARDSTAG extra holds BankCardBeanApp items; a missing extra
        // yields null, which is still put in the bundle.
        ArrayList<BankCardBeanApp> bankCards = (ArrayList) getIntent().getSerializableExtra(BANKCARDSTAG);
        PayMethodListFragment listFragment = new PayMethodListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payMethodState", intoInf);
        bundle.putSerializable(BANKCARDSTAG, bankCards);
        listFragment.setArguments(bundle);
        // The fragment receives its data only through these arguments, so they must be set before
        // commitFragment.
        commitFragment(R.id.fl_banks, listFragment);
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * Both amounts use the DecimalNumberParse plus yuan format also used by PayBankActivity;
     * productBean must be non-null.
     */
    private void initBuyMoney(ProductBeanApp productBean) {
        tv_buy_money_content.setText(GHStringUtils.DecimalNumberParse(productBean.money) + GHHelper.getInstance().getString(R.string.yuan));
        tv_return_money_content.setText(GHStringUtils.DecimalNumberParse(productBean.expectedMoney)+ GHHelper.getInstance().getString(R.string.yuan));
    }

    @Override
    public  void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 2 is handled: the same data intent is returned to the caller before finishing,
        // and any other code leaves this screen open.
        switch (resultCode)
        {
            case 2:
                setResult(2,data);
                activityFinish();
                break;
        }
    }
}
