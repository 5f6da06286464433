/*
 * getFundProductList runs in the background, fetches the grouped fund list, flattens every
 * category's items into one list of row beans through changeItemBean, sets per-row divider flags
 * and hands the result to the pull-down list view. Empty results switch the view to its empty
 * state, and the refresh indicator is turned off however the method ends, including when the
 * request throws.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FundProductListApiBean;
import com.dalmenix.application.ghbean.MainProductFundBaseItemBean;
import com.dalmenix.application.ghfragmentipresenter.MainFundProductsFragmentIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

/**
 * 基金专区列表：按分类展开成行，每类第一行带分类标题
 */
public class MainFundProductsFragmentPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements MainFundProductsFragmentIPresenter {

    @Background
    @Override
    public void getFundProductList() {
        try {
            FundProductListApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundProductList();
            ArrayList<MainProductFundBaseItemBean> list = new ArrayList<>();
            // A failed response or null data is treated like an empty list.
            if (apiBean != null && apiBean.success && apiBean.data != null) {
                for (FundProductListApiBean.FundProductListBean category : apiBean.data) {
                    // A category with null items adds no rows and so no heading either.
                    if (category.items == null) {
                        continue;
                    }
                    for (int i = 0; i < category.items.size(); i++) {
                        // Only index 0 gets isFirst, which later shows the category heading:
                        // categories A with two items and B with one give rows A(heading), A,
                        // B(heading).
                        list.add(changeItemBean(category, category.items.get(i), i == 0));
                    }
                }
            }
            if (list.size() > 0) {
                // The last row of the list draws no divider line.
                for (int i = 0; i < list.size(); i++) {
                    // For three rows the flags come out true, true, false.
                    list.get(i).showLine = i < list.size() - 1;
                }
                getView().showContent();
                getView().setData(list);
            } else {
                getView().showEmpty();
            }
        } finally {
            // There is no catch here, so an exception from the request still propagates after the
            // spinner stops.
            getView().setRefreshing(false);
        }
    }

    private MainProductFundBaseItemBean changeItemBean(FundProductListApiBean.FundProductListBean category,
                                                       FundProductListApiBean.Item item, boolean isFirst) {
        MainProductFundBaseItemBean bean = new MainProductFundBaseItemBean();
        bean.category = category.category;
        bean.isShowCategory = isFirst;
        bean.is_yingmi = category.is_yingmi;
        bean.yingmi_tag = category.yingmi_tag;
        bean.title = item.title;
        bean.sub_desc = item.sub_desc;
        bean.url = item.url;
        bean.code = item.code;
        bean.yield_title = item.yield_title;
        // Rate, period and countdown are nested and optional; a missing one leaves those bean
        // fields unset.
        if (item.yield_rate != null) {
            bean.yield_rate = item.yield_rate.value;
            bean.yield_rate_unit = item.yield_rate.unit;
            bean.yield_rate_color = item.yield_rate.color;
        }
        if (item.period != null) {
            bean.period_value = item.period.value;
            bean.period_unit = item.period.unit;
        }
        if (item.countdown != null) {
            bean.count_down_name = item.countdown.name;
            bean.current_time = item.countdown.current_time;
            bean.end_time = item.countdown.end_time;
        }
        return bean;
    }
}
