/*
 * Loads the reinvestment product configurations for a deal and saves the user's choice, opening a
 * result screen on success. The code field links the two flows: errorHttp stores the code from a
 * failure with errno 11001, and later reinvestSave calls send it back with the request. When the
 * view is in reinvest mode, that same failure also opens a web page at the URL the server
 * returned.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenix.application.ghactivity.ReinvestSetResultActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.ReinvestManagerIPresenter;
import com.dalmenix.application.ghactivityiview.ReinvestManagerIView;
import com.dalmenix.application.ghapibean.PayOrderFailure;
import com.dalmenix.application.ghapibean.ReinvestProductsBean;
import com.dalmenix.application.ghapibean.ReinvestSaveApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class ReinvestManagerPresenter extends GHPresenter<ReinvestManagerIView> implements ReinvestManagerIPresenter {
    /**
     * Empty until errorHttp records a code; while empty, reinvestSave leaves the code key out of
     * the request. Once set, it is kept for every later save made by this presenter.
     */
    private String code = "";

    @Background
    @Override
    public void getReinvestConfigList(String dealId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deal_id", dealId);
        ReinvestProductsBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProductConfig(map);
        // Content is shown before the data check, and the page is filled only when the returned
        // list is non-empty.
        getView().showContent();
        if (apiBean.data != null && apiBean.data.size() > 0) {
            getView().setPageData(apiBean.data);
        }
    }

    @Background
    @Override
    public void reinvestSave(String dealId, String prodectConfigId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("product_config_id", prodectConfigId);
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        map.put("deal_id", dealId);
        ReinvestSaveApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().reinvestSave(map);
        if (bean != null && bean.success) {
            // In reinvest mode the result page receives the save data marked with fromPage 2;
            // otherwise it opens with null data and false.
            if (getView().isReinvest()) {
                bean.data.fromPage = 2;//复投
                ReinvestSetResultActivity.invoke(bean.data, true);
            } else {
                ReinvestSetResultActivity.invoke(null, false);
            }

        }
    }

    @Override
    public void errorHttp(GHError ghError) {
        //错误码11001时记下code，复投时跳转到web页面
        PayOrderFailure payOrderFailure = null;
        // If the error body cannot be read as PayOrderFailure, the message is logged and the
        // method returns early, so super.errorHttp is skipped for that error.
        try {
            payOrderFailure = (PayOrderFailure) ghError.getBodyAs(PayOrderFailure.class);
        } catch (RuntimeException e) {
            L.i(e.getMessage());
            return;
        }
        if (payOrderFailure != null && !payOrderFailure.success) {
            if (payOrderFailure.errno == 11001) {
                code = payOrderFailure.data.code;
                if (getView().isReinvest()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebForParameterActivity.URL, payOrderFailure.data.url);
                    GHHelper.intentTo(WebForParameterActivity.class, bundle);
                }
            }
        }
        // The base error handling runs after the 11001 branch, for every error body that was
        // parsed.
        super.errorHttp(ghError);
    }
}
