/*
 * Shows the home recommendation list under a header that holds a rotating banner with dot
 * indicators, an announcement bar and three shortcut entries, plus a floating promo image called
 * the buoy. initData builds the header, seeds the list with one null item so the header shows, and
 * asks the presenter for the advert. refresh sends the data requests, and the MainRecommendIView
 * methods (setData, setBannersData, setAnnouncement, setAdverts) put results on screen. setData
 * starts a one-second self-reposting countdown that onStop ends, and list scrolling slides the
 * buoy out and back through the isHide and hiding flags.
 */
package com.dalmenix.application.ghfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.NoticeCenterActivtiy;
import com.dalmenix.application.ghactivity.WelfareCenterActivity;
import com.dalmenix.application.ghactivityipresenter.MainRecommendIPresenter;
import com.dalmenix.application.ghactivityiview.MainRecommendIView;
import com.dalmenix.application.ghactivitypresenter.MainRecommendPresenter;
import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.BulletinResponseApiBean;
import com.dalmenix.application.ghbean.FreshManGuideItemBean;
import com.dalmenix.application.ghbean.MainRecommedFundItemBean;
import com.dalmenix.application.ghbean.MainRecommedItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.BannerViewPager;
import com.dalmenix.application.ghcustomview.SensitivitySwipeRefreshLayout;
import com.dalmenix.application.ghcustomview.ViewPagerScroller;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghfragmentitem.FreshManRecommendItem;
import com.dalmenix.application.ghfragmentitem.MainRecommendFundItem;
import com.dalmenix.application.ghfragmentitem.MainRecommendItem;
import com.dalmenix.application.ghutils.CustomerServiceHelper;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@Presenter(MainRecommendPresenter.class)
public class MainRecommendFragment extends GHPullDownRecycleFragment<MainRecommendIPresenter> implements MainRecommendIView, View.OnClickListener,ViewPager.OnPageChangeListener, Runnable {

