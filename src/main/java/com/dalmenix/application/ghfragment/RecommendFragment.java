/*
 * Drives the home recommendation screen: a banner carousel with dot indicators, a notice flipper,
 * toolbar entries, flow cards, grouped product rows, plan counters, an asset header and a floating
 * advert image. It acts as the view half of a presenter pair. It asks RecommendIPresenter for each
 * section from initData, from a task posted 100 ms after onResume, from a top pull-to-refresh and
 * from onHiddenChanged, and the presenter pushes results back through the RecommendIView setters,
 * which rebuild the matching container. Scroll events feed a ScrollViewStopDetector that slides
 * the advert image partly aside while the list moves and back when it stops; the isHide and hiding
 * flags coordinate this. Views are bound in onCreateView and nulled in onDestroyView, so several
 * posted callbacks check their view for null first.
 */
package com.dalmenix.application.ghfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.RecmmendNotifyApiBean;
import com.dalmenix.application.ghapibean.RecommendFlowCardApiBean;
import com.dalmenix.application.ghapibean.RecommendVipProductApiBean;
import com.dalmenix.application.ghapibean.RecommendationApiBean;
import com.dalmenix.application.ghbean.InsCateGroyBean;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.BannerViewPager;
import com.dalmenix.application.ghcustomview.CustomScrollView;
import com.dalmenix.application.ghcustomview.GHRecommendFlipper;
import com.dalmenix.application.ghcustomview.GHRecommendVipProduct;
import com.dalmenix.application.ghcustomview.RecommendHeadView;
import com.dalmenix.application.ghcustomview.RecommendNavigationView;
import com.dalmenix.application.ghcustomview.ScrollViewStopDetector;
import com.dalmenix.application.ghcustomview.SensitivitySwipeRefreshLayout;
import com.dalmenix.application.ghcustomview.ViewPagerScroller;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghfragmentipresenter.RecommendIPresenter;
import com.dalmenix.application.ghfragmentiview.RecommendIView;
import com.dalmenix.application.ghfragmentpresenter.RecommendPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.application.other.ZoomOutPageTransformer;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The Presenter annotation names RecommendPresenter for this view; every getPresenter() call below
 * goes to a RecommendIPresenter.
 */
