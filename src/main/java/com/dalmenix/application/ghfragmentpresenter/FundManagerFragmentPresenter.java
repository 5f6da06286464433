/*
 * Fetches a fund's manager information by fund code on a background thread and passes the whole
 * response to the view.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FundDetalisManagerApiBean;
import com.dalmenix.application.ghfragmentipresenter.FundManagerFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundManagerFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class FundManagerFragmentPresenter extends GHPresenter<FundManagerFragmentIView> implements FundManagerFragmentIPresenter {
    @Background
    @Override
    public void getFundManger(String fundCode) {
        FundDetalisManagerApiBean fundMangerInfo = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundMangerInfo(fundCode);
        // The view is only called for a non-empty manager list; with null or empty data it is left
        // as it was.
        if (fundMangerInfo.data != null && fundMangerInfo.data.size() > 0) {
            //请求成功
            getView().setFundMangerData(fundMangerInfo);
        }
    }
}
