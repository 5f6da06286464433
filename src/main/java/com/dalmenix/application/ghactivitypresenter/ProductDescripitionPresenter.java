/*
 * Loads a product's detail from the server and turns it into a ProductDescriptionBean that the
 * view renders; it also asks the server for the actual due date of a given date. getProduct shows
 * a loading dialog, fetches the product by id, fills in colors, titles, a lock-period block, an
 * ordered info list and the buy button state, then hands the bean to the view. The dialog is
 * closed in finally, whether the request succeeds, fails or throws. The dialog fragment is created
 * once and kept in a field, so later loads reuse it.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.ProductDescriptionIPresenter;
import com.dalmenix.application.ghactivityiview.ProductDescriptionIView;
import com.dalmenix.application.ghapibean.HoarderProductApiBean;
import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghapibean.ValueDateApiBean;
import com.dalmenix.application.ghbean.ProductDescriptionBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.commons.lang.StringUtils;

public class ProductDescripitionPresenter extends GHPresenter<ProductDescriptionIView> implements ProductDescriptionIPresenter {
    /**
     * Created lazily on the first showDialog and reused afterwards; closeDialog only dismisses it,
     * so the same instance is shown again on the next load.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Background
    @Override
    public void getDueDate(String date) {
        // Sends the date under the due_date key and passes the server's actual_due_date to the
        // view; a null or unsuccessful reply leaves the view untouched.
        HashMap<String, String> map = new HashMap<>();
        map.put("due_date", date);
        ValueDateApiBean apibean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getValueDate(map);
        if (apibean != null && apibean.success) {
            getView().setDueDate(apibean.data.actual_due_date);
        }
    }

    @Background
    @Override
    public void getProduct(String id, String type) {
        // Any exception while fetching or building the bean is caught here, and the finally block
        // still dismisses the dialog, so the view is only updated after a complete, successful
        // reply.
        try {
            showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("partner", type);
            HoarderProductApiBean apibean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getHoarderProduct(id);
            if (apibean != null && apibean.success) {
                HoarderProductBean data = apibean.data;
                ProductDescriptionBean pDescriptionBean = new ProductDescriptionBean();

                pDescriptionBean.titleColor = GHHelper.getInstance().getResources().getColor(R.color.text_f5a623);
                pDescriptionBean.lineColor = GHHelper.getInstance().getResources().getColor(R.color.line_66f5a623);
                pDescriptionBean.title = GHHelper.getInstance().getString(R.string.save_assistant);
                pDescriptionBean.helpUrl = ContantsConfig.helpUrl;
                pDescriptionBean.leftTitle = GHHelper.getInstance().getString(R.string.year_return);
                pDescriptionBean.leftTitleContent = data.annual_rate + "";
                pDescriptionBean.leftTitleContentUnit = "%";
                pDescriptionBean.rightTitle = GHHelper.getInstance().getString(R.string.product_lock_period);

                // A positive period is shown as its number plus the server's unit, e.g. value 30
                // gives "30" with that unit; zero or below shows the withdraw-at-any-time string
                // and leaves the unit unset.
                if (data.period.value > 0) {
                    pDescriptionBean.rightTitleContent = data.period.value + "";
                    pDescriptionBean.rightTitleContentUnit = data.period.unit;
                } else {
                    pDescriptionBean.rightTitleContent = GHHelper.getInstance().getString(R.string.current_withdraw_cash_at_any_time);
                }
                pDescriptionBean.descriptionTitle = data.activity_title;
                pDescriptionBean.descriptionContent = data.activity_introduction;
                // LinkedHashMap keeps insertion order, so rows appear as they are put: start date,
                // expected due date, minimum amount, update text, company introduction.
                pDescriptionBean.productInfoList = new LinkedHashMap<>();
                pDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.interest_bearing_time), data.start_date);
                //非批次到期才显示预期到期日
                if (!data.is_batch_back) {
                    pDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.expected_expiration_date), data.expect_due_date);
                }
                // The minimum amount is cast to int before the currency suffix is added, so a
                // value of 1000.9 is shown as 1000元.
                pDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.from_investment_amount), (int) data.min_amount + "元");
                //如果产品更新的内容不为空，则展示出来
                if (StringUtils.isNotEmpty(data.quota_update_text)) {
                    pDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.product_introduction_update), data.quota_update_text);
                }
                if (StringUtils.isNotEmpty(data.intro_url)) {
                    // The company row needs both a non-empty intro_url and a vendor name other
                    // than "yqy"; equals is called on the vendor name, so a null name throws into
                    // the catch above.
                    if (!data.vendor.name.equals("yqy")) {
                        pDescriptionBean.productInfoList.put(GHHelper.getInstance().getString(R.string.company_description), data.intro_url);//公司简介
                    }
                }

                // Only the onsale status gets the buy-now label and the yellow selector; any other
                // status shows the server's own status text on a gray background. With the literal
                // on the left, a null st falls to the else branch.
                if ("onsale".equals(data.display_status.st)) {
                    pDescriptionBean.buyStr = GHHelper.getInstance().getString(R.string.buy_now);
                    pDescriptionBean.buyBgRes = R.drawable.selector_btn_yellow;
                } else {
                    pDescriptionBean.buyStr = data.display_status.text;
                    pDescriptionBean.buyBgRes = R.drawable.shape_btn_gray_pressed;
                }
                // This replaces the helpUrl set from ContantsConfig above, so the view receives
                // the product's own help_url.
                pDescriptionBean.helpUrl = data.help_url;
                // The raw product bean is attached as well, so the view can read fields that were
                // not copied into the description bean.
                pDescriptionBean.productBaseBean = data;
                getView().setData(pDescriptionBean);
            }
        } catch (Exception e) {
            e.toString();
        } finally {
            closeDialog();
        }
    }

    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // Shown through the presenter's fragment manager with an empty tag.
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
