/*
 * Loads the welfare center's data off the UI thread: task groups become a list of header and task
 * items, coupon count and balance come from a second request, and check-in, award claims, a WeChat
 * notify and an advert each have their own call. Two pieces of state are shared: arrayList holds
 * the list last given to the view, which removeCompleteTask edits in place, and welfareCouponRed
 * is cached by getCouponRed and read by sign. Because of that cache, sign does nothing until
 * getCouponRed has stored a response. A successful award claim or notify reloads both the task
 * list and the coupon data.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.HongBaoInfoWithGroupApiBean;
import com.dalmenix.application.ghapibean.ReceiveAwardApiBean;
import com.dalmenix.application.ghapibean.WelfareCheckinResponseApiBean;
import com.dalmenix.application.ghapibean.WelfareCouponRedApiBean;
import com.dalmenix.application.ghbean.HongBaoGroupItemBean;
import com.dalmenix.application.ghbean.WelfareCenterItemBean;
import com.dalmenix.application.ghfragmentipresenter.WelfareCenterIPresenter;
import com.dalmenix.application.ghfragmentiview.WelfareCenterIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WelfareCenterPresenter extends GHPresenter<WelfareCenterIView> implements WelfareCenterIPresenter {
	/**
	 * Volatile, because the reference is replaced from a background thread and read by
	 * removeCompleteTask.
	 */
	private volatile ArrayList arrayList = new ArrayList<>();
	/**
	 * Last task response, overwritten on each load.
	 */
	HongBaoInfoWithGroupApiBean apiBean;
	/**
	 * Cached coupon and check-in data; sign reads its is_checkin and days.
	 */
	WelfareCouponRedApiBean welfareCouponRed;


	@Background
	@Override
	public void getWelfArrayListData() {
		// A new list is filled off the UI thread and handed over only when the response has data.
		// If the response or its data is null, the view is not notified and the shown list is kept.
		ArrayList arrayList = new ArrayList<>();
		apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getTasksWithGroup();
		if (apiBean != null && apiBean.data != null) {
			// A group is added only when non-empty, and its header always precedes its tasks; two
			// newest and no monthly tasks give three items.
			if (apiBean.data.tasks != null && apiBean.data.tasks.newest != null && apiBean.data.tasks.newest.size() > 0) {
				arrayList.add(new HongBaoGroupItemBean(GHHelper.getInstance().getString(R.string.welfare_newest)));
				WelfareCenterItemBean unwelfareCenterItemBean;
				for (HongBaoInfoWithGroupApiBean.HongBaoInfoWithGroupBean.HongBaoInfoWithGroupInfo info : apiBean.data.tasks.newest) {
					unwelfareCenterItemBean = new WelfareCenterItemBean();
					unwelfareCenterItemBean.setData(info);
					arrayList.add(unwelfareCenterItemBean);
				}
			}
			if (apiBean.data.tasks != null && apiBean.data.tasks.month != null && apiBean.data.tasks.month.size() > 0) {
				arrayList.add(new HongBaoGroupItemBean(GHHelper.getInstance().getString(R.string.welfare_mouth)));
				WelfareCenterItemBean unwelfareCenterItemBean;
				for (HongBaoInfoWithGroupApiBean.HongBaoInfoWithGroupBean.HongBaoInfoWithGroupInfo info : apiBean.data.tasks.month) {
					unwelfareCenterItemBean = new WelfareCenterItemBean();
					unwelfareCenterItemBean.setData(info);
					arrayList.add(unwelfareCenterItemBean);
				}
			}
			// The field is swapped only after the list is fully built, so other readers see either
			// the old list or the complete new one.
			this.arrayList = arrayList;
			getView().setHeadPacketMoney(apiBean.data.sum_award_money);
			getView().setData(arrayList);
		}


	}

	@Background
	@Override
	public void getCouponRed() {
		welfareCouponRed = GHHttpHepler.getInstance().getHttpIServiceForLogin().getWelfareCouponRed();
		if (welfareCouponRed != null && welfareCouponRed.success == true) {
			getView().setCoupon(String.valueOf(welfareCouponRed.data.total_available_coupons));
			getView().setRed(welfareCouponRed.data.firewood_balance);
		}
	}


	@Override
	public void addCompleteTask() {

	}

	@Override
	public void removeCompleteTask() {
		// Removing shifts the next element into index i, so i-- makes it be checked; with [header,
		// done, open], removing index 1 moves open to 1, and i goes 0 then 1 so open is still
		// visited.
		for (int i = 0; i < arrayList.size(); i++) {
			Object object = arrayList.get(i);
			if (object instanceof WelfareCenterItemBean) {
				WelfareCenterItemBean unwelfareCenterItemBean = (WelfareCenterItemBean) object;
				// Only task items are removed; group headers stay even if all their tasks go.
				if ("COMPLETED".equals(unwelfareCenterItemBean.status) || "EXPIRED".equals(unwelfareCenterItemBean.status)) {
					arrayList.remove(object);
					i--;
				}
			}
		}
		// The adapter is refreshed even when nothing was removed.
		getView().updateAdapter();
	}

	@Background
	@Override
	public void sign() {
		// Before getCouponRed has cached a response, sign does nothing.
		if (welfareCouponRed != null) {
			// When already checked in, only the day count is shown and no check-in request is
			// sent.
			if (welfareCouponRed.data.is_checkin == true) {
				getView().setSignCount(String.valueOf(welfareCouponRed.data.days));

			} else {
				WelfareCheckinResponseApiBean welfareCheckinResponseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().sign();
				if (welfareCheckinResponseApiBean != null && welfareCheckinResponseApiBean.success == true) {
					// Coupon and balance are reloaded after a successful check-in; kinds other
					// than coupon and firewood show no reward.
					getCouponRed();
					switch (welfareCheckinResponseApiBean.data.kind) {
						case "coupon":
							getView().setSignWelfareCoupon(String.valueOf(welfareCheckinResponseApiBean.data.days), welfareCheckinResponseApiBean.data.rate);
							break;
						case "firewood":
							getView().setSignWelfareRed(String.valueOf(welfareCheckinResponseApiBean.data.days), welfareCheckinResponseApiBean.data.worth);
							break;
					}
				}
			}
		}
	}

	@Background
	@Override
	public void getWechatNotify(String openid, String access_token) {
		HashMap<String, String> hashmap = new HashMap<>();
		hashmap.put("openid", openid);
		hashmap.put("access_token", access_token);
		BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getWechatNotify(hashmap);
		if (baseApiBean != null && baseApiBean.success == true) {
			// After a successful notify, the task list and coupon data are reloaded.
			getWelfArrayListData();
			getCouponRed();
		}
	}

	@Background
	@Override
	public void getReceiveAward(String task_id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("task_id", task_id);
		ReceiveAwardApiBean successBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReceiveAward(hashMap);
		if (successBean != null && successBean.success == true) {
			// The award amount is shown before the list and coupon data reload.
			getView().showDialog(successBean.data.award_money);
			getWelfArrayListData();
			getCouponRed();
		}
	}

	@Background
	@Override
	public void getAdvertisement() {
		// Only the first advert returned for the fixed placement key is shown; an empty or failed
		// response shows nothing.
		AdvertsApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAdverts("ad_sign_in");
		if (apiBean != null && apiBean.success==true) {
			if (apiBean.data != null && apiBean.data.size() > 0) {
				getView().setAdvertisement(apiBean.data.get(0));

			}
		}
	}
}
