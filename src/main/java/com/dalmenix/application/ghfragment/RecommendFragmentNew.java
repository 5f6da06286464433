/*
 * Drives the home recommendation screen: a swipe-to-refresh list of feed messages under a header
 * holding a notice flipper, an auto-scrolling banner with page dots and a four-column tool grid,
 * plus a floating advert image. initData builds the header, banner and list, then asks the
 * presenter for the advert and the first list page. The presenter answers through the set*
 * callbacks, which fill the adapters and views. Refresh, event-bus events and resume request data
 * again, while start tracks the list page. Item taps go through isLogin, which sends logged-out
 * users to the login screen.
 */
package com.dalmenix.application.ghfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghadapter.quickadapter.HomeTabListNewAdapter;
import com.dalmenix.application.ghadapter.quickadapter.HomeToolsAdapter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.HomeListTabApiBean;
import com.dalmenix.application.ghapibean.MofzpyProfile;
import com.dalmenix.application.ghapibean.RecmmendNotifyApiBean;
import com.dalmenix.application.ghapibean.SmallTargetHistoryApiBean;
import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.BannerViewPager;
import com.dalmenix.application.ghcustomview.GHRecommendFlipper;
import com.dalmenix.application.ghcustomview.ViewPagerScroller;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghfragmentipresenter.RecommendNewIPresenter;
import com.dalmenix.application.ghfragmentiview.RecommendNewIView;
import com.dalmenix.application.ghfragmentpresenter.RecommendNewPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHUrlUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.application.other.CustomLoadMoreView;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

@Presenter(value = RecommendNewPresenter.class)
public class RecommendFragmentNew extends GHFragment<RecommendNewIPresenter> implements RecommendNewIView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ViewPager.OnPageChangeListener {
    /**
     * Page size that onLoadMoreRequested compares with the size of the last loaded batch.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Size of the most recent batch passed to setMessagesData, not the total number of rows in the
     * list.
     */
    int mCurrentCounter = 0;

    @InjectView(R.id.recommend_buoy_img)
    ImageView buoyImg;
    @InjectView(R.id.reccylerView)
    RecyclerView mRecylerView;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These header views are looked up from mHeader in initHeaderView rather than injected, so
     * they exist only after that method runs.
     */
    GHRecommendFlipper ghViewFlipper;
    private ImageView[] imageViews = null;
    LinearLayout llDot;
    RecyclerView recyclerViewTool;
    BannerViewPager pvpMainBanner;
    private ArrayList<MyPagerAdapter.MyPagerAdapterBean> bannerDataList;

    private HomeTabListNewAdapter mAdapter;
    private HomeToolsAdapter toolsAdapter;
    private MyPagerAdapter myPagerAdapter;
    private View mHeader;
    private MofzpyProfile mProfile;
    private HomeListTabApiBean mHomeTabBean;
    private AdvertsBean mAdvertsBean;
    /**
     * Set by goToBuyVip so that the next switch to the Recommend tab reloads the list once.
     */
    private boolean isPossibleTrade;
    /**
     * Set whenever a URL is opened for a logged-in user.
     */
    private boolean isNeedRefresh;
    /**
     * isHide is true while the floating image is slid partly off screen or not yet shown; hiding
     * is true while the hide animation runs.
     */
    private boolean isHide;
    private boolean hiding;
    private ViewPropertyAnimator hideAnimator;
    /**
     * Page index sent to getTabList; 0 is the first page.
     */
    private int start = 0;
    /**
     * Cleared by any EventType event, which cancels the delayed banner load in handleBanner.
     */
    private boolean needBanner = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initHeaderView creates mHeader and pvpMainBanner, which initBannerData
        // and initRecyclerView then use, and the injected views must already be bound.
        super.initData(savedInstanceState);
        initHeaderView();
        initBannerData();
        initRecyclerView();
        initBuyImg();
        // Asks for the "daily_card" advert; the presenter returns it through setAdverts, which
        // loads it into the floating image.
        getPresenter().getAdverts("daily_card");
        getTablistData(true);

