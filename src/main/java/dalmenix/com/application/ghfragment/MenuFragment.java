/*
 * Drives the menu screen. MenuFragmentPresenter, named in the annotation, fills in the user name,
 * real name, coupon and red-packet counts through the MenuFragmentIView setters, and the fragment
 * turns taps into screen changes. initData asks the presenter for its data once, and onEvent asks
 * again whenever a LogEvent arrives. The coupon, red-packet and welfare taps all open
 * CouponRedActivity and differ only in the CHOOSEINTO extra, while invite is handed to the
 * presenter.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.CouponRedActivity;
import dalmenix.com.application.ghactivity.SettingActivity;
import dalmenix.com.application.ghbean.InviteUserState;
import dalmenix.com.application.ghevent.LogEvent;
import dalmenix.com.application.ghfragmentipresenter.MenuFragmentIPresenter;
import dalmenix.com.application.ghfragmentiview.MenuFragmentIView;
import dalmenix.com.application.ghfragmentpresenter.MenuFragmentPresenter;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.fragment.GHFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

/**
 * 更多：
 */
@Presenter(MenuFragmentPresenter.class)
public class MenuFragment extends GHFragment<MenuFragmentIPresenter> implements MenuFragmentIView {

    /**
     * 用户名
     */
    @InjectView(R.id.tv_user_name)
    public TextView tv_user_name;

    /**
     * 用户姓
     */
    @InjectView(R.id.tv_user_real_name)
    TextView tvUserRealName;

    /**
     * 优惠券数量
     */
    @InjectView(R.id.tv_coupon_content)
    TextView tvCouponContent;

    /**
     * 红包数量
     */
    @InjectView(R.id.tv_red_content)
    TextView tvRedContent;

    /**
     * Created on the first rl_dalmenix_weixin click and reused for later ones.
     */
    private WeiXinDialogFragment weiXinDialogFragment;

    @Override
    public int layoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public boolean isOpenEventBus() {
        // Returns true to switch on event-bus handling in GHFragment. onEvent(LogEvent) below is
        // the handler that depends on it.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().initFragmemtShowData();
        showContent();
    }

    @Override
    public void setUserName(String userName) {
        // These view setters do not check for null views, so they must run only while the
        // fragment's views are injected.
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
    public void setRedNum(String rednum) {
        tvRedContent.setText(rednum);
    }

    @Override
    public void setUserRealBackground(boolean has) {
        if (has) {
            tvUserRealName.setBackgroundResource(R.drawable.name_circle);
        } else {
            tvUserRealName.setBackgroundResource(R.drawable.normal_name_circle);
        }
    }

    /**
     * 优惠券
     */
    @OnClick(R.id.tv_coupon)
    public void coupon() {
        // Opens CouponRedActivity with no CHOOSEINTO extra, unlike the rl_coupon overload below.
        intent2Activity(CouponRedActivity.class);
    }

    /**
     * 归化微信
     */
    @OnClick(R.id.rl_dalmenix_weixin)
    public void guhuaWeiXin(View view) {
        if (weiXinDialogFragment == null) {
            weiXinDialogFragment = WeiXinDialogFragment.newInstance();
        }
        weiXinDialogFragment.show(getFManager(), "");
    }

    /**
     * 接收事件
     *
     * @param logEvent
     */
    public void onEvent(LogEvent logEvent) {
        // Reloads all menu data on any LogEvent, whatever the event carries.
        getPresenter().initFragmemtShowData();
    }

    /**
     * 优惠券
     */
    @OnClick(R.id.rl_coupon)
    public void coupon(View view) {
        GHAppUtils.UmengoOnClickEvent("view_coupon");
        Bundle bundle = new Bundle();
        // The CHOOSEINTO value is the only difference between the coupon, red and welfare
        // launches: CHOOSECOUPO here, and CHOOSERED and REDEMPTION below.
        bundle.putString("CHOOSEINTO", "CHOOSECOUPO");
        intent2Activity(CouponRedActivity.class, bundle);
    }

    /**
     * 红包
     */
    @OnClick(R.id.rl_red)
    public void red(View view) {
        GHAppUtils.UmengoOnClickEvent("view_red_packet");
        Bundle bundle = new Bundle();
        bundle.putString("CHOOSEINTO", "CHOOSERED");
        intent2Activity(CouponRedActivity.class, bundle);
    }

    /**
     * 福利兑换
     */
    @OnClick(R.id.tv_welfare_exchange)
    public void welfareExchange() {
        Bundle bundle = new Bundle();
        bundle.putString("CHOOSEINTO", "REDEMPTION");
        intent2Activity(CouponRedActivity.class, bundle);
    }

    /**
     * 邀请好友
     */
    @OnClick(R.id.tv_invite_friends)
    public void invite(View view) {
        // The fragment only forwards the tap, and the presenter handles the invite.
        getPresenter().goInvite();
    }


    /**
     * 设置
     */
    @OnClick(R.id.tv_setting)
    public void setting(View view) {
        intent2Activity(SettingActivity.class);
    }

    /**
     * 设置数量
     *
     * @param coupon
     * @param red
     */
    public void setCoupon(String coupon, String red) {
        // Always asks the presenter to reload first. The two values are written only when
        // isCallBack returns true on a non-null presenter; otherwise they are discarded.
        getPresenter().initFragmemtShowData();
        if (getPresenter() == null || !getPresenter().isCallBack()) {
            return;
        }
        tvCouponContent.setText(coupon);
        // The red value goes through GHStringUtils.DecimalNumberParse with 2 before display, while
        // coupon is shown as given.
        tvRedContent.setText(GHStringUtils.DecimalNumberParse(red, 2));
    }

    /**
     * 刷新界面用户状态
     *
     */
    public void setUserState(InviteUserState inviteUserStat) {
        // Hands the state to the presenter without touching any views itself.
        getPresenter().setUserState(inviteUserStat);
    }
}
