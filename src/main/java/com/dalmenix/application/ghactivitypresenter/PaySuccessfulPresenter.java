/*
 * Handles the follow-up actions on the payment success screen: first-invest and red-package
 * adverts, reinvest recommendations, and saving a reinvest choice. The `code` field links error
 * handling to saving. A failed request with errno 11001 stores the returned code and may open a
 * web page. The next `reinvestSave` then sends that code along.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenix.application.ghactivity.ReinvestSetResultActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.PaySuccessfulIPresenter;
import com.dalmenix.application.ghactivityiview.PaySuccessfulIView;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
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

public class PaySuccessfulPresenter extends GHPresenter<PaySuccessfulIView> implements PaySuccessfulIPresenter {
    /**
     * Empty until `errorHttp` stores a code from an errno 11001 failure; `reinvestSave` adds it to
     * the request only when non-empty.
     */
    private String code="";
    @Override
    @Background
    public void getAdvertsForSecInvest() {
        // Only the first advert returned for the "ad_first_invest" position is shown, and only
        // when the list is non-empty.
        AdvertsApiBean advertsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAdverts("ad_first_invest");
        if (advertsApiBean != null && advertsApiBean.success&&advertsApiBean.data!=null&&advertsApiBean.data.size()>0) {
            getView().showSecInvestDialog(advertsApiBean.data.get(0));
        }
    }

    @Override
    @Background
    public void getAdvertsForRedPackage(String orderId,String businessCode) {
        HashMap<String, String> mapForQueryString = new HashMap<>();
        mapForQueryString.put("business_code", businessCode);
        mapForQueryString.put("order_id", orderId);
        AdvertsApiBean advertsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPaySuccessAd(mapForQueryString);
        if (advertsApiBean != null && advertsApiBean.success&&advertsApiBean.data!=null&&advertsApiBean.data.size()>0) {
            getView().showRedPackageDialog(advertsApiBean.data.get(0));
        }
    }

    @Override
    @Background
    public void getBuyRecommend(String dealId) {
        HashMap<String, String> mapForQueryString = new HashMap<>();
        mapForQueryString.put("deal_id", dealId);
        // The first recommended product fills the reinvest option and the second fills the default
        // option; a one-item list sets only the reinvest option.
        ReinvestProductsBean reinvestProductsBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBuyRecommend(mapForQueryString);
        if (reinvestProductsBean.data != null && reinvestProductsBean.success) {
            if (reinvestProductsBean.data.size() > 0) {
                getView().setWayReinvest(reinvestProductsBean.data.get(0));
            }
            if (reinvestProductsBean.data.size() > 1) {
                getView().setWayDfault(reinvestProductsBean.data.get(1));
            }
        }
    }

    @Override
    @Background
    public void reinvestSave(String dealId,String productConfigId) {
        HashMap<String, String> mapForQueryString = new HashMap<>();
        mapForQueryString.put("product_config_id", productConfigId);
        if(!TextUtils.isEmpty(code)){
            mapForQueryString.put("code", code);
        }
        mapForQueryString.put("deal_id", dealId);
        ReinvestSaveApiBean reinvestSaveApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().reinvestSave(mapForQueryString);
        if (reinvestSaveApiBean != null && reinvestSaveApiBean.success) {
            if(getView().isReinvest()) {
                reinvestSaveApiBean.data.fromPage = 1;
                ReinvestSetResultActivity.invoke(reinvestSaveApiBean.data, true);
            }
        }
    }

    @Override
    public void errorHttp(GHError error) {
        PayOrderFailure failed;
        try {
            failed = error.getBodyAs(PayOrderFailure.class);
        }catch (RuntimeException runtimeException){
            L.i(runtimeException.getMessage());
            return;
        }
        if (failed != null && !failed.success){
            // Errno 11001 stores the returned code for the next `reinvestSave` and, in reinvest
            // mode, opens the returned URL; any parsable error then goes on to the base handler.
            if (failed.errno == 11001) {
                code = failed.data.code;
                if(getView().isReinvest()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebForParameterActivity.URL, failed.data.url);
                    GHHelper.intentTo(WebForParameterActivity.class, bundle);
                }
            }
        }
        super.errorHttp(error);
    }
}
