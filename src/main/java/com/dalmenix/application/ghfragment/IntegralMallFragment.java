/*
 * Points mall screen: a pull-to-refresh, two-column grid with a header that holds a banner pager
 * with dot indicators, the user's points, a task button and a daily sign-in button. Its rows are
 * section titles spanning both columns and product cells one column wide. initData wires the
 * header, fills the banner and list with default entries, and asks the presenter for products,
 * banners and points; the view callbacks setPoint, setBannersData, setCurrentItem and
 * signSuccessData update the screen. Banner scrolling is switched on in onResume and off in
 * onPause.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MyIntegralActivtiy;
import com.dalmenix.application.ghactivityipresenter.IntegralMallIPresenter;
import com.dalmenix.application.ghactivityiview.IntegralMallIView;
import com.dalmenix.application.ghactivitypresenter.IntegralMallPresenter;
import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghbean.IntegralMallHeaderItemBean;
import com.dalmenix.application.ghbean.IntegralMallItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.SensitivitySwipeRefreshLayout;
import com.dalmenix.application.ghfragmentitem.IntegralMallHeaderItem;
import com.dalmenix.application.ghfragmentitem.IntegralMallItem;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

@Presenter(IntegralMallPresenter.class)
public class IntegralMallFragment extends GHPullDownRecycleFragment<IntegralMallIPresenter> implements IntegralMallIView,
        View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Row type codes from getGHViewType: title beans give ITEM_TYPE_TITLE, which the span lookup
     * makes full width, and all other data gives ITEM_TYPE_CONTENT.
     */
    public final static int ITEM_TYPE_TITLE = 101;
    public final static int ITEM_TYPE_CONTENT = 102;
    ViewPager pvpMainBanner;
    LinearLayout ll_dot;
    RelativeLayout rl_my_integral;
    TextView tvMyIntegral;
    RelativeLayout rl_integral_task;
    RelativeLayout rl_everyday_sign;
    ImageView ivSign;
    TextView tvSign;
    /**
     * Kept so setBannersData can replace its list and read its count.
     */
    private MyPagerAdapter myPagerAdapter;

    @Override
    public int layoutId() {
        return R.layout.fragment_integral_mall;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2,
                GridLayoutManager.VERTICAL, false);
        // A header takes adapter position 0, so data index = position minus one, and the footer
        // comes right after the data. Example with both present and 5 items: positions 0 and 6
        // span 2 columns; position 1 reads data index 0, the title bean, so it spans 2 as well;
        // positions 2 to 5 take one column each.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (getHeaderView() != null && getFooterView() != null) {
                    if (position == 0) {
                        return layoutManager.getSpanCount();
                    } else if (position == getData().size() + 1) {
                        return layoutManager.getSpanCount();
                    } else if (getGHViewType(position - 1) == ITEM_TYPE_TITLE) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                } else if (getHeaderView() != null && getFooterView() == null) {
                    if (position == 0) {
                        return layoutManager.getSpanCount();
                    } else if (getGHViewType(position - 1) == ITEM_TYPE_TITLE) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                } else if (getHeaderView() == null && getFooterView() != null) {
                    // Without a header, positions equal data indices, so the footer sits at
                    // data.size().
                    if (position == getData().size()) {
                        return layoutManager.getSpanCount();
                    } else if (getGHViewType(position) == ITEM_TYPE_TITLE) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                } else {
                    if (getGHViewType(position) == ITEM_TYPE_TITLE) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }

            }
        });
        return layoutManager;
    }
    @Override
    public GHAdapterItem getGHAdapterItem(int viewType) {
        // Any unknown view type falls back to the product cell.
        switch (viewType) {
            case ITEM_TYPE_TITLE:
                return new IntegralMallHeaderItem();
            case ITEM_TYPE_CONTENT:
                return new IntegralMallItem();
            default:
                return new IntegralMallItem();
        }
    }

    @Override
    public int getGHViewType(int position) {
        // position is a data index; callers in the span lookup have already removed the header
        // offset.
        Object item = getData().get(position);
        if (item instanceof IntegralMallHeaderItemBean) {
            return ITEM_TYPE_TITLE;
        } else if (item instanceof IntegralMallItemBean) {
            return ITEM_TYPE_CONTENT;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_main_recommend_list));
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_gray_f5f5f5));

        // Only downward pulls from the top trigger a refresh. The cast below requires the layout's
        // refresh view to be a SensitivitySwipeRefreshLayout, whose touch slop is set to 50.
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);

        ((SensitivitySwipeRefreshLayout) getSwipeRefreshLayout()).setTouchSlop(50);
        // The header views must be looked up first, because initHeaderData uses pvpMainBanner.
        View headerView = getHeaderView();
        pvpMainBanner = (ViewPager) headerView.findViewById(R.id.pvp_main_banner);
        ll_dot = (LinearLayout) headerView.findViewById(R.id.ll_dot);
        rl_my_integral = (RelativeLayout) headerView.findViewById(R.id.rl_my_integral);
        tvMyIntegral = (TextView) headerView.findViewById(R.id.tv_my_integral);
        rl_integral_task = (RelativeLayout) headerView.findViewById(R.id.rl_integral_task);
        rl_everyday_sign = (RelativeLayout) headerView.findViewById(R.id.rl_everyday_sign);
        ivSign = (ImageView) headerView.findViewById(R.id.iv_sign);
        tvSign = (TextView) headerView.findViewById(R.id.tv_sign);
        rl_integral_task.setOnClickListener(this);
        rl_everyday_sign.setOnClickListener(this);
        rl_my_integral.setOnClickListener(this);
        initHeaderData();

        // Default list: one full-width title bean with the coupon area drawable, then four items
        // flagged isdefault, which fill two grid rows of two cells.
        ArrayList<Object> list = new ArrayList<>();
        IntegralMallHeaderItemBean headerItemBean = new IntegralMallHeaderItemBean();
        headerItemBean.title = "礼券兑换区";
        headerItemBean.res = R.drawable.coupon_area;
        list.add(headerItemBean);

        for (int i = 0; i < 4; i++) {
            IntegralMallItemBean answerBean = new IntegralMallItemBean();
            answerBean.isdefault = true;
            list.add(answerBean);
        }

        setData(list);
    }

    private void initHeaderData() {
        // A single banner with empty image and target URLs gives the pager one page until
        // setBannersData replaces the list.
        ArrayList<MyPagerAdapter.MyPagerAdapterBean> mainBanner = new ArrayList<>();
        MyPagerAdapter.MyPagerAdapterBean temp = new MyPagerAdapter.MyPagerAdapterBean();
        temp.imageUrl = "";
        temp.gotoUrl = "";
        mainBanner.add(temp);
        myPagerAdapter = new MyPagerAdapter(mainBanner);
        pvpMainBanner.setAdapter(myPagerAdapter);
        pvpMainBanner.setOnPageChangeListener(this);
        // The pager is handed to the presenter before any data is requested.
        getPresenter().initDate(pvpMainBanner);
        getPresenter().getProduct();
        getPresenter().getBannerData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen restarts banner scrolling and reloads the points; onPause
        // turns the scrolling off again.
        getPresenter().showScrollBanner(true);
        getPresenter().getMyPoint();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().showScrollBanner(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The spinner is stopped at once rather than after the loads finish, and only a TOP pull,
        // the one direction set in initData, reloads.
        setRefreshing(false);
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            refresh();
        }
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_integral_mall;
    }

    @Override
    public int getGHViewTypeCount() {
        return 3;
    }

    /**
     * Repeats the three loads: points, banners and products.
     */
    public void refresh() {
        getPresenter().getMyPoint();
        getPresenter().getBannerData();
        getPresenter().getProduct();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Every header click first checks the shared login flag; a signed-out user is sent to the
        // login/register screen whichever of the three areas was tapped.
        VdsAgent.onClick(this, v);

        /**
         *  已经登录了
         */
        if (LocalContantsConfig.getIntance().isLogn) {

            switch (v.getId()) {
                case R.id.rl_my_integral:
                    rbOne(v);
                    break;
                case R.id.rl_integral_task:
                    rbTwo(v);
                    break;
                case R.id.rl_everyday_sign:
                    rbThree(v);
                    break;
            }
        } else { // 没有登录
            intent2Activity(LoginOrRegisteredActivity.class);
        }
    }

    public void rbOne(View view) { // 我的积分
        intent2Activity(MyIntegralActivtiy.class);
    }

    public void rbTwo(View view) { // 完成任务得积分
        // Opens the points task page through the app's web helper.
        GHAppUtils.goWebForParameter("https://www.app.example/activity/point/task");
    }

    public void rbThree(View view) { // 每日签到
        // On success the presenter's answer arrives through signSuccessData, which swaps the
        // sign-in icon and text.
        getPresenter().sign();
    }

    @Override
    public void setPoint(int myPoint) {
        // The int is turned into a String first, because setText(int) would treat the number as a
        // string resource id.
        tvMyIntegral.setText(myPoint + "");
    }

    @Override
    public void setCurrentItem(int currentItem) {
        pvpMainBanner.setCurrentItem(currentItem);
    }

    @Override
    public void setBannersData(ArrayList<MyPagerAdapter.MyPagerAdapterBean> mainBanner) {
        myPagerAdapter.setListDate(mainBanner);
        addViewpagerDot(mainBanner);
        // Opens on the middle page of the adapter's count, so a count of 10 starts on item 5; a
        // single page starts on 0.
        pvpMainBanner.setCurrentItem(myPagerAdapter.getCount() == 1 ? 0 : myPagerAdapter.getCount() / 2);
    }

    @Override
    public void signSuccessData() {
        ivSign.setImageResource(R.drawable.sign_sucessed_icon);
        tvSign.setText(getActivity().getResources().getString(R.string.sign_succegss));
    }

    private ImageView[] imageViews = null;

    /**
     * 添加广点
     *
     * @param mainBanner
     */
    private void addViewpagerDot(ArrayList<MyPagerAdapter.MyPagerAdapterBean> mainBanner) {
        // Zero or one banner gets no dots.
        if (mainBanner != null && mainBanner.size() <= 1) {
            return;
        }
        // Dots are built only on the first call, so later banner lists keep the first set and its
        // count.
        if (imageViews == null) {
            imageViews = new ImageView[mainBanner.size()];
            for (int i = 0; i < mainBanner.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 5 on the left and 5 on the right of each dot.
                lp.setMargins(5, 0, 5, 0);
                imageView.setLayoutParams(lp);

                imageViews[i] = imageView;
                // The first dot starts focused to match page 0 of a freshly built set.
                if (i == 0) {
                    imageViews[i].setImageResource(R.drawable.banner_dian_focus);
                } else {
                    imageViews[i].setImageResource(R.drawable.banner_dian_blur);
                }
                ll_dot.addView(imageViews[i]);
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The pager position is reduced modulo the dot count, so with 4 dots position 502 gives 2.
        // Dot 2 is focused and every other dot is blurred.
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
}
