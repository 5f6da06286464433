/*
 * Fetches a fund's stock holdings by fund code on a background thread and passes the holdings data
 * to the view.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FundDetalisStockApiBean;
import com.dalmenix.application.ghfragmentipresenter.FundPositionFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundPositionFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

/**
 * 持仓
 */

public class FundPositionFragmentPresenter extends GHPresenter<FundPositionFragmentIView> implements FundPositionFragmentIPresenter {
    @Background
    @Override
    public void getfundDetailsStock(String fundCode) {
        FundDetalisStockApiBean fundStockInfo = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundStockInfo(fundCode);
        // With null data the view is not called and keeps what it shows.
        if (fundStockInfo.data!=null){
            getView().setFundMangerData(fundStockInfo.data);
        }
    }
}
