/*
 * Presenter for the pay screen, holding the product bean that initProduct supplies. addMoney and
 * subtractionMoney move the entered amount by 1000 within the product's min and max. goBuy
 * validates the amount, creates an order and opens PayBankActivity with the order attached.
 * initData fills the screen from local product data, asks for the best coupon, and refills the
 * screen if one comes back. A lazily created loading dialog wraps both network calls.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.PayBankActivity;
import dalmenix.com.application.ghactivityipresenter.PayIPresenter;
import dalmenix.com.application.ghactivityiview.PayIView;
import dalmenix.com.application.ghapibean.BestCouponBean;
import dalmenix.com.application.ghapibean.PayOrderBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class PayPresenter extends GHPresenter<PayIView> implements PayIPresenter {

    private ProductBeanApp productBeanApp;
    /**
     * One step size serves both the plus/minus buttons and goBuy's check that the amount is a
     * multiple of it.
     */
    private int ADDORSUBSTEP = 1000;
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    public void initProduct(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;
    }

    @Override
    public void addMoney() {
        String paymoney = getView().getPayMoney();
        // Empty or non-numeric text counts as 0.
        double temp = NumberUtils.toDouble(paymoney);
        // With text "2000" and max_amount 5000 the view gets "3000.0". With max 2500 the step is
        // skipped and "2000.0" is written back.
        if ((ADDORSUBSTEP + temp) <= productBeanApp.max_amount) {
            temp += ADDORSUBSTEP;
        }
        getView().setPayMoney("" + temp);
    }

    @Override
    public void subtractionMoney() {
        String paymoney = getView().getPayMoney();
        double temp = NumberUtils.toDouble(paymoney);
        // Mirrors addMoney: with text "2000" and min_amount 2000 the amount stays at 2000.0.
        if ((temp - ADDORSUBSTEP) >= productBeanApp.min_amount) {
            temp -= ADDORSUBSTEP;
        }
        getView().setPayMoney("" + temp);
    }

    @Background
    @Override
    public void goBuy(String paymoney) {
        // Empty text parses to 0, so it lands in the below-minimum branch and the field resets to
        // min_amount.
        double temp = NumberUtils.toDouble(paymoney);
        if (temp < productBeanApp.min_amount) {
            String tips = String.format(GHHelper.getInstance().getString(R.string.is_not_low_limit), productBeanApp.min_amount + "");
            GHToast.show(tips);
            getView().setPayMoney(productBeanApp.min_amount + "");
        } else if (temp > productBeanApp.max_amount) {
            String tips = String.format(GHHelper.getInstance().getString(R.string.is_not_high_limit), productBeanApp.max_amount + "");
            GHToast.show(tips);
            getView().setPayMoney(productBeanApp.max_amount + "");
        } else if (temp % ADDORSUBSTEP != 0) {
            GHToast.show(GHHelper.getInstance().getString(R.string.is_not_integer_multiples_1000));
            getView().setPayMoney((temp - (temp % ADDORSUBSTEP)) + "");
        } else {
            try {
                // The dialog opens inside try, so the finally block closes it even when
                // createOrder throws.
                showDialog();
                Map<String, String> ordermap = new HashMap<>();
                // The order sends the original text, not the parsed double.
                ordermap.put("amount", paymoney);
                ordermap.put("product_id", productBeanApp.tag);
                ordermap.put("coupon_id", productBeanApp.coupon_id);
                L.i("dev createOrder " + "Map:");
                PayOrderBean payOrderBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().createOrder(ordermap);
                // A null or unsuccessful response only closes the dialog and shows no message.
                if (payOrderBean != null && payOrderBean.success) {
                    Bundle bundle = new Bundle();
                    // The order data rides on the product bean under the same "productBean" key
                    // that the pay screens read.
                    productBeanApp.setSavingOrderBean(payOrderBean.data);
                    bundle.putSerializable("productBean", productBeanApp);
                    getView().intent2Activity(PayBankActivity.class, bundle);
                }
            } finally {
                closeDialog();
            }
        }
    }

    @Background
    @Override
    public void initData() {
        try {
            showDialog();
            // The first call shows the product without a coupon before the request. Each call also
            // resets the amount field to min_amount.
            setlocalData();
            Map<String, String> ordermap = new HashMap<>();
            ordermap.put("partner", "yrd");
            ordermap.put("profit_period", productBeanApp.buyMonthLimit);
            BestCouponBean couponlist = GHHttpHepler.getInstance().getHttpIServiceForLogin().getbestCoupon(ordermap);
            if (couponlist != null && couponlist.success) {
                if (couponlist.data != null) {
                    productBeanApp.setCoupon(couponlist.data);
                    setlocalData();
                }
            }
        } finally {
            closeDialog();
        }
    }

    private void setlocalData() {

        ArrayList<GHStringUtils.NodePosition> position = new ArrayList<>();
        // position is filled with ranges that are relative to the returned spstr, not to the full
        // text.
        String spstr = GHStringUtils.parseSloganForPercentage(productBeanApp.benefit_desc, position);
        String product_show = String.format(GHHelper.getInstance().getString(R.string.product_show), productBeanApp.yearReturn + "%");

        SpannableStringBuilder builder = new SpannableStringBuilder(product_show);
        if (StringUtils.isNotEmpty(spstr)) {
            builder = new SpannableStringBuilder(product_show + "+" + spstr);
            // The offset shifts those ranges past product_show and the "+". If product_show is 10
            // characters long, a node covering 2 to 5 is colored at 13 to 16.
            int temp = product_show.length() + 1;
            ForegroundColorSpan orgenSpan;
            for (GHStringUtils.NodePosition node : position) {
                orgenSpan = new ForegroundColorSpan(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
                builder.setSpan(orgenSpan, node.start + temp, node.end + temp, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        ForegroundColorSpan orgenSpan;
        orgenSpan = new ForegroundColorSpan(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
        // Colors the first yearReturn.length() + 1 characters, which covers the rate and its "%"
        // when the format's output begins with them. This span is applied whether or not a slogan
        // was appended.
        builder.setSpan(orgenSpan, 0, productBeanApp.yearReturn.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getView().setPayMoney(productBeanApp.min_amount + "");
        getView().setProduct(builder);
        getView().setProductMonthLimit(String.format(GHHelper.getInstance().getString(R.string
                .product_month_limit), productBeanApp.buyMonthLimit));
        getView().setPayMoneyLimit(String.format(GHHelper.getInstance().getString(R.string
                .product_money_limit), GHStringUtils.DecimalNumberParse(productBeanApp.min_amount + "", 0)));
    }

    /**
     * Creates one dialog on first use and reuses it on later calls.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    /**
     * Does nothing if showDialog has never created the dialog.
     */
    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
