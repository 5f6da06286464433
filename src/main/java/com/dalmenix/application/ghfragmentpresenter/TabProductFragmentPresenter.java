/*
 * Fetches the product tab content in the background and passes it to the view either as flows or
 * as the products payload. Flows take precedence, and products are passed on only when flows is
 * null. The refresh spinner is stopped in every case, even after an exception, which is logged and
 * not rethrown.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.util.Log;

import com.dalmenix.application.ghapibean.ProductTabApiBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.TabProductFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.TabProductFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;
import java.util.Map;

public class TabProductFragmentPresenter extends GHPresenter<TabProductFragmentIView>
        implements TabProductFragmentIPresenter {

    @Background
    @Override
    public void getProducts() {

        try {

            ProductTabApiBean response;
            Map<String, String> query = new HashMap<>();
            if (LocalContantsConfig.getIntance().isReviewing) {
                query.put("is_app_audit", "0");
            } else {
                query.put("is_app_audit", "0");
            }

            response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getTabProducts(query);
            if (response != null) {
                if (response.data.flows != null) {
                    this.getView().setFlows(response.data.flows);
                } else if (response.data.products != null) {
                    this.getView().setProducts(response.data);
                }
            }

            getView().setRefreshing(false);
        } catch (Exception e) {
            // The exception ends here after being logged, so the view gets no error state. The
            // finally block still stops refreshing.
            Log.i("DDDD", e.getMessage());
        } finally {
            getView().setRefreshing(false);
        }
    }
}
