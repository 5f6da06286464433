/*
 * Loads the product list and the account balance header for one account view. getHengFengProduct
 * maps each product into a list item and lets only the first item show the category header. Its
 * finally block shows content and stops refreshing whether the request succeeded, failed or threw,
 * and any exception is discarded. getMineBalance formats three balances for the header and enables
 * clicking only when the investable balance is positive. Both methods are marked @Background.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.HengFengAccountHeaderApiBean;
import com.dalmenix.application.ghapibean.HengFengProductApiBean;
import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghbean.MainProductBaseItemBean;
import com.dalmenix.application.ghfragmentipresenter.HengFengAccountIPresenter;
import com.dalmenix.application.ghfragmentiview.HengFengAccountIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;

public class HengFengAccountPresenter extends GHPresenter<HengFengAccountIView> implements HengFengAccountIPresenter {
    @Override
    @Background
    public void getHengFengProduct() {
        try {
            HengFengProductApiBean hengFengProductApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getHengFengProduct();
            if (hengFengProductApiBean != null && hengFengProductApiBean.success) {
                ArrayList<MainProductBaseItemBean> beanList = new ArrayList<>();
                // Makes only the first item of the list show the category header.
                boolean isFirst = true;
                for (HoarderProductBean hoarderProductBean : hengFengProductApiBean.data) {
                    MainProductBaseItemBean mainProductBaseItemBean = new MainProductBaseItemBean();
                    mainProductBaseItemBean.isShowCategory = isFirst;
                    isFirst = false;
                    mainProductBaseItemBean.partner = "savings";
                    mainProductBaseItemBean.productName = hoarderProductBean.title;
                    // Without annotations, the coupon marker is hidden.
                    if (hoarderProductBean.annotations != null) {
                        mainProductBaseItemBean.isShowVolume = hoarderProductBean.annotations.has_coupons;
                    } else {
                        mainProductBaseItemBean.isShowVolume = false;
                    }
                    mainProductBaseItemBean.is_batch_back = hoarderProductBean.is_batch_back;
                    mainProductBaseItemBean.yearReturnContent = hoarderProductBean.annual_rate + "";
                    mainProductBaseItemBean.yearReturnUint = "%";
                    mainProductBaseItemBean.add_bonus_rate = hoarderProductBean.add_bonus_rate;
                    mainProductBaseItemBean.add_bonus_rate_color = mainProductBaseItemBean.yearReturnContentColor = GHHelper.getInstance().getResources().getColor(R.color.text_f5a623);
                    mainProductBaseItemBean.yearReturnContentColor = GHHelper.getInstance().getResources().getColor(R.color.text_f5a623);
                    // A positive period shows its number with its unit, for example value 6 shows
                    // "6". Zero or negative shows the server's period text with no unit.
                    if (hoarderProductBean.period.value > 0) {
                        mainProductBaseItemBean.buyMonthLimitContent = hoarderProductBean.period.value + "";
                        mainProductBaseItemBean.buyMonthLimitUnit = hoarderProductBean.period.unit;
                    } else {
                        mainProductBaseItemBean.buyMonthLimitContent = hoarderProductBean.period.text;
                        mainProductBaseItemBean.buyMonthLimitUnit = "";
                    }
                    mainProductBaseItemBean.manageProductBaseBean = hoarderProductBean;
                    mainProductBaseItemBean.tvBuy = hoarderProductBean.display_status.text;
                    // Only "onsale" gets the highlight color. Any other status, including null, is
                    // grey, because equals is called on the literal.
                    if ("onsale".equals(hoarderProductBean.display_status.st)) {
                        mainProductBaseItemBean.tvBuyColor = GHHelper.getInstance().getResources().getColor(R.color.GHF5A623);
                    } else {
                        mainProductBaseItemBean.tvBuyColor = GHHelper.getInstance().getResources().getColor(R.color.btn_dedede);
                    }
                    mainProductBaseItemBean.bottomLabel = hoarderProductBean.tags;
                    mainProductBaseItemBean.bottomRes = R.drawable.oval_yellow_bg;
                    beanList.add(mainProductBaseItemBean);
                }
                // setData is reached only on success. Otherwise the list keeps its previous items.
                getView().setData(beanList);
            }
        } catch (Exception e) {
        } finally {
            // Runs on every path, so a failed load still leaves the content shown and the spinner
            // stopped.
            getView().showContent();
            getView().setRefreshing(false);
        }
    }

    @Override
    @Background
    public void getMineBalance() {
        try {
            HengFengAccountHeaderApiBean headerApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineBalance();
            if (headerApiBean != null && headerApiBean.success) {
                // Each balance is made a string by concatenation and then formatted with the same
                // arguments.
                String hold = GHStringUtils.DecimalNumberParse(headerApiBean.data.balance_freeze + "", 2, 4);
                String can_buy = GHStringUtils.DecimalNumberParse(headerApiBean.data.balance_investable + "", 2, 4);
                String total = GHStringUtils.DecimalNumberParse(headerApiBean.data.balance_total + "", 2, 4);
                // The arguments go in the order total, can_buy, hold, which is not the order they
                // are computed.
                getView().setHeadData(total, can_buy, hold);
                // A zero or negative investable balance disables clicking.
                if (headerApiBean.data.balance_investable > 0) {
                    getView().setClickable(true);
                } else {
                    getView().setClickable(false);
                }
            }
        } catch (Exception e) {
            // On an exception the view is not updated, so the header keeps its earlier values.
            e.toString();
        }
    }
}
