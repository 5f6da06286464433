/*
 * Loads one portfolio plan of the logged-in user by code on a background thread and copies the
 * response into the screen's bean: plan-level fields plus one item for each fund in the plan. The
 * view is switched to its loading state first. The finally block always returns it to its content
 * state, including after a null or failed response or an exception, so the content may then be
 * shown without new data.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivity.FundPostionDetailsActivity;
import com.dalmenix.application.ghactivityipresenter.FundPostionDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.FundPositionDetailsIView;
import com.dalmenix.application.ghapibean.MineFundPlanNewApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class FundPostionDetailsPresenter extends GHPresenter<FundPositionDetailsIView> implements FundPostionDetailsIPresenter {

    @Background
    @Override
    public void getMineFund(String code) {
        try {
            getView().showLoading();
            MineFundPlanNewApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineFof(code);
            if (apiBean != null) {
                if (apiBean.success) {
                    FundPostionDetailsActivity.FundPostionDetailsActivityBean fundPostionDetailsActivityBean = new FundPostionDetailsActivity.FundPostionDetailsActivityBean();
                    // A null or empty fund list means arrayList is not assigned at all, rather
                    // than being set to an empty list.
                    if (apiBean.data.fund_list != null && apiBean.data.fund_list.size() > 0) {
                        ArrayList<FundPostionDetailsActivity.FundItemBean> arrayList = new ArrayList<>();
                        for (MineFundPlanNewApiBean.FundBean fundBean : apiBean.data.fund_list) {
                            FundPostionDetailsActivity.FundItemBean fundItemBean = new FundPostionDetailsActivity.FundItemBean();
                            fundItemBean.name = fundBean.name;
                            fundItemBean.fundCode = fundBean.fund_code;
                            // The numeric share count is turned into text by string concatenation,
                            // e.g. 12.5 becomes "12.5".
                            fundItemBean.num = fundBean.total_shares + "";
                            fundItemBean.yesterdayGains = fundBean.yesterday_yield_money;
                            fundItemBean.incomeCount = fundBean.accumulated_yield_money;
                            fundItemBean.amountHeld = fundBean.money;
                            fundItemBean.cat = fundBean.cat;
                            fundItemBean.countInransit = fundBean.count_in_transit;
                            fundItemBean.redeemableShares = fundBean.redeemable_shares;
                            arrayList.add(fundItemBean);
                        }
                        fundPostionDetailsActivityBean.arrayList = arrayList;
                    }
                    // has_trans drives showTransformation, and the response's name is copied into
                    // both name and planName.
                    fundPostionDetailsActivityBean.showTransformation = apiBean.data.has_trans;
                    fundPostionDetailsActivityBean.name = apiBean.data.name;
                    fundPostionDetailsActivityBean.fofCode = apiBean.data.fof_code;
                    fundPostionDetailsActivityBean.status = apiBean.data.status;
                    fundPostionDetailsActivityBean.is_redeemable = apiBean.data.is_redeemable;
                    fundPostionDetailsActivityBean.toast = apiBean.data.toast;
                    fundPostionDetailsActivityBean.startAmount = apiBean.data.start_amount;
                    fundPostionDetailsActivityBean.planName = apiBean.data.name;
                    fundPostionDetailsActivityBean.agreement_url = apiBean.data.agreement_url;
                    // The bean's riskLevel takes the response's risk_ability field.
                    fundPostionDetailsActivityBean.riskLevel = apiBean.data.risk_ability;
                    getView().setData(fundPostionDetailsActivityBean);
                }
            }
        } finally {
            getView().showContent();
        }
    }
}
