/*
 * Payment-amount screen for one product. initData reads the "productBean" extra, hands it to the
 * presenter and then asks the presenter to load data. The presenter writes back through the
 * PayIView setters: product text, month limit, money limit and amount. The minus and plus buttons
 * delegate to the presenter. The next button passes the raw amount text to goBuy, which checks it
 * against the product's bounds.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.PayIPresenter;
import dalmenix.com.application.ghactivityiview.PayIView;
import dalmenix.com.application.ghactivitypresenter.PayPresenter;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.Presenter;

/**
 * The annotation names PayPresenter, which implements the PayIPresenter type the base class is
 * parameterized with.
 */
@Presenter(PayPresenter.class)
public class PayActivity extends GHABActivity<PayIPresenter> implements PayIView {

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.tv_product)
    TextView tv_product;

    @InjectView(R.id.tv_product_month_limit)
    TextView tv_product_month_limit;

    @InjectView(R.id.tv_product_money_limit)
    TextView tv_product_money_limit;

    @InjectView(R.id.et_purchase_money_count)
    EditText et_purchase_money_count;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void setActionbarTitle(Object o, int resId) {
        super.setActionbarTitle(o, resId);
        tv_title.setText((String) o);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.pay), 0);
        // initProduct has to run before initData, because the presenter's initData and
        // setlocalData read the stored product's fields.
        ProductBeanApp productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        showContent();
        getPresenter().initProduct(productBeanApp);
        getPresenter().initData();
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    @OnClick(R.id.tv_purchase_money_left)
    public void subtraction(View v) {
        getPresenter().subtractionMoney();
    }

    @OnClick(R.id.tv_purchase_money_right)
    public void add(View v) {
        getPresenter().addMoney();
    }

    @OnClick(R.id.tv_go_next)
    public void goNext() {
        getPresenter().goBuy(getPayMoney());
    }

    @Override
    public String getPayMoney() {
        return et_purchase_money_count.getText().toString();
    }

    @Override
    public void setPayMoney(String paymoney) {
        // The presenter passes values such as "3000.0", and each one goes through
        // DecimalNumberParse with argument 0 before it is shown.
        et_purchase_money_count.setText(GHStringUtils.DecimalNumberParse(paymoney, 0));
    }

    @Override
    public void setPayMoneyLimit(String moneylimit) {
        tv_product_money_limit.setText(moneylimit);
    }

    @Override
    public void setProduct(SpannableStringBuilder product) {
        tv_product.setText(product);
    }

    @Override
    public void setProductMonthLimit(String monthlimit) {
        tv_product_month_limit.setText(monthlimit);
    }
}