        handleBanner();
    }

    private void handleBanner() {
        // Waits 300 ms and loads the banner only if no EventType event arrived in the meantime;
        // such an event loads the banner itself when it signals review mode.
        pvpMainBanner.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (needBanner) {
                    initBanner();
                }
            }
        }, 300);
    }

    private void initBanner() {
        // In review mode no banner request is made, and the banner and its dots are hidden.
        if (LocalContantsConfig.getIntance().isReviewing) {
            showNoBanner(true);
        } else {
            getPresenter().getBannerData();
        }
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Any EventType disables the delayed banner load, and only gh_reviewing triggers initBanner
     * right away.
     */
    public void onEvent(EventType eventType) {
        needBanner = false;
        if (eventType == EventType.gh_reviewing) {
            initBanner();
        }
    }

    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.bg_6192b3);
        // The adapter starts with null data and is filled by setMessagesData; load-more requests
        // go to onLoadMoreRequested.
        mAdapter = new HomeTabListNewAdapter(null);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.addHeaderView(mHeader);
        mAdapter.setOnLoadMoreListener(this, mRecylerView);
        mRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecylerView.setAdapter(mAdapter);
        mRecylerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row opens the message URL, tagged with the feed source, or opens the
                // login screen when the user is logged out.
                SubscribeApiBean.Msg item = (SubscribeApiBean.Msg) adapter.getItem(position);
                isLogin(getSourceUrl(item.url));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SubscribeApiBean.Msg item = (SubscribeApiBean.Msg) adapter.getItem(position);
                switch (view.getId()) {
                    // Only the join button is handled, and it opens the category URL instead of
                    // the message URL.
                    case R.id.tv_join:
                        isLogin(getSourceUrl(item.category_url));
                        break;
                }
            }
        });
    }

    private void initHeaderView() {
        mHeader = View.inflate(getContext(), R.layout.layout_home_header, null);
        ghViewFlipper = (GHRecommendFlipper) mHeader.findViewById(R.id.gh_view_flipper);
        llDot = (LinearLayout) mHeader.findViewById(R.id.ll_dot);
        pvpMainBanner = (BannerViewPager) mHeader.findViewById(R.id.pvp_main_banner);
        recyclerViewTool = (RecyclerView) mHeader.findViewById(R.id.recyclerView_tool);
        // Tool items are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerViewTool.setLayoutManager(gridLayoutManager);
        toolsAdapter = new HomeToolsAdapter(null);
        recyclerViewTool.setAdapter(toolsAdapter);
        recyclerViewTool.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubscribeApiBean.Group item = (SubscribeApiBean.Group) adapter.getItem(position);
                // The null check skips taps that don't resolve to a tool item.
                if (item != null) {
                    isLogin(getSourceUrl(item.url));
                }
            }
        });
    }

    private void initBuyImg() {
        // Starting in the hidden state lets the first run of the show runnable slide the image in.
        isHide = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the fragment is hidden, as behind another tab, the refresh of notices and tool
        // categories is skipped.
        if (!isHidden()) {
            getPresenter().getNotify();

            getPresenter().getTabCategory();
        }
    }

    /**
     * A LogEvent reloads the first list page and the tool categories.
     */
    public void onEvent(LogEvent event) {
        getTablistData(true);

        getPresenter().getTabCategory();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, banner impressions are reported again for the
        // current banner list.
        if (!hidden && this.isResumed() && this.isVisible()) {
            trackAdvShow(bannerDataList);
        }
    }

    private void showBuoyImg() {
        if (buoyImg != null) {
            // Posting the runnable defers the slide-in to the image's message queue; hideBuoyImg
            // removes it if it is still pending.
            buoyImg.post(mRunnable);
        }
    }

    private void hideBuoyImg() {
        buoyImg.removeCallbacks(mRunnable);

        // A hide that is already running is not restarted.
        if (hiding) {
            return;
        }

        if (buoyImg != null) {
            // Slides the image right by two thirds of its width, leaving one third visible; a 90
            // px wide image moves 60 px.
            int width = (buoyImg.getWidth()) * 2 / 3;
            hideAnimator = buoyImg.animate().translationX(width).setDuration(100);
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
                    // The image is marked hidden only after the animation ends, which lets the
                    // show runnable slide it back.
                    isHide = true;
                    hiding = false;
                }
            });
        }
    }

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            L.i("show anim: isHide=" + isHide + ", buoyImg is null =" + (buoyImg == null));

            // Only a hidden image is moved back to an x offset of 0, and isHide is cleared even
            // when the view is gone.
            if (isHide) {
                if (buoyImg != null) {
                    buoyImg.animate().translationX(0).setDuration(100).start();
                }
                isHide = false;
            }
        }
    };

    private void initBannerData() {
        ArrayList<MyPagerAdapter.MyPagerAdapterBean> list = new ArrayList<>();
        // A single placeholder page with empty URLs gives the pager an adapter before
        // setBannersData supplies real data.
        MyPagerAdapter.MyPagerAdapterBean bean = new MyPagerAdapter.MyPagerAdapterBean();
        bean.imageUrl = "";
        bean.gotoUrl = "";
        list.add(bean);
        myPagerAdapter = new MyPagerAdapter(list);
        pvpMainBanner.setAdapter(myPagerAdapter);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        pvpMainBanner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ViewGroup.LayoutParams para;
                    para = pvpMainBanner.getLayoutParams();
                    // Sizes the banner to the screen width minus 30 px and sets its height to the
                    // banner's current width divided by 3.75, so 750 px wide gives 200 px high;
                    // any exception is swallowed.
                    para.width = GHAppUtils.getDisplayMetrics()[0] - 30;
                    para.height = (int) (pvpMainBanner.getWidth() / 3.75);
                } catch (Exception e) {
                }
            }
        });

        pvpMainBanner.addOnPageChangeListener(this);
        // The custom scroller slows each page change to 1000 ms.
        ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(pvpMainBanner);
    }

    @Override
    public void setBannersData(ArrayList<MyPagerAdapter.MyPagerAdapterBean> list) {
        // Impressions are tracked here only for the first non-empty banner list; later showings
        // are reported by onHiddenChanged.
        if (bannerDataList == null || bannerDataList.size() == 0) {
            trackAdvShow(list);
        }
        this.bannerDataList = list;
        // Auto-scroll is stopped while the data and dots are replaced, then restarted.
        pvpMainBanner.stop();
        myPagerAdapter.setListDate(list);
        addViewpagerDot(list);
        // Starts in the middle of the adapter's count so the user can swipe either way; a count of
        // 1 stays at 0, and a count of 5 starts at 2.
        pvpMainBanner.setCurrentItem(myPagerAdapter.getCount() == 1 ? 0 : myPagerAdapter.getCount() / 2);
        pvpMainBanner.start();
    }

    private void trackAdvShow(ArrayList<MyPagerAdapter.MyPagerAdapterBean> list) {
        if (null == list) {
            return;
        }

        // Sends one impression per banner with a 1-based adv_order; a null entry still sends an
        // empty record.
        for (int i = 0; i < list.size(); i ++) {
            MyPagerAdapter.MyPagerAdapterBean bean = list.get(i);
            AdvShowBean advBean = new AdvShowBean();

            if (bean != null) {
                advBean.adv_id = bean.id;
                advBean.adv_type = bean.kind;
                advBean.page_name = bean.page_name;
                advBean.adv_link = bean.gotoUrl;
                advBean.adv_name = bean.title;
                advBean.adv_order = i + 1;
            }

            SensorsUtils.trackAdvShow(advBean);
        }
    }

    @Override
    public void setNotifyData(RecmmendNotifyApiBean recmmendNotifyApiBean) {
        // The notice flipper is shown only outside review mode.
        if (!LocalContantsConfig.getIntance().isReviewing) {//非过审期间
            ghViewFlipper.setVisibility(View.VISIBLE);
            ghViewFlipper.setData(recmmendNotifyApiBean);
        } else {
            ghViewFlipper.setVisibility(View.GONE);//过审期间隐藏
        }
    }

    public void isLogin(String url) {
        // Logged-out users go to the login screen with a "from" extra, while logged-in users open
        // the URL directly.
        if (!LocalContantsConfig.getIntance().isLogn) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "首页");
            GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
        } else {
            isNeedRefresh = true;
            GHAppUtils.urlGoActivity(url, false, "首页");
        }
    }

    @OnClick(R.id.recommend_buoy_img)
    public void goRecommendImg(View view) {
        // Taps do nothing until setAdverts has supplied an advert that has a link.
        if (mAdvertsBean != null && !TextUtils.isEmpty(mAdvertsBean.link_url)) {
            GHAppUtils.goWebForParameter(mAdvertsBean.link_url, mAdvertsBean.is_login, "首页");
        }
    }

    @Override
    public void setAdverts(AdvertsBean bean) {
        mAdvertsBean = bean;
        // Loading through the application context ties the Glide request to the app rather than to
        // this fragment.
        GHHelper.getGlideHelper().with(getContext().getApplicationContext()).load(bean.image_url).into(buoyImg);
    }

    @Override
    public void showNoBanner(boolean isNoShow) {
        // Hides the banner and dots when asked to, during review mode, or when needInsuranceRecord
        // holds and the user is logged out; otherwise both are shown.
        if (isNoShow || LocalContantsConfig.getIntance().isReviewing) {// 审核期间始终隐藏
            llDot.setVisibility(View.GONE);
            pvpMainBanner.setVisibility(View.GONE);
        } else if (GHAppUtils.needInsuranceRecord() && !LocalContantsConfig.getIntance().isLogn) {//需保险备案且未登录时隐藏
            llDot.setVisibility(View.GONE);
            pvpMainBanner.setVisibility(View.GONE);
        } else {
            llDot.setVisibility(View.VISIBLE);
            pvpMainBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNotifyVisible() {
        ghViewFlipper.setVisibility(View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recommend_new;
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        swipeRefreshLayout.setRefreshing(isRefresh);
    }

    private void addViewpagerDot(ArrayList<MyPagerAdapter.MyPagerAdapterBean> list) {
        // A list with one banner or fewer gets no dots.
        if (list != null && list.size() <= 1) {
            llDot.removeAllViews();
            return;
        }
        // Dots are built only on the first load with two or more banners, or again on every load
        // while review mode is on.
        if (imageViews == null || LocalContantsConfig.getIntance().isReviewing) {
            llDot.removeAllViews();

            imageViews = new ImageView[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = new ImageView(getActivity());

                // Each dot is 6 dp square, with 6 px margins on each side.
                LinearLayout.LayoutParams params_image = new LinearLayout.LayoutParams((int) GHViewUtils.dp2px(6), (int) GHViewUtils.dp2px(6));
                params_image.setMargins(6, 0, 6, 0);

                imageView.setLayoutParams(params_image);
                imageViews[i] = imageView;
                if (i == 0) {
                    imageViews[i].setImageResource(R.drawable.grew_circle);
                } else {
                    imageViews[i].setImageResource(R.drawable.indicator_seleted);
                }
                llDot.addView(imageViews[i]);

            }
        }
    }

    private void getRefresh() {
        getPresenter().getNotify();
        initBanner();
        getPresenter().getTabCategory();
        getTablistData(true);
    }

    private void getTablistData(boolean isRefresh) {
        // A refresh resets to page 0, and each load-more call advances one page, giving 0, 1, 2 on
        // successive calls.
        start = isRefresh ? 0 : start + 1;
        getPresenter().getTabList(start);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Adapter positions map to dots by modulo, so with 3 dots position 7 highlights dot 1 and
        // resets the others.
        for (int i = 0; i < imageViews.length; i++) {
            position = position % imageViews.length;
            imageViews[position].setImageResource(R.drawable.indicator_seleted);
            if (position != i) {
                imageViews[i].setImageResource(R.drawable.grew_circle);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the injected fields to the inflated view before it is returned.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields so they don't hold references to the destroyed view.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // getRefresh also reloads the notices, banner and tools, and requests page 0.
        start = 0;

        getRefresh();
    }

    @Override
    public void setListData(HomeListTabApiBean mHomeTabBean, boolean isRefresh) {
        // Only stores the profile and the bean; list rows arrive through setMessagesData.
        mProfile = mHomeTabBean.profile;

        this.mHomeTabBean = mHomeTabBean;
    }

    @Override
    public void setMessagesData(SubscribeApiBean mHomeTabBean, boolean isRefresh) {
        // A refresh replaces the rows and turns off load-more if they don't fill the screen;
        // otherwise the batch is appended and the load-more spinner is released.
        if (isRefresh) {
            mAdapter.setNewData(mHomeTabBean.messages);
            mAdapter.disableLoadMoreIfNotFullPage();
        } else {
            mAdapter.addData(mHomeTabBean.messages);
            mAdapter.loadMoreComplete();
        }
        // Records the batch size that onLoadMoreRequested compares with PAGE_SIZE.
        mCurrentCounter = mHomeTabBean.messages.size();
    }

    @Override
    public void setTestData(ArrayList<SmallTargetHistoryApiBean.SmallTargetDetailApiBeanContent> msgs, boolean isRefresh) {
    }

    public void onEvent(MainNewTabEvent myEvent) {
        switch (myEvent.mainNewTab) {
            case Recommend:
                // Reloads once after each goToBuyVip call, then clears the flag.
                if (isPossibleTrade){
                    getTablistData(true);
                    isPossibleTrade = false;
                }
                break;
        }
    }

    @Override
    public void setToolList(List<SubscribeApiBean.Group> groupList) {
        // A null or empty tool list leaves the current tools shown.
        if (groupList != null && groupList.size() > 0) {
            toolsAdapter.setNewData(groupList);
        }
    }

    @Override
    public void goToBuyVip(String url) {
        isPossibleTrade = true;
        GHAppUtils.urlGoActivity(url, false, "首页");
    }

    @Override
    public void onLoadMoreRequested() {
        // A full batch of 10 requests the next page, while a shorter one, such as 7, ends loading.
        if (mCurrentCounter >= PAGE_SIZE) {//加载更多
            getTablistData(false);
        } else {
            mAdapter.loadMoreEnd();//没有更多数据
        }
    }

    private String getSourceUrl(String url) {
        // Tags every feed URL with a fixed source label before it is opened.
        return GHUrlUtils.addUrlSource(url, "首页信息流");
    }
}
