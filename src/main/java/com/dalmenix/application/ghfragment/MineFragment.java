/*
 * Shows the user's profile page: a login or guest header, asset totals that can be masked, two
 * grids of asset tabs, and grouped service rows built from server data. The presenter named in
 * @Presenter loads data through getGroupService and getAsset on resume, on show, on
 * pull-to-refresh and on login changes. It answers through setGeneralData, setAssetData,
 * setMineAssetTabs and setRefreshing. Login state is read from LocalContantsConfig and user fields
 * from LocalUserBean at each use, while mAssetSimpleBean caches the last asset summary so masking
 * toggles can recolor yesterday's gains. The show-assets checkbox stores its state in
 * LocalEyeShowBean and broadcasts LocalEyeShowEvent.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivity.AboutUsActivity;
import com.dalmenix.application.ghactivity.HelpAndFeedbackActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.PersonInfomationActivity;
import com.dalmenix.application.ghactivity.SettingActivity;
import com.dalmenix.application.ghadapter.RecycleViewAdapter;
import com.dalmenix.application.ghapibean.AssetGroupSimpleApiBean;
import com.dalmenix.application.ghapibean.GroupServiceApiBean;
import com.dalmenix.application.ghbean.MineAssetTabItemBean;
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

@Presenter(MineFragmentPresenter.class)
public class MineFragment extends GHFragment<MineFragmentIPresenter> implements MineFragmentIView, CompoundButton.OnCheckedChangeListener, SwipyRefreshLayout.OnRefreshListener {
    /**
     * Last asset summary from setAssetData. It stays null until the first non-empty list arrives,
     * so the coloring code checks it before reading yesterday_profit.
     */
    private AssetGroupSimpleApiBean.AssetGroupSimpleBean mAssetSimpleBean;
    /**
     * Not private because the view injector in this package assigns these fields directly in
     * inject and nulls them in reset.
     */
    LinearLayout llGeneralService;
    LinearLayout llUnlogin;
    LinearLayout llLogin;
    TextView tvLoginRegist;
    TextView tvTotalAssets;
    TextView tvYesterdayGains;
    ImageView ivUserLevel;
    TextView tvName;
    TextView tvPhone;
    CheckBox cbShowassets;
    ImageView ivMineImage;
    LinearLayout llMineMarking;
    RelativeLayout rlMineHelp;
    RelativeLayout rlMineAboutUs;
    SwipyRefreshLayout swipeContainer;
    ScrollView svMine;
    RecyclerView tabRecyclerView;
    RecyclerView unloginTabRecyclerView;
    /**
     * Grid adapter for tabRecyclerView. Each item is rendered by a fresh MineAssetTabItem.
     */
    private RecycleViewAdapter adapter = new RecycleViewAdapter() {
        @Override
        public GHAdapterItem getGHAdapterItem() {
            return new MineAssetTabItem();
        }

        @Override
        public void onItemClick(View view, int position) {
            // Guests are sent to login with a "from" extra, and the tapped tab is not opened.
            // Login state is checked at tap time, not when the adapter was built.
            if (!LocalContantsConfig.getIntance().isLogn) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "我的");
                GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
                return;
            }

            // A position outside the data, or an entry that is not a MineAssetTabItemBean, throws
            // here, and the catch drops it so the tap does nothing. An entry with an empty url is
            // also ignored.
            try {
                MineAssetTabItemBean data = (MineAssetTabItemBean) getData().get(position);
                if (data != null && !TextUtils.isEmpty(data.url)) {
                    GHAppUtils.urlGoActivity(data.url, false);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public RecyclerView.ItemDecoration getItemDivider() {
            return new DividerGridItemDecoration(GHHelper.getInstance().getApplicationContext(), R.drawable.shape_line_gray_for_record_list);
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new GHGridLayoutManager(MineFragment.this.getContext(), 2);
        }
    };

    /**
     * Uses the same items, login gate and url routing as adapter, but is bound to
     * unloginTabRecyclerView.
     */
    private RecycleViewAdapter notLoginAdapter = new RecycleViewAdapter() {
        @Override
        public GHAdapterItem getGHAdapterItem() {
            return new MineAssetTabItem();
        }

        @Override
        public void onItemClick(View view, int position) {
            if (!LocalContantsConfig.getIntance().isLogn) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "我的");
                GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
                return;
            }

            MineAssetTabItemBean data = (MineAssetTabItemBean) getData().get(position);
            if (data != null && !TextUtils.isEmpty(data.url)) {
                GHAppUtils.urlGoActivity(data.url, false);
            }
        }

        @Override
        public RecyclerView.ItemDecoration getItemDivider() {
            return new DividerGridItemDecoration(GHHelper.getInstance().getApplicationContext(), R.drawable.shape_line_gray_for_record_list);
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new GHGridLayoutManager(MineFragment.this.getContext(), 2);
        }
    };

    /**
     * Returning true enables the event bus for this fragment, which is how the onEvent handlers
     * for LogEvent and UserDataChangedEvent below get called.
     */
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Order matters here. getLoginStatus may call setUserData, which calls cbShowassets.setChecked
     * before the checked listener is registered two lines later. That first sync of the stored
     * preference therefore does not write it back or post LocalEyeShowEvent.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getLoginStatus();
        swipeContainer.setOnRefreshListener(this);
        changeLevelView();
        cbShowassets.setOnCheckedChangeListener(this);
        adapter.resetAdapter(tabRecyclerView);
        notLoginAdapter.resetAdapter(unloginTabRecyclerView);
    }

    private void getLoginStatus() {
        if (LocalContantsConfig.getIntance().isLogn) {
            showLogin();
        } else {
            showNoLogin();
        }
    }

    private void showNoLogin() {
        llUnlogin.setVisibility(View.VISIBLE);
        llLogin.setVisibility(View.GONE);
        // Both tab grids are hidden together when the user is a guest and needInsuranceRecord
        // returns true; otherwise both are shown.
        if (!LocalContantsConfig.getIntance().isLogn && GHAppUtils.needInsuranceRecord()) {
            tabRecyclerView.setVisibility(View.GONE);
            unloginTabRecyclerView.setVisibility(View.GONE);
        } else {
            tabRecyclerView.setVisibility(View.VISIBLE);
            unloginTabRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showLogin() {
        llLogin.setVisibility(View.VISIBLE);
        llUnlogin.setVisibility(View.GONE);
        // Applies the same grid rule as showNoLogin, then fills the header from LocalUserBean.
        if (!LocalContantsConfig.getIntance().isLogn && GHAppUtils.needInsuranceRecord()) {
            tabRecyclerView.setVisibility(View.GONE);
            unloginTabRecyclerView.setVisibility(View.GONE);
        } else {
            tabRecyclerView.setVisibility(View.VISIBLE);
            unloginTabRecyclerView.setVisibility(View.VISIBLE);
        }
        setUserData();
    }

    /**
     * Click target for rl_mine_assert; opens the asset detail screen with a null argument.
     */
    public void goMineAssert() {
        GHGoActivityUtils.goAssetDetailActivity(null);
    }


    public void goHelp() {
        // Each tool click is reported to analytics with a fixed label before the screen opens.
        SensorsUtils.trackMineToolClick("帮助与反馈");
        intent2Activity(HelpAndFeedbackActivity.class);
    }

    public void goAboutUs() {
        SensorsUtils.trackMineToolClick("关于我们");
        intent2Activity(AboutUsActivity.class);
    }

    public void goPersonInfomationActivity() {
        intent2Activity(PersonInfomationActivity.class);
    }

    @Override
    public void setEye() {
    }

    /**
     * Verified users see the masked real name with screen_name in parentheses. Other users see
     * screen_name and a fixed unverified label.
     */
    private void setUserData() {
        if (LocalUserBean.getIntance().hasIdentity) {
            tvName.setText(LocalUserBean.getIntance().masked_person_name);
            tvPhone.setText("(" + LocalUserBean.getIntance().screen_name + ")");
        } else {
            tvName.setText(LocalUserBean.getIntance().screen_name);
            tvPhone.setText("(未认证)");
        }

        // Checked means hide. The stored preference drives the box: an unchecked box shows plain
        // text through HideReturnsTransformationMethod, and a checked one shows asterisks.
        // setChecked fires the listener only when the state changes, so after initData a call here
        // can also run onCheckedChanged.
        cbShowassets.setVisibility(View.VISIBLE);
        cbShowassets.setChecked(LocalEyeShowBean.getIntance().isShowAssetsCheck);
        if (!cbShowassets.isChecked()) {
            tvTotalAssets.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvYesterdayGains.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            if (mAssetSimpleBean != null) {
                // The color follows the sign of yesterday's profit: for example, 12.5 picks
                // GHEF5350, 0 picks GH555555, and -3 picks GH689F38. Masked values always use
                // GH555555.
                if (mAssetSimpleBean.yesterday_profit.value > 0) {
                    tvYesterdayGains.setTextColor(getResources().getColor(R.color.GHEF5350));
                } else if (mAssetSimpleBean.yesterday_profit.value == 0) {
                    tvYesterdayGains.setTextColor(getResources().getColor(R.color.GH555555));
                } else {
                    tvYesterdayGains.setTextColor(getResources().getColor(R.color.GH689F38));
                }
            }

        } else {
            tvTotalAssets.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvYesterdayGains.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvYesterdayGains.setTextColor(getResources().getColor(R.color.GH555555));
        }
    }

    @Override
    public void setGeneralData(List<List<GroupServiceApiBean.DataBean>> list) {
        llGeneralService.removeAllViews();
        llMineMarking.removeAllViews();
        for (List<GroupServiceApiBean.DataBean> dataBeans : list) {
            if (LocalContantsConfig.getIntance().isLogn) {
                llMineMarking.addView(initGroupView(dataBeans));
            } else {
                if (GHAppUtils.needInsuranceRecord()) {
                    llGeneralService.setVisibility(View.GONE);
                } else {
                    llGeneralService.addView(initGroupView(dataBeans));
                }
            }
        }
    }

    @Override
    public void setAssetData(ArrayList<AssetGroupSimpleApiBean.AssetGroupSimpleBean> list) {
        // An empty list keeps the previous figures on screen, and only the first summary is used.
        // amount is a string parsed with Double.parseDouble, so a non-numeric value throws
        // NumberFormatException here.
        if (list.size() <= 0) {
            return;
        }
        mAssetSimpleBean = list.get(0);
        tvTotalAssets.setText(GHStringUtils.getDoubleToString1(Double.parseDouble(mAssetSimpleBean.amount)));
        // Repeats the coloring rule from setUserData so new data respects the current masking
        // state; the text itself is set after the color.
        if (!cbShowassets.isChecked()) {
            if (mAssetSimpleBean.yesterday_profit.value > 0) {
                tvYesterdayGains.setTextColor(getResources().getColor(R.color.GHEF5350));
            } else if (mAssetSimpleBean.yesterday_profit.value == 0) {
                tvYesterdayGains.setTextColor(getResources().getColor(R.color.GH555555));
            } else {
                tvYesterdayGains.setTextColor(getResources().getColor(R.color.GH689F38));
            }
        } else {
            tvYesterdayGains.setTextColor(getResources().getColor(R.color.GH555555));
        }
        tvYesterdayGains.setText(mAssetSimpleBean.yesterday_profit.text);
    }

    @Override
    public void setRefreshing(boolean doRefresh) {
        swipeContainer.setRefreshing(doRefresh);
    }

    @Override
    public void setMineAssetTabs(ArrayList<MineAssetTabItemBean> list) {
        adapter.setData(list);
        notLoginAdapter.setData(list);
    }

    /**
     * Inflates one service row. The icon is loaded through Glide with dontAnimate so it appears
     * without a fade, and the red dot is shown only when redDot is true.
     */
    private View initGenItemView(String icon, String name, boolean redDot, String sub_name) {
        View view = View.inflate(getContext(), R.layout.item_mine_foot, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_mine_foot_icon);
        ImageView img = (ImageView) view.findViewById(R.id.red_dot_img);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        GHHelper.getGlideHelper().with(ivIcon.getContext()).load(icon).apply(options).into(ivIcon);
        tvContent.setText(name);
        subtitle.setText(sub_name);
        if (redDot) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Each bean becomes a row in the group's ll_external container, in list order. removeAllViews
     * first clears whatever the inflated layout already holds there.
     */
    private View initGroupView(List<GroupServiceApiBean.DataBean> dataBeans) {
        View view = View.inflate(getContext(), R.layout.activity_ll_add, null);
        LinearLayout external = (LinearLayout) view.findViewById(R.id.ll_external);
        external.removeAllViews();
        for (final GroupServiceApiBean.DataBean bean : dataBeans) {
            View inflate = initGenItemView(bean.getIcon_2x(), bean.getName(), bean.isHas_red_dot(), bean.getSub_name());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap is tracked by name first, even when a guest is then redirected to
                    // login. trackViewOnClick is called on both exits so the click is recorded
                    // either way.
                    SensorsUtils.trackMineToolClick(bean.getName());
                    if (!LocalContantsConfig.getIntance().isLogn) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "我的");
                        intent2Activity(LoginOrRegisteredActivity.class, bundle);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Full urls open in the in-app web screen titled with the service name;
                    // anything else is handed to urlGoActivity for routing.
                    if (GHAppUtils.isUrl(bean.getUrl())) {
                        GHGoActivityUtils.goWebActivity(bean.getUrl(), bean.getName());
                    } else {
                        GHAppUtils.urlGoActivity(bean.getUrl(), false);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            external.addView(inflate);
        }
        return view;
    }

    public void onEvent(LogEvent event) {
        // On any login change the service groups are reloaded and the scroll view is returned to
        // the top. post defers the scroll until after the pending layout pass, so it applies to
        // the refreshed content.
        getPresenter().getGroupService();
        svMine.post(new Runnable() {
            @Override
            public void run() {
                svMine.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        if (event.isLogin) {
            L.i("isLogin");
            showLogin();
        } else {
            L.i("no isLogin");
            showNoLogin();
            // After logout the login screen is opened, unless it is already the current activity;
            // this avoids stacking a second copy.
            if (!(GHHelper.getScreenHelper().currentActivity() instanceof LoginOrRegisteredActivity)) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "我的");
                intent2Activity(LoginOrRegisteredActivity.class, bundle);
            }
        }
    }

    /**
     * Reapplies the level badge and the header when user data changes elsewhere.
     */
    public void onEvent(UserDataChangedEvent event) {
        changeLevelView();
        setUserData();

    }

    /**
     * Each return to the foreground reloads service groups and assets and redraws the header from
     * the stored user fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getGroupService();
        getPresenter().getAsset();
        setUserData();
    }

    private void changeLevelView() {
        // The badge is shown only for logged-in users, but its image is loaded either way. The
        // listener reads vip_rank_url at tap time, so it opens the current url. When the url is
        // empty, no listener is attached here.
        if (GHHelper.isLogin()) {
            ivUserLevel.setVisibility(View.VISIBLE);
        } else {
            ivUserLevel.setVisibility(View.GONE);
        }
        GHHelper.getGlideHelper().with(getActivity()).load(LocalUserBean.getIntance().vip_rank_img_url).into(ivUserLevel);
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


    public void goSetting() {
        SensorsUtils.trackMineToolClick("设置");
        intent2Activity(SettingActivity.class);
    }

    /**
     * Launches login in the same way as the guest checks elsewhere, with the same "from" extra.
     */
    public void goLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "我的");
        intent2Activity(LoginOrRegisteredActivity.class, bundle);
    }

    /**
     * Saves the new state and posts LocalEyeShowEvent so other screens can follow. It then applies
     * the same masking and coloring as setUserData; a null mAssetSimpleBean leaves the gains color
     * unchanged when unmasking.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LocalEyeShowBean.getIntance().isShowAssetsCheck = isChecked;
        LocalEyeShowBean.getIntance().commit();
        GHHelper.eventPost(new LocalEyeShowEvent());
        if (!isChecked) {
            tvTotalAssets.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvYesterdayGains.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            if (mAssetSimpleBean != null) {
                if (mAssetSimpleBean.yesterday_profit.value > 0) {
                    tvYesterdayGains.setTextColor(getResources().getColor(R.color.GHEF5350));
                } else if (mAssetSimpleBean.yesterday_profit.value == 0) {
                    tvYesterdayGains.setTextColor(getResources().getColor(R.color.GH555555));
                } else {
                    tvYesterdayGains.setTextColor(getResources().getColor(R.color.GH689F38));
                }
            }
        } else {
            tvTotalAssets.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvYesterdayGains.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvYesterdayGains.setTextColor(getResources().getColor(R.color.GH555555));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Only pulls from the top reload data; other directions do nothing. The spinner is cleared
     * right away instead of waiting for the requests.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getAsset();
            swipeContainer.setRefreshing(false);
            getPresenter().getGroupService();
        }
    }

    /**
     * When the fragment becomes visible again, the header is redrawn for logged-in users and
     * assets reload for everyone. Hiding the fragment does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (LocalContantsConfig.getIntance().isLogn) {
                setUserData();
            }
            getPresenter().getAsset();
        }
    }
}
