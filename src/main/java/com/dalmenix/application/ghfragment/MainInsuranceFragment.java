/*
 * Shows an insurance tab as a pull-down list whose header holds a banner carousel with dot
 * indicators, a category grid, a horizontal topic strip and a service entry, and whose footer
 * holds a consultation button. initData builds the header and footer with placeholder content,
 * then asks the presenter for data; the presenter fills them back through the InsTabIView setters.
 * The same request is repeated on a top pull, on reload clicks, each time the fragment is unhidden
 * and on login events. Clicks open web pages, a mini program or the login screen, and banner
 * exposure is sent to analytics when the tab becomes visible.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghadapter.InsAdapter;
import com.dalmenix.application.ghadapter.InsTopicAdapter;
import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.InsuranceApiBean;
import com.dalmenix.application.ghbean.InsCateGroyBean;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.BannerViewPager;
import com.dalmenix.application.ghcustomview.SensitivitySwipeRefreshLayout;
import com.dalmenix.application.ghcustomview.ViewPagerScroller;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghfragmentipresenter.MainInsuranceFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.InsuranceItem;
import com.dalmenix.application.ghfragmentiview.InsTabIView;
import com.dalmenix.application.ghfragmentpresenter.MainInsuranceFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.fragment.GHWrapContentLinearLayoutManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every data request goes through getPresenter(), which supplies the
 * MainInsuranceFragmentIPresenter.
 */
@Presenter(value = MainInsuranceFragmentPresenter.class)
public class MainInsuranceFragment extends GHPullDownRecycleFragment<MainInsuranceFragmentIPresenter> implements InsTabIView, View.OnClickListener, InsTopicAdapter.OnItemClickListener, AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {

    private BannerViewPager ivInsbanner;

    private InsAdapter insAdapter;
    private List<InsCateGroyBean> insCateGroyBeanList;
    private GridView gvIns;
    //保险专题
    private RelativeLayout rlInsRecommand;
    private TextView tvInsName;
    private View vInsSpec;


    private RecyclerView rvInsTopic;
    private InsTopicAdapter insTopicAdapter;
    private List<InsCateGroyBean> insSpecialList;
    private MyPagerAdapter myPagerAdapter;
    /**
     * One dot per banner, built by addViewpagerDot; it stays null until a banner list with more
     * than one entry arrives, and onPageSelected checks for that.
     */
    private ImageView[] imageViews = null;
    LinearLayout llDot;
    /**
     * Set by the presenter through setInsuranceBean; the "more" click does nothing while it is
     * null.
     */
    private InsuranceApiBean.InsuranceBean mInsuranceBean;
    /**
     * Holds the last list given to setbannerData, which is empty when the server sent none;
     * trackAdvShow skips reporting while this is still null.
     */
    private ArrayList<MyPagerAdapter.MyPagerAdapterBean> bannerDataList;

    private View serviceView;
    private ImageView serviceInconView;
    private TextView serviceTitleView;
    private TextView serviceSubTitleView;
    /**
     * These are package-visible so the view injector can assign them; swipyRefreshLayout must be
     * bound before initHeadView uses it.
     */
    RelativeLayout rlHeadError;
    SensitivitySwipeRefreshLayout swipyRefreshLayout;


    @Override
    public int layoutId() {
        return R.layout.fragment_insurance_list;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.fragment_insurance_tab_footer;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.fragment_insurance_tab_head;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new InsuranceItem();
    }

    @Override
    public void initData(Bundle bundle) {
        // The header and footer views come from the base class, so view setup has to follow
        // super.initData.
        super.initData(bundle);
        initHeadView();
        initFooterView();
        // The request is sent only after the placeholder adapters exist, so the presenter's
        // callbacks find them ready; showContent runs at once rather than waiting for the
        // response.
        getPresenter().getInsuranceData();
        showContent();
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true lets onEvent receive LogEvent posts.
        return true;
    }

    private void initFooterView() {
        View footerView = getFooterView();
        View ivInsConsulation = footerView.findViewById(R.id.iv_ins_consulation);
        ivInsConsulation.setOnClickListener(this);

    }

