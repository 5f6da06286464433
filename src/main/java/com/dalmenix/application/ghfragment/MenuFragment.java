/*
 * Shows the menu screen with the user's name, a real-name badge, and coupon and red-packet counts,
 * and opens pages from its entries. The presenter named in @Presenter loads the data and writes it
 * back through the MenuFragmentIView setters, which fill the injected text views. initData
 * triggers the first load, and each LogEvent delivered to onEvent triggers a reload. Each setter
 * needs the views injected first. Click handlers either open activities directly or hand work to
 * the presenter.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.CouponRedActivity;
import com.dalmenix.application.ghactivity.SettingActivity;
import com.dalmenix.application.ghbean.InviteUserState;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghfragmentipresenter.MenuFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.MenuFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.MenuFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(MenuFragmentPresenter.class)
public class MenuFragment extends GHFragment<MenuFragmentIPresenter> implements MenuFragmentIView {

    @InjectView(R.id.tv_user_name)
    public TextView tv_user_name;
    @InjectView(R.id.tv_user_real_name)
    TextView tvUserRealName;
    @InjectView(R.id.tv_coupon_content)
    TextView tvCouponContent;
    @InjectView(R.id.tv_red_content)
    TextView tvRedContent;

    private WeiXinDialogFragment weiXinDialogFragment;

    @Override
    public int layoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The data request is issued before showContent, so the setters may fill the views after
        // the content is already visible.
        getPresenter().initFragmemtShowData();
        showContent();
    }

    @Override
    public void setUserName(String userName) {
        tv_user_name.setText(userName);
    }

    @Override
    public void setUserRealName(String realName) {
        tvUserRealName.setText(realName);
    }

    @Override
    public void setCouponNum(String couponNum) {
        tvCouponContent.setText(couponNum);
    }

    @Override
    public void setRedNum(String redNum) {
        tvRedContent.setText(redNum);
    }

    /**
     * The badge drawable switches between name_circle when has is true and normal_name_circle
     * otherwise.
     */
    @Override
    public void setUserRealBackground(boolean has) {
        if (has) {
            tvUserRealName.setBackgroundResource(R.drawable.name_circle);
        } else {
            tvUserRealName.setBackgroundResource(R.drawable.normal_name_circle);
        }
    }

    @OnClick(R.id.tv_coupon)
    public void coupon() {
        intent2Activity(CouponRedActivity.class);
    }

    /**
     * The dialog fragment is created on the first tap and then reused on later taps. It is shown
     * through VdsAgent with an empty tag.
     */
    @OnClick(R.id.rl_dalmenix_weixin)
    public void guhuaWeiXin(View view) {
        if (weiXinDialogFragment == null) {
            weiXinDialogFragment = WeiXinDialogFragment.newInstance();
        }
        VdsAgent.showDialogFragment(weiXinDialogFragment,getFManager(),"");
    }

    /**
     * Each LogEvent repeats the same load that initData starts, so the name, badge and counts are
     * refreshed.
     */
    public void onEvent(LogEvent event) {
        getPresenter().initFragmemtShowData();
    }

    /**
     * This handler and red(View) open the same activity. They differ only in the CHOOSEINTO extra:
     * "CHOOSECOUPO" here and "CHOOSERED" there. Each also records its own click statistic first.
     */
    @OnClick(R.id.rl_coupon)
    public void coupon(View view) {
        GHAppUtils.UmengoOnClickEvent("view_coupon");// 友盟 进入优惠劵统计次数
        Bundle bundle = new Bundle();
        bundle.putString("CHOOSEINTO", "CHOOSECOUPO");
        intent2Activity(CouponRedActivity.class, bundle);
    }

    @OnClick(R.id.rl_red)
    public void red(View view) {
        GHAppUtils.UmengoOnClickEvent("view_red_packet");// 友盟 进入红包统计次数
        Bundle bundle = new Bundle();
        bundle.putString("CHOOSEINTO", "CHOOSERED");
        intent2Activity(CouponRedActivity.class, bundle);
    }

    /**
     * The bundle is empty, so no CHOOSEINTO value reaches the activity.
     */
    @OnClick(R.id.tv_welfare_exchange)
    public void welfareExchange() {
        Bundle bundle = new Bundle();
        intent2Activity(CouponRedActivity.class, bundle);
    }

    @OnClick(R.id.tv_invite_friends)
    public void invite(View view) {
        getPresenter().goInvite();
    }

    @OnClick(R.id.tv_setting)
    public void setting(View view) {
        intent2Activity(SettingActivity.class);
    }

    /**
     * A fresh load is requested first. The passed values are written only when the presenter
     * exists and isCallBack() is true. coupon is shown as given, while red goes through
     * DecimalNumberParse with 2.
     */
    public void setCoupon(String coupon, String red) {
        getPresenter().initFragmemtShowData();
        if (getPresenter() != null && getPresenter().isCallBack()) {
            tvCouponContent.setText(coupon);
            tvRedContent.setText(GHStringUtils.DecimalNumberParse(red, 2));
        }
    }

    /**
     * The state is handed to the presenter unchanged; this fragment keeps no copy.
     */
    public void setUserState(InviteUserState inviteUserStat) {
        getPresenter().setUserState(inviteUserStat);
    }
}
