/*
 * Loads a paged list of financial class items in pages of 20 and keeps both the view beans and the
 * raw API beans that fed them. setData starts over at offset 0. addData asks for the next page at
 * an offset equal to the number of items already held. Both send the accumulated list to the view.
 * Each ends by stopping the view's refresh indicator, even when the request throws.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FinancialClassApiBean;
import com.dalmenix.application.ghbean.FinancialClassItemBean;
import com.dalmenix.application.ghfragmentipresenter.FinancialClassIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinancialClassPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements FinancialClassIPresenter {
    /**
     * localItems and serviceItems are created together, cleared together and filled together, so
     * they grow in step with one view bean per API bean.
     */
    ArrayList<FinancialClassItemBean> localItems;
    ArrayList<FinancialClassApiBean.FinancialClassBean> serviceItems;

    private final int MAX_PER_PAGE = 20;
    /**
     * The page size as the string the query map needs, giving "20".
     */
    private final String MAX_COUNT_PER_PAGE = "" + MAX_PER_PAGE;

    private Map<String, String> getQueryMap() {
        Map<String, String> map = new HashMap<>();
        // The offset is the count of items already held: 0 right after clearLocalItems, and 40
        // after two full pages.
        map.put("offset", localItems == null ? "0" : String.valueOf(localItems.size()));
        map.put("count", MAX_COUNT_PER_PAGE);
        return map;
    }

    private void clearLocalItems() {
        localItems = null;
        serviceItems = null;
    }

    private void setLocalItemBeans(List<FinancialClassApiBean.FinancialClassBean> beanList) {
        if (beanList == null) {
            return;
        }
        int size = beanList.size();
        // Both lists are created on first use after a clear.
        if (localItems == null) {
            localItems = new ArrayList<>();
            serviceItems = new ArrayList<>();
        }
        for (int i = 0; i < size; i++) {
            FinancialClassItemBean tmpBean = new FinancialClassItemBean();
            tmpBean.setData(beanList.get(i));
            localItems.add(tmpBean);
        }
        serviceItems.addAll(beanList);
    }

    @Background
    @Override
    public void setData() {
        try {
            // Clearing first makes the query go out at offset 0. If the reply fails or is empty,
            // both lists stay null and the view is not updated.
            clearLocalItems();
            Map<String, String> queryMap = getQueryMap();
            FinancialClassApiBean result = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFinancialClass(queryMap);
            List<FinancialClassApiBean.FinancialClassBean> beanList = null;
            if (result != null && result.success) {
                beanList = result.data;
            }
            if (beanList != null && beanList.size() > 0) {
                setLocalItemBeans(beanList);
                getView().showContent();
                getView().setData(localItems);
            }
        } finally {
            getView().setRefreshing(false);
        }
    }

    @Background
    @Override
    public void addData() {
        try {
            // With 15 items held, the toast shows and no request is sent. Once 20 or more are held
            // this check passes, so with 35 held a request for offset 35 still goes out. A null
            // list skips the check and requests offset 0.
            if (localItems != null && localItems.size() < MAX_PER_PAGE) {
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                return;
            }

            Map<String, String> queryMap = getQueryMap();
            FinancialClassApiBean result = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFinancialClass(queryMap);
            if (result != null && result.success) {
                List<FinancialClassApiBean.FinancialClassBean> beanList = result.data;
                if (beanList != null && beanList.size() > 0) {
                    setLocalItemBeans(beanList);
                    getView().showContent();
                    getView().setData(localItems);
                } else {
                    // A successful page with no items also counts as the bottom.
                    GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                }
            } else {
                // Failed replies are only logged, and the value printed on this branch is always
                // false.
                L.i("success = " + (result != null && result.success));
            }

        } finally {
            getView().setRefreshing(false);
        }
    }
}
