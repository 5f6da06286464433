/*
 * Shows a welfare center screen built from a header, a list, a sign-in panel and an ad image. Each
 * resume asks the presenter for red-packet, coupon and list data. The presenter answers through
 * the view methods here, which write into header views found in initHeaderView. A sign-in result
 * shows the sign panel and asks the presenter for an ad, which arrives in setAdvertisement and is
 * kept for goAd. List rows are typed by bean class, and event-bus events are forwarded to the
 * presenter.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivity.CouponRedActivity;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghbean.HongBaoGroupItemBean;
import com.dalmenix.application.ghbean.WelfareCenterControllBean;
import com.dalmenix.application.ghbean.WelfareCenterItemBean;
import com.dalmenix.application.ghevent.OauthEvent;
import com.dalmenix.application.ghevent.ReceiveRedSuccessEvent;
import com.dalmenix.application.ghfragmentipresenter.WelfareCenterIPresenter;
import com.dalmenix.application.ghfragmentitem.HongBaoGroupItem;
import com.dalmenix.application.ghfragmentitem.WelfareCenterItem;
import com.dalmenix.application.ghfragmentiview.WelfareCenterIView;
import com.dalmenix.application.ghfragmentpresenter.WelfareCenterPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.picture.gilde.GlideTools;

/**
 * 福利中心 Fragment
 **/
