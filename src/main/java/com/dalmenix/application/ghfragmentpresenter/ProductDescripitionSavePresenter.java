/*
 * Fetches a savings product and builds a ProductDescriptionBean for the view, with rates, period,
 * an ordered info map and the buy button state. It also asks the server for an adjusted due date
 * and sends an e-sign request. getEsgin and getProduct show a loading dialog and close it in a
 * finally block, so it is dismissed even when the request throws.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.HoarderProductApiBean;
import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghapibean.ValueDateApiBean;
import com.dalmenix.application.ghbean.ProductDescriptionBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.ProductDescripitionSaveIPresenter;
import com.dalmenix.application.ghfragmentiview.ProductDescripitionSaveIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.commons.lang.StringUtils;

public class ProductDescripitionSavePresenter extends GHPresenter<ProductDescripitionSaveIView> implements ProductDescripitionSaveIPresenter {
    /**
     * Created on the first showDialog call and reused after that.
     */
    private LoadingDialogFragment loadingDialogFragment;
    private String mCode;

    @Background
    @Override
    public void getDueDate(String due_date) {
        HashMap<String, String> map = new HashMap<>();
        // due_date is passed as given, and the view receives actual_due_date from the reply.
        map.put("due_date", due_date);
        ValueDateApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getValueDate(map);
        if (apiBean != null && apiBean.success) {
            getView().setDueDate(apiBean.data.actual_due_date);
        }
    }

    @Background
    @Override
    public void getEsgin() {
        BaseApiBean apiBean;
        try {
            showDialog();
            apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getEsign();
        } finally {
            // closeDialog runs even if getEsign throws; in that case the exception propagates and
            // goNext is not called.
            closeDialog();
        }
        // Only a successful reply moves the view on to its next step.
        if (apiBean != null && apiBean.success) {
            getView().goNext();
        }
    }

    @Background
    @Override
    public void getProduct(String code) {
        try {
            showDialog();
            HoarderProductApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getHoarderProduct(code);
            if (apiBean != null && apiBean.success) {
                HoarderProductBean bean = apiBean.data;
                ProductDescriptionBean productDescriptionBean = new ProductDescriptionBean();
                productDescriptionBean.titleColor = GHHelper.getInstance().getResources().getColor(R.color.text_f5a623);
                productDescriptionBean.lineColor = GHHelper.getInstance().getResources().getColor(R.color.line_66f5a623);
                productDescriptionBean.title = apiBean.data.title;
                productDescriptionBean.helpUrl = apiBean.data.help_url;
                // The help URL is also stored in the static ContantsConfig.helpUrl, where code
                // outside this bean can read it.
                ContantsConfig.helpUrl = apiBean.data.help_url;
                // The headline rate leaves out the bonus: annual_rate 8.5 with add_bonus_rate 1.5
                // passes 7.0 to getDoubleToString, and the 1.5 is carried separately in
                // addBonusRate.
                productDescriptionBean.leftTitleContent = GHStringUtils.getDoubleToString(bean.annual_rate - bean.add_bonus_rate);
                productDescriptionBean.annual_rate = bean.annual_rate;
                productDescriptionBean.leftTitleContentUnit = "%";
                productDescriptionBean.addBonusRate = bean.add_bonus_rate + "";
                // A positive period shows its value and unit. Zero or less shows the
                // withdraw-any-time text and leaves period_value unset.
                if (bean.period.value > 0) {
                    productDescriptionBean.period_value = bean.period.value;
                    productDescriptionBean.rightTitleContent = bean.period.value + "";
                    productDescriptionBean.rightTitleContentUnit = bean.period.unit;
                } else {
                    productDescriptionBean.rightTitleContent = GHHelper.getInstance().getString(R.string.current_withdraw_cash_at_any_time);
                }
                productDescriptionBean.descriptionTitle = bean.activity_title;
                productDescriptionBean.descriptionContent = bean.activity_introduction;
                productDescriptionBean.intro_url = bean.intro_url;
                productDescriptionBean.channel = bean.channel;
                productDescriptionBean.loan_agreement_url = bean.loan_agreement_url;
                // LinkedHashMap keeps entries in the order they are put: start date, expected due
                // date (not for batch-back products), minimum amount, quota update text if
                // present, and company description.
                productDescriptionBean.productInfoList = new LinkedHashMap<>();
                productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.interest_bearing_time), bean.start_date);
                if (!bean.is_batch_back) {
                    productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.expected_expiration_date), bean.expect_due_date);
                }
                // The cast to int drops the fraction, so a min_amount of 100.9 becomes "100元".
                productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.from_investment_amount), ((int) bean.min_amount) + "元");
                if (StringUtils.isNotEmpty(bean.quota_update_text)) {
                    productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.product_introduction_update), bean.quota_update_text);
                }
                // The company description is added only with a non-empty intro_url and a vendor
                // name other than "yqy".
                if (StringUtils.isNotEmpty(bean.intro_url) && !bean.vendor.name.equals("yqy")) {
                    productDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.company_description), bean.intro_url);
                }
                // A product on sale gets the buy-now text and the yellow selector; any other
                // status shows the server's display text on a gray background.
                if ("onsale".equals(bean.display_status.st)) {
                    productDescriptionBean.buyStr = GHHelper.getInstance().getString(R.string.yixin_buy_now);
                    productDescriptionBean.buyBgRes = R.drawable.selector_btn_yellow;
                } else {
                    productDescriptionBean.buyStr = bean.display_status.text;
                    productDescriptionBean.buyBgRes = R.drawable.shape_btn_gray_pressed;
                }
                productDescriptionBean.min_amount = bean.min_amount;
                productDescriptionBean.max_amount = bean.max_amount;
                productDescriptionBean.scale_max_amount = bean.scale_max_amount;
                productDescriptionBean.scale_default_amount = bean.scale_default_amount;
                productDescriptionBean.scale = bean.scale_step;
                productDescriptionBean.back_method = bean.back_method;
                productDescriptionBean.origin_date = bean.buy_date;
                productDescriptionBean.can_show_3rd_layer = bean.can_show_3rd_layer;
                productDescriptionBean.helpUrl = bean.help_url;
                productDescriptionBean.productBaseBean = bean;
                productDescriptionBean.expect_due_date = bean.expect_due_date;
                productDescriptionBean.is_only_balance = bean.is_only_balance;
                productDescriptionBean.yx_url = bean.yx_url;
                productDescriptionBean.security_url = bean.security_url;
                productDescriptionBean.remote_id = bean.remote_id;
                getView().setData(productDescriptionBean);
            }
        } finally {
            // The dialog is closed whether or not the reply succeeded; a failed reply sends
            // nothing to the view.
            closeDialog();
        }
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
    }

    /**
     * Creates the dialog on first use, then shows it through getFManager with an empty tag.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    /**
     * Does nothing if the dialog was never created.
     */
    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
