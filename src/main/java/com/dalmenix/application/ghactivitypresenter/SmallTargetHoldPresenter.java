/*
 * Loads the holding details of one product by its code and maps the response onto the view's
 * display bean. getMineSmallTarget shows loading, fetches the data, and copies each entry of
 * fund_list into an item. It then copies the product-level fields and increment figures onto the
 * bean and passes it to setData. showContent runs in a finally block, so the loading state ends
 * whether the response fails, is unsuccessful, or the call throws.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.SmallTargetHoldIPresenter;
import com.dalmenix.application.ghactivityiview.SmallTargetHoldIView;
import com.dalmenix.application.ghapibean.MineSmallTargetApiBean;
import com.dalmenix.application.ghbean.FundPostionDetailsActivityBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

/**
 * Holds no state of its own, and every call builds a fresh bean.
 */
public class SmallTargetHoldPresenter extends GHPresenter<SmallTargetHoldIView> implements SmallTargetHoldIPresenter {
	@Background
	@Override
	public void getMineSmallTarget(String code) {
		// FOF详情数据
		try{
			getView().showLoading();
			MineSmallTargetApiBean mineSmallTargetApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineSmallTarget(code);
			// Only a non-null, successful response reaches setData. Otherwise the view just
			// returns to its content state with nothing new.
			if (mineSmallTargetApiBean != null && mineSmallTargetApiBean.success) {
				FundPostionDetailsActivityBean fundPostionDetailsActivityBean = new FundPostionDetailsActivityBean();
				// The bean's arrayList is assigned only when fund_list has entries, so a null or
				// empty list leaves the bean's default in place.
				if(mineSmallTargetApiBean.data.fund_list != null && mineSmallTargetApiBean.data.fund_list.size() > 0){
					ArrayList<FundPostionDetailsActivityBean.FundItemBean> arrayList = new ArrayList<>();
					for(MineSmallTargetApiBean.Fund bean : mineSmallTargetApiBean.data.fund_list){
						FundPostionDetailsActivityBean.FundItemBean fundItemBean = new FundPostionDetailsActivityBean.FundItemBean();
						fundItemBean.name = bean.nickname;
						fundItemBean.fundCode = bean.code;
						// num is total_shares turned into a string by concatenation, and
						// total_shares is also kept in its raw form.
						fundItemBean.num = bean.total_shares + "";
						fundItemBean.yesterdayGains = bean.increment.yesterday;
						fundItemBean.incomeCount = bean.increment.accumulated;
						fundItemBean.amountHeld = bean.total_money;
						fundItemBean.cat = bean.cat;
						fundItemBean.total_shares = bean.total_shares;
						fundItemBean.countInransit = bean.count_in_transit;
						fundItemBean.redeemableShares = bean.redeemable_shares;
						arrayList.add(fundItemBean);
					}
					fundPostionDetailsActivityBean.arrayList = arrayList;
				}
				fundPostionDetailsActivityBean.name = mineSmallTargetApiBean.data.product_name;
				fundPostionDetailsActivityBean.fofCode = mineSmallTargetApiBean.data.product_code;
				fundPostionDetailsActivityBean.status = mineSmallTargetApiBean.data.status_msg;
				fundPostionDetailsActivityBean.is_redeemable = mineSmallTargetApiBean.data.is_redeemable;
				fundPostionDetailsActivityBean.startAmount = mineSmallTargetApiBean.data.start_amount;
				fundPostionDetailsActivityBean.riskLevel = mineSmallTargetApiBean.data.risk_ability;
				fundPostionDetailsActivityBean.count_in_transit = mineSmallTargetApiBean.data.count_in_transit;
				fundPostionDetailsActivityBean.run_days = mineSmallTargetApiBean.data.run_days;
				fundPostionDetailsActivityBean.target_rate = mineSmallTargetApiBean.data.target_rate;
				// data.increment is read without a null check, as is each fund's increment in the
				// loop above.
				fundPostionDetailsActivityBean.yesterday = mineSmallTargetApiBean.data.increment.yesterday;
				fundPostionDetailsActivityBean.total = mineSmallTargetApiBean.data.increment.total;
				fundPostionDetailsActivityBean.total_percent = mineSmallTargetApiBean.data.increment.total_percent;
				fundPostionDetailsActivityBean.single_day_percent = mineSmallTargetApiBean.data.increment.single_day_percent;
				fundPostionDetailsActivityBean.accumulated = mineSmallTargetApiBean.data.increment.accumulated;
				fundPostionDetailsActivityBean.total_money = mineSmallTargetApiBean.data.total_money;
				fundPostionDetailsActivityBean.target_status = mineSmallTargetApiBean.data.target_status;
				fundPostionDetailsActivityBean.during_time_info = mineSmallTargetApiBean.data.during_time_info;
				getView().setData(fundPostionDetailsActivityBean);
			}
		}finally {
			// This runs after success, failure or an exception, so the loading indicator never
			// stays on.
			getView().showContent();
		}
	}
}
