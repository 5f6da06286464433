/*
 * Runs the "mine" tab: a header that switches between logged-out and logged-in layouts, asset
 * totals that an eye checkbox can mask, a two-column grid of asset tabs, and groups of service
 * rows built at runtime. A presenter created from the class annotation fetches data and calls back
 * setGeneralData, setAssetData, setMineAssetTabs, setEye and setRefreshing. Fetches are started by
 * onResume while visible, by the fragment becoming unhidden, by a pull from the top and by login
 * events. State is shared through singletons: the login flag in LocalContantsConfig, the profile
 * and VIP switch in LocalUserBean, and the mask choice in LocalEyeShowBean. Views are bound in
 * onCreateView and released in onDestroyView, so view access must fall between those two calls.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivity.AboutUsActivity;
import com.dalmenix.application.ghactivity.HelpAndFeedbackActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.ModifyPhoneActivity;
import com.dalmenix.application.ghactivity.PersonInfomationActivity;
import com.dalmenix.application.ghactivity.SettingActivity;
import com.dalmenix.application.ghadapter.RecycleViewAdapter;
import com.dalmenix.application.ghapibean.AssetGroupSimpleApiBean;
import com.dalmenix.application.ghapibean.GroupServiceApiBean;
import com.dalmenix.application.ghbean.MineAssetTabItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalEyeShowBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.LocalEyeShowEvent;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghevent.UserDataChangedEvent;
import com.dalmenix.application.ghfragmentipresenter.MineFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.MineAssetTabItem;
import com.dalmenix.application.ghfragmentiview.MineFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.MineFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.application.other.AsteriskPasswordTransformationMethod;
import com.dalmenix.application.other.DividerGridItemDecoration;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.fragment.GHGridLayoutManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names the presenter class that the GHFragment base supplies through getPresenter.
 */