@Presenter(RecommendPresenter.class)
public class RecommendFragment extends GHFragment<RecommendIPresenter> implements RecommendIView,
        SwipyRefreshLayout.OnRefreshListener,
        ViewPager.OnPageChangeListener,
        CustomScrollView.OnScrollChangeListener {
    /**
     * The injected fields are filled by RecommendFragment$$ViewInjector in onCreateView and set to
     * null in onDestroyView, so between those calls they are usable and outside them they are
     * null.
     */
    @InjectView(R.id.gh_view_flipper)
    GHRecommendFlipper ghViewFlipper;
    @InjectView(R.id.gh_view_recommend_product)
    GHRecommendVipProduct ghViewRecommendProduct;
    @InjectView(R.id.pvp_main_banner)
    BannerViewPager pvpMainBanner;
    @InjectView(R.id.swipe_container)
    SensitivitySwipeRefreshLayout swipeContainer;
    @InjectView(R.id.ll_recommend_card)
    LinearLayout llRecommendCard;
    @InjectView(R.id.ll_dot)
    LinearLayout llDot;
    @InjectView(R.id.ll_recommend_all_content)
    LinearLayout llRecommendAllContent;
    @InjectView(R.id.rl_recommend_navigation)
    RecommendNavigationView toolbarView;
    @InjectView(R.id.rl_recommend_head)
    RecommendHeadView recommendHeadView;
    @InjectView(R.id.recommend_buoy_img)
    ImageView buoyImg;
    @InjectView(R.id.sv_recommend)
    CustomScrollView svRecommend;
    @InjectView(R.id.tv_recommend_user_count)
    TextView tvRecommendUserCount;
    @InjectView(R.id.tv_recommend_pb_count)
    TextView tvRecommendPbCount;
    @InjectView(R.id.ll_go_about)
    LinearLayout llGoAbout;
    /**
     * Created once in initBannerData around a placeholder page; setBannersData only swaps its
     * list, so it must exist before any banner result arrives.
     */
    private MyPagerAdapter myPagerAdapter;
    /**
     * 是否隐藏
     */
    private boolean isHide;
    /**
     * True only between the hide animation's start and end callbacks; hideBuoyImg returns early
     * while it is set. isHide becomes true when a slide-out ends and false as soon as a slide-in
     * is launched, so mRunnable slides the image in once per hide.
     */
    private boolean hiding;
    private ViewPropertyAnimator hideAnimator;
    /**
     * Null until setAdverts runs; goRecommendImg does nothing while it is null.
     */
    private AdvertsBean mAdvertsBean;
    /**
     * Holds one dot per banner page. addViewpagerDot builds it on the first list with two or more
     * entries and reuses it afterwards, and onPageSelected indexes into it.
     */
    private ImageView[] imageViews = null;
    /**
     * Holds the last list given to setBannersData. While this is null or empty, the next
     * setBannersData reports banner exposures, and onHiddenChanged reports it again when the
     * fragment is shown.
     */
    private ArrayList<MyPagerAdapter.MyPagerAdapterBean> bannerDataList;
    private ScrollViewStopDetector detector;
    /**
     * Starts false; onEvent sets it after a login and fetches the asset itself, and once it is
     * true the delayed onResume task no longer calls getMineAsset.
     */
    private boolean isLoadFirst;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound against the root view returned by the base class before any other
        // method reads them; a missing id in the layout makes this call fail.
        View bindView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, bindView);
        return bindView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every injected field is null, which is why posted runnables and the dot and
        // buoy code test views for null.
        ButterKnife.reset(this);
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true opts this fragment into the base class's event handling;
        // onEvent(LogEvent) below is the receiver for login changes.
        return true;
    }

    @Override
    public int layoutId() {
        // This layout must contain every id the injector requires.
        return R.layout.fragment_recommend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 初始化数据,配置下拉刷新控件的参数
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setTouchSlop(500);
        // Both must run before presenter results arrive: setBannersData relies on the adapter made
        // here, and onScrollChanged relies on the detector made in initBuyImg.
        initBannerData();
        initBuyImg();

        // The advert result comes back through setAdverts and supplies the floating image and its
        // link; it is requested only here. getRecommendPlan is also called from pull-to-refresh
        // but never from onResume.
        getPresenter().getAdverts("daily_card");
        getPresenter().getRecommendPlan();
    }

    private void initBuyImg() {
        // Each scroll change starts the detector; its onStart slides the image aside and its
        // onStop brings it back.
        svRecommend.setOnScrollChangeListener(this);
        detector = new ScrollViewStopDetector(svRecommend);
        detector.setListener(new ScrollViewStopDetector.OnScrollStateListener() {
            @Override
            public void onStop() {
                showBuoyImg();
            }

            @Override
            public void onStart() {
                hideBuoyImg();
            }
        });
        // Starting as hidden lets the first scroll stop pass mRunnable's check, animate to
        // translation 0 and clear the flag.
        isHide = true;
    }

    /**
     * When GHAppUtils.needInsuranceRecord() holds and no user is logged in, this hides the
     * toolbar, banner, dots, product list and the GHRecommendVipProduct view, and the about row
     * stops taking clicks; otherwise all of these are shown and clickable. It runs on every
     * resume, so a login made elsewhere takes effect on return.
     */
    private void setInstance() {
        if (GHAppUtils.needInsuranceRecord() && !LocalContantsConfig.getIntance().isLogn) {
            toolbarView.setVisibility(View.GONE);
            pvpMainBanner.setVisibility(View.GONE);
            llDot.setVisibility(View.GONE);
            llRecommendAllContent.setVisibility(View.GONE);
            ghViewRecommendProduct.setVisibility(View.GONE);
            llGoAbout.setClickable(false);
        } else {
            toolbarView.setVisibility(View.VISIBLE);
            pvpMainBanner.setVisibility(View.VISIBLE);
            llDot.setVisibility(View.VISIBLE);
            llRecommendAllContent.setVisibility(View.VISIBLE);
            ghViewRecommendProduct.setVisibility(View.VISIBLE);
            llGoAbout.setClickable(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is settled at once, while the data requests wait for the task posted below.
        setInstance();
        // The task runs 100 ms later, so recommendHeadView is re-checked because onDestroyView may
        // null it in between; the presenter calls run regardless. Unlike initData it requests
        // neither the advert nor the plan.
        recommendHeadView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recommendHeadView != null) {
                    recommendHeadView.isLogin();
                    recommendHeadView.updateMineAssetViewVisibility();
                }
                // After a login event isLoadFirst is true and this asset request is skipped,
                // because onEvent already made one.
                if (!isLoadFirst) {
                    isLoadFirst = false;
                    getPresenter().getMineAsset();
                }
                getPresenter().getToolbar();
                getPresenter().getNotify();
                getPresenter().getRecommendcard();
                getPresenter().getBannerData();
                getPresenter().getFlowCard();
                getPresenter().getRecommendProduct();

            }
        }, 100);
    }

    public void onEvent(LogEvent logEvent) {
        // Only login events are acted on; the head view's login state is refreshed at once rather
        // than waiting for the next resume.
        if (logEvent.isLogin) {
            isLoadFirst = true;
            if (recommendHeadView != null) {
                recommendHeadView.isLogin();
                recommendHeadView.updateMineAssetViewVisibility();
            }
            getPresenter().getMineAsset();
        }
    }

    /**
     * Runs when the fragment is hidden or shown without its view being destroyed. The head view's
     * login state is refreshed in both directions, and the rest only when showing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (recommendHeadView != null) {
            recommendHeadView.isLogin();
        }
        if (!hidden) {
            if (recommendHeadView != null) {
                recommendHeadView.updateMineAssetViewVisibility();
            }
            getPresenter().getMineAsset();
            // Exposure is reported again only when the fragment is also resumed and visible, so
            // switching back to it counts as a new view of the current banners; a null list
            // reports nothing.
            if (isResumed() && isVisible()) {
                trackAdvShow(bannerDataList);
            }
        }
    }

    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Every scroll tick calls start on the detector, and the detector decides when scrolling
        // began and stopped.
        detector.start();
    }

    private void showBuoyImg() {
        // The show is posted rather than run inline, so hideBuoyImg can cancel it with
        // removeCallbacks if scrolling resumes before it runs. The null check covers a stop
        // reported after onDestroyView.
        if (swipeContainer != null)
            swipeContainer.post(mRunnable);
    }

    private void hideBuoyImg() {
        // Cancels any queued show first, so a pending slide-in cannot run after this slide-out
        // starts.
        swipeContainer.removeCallbacks(mRunnable);
        if (hiding) return;
        if (buoyImg != null) {
            // Slides the image right by two thirds of its width over 100 ms. Integer arithmetic
            // applies, so a width of 90 px gives 60 px and a width of 100 px gives 66 px.
            hideAnimator = buoyImg.animate().translationX(buoyImg.getWidth() * 2 / 3).setDuration(100);
            hideAnimator.start();
            // The listener is attached after start(). hiding becomes true only in onAnimationStart
            // and isHide only in onAnimationEnd, so a show that runs before the end callback finds
            // isHide false and leaves the image where the slide-out puts it.
            hideAnimator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    L.i("hide anim: start");
                    hiding = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    L.i("hide anim: end");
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
            // Animates only when the image is marked hidden. The flag is cleared at launch, not on
            // completion, so repeated posts during one stop animate once.
            if (isHide) {
                if (buoyImg != null) {
                    buoyImg.animate().translationX(0).setDuration(100).start();
                }
                isHide = false;
            }
        }
    };

    private void initBannerData() {
        // This local list shadows the field, so the field stays null and the first real
        // setBannersData call reports exposures.
        ArrayList<MyPagerAdapter.MyPagerAdapterBean> bannerDataList = new ArrayList<>();
        // A single placeholder page with blank image and link gives the adapter content before the
        // presenter answers.
        MyPagerAdapter.MyPagerAdapterBean myPagerAdapterBean = new MyPagerAdapter.MyPagerAdapterBean();
        myPagerAdapterBean.imageUrl = "";
        myPagerAdapterBean.gotoUrl = "";
        bannerDataList.add(myPagerAdapterBean);
        myPagerAdapter = new MyPagerAdapter(bannerDataList);
        pvpMainBanner.setAdapter(myPagerAdapter);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // true asks ViewPager to draw pages in reverse order while the zoom-out transformer runs.
        pvpMainBanner.setPageTransformer(true, new ZoomOutPageTransformer());

        // Posted so the banner has been laid out and getWidth() returns its real width.
        pvpMainBanner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ViewGroup.LayoutParams params = pvpMainBanner.getLayoutParams();
                    params.width = GHAppUtils.getDisplayMetrics()[0] - 30;
                    // The width becomes the first entry of GHAppUtils.getDisplayMetrics() minus 30
                    // px. The height is the banner's current width divided by 3.75, for example
                    // 1080 / 3.75 = 288 px. Any exception, such as missing layout params, is
                    // swallowed and the size stays as it was.
                    params.height = (int) (pvpMainBanner.getWidth() / 3.75);
                } catch (Exception ignored) {

                }
            }
        });
        // Page changes drive the dot indicator through onPageSelected.
        pvpMainBanner.setOnPageChangeListener(this);
        // The custom scroller is attached to the banner with a duration of 1000, so its page
        // switches go through it.
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(getActivity());
        viewPagerScroller.setScrollDuration(1000);
        viewPagerScroller.initViewPagerScroll(pvpMainBanner);
    }

    @Override
    public void setBannersData(ArrayList<MyPagerAdapter.MyPagerAdapterBean> bannerDataList) {
        // Exposure is reported only when no list was held before, so later refreshes with new data
        // are not reported again here.
        if (this.bannerDataList == null || this.bannerDataList.size() == 0) {
            trackAdvShow(bannerDataList);
        }
        this.bannerDataList = bannerDataList;
        // The banner is stopped while the adapter's list is replaced and the position reset, then
        // started again.
        pvpMainBanner.stop();
        myPagerAdapter.setListDate(bannerDataList);
        addViewpagerDot(bannerDataList);
        // A one-page adapter starts at 0; otherwise the banner starts at half the adapter count,
        // so a count of 8 starts on page 4. onPageSelected maps that back to a dot with a modulus.
        pvpMainBanner.setCurrentItem(myPagerAdapter.getCount() == 1 ? 0 : myPagerAdapter.getCount() / 2);
        pvpMainBanner.start();
    }

    private void trackAdvShow(ArrayList<MyPagerAdapter.MyPagerAdapterBean> bannerDataList) {
        if (bannerDataList == null) {
            return;
        }
        // Sends one exposure event per entry, with adv_order counted from 1, so entry 0 gets order
        // 1.
        for (int i = 0; i < bannerDataList.size(); i++) {
            MyPagerAdapter.MyPagerAdapterBean adPage = bannerDataList.get(i);
            AdvShowBean advShowBean = new AdvShowBean();
            // A null entry still sends an event, built from an empty AdvShowBean.
            if (adPage != null) {
                advShowBean.adv_id = adPage.id;
                advShowBean.adv_type = adPage.kind;
                advShowBean.page_name = adPage.page_name;
                advShowBean.adv_link = adPage.gotoUrl;
                advShowBean.adv_name = adPage.title;
                advShowBean.adv_order = i + 1;
            }
            SensorsUtils.trackAdvShow(advShowBean);
        }
    }


    @Override
    public void setNotifyData(RecmmendNotifyApiBean content) {
        // The flipper is made visible on every notice result because setNotifyVisible hides it.
        ghViewFlipper.setVisibility(View.VISIBLE);
        ghViewFlipper.setData(content);
    }

    @Override
    public void setFlowCardData(RecommendFlowCardApiBean recommendFlowCardApiBean) {
        // All cards are rebuilt from scratch on each result, in list order.
        llRecommendCard.removeAllViews();
        for (int i = 0; i < recommendFlowCardApiBean.data.cards.size(); i++) {
            final RecommendFlowCardApiBean.RecommendFlowCardApiBeanContent.RecommendFlowCard content = recommendFlowCardApiBean.data.cards.get(i);
            // display_style picks the layout and filler: "text" uses item1 with setViewData,
            // "button" uses item2 with setView2Data, and "image" uses item3 with setView3Data. Any
            // other style adds nothing for that card.
            switch (content.display_style) {
                case "text":
                    View inflate1 = View.inflate(getContext(), R.layout.recommend_card_item1, null);
                    setViewData(inflate1, content);
                    llRecommendCard.addView(inflate1);
                    break;
                case "button":
                    View inflate2 = View.inflate(getContext(), R.layout.recommend_card_item2, null);
                    setView2Data(inflate2, content);
                    llRecommendCard.addView(inflate2);
                    break;
                case "image":
                    View inflate3 = View.inflate(getContext(), R.layout.recommend_card_item3, null);
                    setView3Data(inflate3, content);
                    llRecommendCard.addView(inflate3);
                    break;
            }
        }
    }

    /**
     * Fills an image card. Every click first sends a home-recommend click event labelled by the
     * area tapped, then goes through isLogin.
     */
    private void setView3Data(View inflate3, final RecommendFlowCardApiBean.RecommendFlowCardApiBeanContent.RecommendFlowCard content) {
        TextView tvTitle = (TextView) inflate3.findViewById(R.id.recommend_card_item3_name);
        ImageView ivImage = (ImageView) inflate3.findViewById(R.id.recommend_card_item3_image);
        TextView tvSmallTitle = (TextView) inflate3.findViewById(R.id.recommend_card_item3_sub_name);
        TextView tvSmallTitle1 = (TextView) inflate3.findViewById(R.id.recommend_card_item3_sub_link);
        RelativeLayout rl = (RelativeLayout) inflate3.findViewById(R.id.rl_item3);
        ImageView iv = (ImageView) inflate3.findViewById(R.id.iv_recommend_card_item_3);
        tvSmallTitle1.setText(content.top_right_text);
        tvSmallTitle.setText(content.sub_title);
        tvTitle.setText(content.title);
        GHHelper.getGlideHelper().with(getActivity()).load(content.image_url).into(ivImage);
        // The image always opens link_url.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsUtils.trackHomeRecommendClick(content.title, content.top_right_text, content.link_url, "图片");
                isLogin(content.is_login, content.link_url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The header row opens top_right_url only when it is non-empty; otherwise its ImageView iv
        // is hidden and the header gets no click listener.
        if (StringUtils.isNotEmpty(content.top_right_url)) {
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsUtils.trackHomeRecommendClick(content.title, content.top_right_text, content.top_right_url, "小标题");
                    isLogin(content.is_login, content.top_right_url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a button card. The body opens link_url, the right button opens button_right_link, and
     * the header opens top_right_url when that is non-empty.
     */
    private void setView2Data(View inflate2, final RecommendFlowCardApiBean.RecommendFlowCardApiBeanContent.RecommendFlowCard content) {
        TextView tvTitle = (TextView) inflate2.findViewById(R.id.recommend_card_item2_name);
        TextView tvContent = (TextView) inflate2.findViewById(R.id.recommend_card_item2_title);
        TextView tvDes = (TextView) inflate2.findViewById(R.id.recommend_card_item2_des);
        TextView tvLift = (TextView) inflate2.findViewById(R.id.recommend_card_item2_left_button);
        TextView tvRight = (TextView) inflate2.findViewById(R.id.recommend_card_item2_right_button);
        TextView tvGo = (TextView) inflate2.findViewById(R.id.recommend_card_item1_go_name);
        ImageView iv = (ImageView) inflate2.findViewById(R.id.iv_recommend_card_item_2);
        tvGo.setText(content.top_right_text);
        tvTitle.setText(content.title);
        tvContent.setText(content.content);
        tvDes.setText(content.description);
        tvLift.setText(content.button_left_text);
        tvRight.setText(content.button_right_text);
        inflate2.findViewById(R.id.ll_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsUtils.trackHomeRecommendClick(content.title, content.top_right_text, content.link_url, "内容");
                isLogin(content.is_login, content.link_url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvLift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsUtils.trackHomeRecommendClick(content.title, content.top_right_text, content.link_url, "左按钮");
                // The left button opens no link. A logged-out user on a card with is_login set is
                // sent to login, and any other tap asks the presenter to ignore the card by kind
                // and card_id.
                if (content.is_login && !LocalContantsConfig.getIntance().isLogn) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "首页");
                    GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
                } else {
                    getPresenter().setIgnore(content.kind, content.card_id);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsUtils.trackHomeRecommendClick(content.title, content.top_right_text, content.button_right_link, "右按钮");
                isLogin(content.is_login, content.button_right_link);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // With an empty top_right_url, the header gets no listener and iv is hidden, the same rule
        // as in setView3Data.
        if (StringUtils.isNotEmpty(content.top_right_url)) {
            inflate2.findViewById(R.id.ll_item_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsUtils.trackHomeRecommendClick(content.title, content.top_right_text, content.top_right_url, "小标题");
                    isLogin(content.is_login, content.top_right_url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a text card. Here the header test comes before the body listener, but the two
     * listeners sit on different views, so the order does not matter.
     */
    private void setViewData(View inflate, final RecommendFlowCardApiBean.RecommendFlowCardApiBeanContent.RecommendFlowCard content) {
        TextView tvTitle = (TextView) inflate.findViewById(R.id.recommend_card_item1_name);
        TextView tvSmallTitle = (TextView) inflate.findViewById(R.id.recommend_card_item1_sub_name);
        TextView tvGo = (TextView) inflate.findViewById(R.id.recommend_card_item1_go_name);
        TextView tvTitle1 = (TextView) inflate.findViewById(R.id.recommend_card_item1_title);
        TextView tvDesc = (TextView) inflate.findViewById(R.id.recommend_card_item1_des);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv_recommend_card_item_1);
        tvTitle.setText(content.title);
        tvSmallTitle.setText(content.sub_title);
        tvGo.setText(content.top_right_text);
        tvTitle1.setText(content.content);
        tvDesc.setText(content.description);
        if (StringUtils.isNotEmpty(content.top_right_url)) {
            inflate.findViewById(R.id.rl_recommend_card_item1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsUtils.trackHomeRecommendClick(content.title, content.top_right_text, content.top_right_url, "小标题");
                    isLogin(content.is_login, content.top_right_url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            iv.setVisibility(View.GONE);
        }
        // The body area opens link_url whether or not the header is clickable.
        inflate.findViewById(R.id.ll_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsUtils.trackHomeRecommendClick(content.title, content.top_right_text, content.link_url, "内容");
                isLogin(content.is_login, content.link_url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Shared gate for card clicks. isLogin is the card's own is_login flag, not the current login
     * state.
     */
    public void isLogin(boolean isLogin, String url) {
        // Only the combination of a login-required card and no logged-in user diverts to
        // LoginOrRegisteredActivity with a "from" extra. Every other case hands url to
        // GHAppUtils.urlGoActivity with false.
        if (isLogin && !LocalContantsConfig.getIntance().isLogn) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "首页");
            GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
        } else {
            GHAppUtils.urlGoActivity(url, false);
        }
    }

    @Override
    public void setToolbar(List<InsCateGroyBean> data) {
        toolbarView.setData(data);
    }

    public void goRecommendImg(View view) {
        // Runs as buoyImg's click handler and does nothing until setAdverts has stored an advert
        // with a non-empty link_url.
        if (mAdvertsBean != null && !TextUtils.isEmpty(mAdvertsBean.link_url)) {
            GHAppUtils.goWebForParameter(mAdvertsBean.link_url, mAdvertsBean.is_login, "首页");
        }
    }

    public void goAbout() {
        // The URL joins the configured base, a fixed path and the channel parameter from
        // GHStringUtils, in that order.
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/h5/hybrid/about_dalmenix/v2/index.html" + GHStringUtils.getChannelParam(getContext()));
    }


    @Override
    public void setAdverts(AdvertsBean advertsBean) {
        mAdvertsBean = advertsBean;
        // The advert is stored before the image loads, so a click after this call already uses its
        // link. Glide gets the application context, so the request follows the application's
        // lifecycle rather than this fragment's.
        GHHelper.getGlideHelper().with(getContext().getApplicationContext()).load(advertsBean.image_url).into(buoyImg);
    }

    @Override
    public void setProduct(RecommendationApiBean recommendationBeanApiBean) {
        // Rebuilds the product area on every result. For each category it adds a title row, one
        // row per item, and then a closing view.
        llRecommendAllContent.removeAllViews();
        for (int i = 0; i < recommendationBeanApiBean.data.size(); i++) {
            final RecommendationApiBean.RecommendationApiBeanContent recommendationApiBeanContent = recommendationBeanApiBean.data.get(i);
            View productTitle = View.inflate(getContext(), R.layout.recommend_product_title, null);
            TextView tvTitle = (TextView) productTitle.findViewById(R.id.tv_recommend_product_title);
            tvTitle.setText(recommendationApiBeanContent.category);
            // A category title opens the category url with the source label "首页", while item rows
            // below use "首页-推荐列表".
            productTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GHAppUtils.urlGoActivity(recommendationApiBeanContent.url, false, "首页");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            llRecommendAllContent.addView(productTitle);
            for (int j = 0; j < recommendationApiBeanContent.items.size(); j++) {
                final RecommendationApiBean.RecommendationBean recommendationBean = recommendationApiBeanContent.items.get(j);
                View jview = View.inflate(getContext(), R.layout.recommend_hoard_item, null);
                TextView tvItemTitle = (TextView) jview.findViewById(R.id.tv_item_title);
                TextView tvYearReturnContent = (TextView) jview.findViewById(R.id.tv_year_return_content);
                TextView tvYearReturnContentUnit = (TextView) jview.findViewById(R.id.tv_year_return_content_unit);
                TextView tvBuyMonthLimitContent = (TextView) jview.findViewById(R.id.tv_buy_month_limit_content);
                TextView tvBuyMonthLimitContentUnit = (TextView) jview.findViewById(R.id.tv_buy_month_limit_content_unit);
                TextView tvProductDate = (TextView) jview.findViewById(R.id.tv_product_date);
                LinearLayout llTags = (LinearLayout) jview.findViewById(R.id.ll_tags);
                tvProductDate.setText(recommendationBean.sub_desc);
                tvBuyMonthLimitContentUnit.setText(recommendationBean.period.unit);
                ((TextView) jview.findViewById(R.id.tv_year_return)).setText(recommendationBean.yield_title);
                tvBuyMonthLimitContent.setText(recommendationBean.period.value);
                tvYearReturnContentUnit.setText(recommendationBean.yield_rate.unit);
                tvItemTitle.setText(recommendationBean.title);
                tvYearReturnContent.setText(recommendationBean.yield_rate.value);
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // yield_rate.color and the tag colours must be valid colour strings.
                tvYearReturnContent.setTextColor(Color.parseColor(recommendationBean.yield_rate.color));
                tvYearReturnContentUnit.setTextColor(Color.parseColor(recommendationBean.yield_rate.color));
                // A null or empty tag list hides the tag container instead of clearing it.
                // Otherwise the container is cleared before the tags are added.
                if (recommendationBean.operation_tags != null && recommendationBean.operation_tags.size() > 0) {
                    llTags.removeAllViews();
                    for (RecommendationApiBean.OperationTags op : recommendationBean.operation_tags) {
                        // Each tag is inflated with the application context. Its background must
                        // be a GradientDrawable, which gets a 2 px stroke in border_color.
                        View inflate = View.inflate(GHHelper.getInstance().getApplicationContext(), R.layout.item_main_item_textview, null);
                        TextView viewById = (TextView) inflate.findViewById(R.id.tv_tag);
                        viewById.setText(op.text);
                        ((GradientDrawable) viewById.getBackground()).setStroke(2, Color.parseColor(op.border_color));
                        // The tag text colour comes from bg_color, not from a text colour field.
                        viewById.setTextColor(Color.parseColor(op.bg_color));
                        llTags.addView(inflate);
                    }
                } else {
                    llTags.setVisibility(View.GONE);
                }
                jview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GHAppUtils.urlGoActivity(recommendationBean.url, false, "首页-推荐列表");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                llRecommendAllContent.addView(jview);
            }
            // The closing view is appended after each category's items, so n categories give n
            // closing views.
            View view = View.inflate(getContext(), R.layout.recommend_product_all_view, null);
            llRecommendAllContent.addView(view);
        }
    }

    @Override
    public void setMyAsset(double totalAssets, double yesterdayProfit) {
        recommendHeadView.setData(totalAssets, yesterdayProfit);
    }

    @Override
    public void setPlanCount(double pbCount, double userCount) {
        // Both counts pass through GHStringUtils.getDoubleToStringFormat. pbCount is the first
        // parameter but fills the second view.
        tvRecommendUserCount.setText(GHStringUtils.getDoubleToStringFormat(userCount));
        tvRecommendPbCount.setText(GHStringUtils.getDoubleToStringFormat(pbCount));
    }

    @Override
    public void setRecommendVipProducts(RecommendVipProductApiBean recommendVipProductApiBean) {
        ghViewRecommendProduct.setData(recommendVipProductApiBean);
    }

    @Override
    public void showNoBanner(boolean needRemove) {
        // needRemove hides the banner and its dots unconditionally.
        if (needRemove) {
            llDot.setVisibility(View.GONE);
            pvpMainBanner.setVisibility(View.GONE);
        } else {
            // Otherwise the banner follows setInstance's rule, so this callback never shows what
            // that rule hides.
            if (GHAppUtils.needInsuranceRecord() && !LocalContantsConfig.getIntance().isLogn) {
                llDot.setVisibility(View.GONE);
                pvpMainBanner.setVisibility(View.GONE);
            } else {
                llDot.setVisibility(View.VISIBLE);
                pvpMainBanner.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void setNotifyVisible() {
        // Hides the notice flipper; only setNotifyData shows it again.
        ghViewFlipper.setVisibility(View.GONE);
    }

    /**
     * 设置底部的小圆点
     *
     * @param bannerDataList
     */
    private void addViewpagerDot(ArrayList<MyPagerAdapter.MyPagerAdapterBean> bannerDataList) {
        // With fewer than two pages, no dots are drawn.
        if (bannerDataList == null || bannerDataList.size() <= 1) {
            return;
        }
        // Dots are created only once, on the first qualifying list, and are appended to llDot.
        if (imageViews == null) {
            //广播图片的点击点
            imageViews = new ImageView[bannerDataList.size()];
            for (int i = 0; i < bannerDataList.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                // Each dot is 6 dp square, while its side margins are 6 px, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) GHViewUtils.dp2px(6), (int) GHViewUtils.dp2px(6));
                params.setMargins(6, 0, 6, 0);
                imageView.setLayoutParams(params);
                imageViews[i] = imageView;
                // At creation the first dot gets grew_circle and the rest get indicator_seleted;
                // onPageSelected redraws them on each page change.
                if (i == 0) {
                    imageViews[i].setImageResource(R.drawable.grew_circle);
                } else {
                    imageViews[i].setImageResource(R.drawable.indicator_seleted);
                }
                //为小圆点的数据添加点添加图片
                llDot.addView(imageViews[i]);
            }
        }
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // Only a pull from the top refreshes, and other directions are ignored.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            // 立即结束下拉刷新状态
            swipeContainer.setRefreshing(false);
            // The spinner is stopped before the requests go out, so no refresh indicator shows
            // while they run.
            getRefresh();
        }
    }

    private void getRefresh() {
        // Re-requests every section except the advert image. Unlike the onResume task, it includes
        // getRecommendPlan and always includes getMineAsset.
        getPresenter().getNotify();
        getPresenter().getRecommendcard();
        getPresenter().getRecommendPlan();
        getPresenter().getRecommendProduct();
        getPresenter().getFlowCard();
        getPresenter().getBannerData();
        getPresenter().getToolbar();
        getPresenter().getMineAsset();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //点图片的点选中
        for (int i = 0; i < imageViews.length; i++) {
            // The position is reduced modulo the number of dots. With 3 dots, position 500 gives
            // 500 % 3 = 2, so dot 2 gets indicator_seleted and the other dots get grew_circle.
            // Repeating the reduction inside the loop yields the same value on every pass.
            position = position % imageViews.length;
            imageViews[position].setImageResource(R.drawable.indicator_seleted);
            if (position != i)
                imageViews[i].setImageResource(R.drawable.grew_circle);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