    private void initHeadView() {
        //使用自定义的swiperefreshlayout
        swipyRefreshLayout.setTouchSlop(500);
        View headerView = getHeaderView();
        //保险工具栏目
        serviceView = headerView.findViewById(R.id.ll_service);
        serviceInconView = (ImageView) headerView.findViewById(R.id.img_service_icon);
        serviceTitleView = (TextView) headerView.findViewById(R.id.tv_service_title);
        serviceSubTitleView = (TextView) headerView.findViewById(R.id.tv_service_subtitle);
        //顶部轮播图
        ivInsbanner = (BannerViewPager) headerView.findViewById(R.id.iv_ins_banner);
        llDot = (LinearLayout) headerView.findViewById(R.id.ll_dot);
        // initBannerData needs ivInsbanner, assigned just above.
        initBannerData();
        View old_insurance = headerView.findViewById(R.id.ins_more);
        old_insurance.setOnClickListener(this);
        //保险专题
        rlInsRecommand = (RelativeLayout) headerView.findViewById(R.id.rl_ins_recommand);
        tvInsName = (TextView) headerView.findViewById(R.id.tv_ins_name);
        vInsSpec = headerView.findViewById(R.id.v_ins_spec);
        ivInsbanner.setOnClickListener(this);
        ivInsbanner.setOnPageChangeListener(this);
        gvIns = (GridView) headerView.findViewById(R.id.gv_ins);
        //去掉gridview点击时的选中背景
        gvIns.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //顶部加载保险分类图标
        insAdapter = new InsAdapter();
        //给品类combeanlist默认值
        insCateGroyBeanList = new ArrayList<>();
        // This builds four placeholder categories. Icons and names come from offsetting ins_icon1
        // and ins_category1 by i, so it relies on those drawable and string ids being consecutive.
        for (int i = 0; i < 4; i++) {
            InsCateGroyBean insCateGroyBean = new InsCateGroyBean();
            int picRes = R.drawable.ins_icon1 + i;
            insCateGroyBean.localPic = picRes;
            int nameRes = R.string.ins_category1 + i;
            String categoryName = GHHelper.getInstance().getString(nameRes);
            insCateGroyBean.name = categoryName;
            insCateGroyBeanList.add(insCateGroyBean);
        }
        // Passes true for the placeholders, while setCategoryData passes false for server data.
        insAdapter.setData(getActivity(), insCateGroyBeanList, true);
        gvIns.setAdapter(insAdapter);
        gvIns.setOnItemClickListener(this);
        rvInsTopic = (RecyclerView) headerView.findViewById(R.id.rv_ins_topic);
        GHWrapContentLinearLayoutManager linearLayoutManager = new GHWrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInsTopic.setLayoutManager(linearLayoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(5); // 间距，单位dp
        rvInsTopic.addItemDecoration(decoration);
        // The topic strip starts empty; setSpecialData fills it.
        ArrayList<InsCateGroyBean> insCateGroyBeen1 = new ArrayList<>();
        insTopicAdapter = new InsTopicAdapter();
        insTopicAdapter.setData(insCateGroyBeen1, getActivity());
        rvInsTopic.setAdapter(insTopicAdapter);
        rvInsTopic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only dragging and settling block the outer tab; idle falls to the else branch,
                // which re-enables scrolling after 1500 ms.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //通知外层不可滚动
                    GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.NOCANSCROLL));
                } else {
                    //延迟一定时间后再通知外层可以滚动
                    rvInsTopic.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.CANSCROLL));
                        }
                    }, 1500);
                }
            }
        });

        // Topic clicks arrive in onItemClick(View, int).
        insTopicAdapter.setOnItemClickListener(this);
    }

    //banner初始化默认数据
    private void initBannerData() {
        // A single banner with empty URLs keeps the pager populated until setbannerData replaces
        // the list through setListDate.
        ArrayList<MyPagerAdapter.MyPagerAdapterBean> banners = new ArrayList<>();
        MyPagerAdapter.MyPagerAdapterBean adapterBean = new MyPagerAdapter.MyPagerAdapterBean();
        adapterBean.imageUrl = "";
        adapterBean.gotoUrl = "";
        banners.add(adapterBean);
        myPagerAdapter = new MyPagerAdapter(banners);
        ivInsbanner.setAdapter(myPagerAdapter);
        // Page changes on the banner animate over 1000 ms through the custom scroller.
        ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(ivInsbanner);
    }

    @Override
    public void setbannerData(ArrayList<InsuranceApiBean.InsuranceBean.InsuranceBannerBean> bannerBeanArrayList) {

        //顶部轮播Banner
        int start = 0;
        ArrayList<MyPagerAdapter.MyPagerAdapterBean> bannerData = new ArrayList<>();
        // With no banners the pager is hidden, but the code still goes on to store the empty list
        // and clear the dots.
        if (bannerBeanArrayList == null || bannerBeanArrayList.size() == 0) {
            ivInsbanner.setVisibility(View.GONE);
        } else {
            for (int k = 0; k < bannerBeanArrayList.size(); k++) {
                InsuranceApiBean.InsuranceBean.InsuranceBannerBean bannerbean = bannerBeanArrayList.get(k);
                MyPagerAdapter.MyPagerAdapterBean adapterBean = new MyPagerAdapter.MyPagerAdapterBean();
                adapterBean.gotoUrl = bannerbean.link_url;
                adapterBean.imageUrl = bannerbean.image_url;
                adapterBean.id = bannerbean.id_;
                adapterBean.name = bannerbean.name;
                adapterBean.title = bannerbean.title;
                adapterBean.kind = bannerbean.kind;
                // Every banner carries the same fixed page name, which trackAdvShow reports as
                // page_name.
                adapterBean.page_name = "保险产品列表";
                bannerData.add(adapterBean);
            }
            ivInsbanner.setVisibility(View.VISIBLE);
            myPagerAdapter.setListDate(bannerData);
            // Auto-play is stopped while the data and position change, then restarted.
            ivInsbanner.stop();
            // The carousel starts at the middle of the adapter's count: a count of 6 starts at
            // page 3, while a single-item adapter stays at 0.
            if (myPagerAdapter.getCount() != 1) {
                start = myPagerAdapter.getCount() / 2;
            }
            ivInsbanner.setCurrentItem(start);
            ivInsbanner.start();
        }
        bannerDataList = bannerData;
        // The dots are rebuilt from the same list, so their number matches the banners received
        // rather than the adapter's count.
        addViewpagerDot(bannerData);
    }

    //加载轮播图指示点
    private void addViewpagerDot(ArrayList<MyPagerAdapter.MyPagerAdapterBean> bannerDatasize) {
        // Old dots are always removed first; one banner or none leaves the row empty and
        // imageViews unchanged.
        llDot.removeAllViews();
        if (bannerDatasize != null && bannerDatasize.size() <= 1) {
            return;
        }
        imageViews = new ImageView[bannerDatasize.size()];
        ImageView imageView;
        for (int i = 0; i < bannerDatasize.size(); i++) {
            imageView = new ImageView(getActivity());
            // Each dot is 6 dp square with 6 px side margins, since setMargins takes pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) GHViewUtils.dp2px(6), (int) GHViewUtils.dp2px(6));
            layoutParams.setMargins(6, 0, 6, 0);// 留白
            imageView.setLayoutParams(layoutParams);
            imageViews[i] = imageView;
            imageViews[i].setImageResource(R.drawable.grew_circle);
            // Dot 0 starts highlighted, and onPageSelected moves the highlight after that.
            if (i == 0) {
                imageViews[i].setImageResource(R.drawable.indicator_seleted);
            }
            llDot.addView(imageViews[i]);
        }
    }

    //banner的Viewpager滑动监听，轮播图切换时指示点切换
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (imageViews != null) {
            for (int i = 0; i < imageViews.length; i++) {
                position = position % imageViews.length;
                imageViews[position].setImageResource(R.drawable.indicator_seleted);
                if (position != i) {
                    imageViews[i].setImageResource(R.drawable.grew_circle);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setCategoryData(List<InsCateGroyBean> insCateGroyBeanList) {
        // Replaces the placeholder list with the presenter's list and rebinds the grid; the grid
        // click handler reads this same field.
        if (insAdapter != null) {
            this.insCateGroyBeanList.clear();
            this.insCateGroyBeanList = insCateGroyBeanList;
            insAdapter.setData(getActivity(), insCateGroyBeanList, false);
            insAdapter.notifyDataSetChanged();
            gvIns.setAdapter(insAdapter);
        }
    }

    @Override
    public void setSpecialData(List<InsCateGroyBean> insSpecialList) {
        // An empty list leaves the topic views as they are; hiding them is left to noShowSpecial.
        if (insTopicAdapter != null && insSpecialList.size() > 0) {
            tvInsName.setVisibility(View.VISIBLE);
            vInsSpec.setVisibility(View.VISIBLE);
            rvInsTopic.setVisibility(View.VISIBLE);
            this.insSpecialList = insSpecialList;
            insTopicAdapter.setData(insSpecialList, getActivity());
            insTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noShowRecommand(boolean noShow) {
        if (noShow) {
            rlInsRecommand.setVisibility(View.GONE);
        } else {
            rlInsRecommand.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noShowSpecial() {
        tvInsName.setVisibility(View.GONE);
        vInsSpec.setVisibility(View.GONE);
        rvInsTopic.setVisibility(View.GONE);
    }

    @Override
    public void setService(final InsuranceApiBean.InsuranceBean.Service service) {
        // A null service hides the entry. Otherwise the texts and icon are filled in and a click
        // handler is attached.
        if (service == null) {
            serviceView.setVisibility(View.GONE);
        } else {
            serviceView.setVisibility(View.VISIBLE);
            serviceTitleView.setText(service.title);
            serviceSubTitleView.setText(service.sub_title);
            RequestOptions options = new RequestOptions();
            // The icon is loaded without Glide's transition animation.
            options.dontAnimate();
            GHHelper.getGlideHelper().with(serviceInconView.getContext())
                    .load(service.icon_url)
                    .apply(options).into(serviceInconView);
            serviceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsUtils.trackInsuranceServiceClick(service.title);
                    // Logged-in users go straight to service.url; others are sent to the login
                    // screen with a "from" extra naming this entry point.
                    if (LocalContantsConfig.getIntance().isLogn) {
                        GHAppUtils.urlGoActivity(service.url,false);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "保险工具入口");
                        GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void setInsuranceBean(InsuranceApiBean.InsuranceBean insuranceBean) {
        mInsuranceBean = insuranceBean;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads; other directions do nothing here.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getInsuranceData();
        }
    }

    @Override
    public void onClick(View view) {
        // Only these two ids act. Banner clicks also arrive here through the ivInsbanner listener,
        // but they only reach the analytics call.
        switch (view.getId()) {
            case R.id.ins_more:
                if (mInsuranceBean != null) {
                    GHAppUtils.goWebForParameter(mInsuranceBean.more_url);
                }
                break;
            case R.id.iv_ins_consulation:
                GHAppUtils.go2InsuranceMinProgram();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes insSpecialList directly, which holds the list last given to
        // insTopicAdapter.
        if (insSpecialList == null || insSpecialList.size() <= 0) {
            return;
        }
        GHGoActivityUtils.goWebActivity(insSpecialList.get(position).linkUrl, "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The category's target_url opens through goWebForParameter; the analytics call runs even
        // when the list is empty.
        if (insCateGroyBeanList != null && insCateGroyBeanList.size() > 0) {
            GHAppUtils.goWebForParameter(insCateGroyBeanList.get(position).target_url);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Builds the store URL from a type query: for type "car" it opens HTTPURL +
     * "/mobile/insurance/store/index.html?type=car".
     */
    private void goInsurancePage(String type) {
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/mobile/insurance/store/index.html?type=" + type);
    }


    /**
     * Inner class, because it uses getActivity() for the dp conversion and insTopicAdapter for the
     * item count.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int space) {
            mSpace = GHAppUtils.dip2px(getActivity(), space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemCount = insTopicAdapter.getItemCount();
            int itemPosition = parent.getChildAdapterPosition(view);
            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            // Every item except the last gets a right gap. With 3 topics, positions 0 and 1 get
            // mSpace and position 2 gets 0.
            if (itemPosition != itemCount - 1) {
                outRect.right = mSpace;
            } else {
                outRect.right = 0;
            }
        }
    }

    //Banner的贴片发送统计
    public void trackAdvShow() {
        // Sends one exposure event per stored banner; it is called from onResume,
        // setUserVisibleHint and onHiddenChanged.
        if (bannerDataList == null) {
            return;
        }
        for (int i = 0; i < bannerDataList.size(); i++) {

            MyPagerAdapter.MyPagerAdapterBean bean = bannerDataList.get(i);
            AdvShowBean advShowBean=new AdvShowBean();
            // A null entry still sends an AdvShowBean, just with no fields filled.
            if(bean!=null){
                advShowBean.adv_id=bean.id;
                advShowBean.adv_type=bean.kind;
                advShowBean.page_name=bean.page_name;
                advShowBean.adv_link=bean.gotoUrl;
                advShowBean.adv_name=bean.title;
                // The order is 1-based, so the first banner reports 1.
                advShowBean.adv_order=i+1;
            }
            SensorsUtils.trackAdvShow(advShowBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //banner贴片曝光
        trackAdvShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports exposure only when the tab becomes visible while already resumed; onResume
        // covers the other order.
        if (isVisibleToUser && isResumed()) {
            //banner贴片曝光发送统计
            trackAdvShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Data is refetched every time the fragment is shown again, whether or not it is
            // resumed.
            getPresenter().getInsuranceData();
        }
        if (!hidden && isResumed() && isVisible()) {
            trackAdvShow();
        }
    }


    public void reLoad(View view) {
        // Called from both error-layout reload buttons through the view injector; it shows loading
        // before sending the request.
        showLoading();
        getPresenter().getInsuranceData();
    }

    public void onEvent(LogEvent logEvent) {
        // Only login events trigger a reload; other LogEvents are ignored.
        if (logEvent.isLogin) {
            L.i("isLogin");
            getPresenter().getInsuranceData();
        }
    }

}
