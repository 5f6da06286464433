/*
 * Loads reinvest orders for one tab type on a background thread through the login service and
 * passes the reply's data object to the view unchanged.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.ReinvestOrderApiBean;
import com.dalmenix.application.ghfragmentipresenter.ReinvestListFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.ReinvestListFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

/**
 * 续投订单列表：type 1 已设置续投，其他为可续投
 */
public class ReinvestListFragmentPresenter extends GHPresenter<ReinvestListFragmentIView> implements ReinvestListFragmentIPresenter {

    @Background
    @Override
    public void getReinvestOrders(int type) {
        HashMap<String, String> query = new HashMap<>();
        // The int is sent as its decimal string, so type 1 becomes "1".
        query.put("type", String.valueOf(type));
        ReinvestOrderApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReinvestOrders(query);
        // A null bean, success false or null data all show the error state. No separate empty
        // state is chosen here.
        if (apiBean != null && apiBean.success && apiBean.data != null) {
            getView().showContent();
            // count and items come in data.
            getView().setData(apiBean.data);
        } else {
            getView().showError();
        }
    }
}
