/*
 * Loads a fund's daily ten-thousand income records for a pull-down list, 20 per request, for the
 * fund code set in initData. setData discards localItems and requests with no start day. addData
 * requests from the day of the last item held and appends, so that date acts as the paging cursor.
 * Both turn API items into app beans and send the whole accumulated list to the view. Both stop
 * refreshing in a finally block, so exceptions still propagate but the spinner is always turned
 * off.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghbean.TenThousandIncomeItemBean;
import com.dalmenix.application.ghfragmentipresenter.TenThousandIncomeFragmentIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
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

public class TenThousandIncomePresenter extends GHPresenter<GHIViewPullDownRecycleListFragment>
        implements TenThousandIncomeFragmentIPresenter {

    /**
     * Sent as the limit value in every request.
     */
    private final String MAX_COUNT_PER_PAGE = "20";
    ArrayList<TenThousandIncomeItemBean> localItems;
    String fundCode;

    @Override
    public void initData(String code) {
        fundCode = code;
    }

    /**
     * Returns null when nothing is loaded yet. The next request then has no start day, just like a
     * first-page request.
     */
    private String getLastDay() {
        if (localItems == null) {
            return null;
        }
        int count = localItems.size();
        if (count < 1) {
            return null;
        }
        String day = localItems.get(count - 1).day;
        return cutDayString(day);
    }

    /**
     * Parses the API day as an ISO 8601 date and formats it again in the medium form used for
     * start_day.
     */
    private String cutDayString(String day) {
        return GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(day));
    }

    private Map<String, String> getTenThousandIncomeQueryMap(String startDay) {
        Map<String, String> query = new HashMap<>();

        query.put("fund_code", fundCode);
        query.put("start_day", startDay);
        query.put("limit", MAX_COUNT_PER_PAGE);
        return query;
    }

    private void clearLocalItems() {
        localItems = null;
    }

    /**
     * Appends rather than replaces. A null input is ignored and a missing list is created, so
     * callers must clear the list first when they need a fresh one.
     */
    private void setLocalItemBeans(List<TenThousandApiBean.TenThousandItemBean> serviceTenThousandBeans) {
        if (serviceTenThousandBeans == null) {
            return;
        }
        int serviceTenThousandBeansCount = serviceTenThousandBeans.size();
        if (localItems == null) {
            localItems = new ArrayList<>();
        }
        for (int i = 0; i < serviceTenThousandBeansCount; i++) {
            TenThousandIncomeItemBean bean = new TenThousandIncomeItemBean();
            TenThousandApiBean.TenThousandItemBean serviceTenThousandBean = serviceTenThousandBeans.get(i);
            bean.setServiceBean(serviceTenThousandBean);
            localItems.add(bean);
        }
    }

    @Override
    @Background
    public void setData() {
        try {
            // Cleared before the request, so after a failed or empty first page a later addData
            // has nothing to page from and starts with no start day.
            clearLocalItems();
            ArrayList<TenThousandApiBean.TenThousandItemBean> serviceTenThousandBeans = null;
            Map<String, String> query = getTenThousandIncomeQueryMap(null);
            TenThousandApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLogin().getTenThousandList(query);
            if (response != null && response.success) {
                serviceTenThousandBeans = response.data;
            }
            if (serviceTenThousandBeans != null && serviceTenThousandBeans.size() > 0) {
                setLocalItemBeans(serviceTenThousandBeans);
                getView().showContent();

                getView().setData(localItems);
            } else {
                getView().showEmpty();
            }
        } finally {
            getView().setRefreshing(false);
        }
    }

    @Override
    @Background
    public void addData() {
        try {
            // The start day comes from the last item already held, and the new rows are appended
            // after it.
            Map<String, String> query = getTenThousandIncomeQueryMap(getLastDay());
            TenThousandApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLogin().getTenThousandList(query);
            if (response != null && response.success) {

                ArrayList<TenThousandApiBean.TenThousandItemBean> serviceTenThousandBeans = response.data;
                if (serviceTenThousandBeans != null && serviceTenThousandBeans.size() > 0) {
                    setLocalItemBeans(serviceTenThousandBeans);
                    getView().showContent();
                    getView().setData(localItems);
                } else {
                    // An empty page is taken as the end of the data. An unsuccessful response is
                    // only logged below.
                    GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                }
            } else {
                L.i("success = " + (response != null && response.success));
            }
        } finally {
            getView().setRefreshing(false);
        }
    }
}
