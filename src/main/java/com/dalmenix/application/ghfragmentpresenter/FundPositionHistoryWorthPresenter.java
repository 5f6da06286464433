/*
 * Loads a fund's historical net value rows in pages for a pull-down list view. setData requests
 * page 1, replaces the list and resets page to 2. addData requests the page held in page, appends
 * the rows and advances page only when rows came back. Both methods copy each server row into an
 * item bean. The list and the page number are shared, so addData continues from whatever setData
 * last loaded.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FundPositionHistoryWortyApiBean;
import com.dalmenix.application.ghbean.FundPositionHistoryWortyItemBean;
import com.dalmenix.application.ghfragmentipresenter.FundPositionHistoryWorthIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 历史净值
 */

public class FundPositionHistoryWorthPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements FundPositionHistoryWorthIPresenter {
    /**
     * Rows shown in the view; setData replaces this list and addData appends to it.
     */
    ArrayList<FundPositionHistoryWortyItemBean> arrayListHistoryWorty = new ArrayList<>();
    /**
     * Next page for addData to request; it starts at 2 because setData loads page 1.
     */
    private int page = 2;

    @Background
    @Override
    public void setData(String fundCode) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("page", "1");
        // Reset before the request, so loading more after a refresh asks for page 2 again.
        page = 2;
        stringStringHashMap.put("fund_code", fundCode);
        FundPositionHistoryWortyApiBean positionHistoryWorty = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getPositionHistoryWorty(stringStringHashMap);
        if (positionHistoryWorty != null && positionHistoryWorty.success) {
            if (positionHistoryWorty.data != null && positionHistoryWorty.data.size() > 0) {
                // A fresh list replaces the old one, so a refresh drops rows from later pages; on
                // an empty response the old list is kept but the view shows empty.
                arrayListHistoryWorty = new ArrayList<>();
                for (FundPositionHistoryWortyApiBean.FundPositionHistoryBean fundPositionHistoryBean : positionHistoryWorty.data) {
                    FundPositionHistoryWortyItemBean Data = new FundPositionHistoryWortyItemBean();
                    Data.date = fundPositionHistoryBean.day;
                    Data.nav = fundPositionHistoryBean.NAV;
                    Data.growthRate = fundPositionHistoryBean.growth_rate;
                    Data.is_ex_day = fundPositionHistoryBean.is_ex_day;
                    Data.is_dividend_day = fundPositionHistoryBean.is_dividend_day;
                    arrayListHistoryWorty.add(Data);
                }
                getView().setData(arrayListHistoryWorty);
            } else {
                getView().showEmpty();
            }
        } else {
            getView().showEmpty();
        }
    }

    @Background
    @Override
    public void addData(String fundCode) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("fund_code", fundCode);
        // The page goes to the request as a string, for example "2" right after setData.
        stringStringHashMap.put("page", page + "");
        FundPositionHistoryWortyApiBean positionHistoryWorty = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getPositionHistoryWorty(stringStringHashMap);
        if (positionHistoryWorty != null && positionHistoryWorty.success) {
            if (positionHistoryWorty.data != null && positionHistoryWorty.data.size() > 0) {
                for (FundPositionHistoryWortyApiBean.FundPositionHistoryBean fundPositionHistoryBean : positionHistoryWorty.data) {
                    FundPositionHistoryWortyItemBean Data = new FundPositionHistoryWortyItemBean();
                    Data.date = fundPositionHistoryBean.day;
                    Data.nav = fundPositionHistoryBean.NAV;
                    Data.growthRate = fundPositionHistoryBean.growth_rate;
                    Data.is_ex_day = fundPositionHistoryBean.is_ex_day;
                    Data.is_dividend_day = fundPositionHistoryBean.is_dividend_day;
                    arrayListHistoryWorty.add(Data);
                }
                // Page advances only after a non-empty page; for example, after setData a filled
                // response moves it from 2 to 3, while an empty one leaves it at 2.
                page++;
                getView().setData(arrayListHistoryWorty);
            } else {
                // No more rows: the refresh indicator stops and a bottom-of-list toast appears,
                // while the rows already shown stay.
                getView().setRefreshing(false);
                GHToast.show(GHHelper.getString(R.string.isbottom));
            }
        } else {
            // A null or unsuccessful response switches the view to its empty state even when
            // earlier pages are on screen.
            getView().showEmpty();
        }
    }
}