@Presenter(value = {WelfareCenterPresenter.class})
public class WelfareCenterFragment extends GHRecycleListFragment<WelfareCenterIPresenter>
		implements WelfareCenterIView,
		View.OnClickListener {
	// View-type codes shared by getGHViewType, which assigns them, and getGHAdapterItem, which
	// turns them into row items.
	private final int ITEM = 3;
	private final int TITLE = 4;
	int clickCount = 1;

	// These fields are filled by the generated view injector and nulled again by its reset.
	@InjectView(R.id.ll_welfare_sign) LinearLayout llWelfareSign; //签到
	@InjectView(R.id.tv_sign_success_des) TextView tvSignSuccessDes;
	@InjectView(R.id.tv_sign_success_count) TextView tvSignSuccessCount;
	@InjectView(android.R.id.list) RecyclerView list;
	@InjectView(R.id.tv_sign_success_welfare_des) TextView tvSignSuccessWelfareDes;
	@InjectView(R.id.tv_sign_success_welfare_content) TextView tvSignSuccessWelfareContent;
	@InjectView(R.id.tv_sign_success_welfare_content_unit) TextView tvSignSuccessWelfareContentUnit;
	@InjectView(R.id.ll_sign_success) LinearLayout llSignSuccess;
	@InjectView(R.id.iv_ad) ImageView aDvertImg;

	// The header fields are assigned in initHeaderView and stay null until initData has run.
	TextView tvMyRedMoneyWelfareCenterHeader; //显示我的红包金额
	TextView tvRedTaskWelfareCenterHeader; //显示红包任务金额
	LinearLayout llNoTaskWelfareCenterHeader; //任务全部完成时显示的view
	TextView tvMyCouponCountWelfareCenterHeader; //显示我的优惠券个数
	TextView tvMyCouponCountWelfareCenterHeaderDes; //描述
	TextView tvMyCouponCountWelfareCenterHeaderUnit; //单位

	// Set by setAdvertisement and read by goAd; while it is null, tapping the ad does nothing.
	private AdvertsBean mAdvertsBean;

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		initHeaderView();
		getListView().setBackgroundResource(R.drawable.welfare_listview_bg);
		// The touch handler hides the sign panel on any touch, so the panel can be dismissed by
		// tapping it.
		llWelfareSign.setOnTouchListener(this);
	}

	@Override public void onResume() {
		super.onResume();
		// Header figures and the list are both requested again on every resume, so values changed
		// in another screen show up on return.
		getPresenter().getCouponRed();
		getPresenter().getWelfArrayListData();
	}

	@Override public int layoutId() {
		return R.layout.fragment_welfare_center;
	}

	// Any type other than TITLE, including unknown codes, gets a WelfareCenterItem.
	@Override public GHAdapterItem getGHAdapterItem(int viewType) {
		GHAdapterItem item = null;
		switch (viewType) {
			case TITLE:
				item = new HongBaoGroupItem();
				break;
			case ITEM:
				item = new WelfareCenterItem();
				break;
			default:
				item = new WelfareCenterItem();
				break;
		}
		return item;
	}

	// Returning true opts this fragment into the event bus that delivers the two onEvent handlers
	// below.
	@Override public boolean isOpenEventBus() {
		return true;
	}

	// Returning true consumes the touch, so the sign panel's children do not receive it.
	@Override public boolean onTouch(View v, MotionEvent event) {
		llWelfareSign.setVisibility(View.GONE);
		return true;
	}

	@Override public int getGHViewTypeCount() {
		return 2;
	}

	// Positions past the end fall back to TITLE. With three items, position 3 gives TITLE. With an
	// empty list, size minus one is -1, so every position gives TITLE. A bean of any other class
	// also stays TITLE.
	@Override public int getGHViewType(int position) {
		int viewType = TITLE;
		if (position <= getData().size() - 1) {
			Object obj = getData().get(position);
			if (obj instanceof WelfareCenterItemBean) {
				viewType = ITEM;
			} else if (obj instanceof HongBaoGroupItemBean) {
				viewType = TITLE;
			}
		}
		return viewType;
	}

	@Override public void onItemClick(RecyclerView parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
	}

	@Override public GHAdapterItem getGHAdapterItem() {
		return null;
	}

	@Override public int getHeaderLayout() {
		return R.layout.itemhead_welfare_center;
	}

	// The three tappable header areas route to this fragment's onClick; the remaining views are
	// kept in fields for the presenter callbacks.
	private void initHeaderView() {
		View headerView = getHeaderView();
		headerView.findViewById(R.id.ll_my_coupon_welfare_center_header)
				.setOnClickListener(this);
		headerView.findViewById(R.id.ll_my_red_welfare_center_header)
				.setOnClickListener(this);
		headerView.findViewById(R.id.tv_sign_welfare_center_header)
				.setOnClickListener(this);
		tvMyRedMoneyWelfareCenterHeader = (TextView) headerView.findViewById(R.id.tv_my_red_money_welfare_center_header);
		tvRedTaskWelfareCenterHeader = (TextView) headerView.findViewById(R.id.tv_red_task_welfare_center_header);
		llNoTaskWelfareCenterHeader = (LinearLayout) headerView.findViewById(R.id.ll_no_task_welfare_center_header);
		tvMyCouponCountWelfareCenterHeader = (TextView) headerView.findViewById(R.id.tv_my_coupon_count_welfare_center_header);
		// These two fields are bound to the red-task description and unit views, which
		// setHeadEmptyVisible rewrites.
		tvMyCouponCountWelfareCenterHeaderDes = (TextView) headerView.findViewById(R.id.tv_red_task_welfare_center_header_des);
		tvMyCouponCountWelfareCenterHeaderUnit = (TextView) headerView.findViewById(R.id.tv_red_task_welfare_center_header_unit);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		// The click is reported to the GrowingIO agent before it is dispatched by id.
		VdsAgent.onClick(this, view);
		switch (view.getId()) {
			case R.id.ll_my_coupon_welfare_center_header:
				// Both header panels open the same activity and differ only in the string passed
				// to it.
				CouponRedActivity.startCouponRedActivity("CHOOSECOUPO");
				break;
			case R.id.ll_my_red_welfare_center_header:
				CouponRedActivity.startCouponRedActivity("CHOOSERED");
				break;
			case R.id.tv_sign_welfare_center_header: //签到
				getPresenter().sign();
				break;
		}
	}

	/**
	 * 显示红包任务金额
	 **/
	@Override
	public void setHeadPacketMoney(double money) {
		// The amount is turned into text by GHStringUtils and then wrapped as a spannable before
		// display.
		tvRedTaskWelfareCenterHeader.setText(GHStringUtils.getSpannable(GHStringUtils.getDoubleToString1(money)));
	}

	@Override
	public void setCoupon(String count) {
		tvMyCouponCountWelfareCenterHeader.setText(count);
	}

	@Override
	public void setRed(double money) {
		tvMyRedMoneyWelfareCenterHeader.setText(GHStringUtils.getSpannable(GHStringUtils.getDoubleToString1(money)));
	}

	/**
	 * 福利任务全部完成时显示完成提示
	 **/
	@Override
	public void setHeadEmptyVisible(WelfareCenterControllBean welfareCenterControllBean) {
		//只有已完成的福利任务
		if ((welfareCenterControllBean.complete) && (!welfareCenterControllBean.uncomplete)) {
			// The change applies only when complete is true and uncomplete is false. With both
			// true, the header is left untouched. Nothing in this class makes these views visible
			// again. The bean must not be null.
			llNoTaskWelfareCenterHeader.setVisibility(View.VISIBLE);
			tvMyCouponCountWelfareCenterHeaderDes.setText(GHHelper.getInstance().getString(R.string.welfare_center_task_complete));
			tvRedTaskWelfareCenterHeader.setVisibility(View.GONE);
			tvMyCouponCountWelfareCenterHeaderUnit.setVisibility(View.GONE);
		}
	}

	@Override
	public void setAdvertisement(AdvertsBean advertsBean) {
		mAdvertsBean = advertsBean;
		// dontTransform tells Glide to load the image without its default scaling transformation.
		RequestOptions options = new RequestOptions();
		options.dontTransform();
		GlideTools.getInstance()
				.with(getContext().getApplicationContext())
				.load(advertsBean.image_url)
				.apply(options)
				.into(aDvertImg);
	}

	@OnClick(R.id.iv_ad) public void goAd(View view) {
		// Opens the ad link only once an ad has arrived and its link_url is non-empty.
		if (mAdvertsBean != null && !TextUtils.isEmpty(mAdvertsBean.link_url)) {
			GHAppUtils.goWebForParameter(mAdvertsBean.link_url);
		}
	}

	// This variant shows the panel with the success section hidden. The reward variants below
	// leave that section's visibility as it was. All three variants request the ad.
	@Override public void setSignCount(String signCount) {
		llWelfareSign.setVisibility(View.VISIBLE);
		llSignSuccess.setVisibility(View.GONE);
		getPresenter().getAdvertisement();
		tvSignSuccessDes.setText(GHHelper.getInstance()
				.getString(R.string.today_sign));
		tvSignSuccessCount.setText(signCount);
	}

	@Override public void setSignWelfareRed(String signCount, String welfare) {
		llWelfareSign.setVisibility(View.VISIBLE);
		getPresenter().getAdvertisement();

		// The red-packet variant uses the same description string as the coupon variant; only the
		// unit text differs.
		tvSignSuccessDes.setText(GHHelper.getInstance()
				.getString(R.string.sign_succegss));
		tvSignSuccessWelfareDes.setText(GHHelper.getInstance()
				.getString(R.string.sign_success_welfare_coupon_des));
		tvSignSuccessWelfareContentUnit.setText(GHHelper.getInstance()
				.getString(R.string.sign_success_welfare_yuan));

		tvSignSuccessWelfareContent.setText(welfare);
		tvSignSuccessCount.setText(signCount);
	}

	@Override public void setSignWelfareCoupon(String signCount, String welfare) {
		llWelfareSign.setVisibility(View.VISIBLE);
		tvSignSuccessDes.setText(GHHelper.getInstance()
				.getString(R.string.sign_succegss));

		// The ad request is issued before the reward texts are set; the ad arrives later through
		// setAdvertisement.
		getPresenter().getAdvertisement();

		tvSignSuccessWelfareDes.setText(GHHelper.getInstance()
				.getString(R.string.sign_success_welfare_coupon_des));
		tvSignSuccessWelfareContentUnit.setText(GHHelper.getInstance()
				.getString(R.string.sign_success_welfare_coupon_unit));

		tvSignSuccessWelfareContent.setText(welfare);
		tvSignSuccessCount.setText(signCount);
	}

	// The amount travels to the dialog in its arguments under the key "money". If getInstance
	// returns null, no dialog is shown.
	@Override public void showDialog(int money) {
		WelfareCenterDialogFragment dialogFragment = WelfareCenterDialogFragment.getInstance();
		if (null != dialogFragment) {
			Bundle bundle = new Bundle();
			bundle.putInt("money", money);
			dialogFragment.setArguments(bundle);
			FragmentManager fm = getFManager();
			if (dialogFragment instanceof DialogFragment) {
				// For a DialogFragment, showing goes through the GrowingIO agent so it can record
				// the dialog as it is shown.
				VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, null);
			} else {
				dialogFragment.show(fm, null);
			}
		}
	}

	// The event's map supplies openid and access_token, which are passed as-is to the presenter;
	// an event with a null map is ignored.
	public void onEvent(OauthEvent oauthEvent) {
		if (null != oauthEvent) {
			if (null != oauthEvent.map) {
				String openid = oauthEvent.map.get("openid");
				String access_token = oauthEvent.map.get("access_token");
				getPresenter().getWechatNotify(openid, access_token);
			}
		}
	}

	public void onEvent(ReceiveRedSuccessEvent redSuccessEvent) {
		if (null != redSuccessEvent) {
			// Only a successful receive triggers the award request for that event's task_id.
			if (redSuccessEvent.receive_success) {
				getPresenter().getReceiveAward(redSuccessEvent.task_id);
			}
		}
	}
}
