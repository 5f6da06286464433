/*
 * Fetches a fund's detail info by code through the login-or-logout HTTP service and hands its data
 * section to the fragment view.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FundDetalisInfoBean;
import com.dalmenix.application.ghfragmentipresenter.FundTradeInfoFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundTradeInfoFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class FundTradeInfoFragmentPresenter extends GHPresenter
        <FundTradeInfoFragmentIView>
        implements FundTradeInfoFragmentIPresenter {

    @Background
    @Override
    public void getFundTradeInfo(String code) {
        FundDetalisInfoBean fundDetalisInfo = GHHttpHepler.getInstance()
                .getHttpIServiceForLoginOrLogout().getFundDetalisInfo(code);
        // A null response or a null data section leaves the view untouched, so the fragment keeps
        // whatever it showed before.
        if (fundDetalisInfo != null && fundDetalisInfo.data != null) {
            getView().setFundData(fundDetalisInfo.data);
        }
    }
}