@Presenter(MineFragmentPresenter.class)
public class MineFragmentNew extends GHFragment<MineFragmentIPresenter> implements MineFragmentIView, CompoundButton.OnCheckedChangeListener,
        SwipyRefreshLayout.OnRefreshListener, RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack {



    @InjectView(R.id.ll_unlogin)
    LinearLayout llUnlogin;
    @InjectView(R.id.ll_login)
    LinearLayout llLogin;
    @InjectView(R.id.tv_total_assets)
    TextView tvTotalAssets;
    @InjectView(R.id.tv_yesterday_gains)
    TextView tvYesterdayGains;
    @InjectView(R.id.tv_total_earnings)
    TextView tvTotalEarnings;
    @InjectView(R.id.iv_user_level)
    ImageView ivUserLevel;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.cb_showassets)
    CheckBox cbShowassets;
    @InjectView(R.id.iv_mine_image)
    ImageView ivMineImage;
    @InjectView(R.id.ll_mine_marking)
    LinearLayout llMineMarking;
    @InjectView(R.id.ll_mine_reviewing)
    LinearLayout llMineReviewing;
    @InjectView(R.id.swipe_container)
    SwipyRefreshLayout swipeContainer;
    @InjectView(R.id.sv_mine)
    NestedScrollView svMine;
    @InjectView(R.id.tab_mine)
    RecyclerView tabRecyclerView;
    @InjectView(R.id.rl_one_item)
    RelativeLayout rlOneItem;

    @InjectView(R.id.rl_mine_assert)
    RelativeLayout rlMineAssert;


    /**
     * Created on first use in showDialog and then reused, so its texts are fixed at the values
     * read that first time.
     */
    private RiskEvaluationDialogFragment riskEvaluationDialogFragment;

    /**
     * Backs the asset-tab grid; setMineAssetTabs fills it, and initData attaches it to
     * tabRecyclerView.
     */
    private RecycleViewAdapter adapter = new RecycleViewAdapter() {
        @Override
        public GHAdapterItem getGHAdapterItem() {
            return new MineAssetTabItem();
        }

        @Override
        public void onItemClick(View v, int position) {
            // Logged-out users are sent to the login screen whatever tile they tap; the bundle's
            // "from" extra marks this tab as the origin.
            if (!LocalContantsConfig.getIntance().isLogn) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "我的");
                GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
            } else {
                MineAssetTabItemBean mineAssetTabItemBean;
                // Any exception from the lookup or the cast is swallowed, so an out-of-range
                // position or a non-MineAssetTabItemBean item makes the tap do nothing.
                try {
                    mineAssetTabItemBean = (MineAssetTabItemBean) getData().get(position);
                    if (mineAssetTabItemBean != null && !TextUtils.isEmpty(mineAssetTabItemBean.url)) {
                        GHAppUtils.urlGoActivity(mineAssetTabItemBean.url, false);
                    }
                } catch (Exception e) {
                }
            }
        }


        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // Two columns, so six tab items lay out as three rows.
            return new GHGridLayoutManager(MineFragmentNew.this.getContext(),2);
        }

        @Override
        public RecyclerView.ItemDecoration getItemDivider() {
            return null;
        }

    };
    /**
     * Holds only the first element of the latest non-empty list passed to setAssetData.
     */
    private AssetGroupSimpleApiBean.AssetGroupSimpleBean mAssetSimpleBean;
    /**
     * Set to true by each LogEvent and cleared when a service row is tapped, so only loads that
     * follow a login change jump back to the top.
     */
    private boolean isNeedScroll;//是否需要滚动到顶部
    /**
     * Same click routing as adapter, but without the try/catch, and it draws grid dividers.
     */
    private RecycleViewAdapter notLoginAdapter = new RecycleViewAdapter() {
        @Override
        public GHAdapterItem getGHAdapterItem() {
            return new MineAssetTabItem();
        }

        @Override
        public void onItemClick(View v, int position) {
            if (!LocalContantsConfig.getIntance().isLogn) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "我的");
                GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
            } else {
                MineAssetTabItemBean mineAssetTabItemBean;
                mineAssetTabItemBean = (MineAssetTabItemBean) getData().get(position);
                if (mineAssetTabItemBean != null && !TextUtils.isEmpty(mineAssetTabItemBean.url)) {
                    GHAppUtils.urlGoActivity(mineAssetTabItemBean.url, false);
                }
            }
        }


        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new GHGridLayoutManager(MineFragmentNew.this.getContext(), 2);
        }

        @Override
        public RecyclerView.ItemDecoration getItemDivider() {
            // Dividers use the application context and a gray line drawable, so they do not depend
            // on the fragment's activity.
            return new DividerGridItemDecoration(GHHelper.getInstance().getApplicationContext(), R.drawable.shape_line_gray_for_record_list);
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Runs before the checkbox listener is attached, so when showLogin and setUserData restore
        // the saved mask state, onCheckedChanged does not fire and nothing is written back or
        // posted.
        getLoginStatus();

        // Pull-to-refresh gestures arrive in onRefresh, which acts only on pulls from the top.
        swipeContainer.setOnRefreshListener(this);
        changeLevelView();

        cbShowassets.setOnCheckedChangeListener(this);
        adapter.resetAdapter(tabRecyclerView);
    }

    private void getLoginStatus() {
        if (LocalContantsConfig.getIntance().isLogn) {
            showLogin();
        } else {
            showNoLogin();
        }
    }

    /**
     * Only swaps the two header blocks; the asset rows and the tab grid keep their current
     * visibility.
     */
    private void showNoLogin() {
        llUnlogin.setVisibility(View.VISIBLE);
        llLogin.setVisibility(View.GONE);
    }

    /**
     * The VIP switch decides whether the asset summary and the tab grid show at all; setUserData
     * then fills in the name, the phone and the mask state.
     */
    private void showLogin() {
        llLogin.setVisibility(View.VISIBLE);
        llUnlogin.setVisibility(View.GONE);
        if(LocalUserBean.getIntance().product_vip_is_open) {
            rlMineAssert.setVisibility(View.VISIBLE);
            tabRecyclerView.setVisibility(View.VISIBLE);
        } else {
            rlMineAssert.setVisibility(View.GONE);
            tabRecyclerView.setVisibility(View.GONE);
        }
        setUserData();
    }


    @OnClick(R.id.tv_help)
    public void goHelp() {
        SensorsUtils.trackMineToolClick("帮助与反馈");
        intent2Activity(HelpAndFeedbackActivity.class);
    }

    @OnClick(R.id.tv_about)
    public void goAboutUs() {
        SensorsUtils.trackMineToolClick("关于我们");
        intent2Activity(AboutUsActivity.class);
    }

    @OnClick(R.id.rl_user_info)
    public void goPersonInfomationActivity() {
        intent2Activity(PersonInfomationActivity.class);
    }

    /**
     * 设置用户数据
     */
    private void setUserData() {
        // A verified user shows the masked real name plus the screen name; otherwise a fixed
        // unverified label takes the place of the name.
        if (LocalUserBean.getIntance().hasIdentity){
            tvName.setText(LocalUserBean.getIntance().masked_person_name);
            tvPhone.setText(LocalUserBean.getIntance().screen_name);
        } else {
            tvPhone.setText(LocalUserBean.getIntance().screen_name);
            tvName.setText("(未认证)");
        }
        // A checked box means the figures are hidden: checked gives asterisks, unchecked shows the
        // text as-is.
        cbShowassets.setChecked(LocalEyeShowBean.getIntance().isShowAssetsCheck);
        if (!cbShowassets.isChecked()) {
            tvTotalAssets.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvYesterdayGains.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvTotalEarnings.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            tvTotalAssets.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvYesterdayGains.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvTotalEarnings.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        }
    }

    @Override
    public void setGeneralData(List<List<GroupServiceApiBean.DataBean>> groupServiceDataBeanList) {
        // Clears the container and rebuilds it, so each callback replaces the previous groups
        // instead of appending to them. Each inner list becomes one block, and groups are added
        // only while logged in. For example, lists of 2, 4 and 1 entries give three blocks holding
        // seven rows.
        llMineMarking.setVisibility(View.VISIBLE);
        llMineReviewing.setVisibility(View.GONE);
        llMineMarking.removeAllViews();
        for (List<GroupServiceApiBean.DataBean> dataList : groupServiceDataBeanList) {
            if (LocalContantsConfig.getIntance().isLogn) {
                View view = initGroupView(dataList);
                llMineMarking.addView(view);
            }
        }
        // Scrolls only when a login change set the flag; ordinary refreshes keep the user's scroll
        // position.
        if (isNeedScroll) {
            goUp();
        }
    }

    @Override
    public void setAssetData(ArrayList<AssetGroupSimpleApiBean.AssetGroupSimpleBean> assetGroupSimpleBeanList) {
        // A null or empty list hides both the asset summary and the tab grid, whatever the VIP
        // switch says.
        if (assetGroupSimpleBeanList != null && assetGroupSimpleBeanList.size() > 0) {
            if (!LocalUserBean.getIntance().product_vip_is_open) {
                rlMineAssert.setVisibility(View.GONE);
            } else {
                rlMineAssert.setVisibility(View.VISIBLE);
            }

            // Only the first group feeds the three totals; any further groups are ignored.
            mAssetSimpleBean = assetGroupSimpleBeanList.get(0);
            // amount arrives as a string, is parsed to a double and is formatted by
            // getDoubleToString1 before display.
            tvTotalAssets.setText(GHStringUtils.getDoubleToString1(Double.parseDouble(mAssetSimpleBean.amount)));
            // A missing profit object leaves the previous text in place instead of clearing it.
            if (mAssetSimpleBean.yesterday_profit != null) {
                tvYesterdayGains.setText(mAssetSimpleBean.yesterday_profit.text);
            }
            if (mAssetSimpleBean.total_profit != null) {
                tvTotalEarnings.setText(mAssetSimpleBean.total_profit.text);
            }

        } else {
            rlMineAssert.setVisibility(View.GONE);
            tabRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMineAssetTabs(ArrayList<MineAssetTabItemBean> tabBeans) {
        // The grid is made visible first, and refreshStatus then hides it again unless the user is
        // logged in and the VIP switch is on.
        adapter.setData(tabBeans);
        tabRecyclerView.setVisibility(View.VISIBLE);
        refreshStatus();
        if (isNeedScroll) {
            goUp();
        }
    }

    @Override
    public void setEye() {
        cbShowassets.setVisibility(View.VISIBLE);
    }

    /**
     * 更新界面状态
     */
    private void refreshStatus() {
        // Both conditions must hold for the asset summary and the grid to show; otherwise both are
        // hidden.
        if (LocalContantsConfig.getIntance().isLogn&& LocalUserBean.getIntance().product_vip_is_open) {
            if(LocalUserBean.getIntance().product_vip_is_open) {
                rlMineAssert.setVisibility(View.VISIBLE);
                tabRecyclerView.setVisibility(View.VISIBLE);
            }else{
                rlMineAssert.setVisibility(View.GONE);
                tabRecyclerView.setVisibility(View.GONE);
            }
        } else {
            tabRecyclerView.setVisibility(View.GONE);
            rlMineAssert.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one service row, loads its icon by URL through Glide and fills in the title and
     * subtitle. isRedDot shows the badge, and isRemove hides the bottom divider line.
     */
    private View initGenItemView(String iconUrl, String title, boolean isRedDot, String subTitle, boolean isRemove) {
        View footView = View.inflate(getContext(), R.layout.item_mine_foot, null);
        ImageView ivMineFootIcon = (ImageView) footView.findViewById(R.id.iv_mine_foot_icon);
        ImageView ivDot = (ImageView) footView.findViewById(R.id.red_dot_img);
        TextView tvMineContent = (TextView) footView.findViewById(R.id.tv_content);
        TextView tvSubTitle = (TextView) footView.findViewById(R.id.tv_subtitle);
        View line = (View) footView.findViewById(R.id.v_item_line);
        RequestOptions options = new RequestOptions();
        // dontAnimate stops Glide's fade-in, so recycled or rebuilt rows show the icon at once.
        options.dontAnimate();
        GHHelper.getGlideHelper().with (ivMineFootIcon.getContext()).load(iconUrl).apply(options).into(ivMineFootIcon);
        tvMineContent.setText(title);
        tvSubTitle.setText(subTitle);
        if (isRedDot) {
            ivDot.setVisibility(View.VISIBLE);
        } else {
            ivDot.setVisibility(View.GONE);
        }
        if (isRemove) {
            line.setVisibility(View.GONE);
        }
        return footView;
    }

    /**
     * Builds one group block, adding a row for each entry in order, and wires each row's click
     * handler to the entry it was built from.
     */
    private View initGroupView(List<GroupServiceApiBean.DataBean> dataList) {
        View addView = View.inflate(getContext(), R.layout.activity_ll_add, null);
        LinearLayout llLayout = (LinearLayout) addView.findViewById(R.id. ll_external);
        llLayout.removeAllViews();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            final GroupServiceApiBean.DataBean dataBean = dataList.get(i);
            String iconUrl = dataBean.getIcon_2x();
            String title = dataBean.getName();
            boolean isRedDot = dataBean.isHas_red_dot();
            String subTitle = dataBean.getSub_name();
            //最后一项不显示分隔线
            View footView = initGenItemView(iconUrl, title, isRedDot, subTitle, i == size - 1 ? true : false);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cleared on every tap, logged in or not, so data that arrives after coming
                    // back from the opened screen does not reset the scroll.
                    isNeedScroll = false;
                    SensorsUtils.trackMineToolClick(dataBean.getName());
                    if (!LocalContantsConfig.getIntance().isLogn) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "我的");
                        intent2Activity(LoginOrRegisteredActivity.class, bundle);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        // A plain web URL opens the web screen with the entry name passed along;
                        // any other value goes through urlGoActivity for in-app routing.
                        if (GHAppUtils.isUrl(dataBean.getUrl())) {
                            GHGoActivityUtils.goWebActivity(dataBean.getUrl(), dataBean.getName());
                        } else {
                            GHAppUtils.urlGoActivity(dataBean.getUrl(), false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
            });
            llLayout.addView(footView);
        }
        return addView;
    }


    /**
     * Posted to the view's queue rather than run at once, so the scroll happens after the current
     * callback has finished adding views.
     */
    private void goUp() {
        svMine.post(new Runnable() {
            @Override
            public void run() {
                svMine.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }


    /**
     * Received because isOpenEventBus returns true. Each login change reloads the service groups
     * and marks the next load to scroll to the top. On logout the login screen opens, unless it is
     * already the current activity, so a second copy is not stacked on top of it.
     */
    public void onEvent(LogEvent logEvent) {
        getPresenter().getGroupService();
        isNeedScroll = true;
        if (logEvent.isLogin) {
            L.i("isLogin");
            showLogin();
        } else {
            L.i("no isLogin");
            showNoLogin();
            if (!(GHHelper.getScreenHelper().currentActivity() instanceof LoginOrRegisteredActivity)) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "我的");
                intent2Activity(LoginOrRegisteredActivity.class, bundle);
            }
        }
    }

    /**
     * Reapplies the level badge and the profile text whenever profile data changes elsewhere.
     */
    public void onEvent(UserDataChangedEvent userDataChangedEvent) {
        changeLevelView();
        setUserData();
    }

    /**
     * A hidden fragment skips the reload here; onHiddenChanged does the same loading when the
     * fragment is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getPresenter().getGroupService();
            getPresenter().getAsset();
            setUserData();
        }
    }

    /**
     * 改变等级View，点击跳转h5页面
     */
    private void changeLevelView() {
        // The badge shows only for logged-in users with the VIP switch on, but its image is loaded
        // either way.
        if (GHHelper.isLogin()&& LocalUserBean.getIntance().product_vip_is_open) {
            ivUserLevel.setVisibility(View.VISIBLE);
        } else {
            ivUserLevel.setVisibility(View.GONE);
        }
        GHHelper.getGlideHelper().with(getActivity()).load(LocalUserBean.getIntance().vip_rank_img_url).into(ivUserLevel);
        // A click handler is attached only when a rank page URL exists; with an empty URL, tapping
        // the badge does nothing.
        if (!TextUtils.isEmpty(LocalUserBean.getIntance().vip_rank_url)) {
            ivUserLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GHAppUtils.goWebForParameter(LocalUserBean.getIntance().vip_rank_url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @OnClick(R.id.rl_setting)
    public void goSetting() {
        SensorsUtils.trackMineToolClick("设置");
        intent2Activity(SettingActivity.class);
    }

    @OnClick(R.id.ll_login_regist)
    public void goLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "我的");
        intent2Activity(LoginOrRegisteredActivity.class, bundle);
    }

    /**
     * Saves the choice, then posts LocalEyeShowEvent so other screens can apply the same mask.
     * After that it swaps the transformation on all three figures, checked giving asterisks.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LocalEyeShowBean.getIntance().isShowAssetsCheck = isChecked;
        LocalEyeShowBean.getIntance().commit();
        GHHelper.eventPost(new LocalEyeShowEvent());
        if (!isChecked) {
            tvTotalAssets.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvYesterdayGains.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvTotalEarnings.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            tvTotalAssets.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvYesterdayGains.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvTotalEarnings.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Pulls from the bottom are ignored. The spinner is stopped straight after the asset
        // request is issued, not when data returns, and the profile is reloaded only when logged
        // in.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getAsset();
            swipeContainer.setRefreshing(false);
            getPresenter().getGroupService();
            if (LocalContantsConfig.getIntance().isLogn) {
                getPresenter().getProfileMine();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs the same reloads as onResume when the fragment is shown again, but refreshes the
        // profile text only if the user is logged in.
        if (!hidden) {
            getPresenter().getAsset();
            getPresenter().getGroupService();
            if (LocalContantsConfig.getIntance().isLogn) {//登陆获取设置用户数据
                setUserData();
            }
        }
    }

    /**
     * Lets the presenter drive the pull-to-refresh spinner.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        swipeContainer.setRefreshing(refreshing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from layoutId, and the injector then fills the view
        // fields from that root view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, so callbacks that arrive after this point must not touch them.
        ButterKnife.reset(this);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_mine_copy;
    }

    /**
     * One handler for four rows, told apart by the clicked view's id.
     */
    @OnClick({R.id.rl_mine_baozheng, R.id.rl_mine_help, R.id.rl_mine_about_us, R.id.rl_mine_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_baozheng:
                // The guarantee page is a fixed path appended to the configured base URL and
                // opened through the in-app router.
                GHAppUtils.urlGoActivity(ContantsConfig.HTTPURL + "/h5/hybrid/good_buy/index.html", false);
                break;
            case R.id.rl_mine_help:
                SensorsUtils.trackMineToolClick("帮助与反馈");
                intent2Activity(HelpAndFeedbackActivity.class);
                break;
            case R.id.rl_mine_about_us:
                SensorsUtils.trackMineToolClick("关于我们");
                intent2Activity(AboutUsActivity.class);
                break;
            case R.id.rl_mine_phone:
                // Changing the phone number requires a verified identity; otherwise a dialog
                // explains why it is not available.
                if (LocalUserBean.getIntance().hasIdentity){
                    intent2Activity(ModifyPhoneActivity.class);
                } else {
                    showDialog();
                }
                break;
        }
    }

    private void initOneItem(final ArrayList<MineAssetTabItemBean> tabItems) {
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true opts this fragment into event delivery, which the two onEvent methods
        // need.
        return true;
    }

    @OnClick(R.id.rl_mine_assert)
    public void goMineAssert() {
    }

    public void showDialog() {
        // The fragment itself is passed as the callback, so the dialog's buttons call comfirm and
        // cancle here.
        if (riskEvaluationDialogFragment==null){
            riskEvaluationDialogFragment=RiskEvaluationDialogFragment.newInstance("", GHHelper.getInstance().getString(R.string.i_know),
                    GHHelper.getInstance().getString(R.string.modify_phone_dialog_prompt),
                    GHHelper.getInstance().getString(R.string.modify_phone_dialog_content),
                    "",this);
        }

        // The dialog is shown through the manager from getFManager with an empty tag.
        riskEvaluationDialogFragment.show(getFManager(),"");

    }

    @Override
    public void comfirm() {
    }

    @Override
    public void cancle() {

    }
}
