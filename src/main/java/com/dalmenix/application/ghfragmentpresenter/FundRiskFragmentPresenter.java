/*
 * Fetches risk information for a given risk level and hands the response to the view as returned.
 * On an HTTP error it runs the base error handling first and then asks the view to show its
 * service-error state.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghfragmentipresenter.FundRiskFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundRiskFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class FundRiskFragmentPresenter extends GHPresenter<FundRiskFragmentIView> implements FundRiskFragmentIPresenter {
    @Background
    @Override
    public void getRisk(String risk_level) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("risk_level", risk_level);
        RiskInfoApiBean riskInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(stringStringHashMap);
        // No success or null check happens here; the view receives exactly what the request
        // returned.
        getView().showRiskInfo(riskInfo);
    }

    @Override
    public void errorHttp(GHError e) {
        super.errorHttp(e);
        // Runs after the base handler, so the view's error state follows any generic error
        // display.
        getView().showServiceError();
    }
}