    /**
     * View type codes produced by getGHViewType and mapped back to item renderers in
     * getGHAdapterItem; getGHViewTypeCount reports 3 to match them.
     */
    public static final int ITEM_TYPE_FINCAL = 202;
    public static final int ITEM_TYPE_FUND = 203;
    public static final int ITEM_TYPE_FRESH = 204;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.swipe_container)
    SensitivitySwipeRefreshLayout mSwipeLayout;
    @InjectView(R.id.recommend_buoy_img)
    ImageView buoyImg;


    //添加Headerview
    private MyPagerAdapter myPagerAdapter;
    /**
     * Stays null until a banner list with more than one entry arrives; onPageSelected reads null
     * as no indicator, and once built the dots are not rebuilt for later lists.
     */
    private ImageView[] imageViews = null;
    BannerViewPager pvpMainBanner;
    LinearLayout ll_dot;
    RelativeLayout rlAnnouncement;
    ImageView ivAnnouncement;
    TextView tvAnnouncement, tvOne, tvTwo, tvThree;
    /**
     * Last advert given to setAdverts; goBuoy reads its link and login flag.
     */
    private AdvertsBean mAdvertsBean;
    private ViewPropertyAnimator hideAnimator;

    @Override
    public int layoutId() {
        return R.layout.fragment_main_recommend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //广告
        getPresenter().getAdverts("daily_card");

        //设置列表外观
        getListView().addItemDecoration(new ItemDivider(getActivity(),R.drawable.shape_line_gray_for_main_recommend_list));
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));

        //设置刷新控件
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
        // 防止闪烁
        getListView().getItemAnimator().setChangeDuration(0);
        //设置滑动灵敏度
        ((SensitivitySwipeRefreshLayout) getSwipeRefreshLayout()).setTouchSlop(100);

        //添加Headerview
        View viewHead = getHeaderView();                //直接获取头布局view
        pvpMainBanner = (BannerViewPager) viewHead.findViewById(R.id.pvp_main_banner);
        ll_dot = (LinearLayout) viewHead.findViewById(R.id.ll_dot);
        tvAnnouncement = (TextView) viewHead.findViewById(R.id.tv_announcement);
        rlAnnouncement = (RelativeLayout) viewHead.findViewById(R.id.rl_announcement);
        ivAnnouncement = (ImageView) viewHead.findViewById(R.id.iv_announcement);
        tvOne = (TextView) viewHead.findViewById(R.id.tv_one);            //关于我们
        tvTwo = (TextView) viewHead.findViewById(R.id.tv_two);    //邀请好友
        tvThree = (TextView) viewHead.findViewById(R.id.tv_three);    //福利签到
        tvAnnouncement.setOnClickListener(this);
        rlAnnouncement.setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        // Must run after the header lookups above, since it uses pvpMainBanner and tvOne to
        // tvThree.
        initHeaderData();
        // 先加空对象 保证头布局可以加上
        ArrayList<MainRecommedItemBean> mainRecommedItemBeanArrayList = new ArrayList<>();
        mainRecommedItemBeanArrayList.add(null);
        // setData also runs startCountdown, so the countdown starts here; the null item is skipped
        // by run() and typed as ITEM_TYPE_FUND by getGHViewType.
        setData(mainRecommedItemBeanArrayList);

        //延迟添加滑动监听：滑动时隐藏Buoy，停止时再显示
        buoyImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                addScrollListener();
            }
        }, 1000);
        // Marks the buoy as slid out so the first idle scroll state lets mRunnable slide it back;
        // mRunnable returns early while isHide is false.
        isHide = true;
    }

    //初始化Banner
    private void initHeaderData() {
        // One placeholder page with empty image and target URLs gives the pager an adapter before
        // setBannersData supplies real banners.
        ArrayList<MyPagerAdapter.MyPagerAdapterBean> arrayList = new ArrayList<>();
        MyPagerAdapter.MyPagerAdapterBean myPagerAdapterBean = new MyPagerAdapter.MyPagerAdapterBean();
        myPagerAdapterBean.imageUrl = "";
        myPagerAdapterBean.gotoUrl = "";
        arrayList.add(myPagerAdapterBean);

        myPagerAdapter = new MyPagerAdapter(arrayList);
        pvpMainBanner.setAdapter(myPagerAdapter);
        ViewPagerScroller pagerScroller = new ViewPagerScroller(getActivity());
        //设置页面切换动画时长
        pagerScroller.setScrollDuration(1000);
        pagerScroller.initViewPagerScroll(pvpMainBanner);
        // Page changes land in onPageSelected, which moves the dot focus.
        pvpMainBanner.setOnPageChangeListener(this); //设置viewpager滑动监听
        getPresenter().initDate(pvpMainBanner);
        tvOne.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.guide), null, null);
        tvOne.setText(getString(R.string.about_bratalio));
        tvTwo.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.safe), null, null);
        tvTwo.setText(getString(R.string.invite));
        tvThree.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.welfare_red_sign), null, null);
        tvThree.setText(getString(R.string.sign_get_red));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotation runs only while resumed, since onPause stops it, and each resume also reloads
        // all data.
        pvpMainBanner.start();
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        pvpMainBanner.stop();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The spinner is dismissed at once rather than when data returns; only a pull from the top
        // reloads, other directions just stop the spinner.
        setRefreshing(false);
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            refresh();
        }
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_main_recommend;
    }

    @Override
    public GHAdapterItem getGHAdapterItem(int viewType) {
        switch (viewType) {
            case ITEM_TYPE_FINCAL:
                return new MainRecommendItem();
            case ITEM_TYPE_FUND:
                return new MainRecommendFundItem();
            case ITEM_TYPE_FRESH:
                return new FreshManRecommendItem();
        }
        // Unknown view types fall back to the plain recommendation item.
        return new MainRecommendItem();
    }

    @Override
    public int getGHViewType(int position) {
        // Anything unmatched, including the null placeholder from initData, keeps the default;
        // e.g. a list of [null, MainRecommedItemBean] yields types 203 and 202.
        int type = ITEM_TYPE_FUND;
        if (getData().get(position) instanceof MainRecommedItemBean)
            type = ITEM_TYPE_FINCAL;
        else if (getData().get(position) instanceof FreshManGuideItemBean)
            type = ITEM_TYPE_FRESH;
        else if (getData().get(position) instanceof MainRecommedFundItemBean)
            type = ITEM_TYPE_FUND;
        return type;
    }

    @Override
    public int getGHViewTypeCount() {
        return 3;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return null;
    }

    @Override
    public void hasNewNotification() {
        // Only switches to the unread icon; notification() restores the plain icon when a
        // logged-in user opens the notice center.
        if (CustomerServiceHelper.getUnreadCount() > 0)
            ivRight.setImageResource(R.drawable.have_notice);
    }

    @OnClick(R.id.iv_right)
    public void notification(View v) {
        // 来源：首页推荐页
        GHAppUtils.UmengoOnClickEvent("view_notification_center");
        // Logged-out users go to login instead and the unread icon stays.
        if (LocalContantsConfig.getIntance().isLogn) {
            ivRight.setImageResource(R.drawable.notice);
            intent2Activity(NoticeCenterActivtiy.class);
        } else {
            intent2Activity(LoginOrRegisteredActivity.class);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view reloads everything, as onResume does.
        if (!hidden)
            refresh();

    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Event-bus subscriber, active because isOpenEventBus returns true; any LogEvent triggers a
     * full reload.
     */
    public void onEvent(LogEvent e) {
        refresh();
    }

    /**
     * Sends three presenter requests with no ordering between them, then redraws the shortcut
     * entries and the notification icon right away.
     */
    public void refresh() {
        getPresenter().getProductRecommend();
        getPresenter().getBannerData();
        getPresenter().getAnnouncementData();
        freshNavigationBar();
        hasNewNotification();
    }

    /**
     * Same icons and labels as initHeaderData, reapplied on every refresh and setData.
     */
    private void freshNavigationBar() {
        tvOne.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.guide), null, null);
        tvOne.setText(getString(R.string.about_bratalio));
        tvTwo.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.safe), null, null);
        tvTwo.setText(getString(R.string.invite));
        tvThree.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.welfare_red_sign), null, null);
        tvThree.setText(getString(R.string.sign_get_red));
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // startCountdown does nothing while a countdown is already running, so repeated setData
        // calls do not stack extra one-second callbacks.
        startCountdown();
        freshNavigationBar();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before dispatching by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_three:
                rbThree(v);
                break;
            case R.id.tv_one:
                rbOne(v);
                break;
            case R.id.tv_two:
                rbTwo(v);
                break;
            case R.id.rl_announcement:
                getPresenter().goAnnouncementUrl();
                break;
        }
    }

    /**
     * 关于我们
     * @param v
     */
    public void rbOne(View v) {
        // Opens the about page at ContantsConfig.HTTPURL plus a fixed path, then logs the click
        // event.
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/h5/hybrid/about_dalmenix/v2/index.html");
        GHAppUtils.UmengoOnClickEvent("click_safety");
    }

    /**
     * 邀请好友
     * @param v
     */
    public void rbTwo(View v) {
        // Inviting requires login; logged-out users go to login and no click event is logged.
        if (LocalContantsConfig.getIntance().isLogn) {
            getPresenter().goInvite();
            GHAppUtils.UmengoOnClickEvent("click_invite_index");
        } else {
            GHHelper.intentTo(LoginOrRegisteredActivity.class);
        }
    }

    /**
     * 福利签到
     * @param v
     */
    public void rbThree(View v) {
        // The welfare center also requires login, otherwise the login screen opens.
        if (LocalContantsConfig.getIntance().isLogn)
            intent2Activity(WelfareCenterActivity.class);
        else {
            GHHelper.intentTo(LoginOrRegisteredActivity.class);
        }
    }

    /**
     * 设置公告内容
     *
     * @param data
     */
    @Override
    public void setAnnouncement(BulletinResponseApiBean.BulletinResponseBean data) {
        // An empty or null title hides the whole bar; with a title, the arrow icon shows only when
        // a link exists, e.g. a title with an empty link shows text without the icon.
        if (StringUtils.isNotEmpty(data.title)) {
            if (StringUtils.isNotEmpty(data.link_url)) {
                ivAnnouncement.setVisibility(View.VISIBLE);
            } else {
                ivAnnouncement.setVisibility(View.GONE);
            }
            rlAnnouncement.setVisibility(View.VISIBLE);
            // The localized announcement label is prefixed to the title.
            tvAnnouncement.setText(getString(R.string.announcement) + data.title);
        } else {            //响应数据为空公告不显示
            rlAnnouncement.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        pvpMainBanner.setCurrentItem(item);
    }

    @Override
    public void setBannersData(ArrayList<MyPagerAdapter.MyPagerAdapterBean> arrayList) {
        // Rotation is stopped while the adapter data and dots are replaced, then restarted.
        pvpMainBanner.stop();
        myPagerAdapter.setListDate(arrayList);
        addViewpagerDot(arrayList);
        //多张时从中间位置开始轮播
        pvpMainBanner.setCurrentItem(myPagerAdapter.getCount() == 1 ? 0 : myPagerAdapter.getCount() / 2);
        pvpMainBanner.start();
    }

    /**
     * 添加viewpager指示器小灰点。。。。。。
     *
     * @param arrayList
     */
    private void addViewpagerDot(ArrayList<MyPagerAdapter.MyPagerAdapterBean> arrayList) {
        // One banner or none gets no dots, so imageViews stays null.
        if (null != arrayList && arrayList.size() > 1) {
            if (null == imageViews) {
                imageViews = new ImageView[arrayList.size()];
                //创建点动态图片
                for (int i = 0; i < arrayList.size(); i++) {
                    ImageView imageView = new ImageView(getActivity());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    //设置点是通过Margin来控制点的间距的
                    lp.setMargins(8, 0, 8, 0);
                    imageView.setLayoutParams(lp);
                    imageViews[i] = imageView;
                    //设置默认背景颜色
                    if (i == 0) {
                        imageViews[i].setImageResource(R.drawable.banner_dian_focus);
                    } else {
                        imageViews[i].setImageResource(R.drawable.banner_dian_blur);
                    }
                    ll_dot.addView(imageViews[i]);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the pending countdown tick posted by run(), and clearing the flag lets the next
        // setData restart it.
        getListView().removeCallbacks(this);
        isRunCountDown = false;
    }

    @Override
    public void onDestroy() {
        // Drops the buoy scroll listener and any queued show runnable so neither acts after
        // destruction.
        getListView().clearOnScrollListeners();
        if (null != mSwipeLayout && null != mRunnable) {
            mSwipeLayout.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    /**
     * 添加滑动监听器
     */
    private void addScrollListener() {
        getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state brings the buoy back; dragging and settling leave it out.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showBuoyImg();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll callback calls hideBuoyImg, which cancels a queued show; the hiding
                // flag keeps repeated calls from stacking animations.
                hideBuoyImg();
            }
        });

    }

    /**
     * isHide means the buoy sits in its slid-out position; hiding is true while the hide animation
     * runs.
     */
    private boolean isHide;
    private boolean hiding;

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            L.i("show anim: isHide=" + isHide + ", buoyImg is null =" + (buoyImg == null));
            // Returns when the buoy is already shown, so later idle callbacks do nothing.
            if (!isHide)
                return;

            if (buoyImg != null)
                buoyImg.animate().translationX(0).setDuration(100).start();

            isHide = false;
        }
    };

    private void showBuoyImg() {
        // Posted rather than run directly, so a hideBuoyImg call before it executes can cancel it
        // with removeCallbacks.
        mSwipeLayout.post(mRunnable);
    }

    private void hideBuoyImg() {
        L.i("hide anim: isHide=" + isHide + ", hiding=" + hiding + ", buoyImg is null =" + (buoyImg == null));
        mSwipeLayout.removeCallbacks(mRunnable);

        if (!hiding)
            if (buoyImg != null) {
                // Slides the buoy right by two thirds of its width, e.g. a 90 px wide image moves
                // 60 px and stays partly visible.
                hideAnimator = buoyImg.animate().translationX(buoyImg.getWidth() * 2 / 3).setDuration(100);
                hideAnimator.start();
                hideAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        L.i("hide anim: start");
                        hiding = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        L.i("hide anim: end");
                        // Only at the end is the buoy counted as slid out, so mRunnable will
                        // animate it back.
                        isHide = true;
                        hiding = false;
                    }
                });
            }

    }

    @Override
    public void setAdverts(AdvertsBean data) {
        // Keeps the advert for goBuoy and loads its image into the buoy with the application
        // context.
        mAdvertsBean = data;
        GHHelper.getGlideHelper().with(getContext().getApplicationContext()).load(data.image_url).into(buoyImg);
    }

    @OnClick(R.id.recommend_buoy_img)
    public void goBuoy(View v) {
        // Taps do nothing until an advert with a non-empty link has arrived.
        if (mAdvertsBean != null && !TextUtils.isEmpty(mAdvertsBean.link_url))
            GHAppUtils.goWebForParameter(mAdvertsBean.link_url, mAdvertsBean.is_login);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 只有一张banner时没有指示器
        if (null == imageViews)
            return;

        // Folds the pager position onto the dot count, focuses that dot and blurs the rest; e.g.
        // with 3 dots and position 7, dot 1 is focused and dots 0 and 2 blurred.
        for (int i = 0; i < imageViews.length; i++) {
            position = position % imageViews.length;
            imageViews[position].setImageResource(R.drawable.banner_dian_focus);
            if (position != i) {
                imageViews[i].setImageResource(R.drawable.banner_dian_blur);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private boolean isRunCountDown;

    private void startCountdown() {
        // The flag stays set until onStop clears it, so only the first call after start or stop
        // runs run() and begins the chain.
        if (!isRunCountDown) {
            run();
            isRunCountDown = !isRunCountDown;
        }
    }

    @Override
    public void run() {

        if (null == getData())
            return;

        // Each tick lowers limit_time by one for every time-limited recommendation and redraws
        // just that row; other item types, including the null placeholder, are skipped.
        for (int i = 0; i < getData().size(); i++) {
            Object object = getData().get(i);

            if (object instanceof MainRecommedItemBean) {
                MainRecommedItemBean recommendItemBean = (MainRecommedItemBean) object;

                if (recommendItemBean.is_time_limit) {
                    recommendItemBean.limit_time = recommendItemBean.limit_time - 1;
                    notifyItemChanged(i);
                }

            }
        }
        // Reposts itself on the list view every second; removeCallbacks(this) in onStop is what
        // ends the chain.
        getListView().postDelayed(this, 1 * 1000L);

    }

}
