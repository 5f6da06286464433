/*
 * Fetches the user's fund assets, builds one header summary and one row per fund, and passes both
 * to the view. It stops the refresh indicator whatever happens. Network and HTTP failures go
 * through the base handling and then to the view's error screens.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.AssetFundApiBean;
import com.dalmenix.application.ghbean.AssetDetailItemBean;
import com.dalmenix.application.ghbean.MyFundAssertBean;
import com.dalmenix.application.ghfragmentipresenter.FundAssetDetailIPresenter;
import com.dalmenix.application.ghfragmentiview.FundAssetDetailIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.List;

public class FundAssetDetailPresenter extends GHPresenter<FundAssetDetailIView> implements FundAssetDetailIPresenter {
    /**
     * Reused across refreshes: it is emptied rather than replaced, so the view gets the same list
     * instance each time.
     */
    private List<AssetDetailItemBean> localItems;

    @Background
    @Override
    public void getFundAssets() {
        try {
            AssetFundApiBean assetFundApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAssetFund();

            if (assetFundApiBean != null && assetFundApiBean.success) {
                // The list is reset only after a successful reply, so a failed refresh keeps the
                // rows from the last success.
                if (localItems == null) {
                    localItems = new ArrayList<>();
                } else {
                    localItems.clear();
                }

                MyFundAssertBean info = new MyFundAssertBean();
                // The summary fields come straight from data, which a successful reply must carry.
                info.total_amount = assetFundApiBean.data.total_amount;
                info.total_position_profit = assetFundApiBean.data.total_position_profit;
                info.total_profit = assetFundApiBean.data.total_profit;
                info.total_yesterday_profit = assetFundApiBean.data.total_yesterday_profit;
                if (assetFundApiBean.data.items != null) {
                    // fundSize is set only when items exist. Otherwise it keeps MyFundAssertBean's
                    // default, and the view still gets the header and an empty list.
                    info.fundSize = assetFundApiBean.data.items.size();
                    for (AssetFundApiBean.AssetFundItemBean item : assetFundApiBean.data.items) {
                        AssetDetailItemBean assertDetailItemBean = new AssetDetailItemBean();
                        assertDetailItemBean.is_on_aip = item.is_on_aip;
                        assertDetailItemBean.total_yesterday_profit = item.total_yesterday_profit;
                        assertDetailItemBean.total_profit = item.total_profit;
                        assertDetailItemBean.name = item.name;
                        assertDetailItemBean.code = item.code;
                        assertDetailItemBean.url = item.url;
                        assertDetailItemBean.total_amount = item.total_amount;
                        assertDetailItemBean.cat = item.cat;
                        assertDetailItemBean.count_in_transit = item.count_in_transit;
                        localItems.add(assertDetailItemBean);
                    }
                }
                getView().setHeadData(info);
                getView().setData(localItems);
            }
        } finally {
            // Runs even when the request or the copying throws.
            getView().setRefreshing(false);
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        getView().showNetError();
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        getView().showError();
    }
}
