/*
 * Fetches a fund's dividend and split records by fund code and shows them, or shows the empty
 * state when there is nothing to show.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FundDetalisDividendOrSplitApiBean;
import com.dalmenix.application.ghfragmentipresenter.FundDividendSplitFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundDividendSplitFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class FundDividendSplitFragmentPresenter extends GHPresenter<FundDividendSplitFragmentIView> implements FundDividendSplitFragmentIPresenter {
    @Background
    @Override
    public void getFundDividendSplit(String fundCode) {
        FundDetalisDividendOrSplitApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundSplitInfo(fundCode);
        // A null reply and an empty data list both lead to the empty state. data must be non-null
        // whenever the reply is.
        if (bean != null && bean.data.size() > 0) {
            getView().setFundDividendSplitData(bean);
        } else {
            getView().setEmpty();
        }
    }
}
