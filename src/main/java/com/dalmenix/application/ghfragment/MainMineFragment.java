/*
 * Builds the "mine" tab: a header with total assets, yesterday's and total gains, an account
 * balance and a checkbox that masks amounts; a list of product cards built locally; and a footer
 * of service entries supplied by the presenter. The login flag in LocalContantsConfig decides
 * between showNoLogin and showLogin, and that choice is re-checked on resume, when the tab is
 * shown again, and on LogEvent from the event bus. Header clicks go through one onClick that
 * switches on view tags set in initHeaderView. initData must bind the header and footer views
 * before anything writes to them.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.SettingActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.ServiceSwitchApiBean;
import com.dalmenix.application.ghbean.MainMineItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghevent.UserDataChangedEvent;
import com.dalmenix.application.ghfragmentipresenter.MainMineFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.MainMineItem;
import com.dalmenix.application.ghfragmentiview.MainMineFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.MainMineFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.other.AsteriskPasswordTransformationMethod;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

/**
 * 首页---我Fragment
 */
@Presenter(MainMineFragmentPresenter.class)
public class MainMineFragment extends GHPullDownRecycleFragment<MainMineFragmentIPresenter> implements MainMineFragmentIView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Settings icon, tagged "ivLeft" so onClick can route it.
     */
    ImageView ivLeft;
    LinearLayout llMineFootContent;
    CheckBox cbShowassets; // 总资产是否隐藏
    TextView tvYesterdayGainsContent;
    TextView tvTotalAssetsContent;
    TextView tvGainsContent;
    private RelativeLayout hengfengAccount;
    private TextView tvHengfengMoneyContent;
    /**
     * Set by setAsset; while null or empty, tapping the total-assets area does nothing.
     */
    private String mAssetAnalysisUrl;
    /**
     * Because it is final and set from a literal, this is a compile-time constant, which lets it
     * serve as a case label in onClick's switch.
     */
    private final String TOTAL_ASSERT_TAG = "totalAssertContent";
    private ViewGroup mTotalAssertsViewGroup;
    private String classroom;
    private ImageView userLevelImg;
    /**
     * Set by showIns; initItemData appends the insurance card only while this is true.
     */
    public boolean ishasIns;

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a top pull triggers work. When logged out, no request is made, so the refresh
        // indicator is stopped here or it would keep spinning.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            if (LocalContantsConfig.getIntance().isLogn) {
                getPresenter().getAsset();
            } else {
                setRefreshing(false);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Divider and background are set once, on the list owned by the base fragment.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_main_recommend_list));
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
        // Header and footer views must be bound first, because showNoLogin writes to the header
        // fields and setServiceData adds to the footer container.
        initHeaderView();
        initFooterView();
        // The page always starts in the logged-out state; onResume, onHiddenChanged and onEvent
        // switch it to logged-in later.
        showNoLogin();
        // The result comes back through setServiceData, which fills the footer.
        getPresenter().getServices();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads figures on every resume while logged in, so they stay current after returning
        // from other screens.
        if (LocalContantsConfig.getIntance().isLogn) {
            getPresenter().getAsset();
        }
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_main_mine;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_main_mine;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new MainMineItem();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab becomes visible. The insurance switch is fetched again, and a
        // logged-out user is sent to the login screen each time the tab is shown.
        if (!hidden) {
            getPresenter().getInsSwitch();
            if (LocalContantsConfig.getIntance().isLogn) {
                showLogin();
            } else {
                showNoLogin();
                intent2Activity(LoginOrRegisteredActivity.class);
            }
        }
    }

    private void initHeaderView() {
        // Three views get this fragment as their click listener: ivLeft, the total-assets group
        // and the account row. Each gets a string tag that matches a case in onClick.
        View headerView = getHeaderView();
        ivLeft = (ImageView) headerView.findViewById(R.id.iv_left);
        ivLeft.setTag("ivLeft");
        userLevelImg = (ImageView) headerView.findViewById(R.id.iv_user_level);
        tvTotalAssetsContent = (TextView) headerView.findViewById(R.id.tv_total_assets_content);
        mTotalAssertsViewGroup = (ViewGroup) headerView.findViewById(R.id.rl_total_asserts);
        mTotalAssertsViewGroup.setTag(TOTAL_ASSERT_TAG);
        mTotalAssertsViewGroup.setOnClickListener(this);
        tvYesterdayGainsContent = (TextView) headerView.findViewById(R.id.tv_yesterday_gains_content);
        tvGainsContent = (TextView) headerView.findViewById(R.id.tv_gains_content);
        cbShowassets = (CheckBox) headerView.findViewById(R.id.cb_showassets);
        cbShowassets.setOnCheckedChangeListener(this);
        ivLeft.setOnClickListener(this);
        hengfengAccount = (RelativeLayout) headerView.findViewById(R.id.hengfeng_account);
        tvHengfengMoneyContent = (TextView) headerView.findViewById(R.id.tv_hengfeng_money_content);
        hengfengAccount.setOnClickListener(this);
        hengfengAccount.setTag("hengFengAccount");
        // Applies the level icon once at setup; onEvent calls it again when login or user data
        // changes.
        changeLevelView();
    }

    /**
     * 切换等级图标
     */
    private void changeLevelView() {
        // Maps the rank to an icon: 1 is common, 2 is silver, 3 is gold, and any other value,
        // including 0 or a negative, falls back to the common icon. Visibility depends only on
        // GHHelper.isLogin, not on the rank.
        int vip_rank = LocalUserBean.getIntance().vip_rank;

        if (GHHelper.isLogin()) {
            userLevelImg.setVisibility(View.VISIBLE);
        } else {
            userLevelImg.setVisibility(View.GONE);
        }
        if (vip_rank == 1) {
            //普通
            userLevelImg.setImageResource(R.drawable.common_user_level);
        } else if (vip_rank == 2) {
            //白银
            userLevelImg.setImageResource(R.drawable.silver_user_level);
        } else if (vip_rank == 3) {
            //黄金
            userLevelImg.setImageResource(R.drawable.gold_user_level);
        } else {
            //默认返回普通
            userLevelImg.setImageResource(R.drawable.common_user_level);
        }
        // The listener is attached only when a URL is present. It reads vip_rank_url again at
        // click time, so it opens the latest stored URL, not the one seen here.
        if (!TextUtils.isEmpty(LocalUserBean.getIntance().vip_rank_url)) {
            userLevelImg.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    GHAppUtils.goWebForParameter(LocalUserBean.getIntance().vip_rank_url);
                }
            });
        }
    }


    private void initFooterView() {
        // Container that setServiceData fills with one inflated view per service entry.
        llMineFootContent = (LinearLayout) getFooterView().findViewById(R.id.ll_mine_foot_content);
    }

    @Override
    public void setServiceData(ArrayList<ServiceSwitchApiBean.ServiceSwitchBean> switchBeen) {
        // Each entry becomes an inflated row that is added after whatever the container already
        // holds.
        for (ServiceSwitchApiBean.ServiceSwitchBean bean : switchBeen) {
            View itemView = initFooterItemView(bean.icon_2x, bean.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Login is checked when the row is tapped, not when it is built, so rows made
                    // while logged out work after logging in.
                    if (!LocalContantsConfig.getIntance().isLogn) {
                        intent2Activity(LoginOrRegisteredActivity.class);
                    } else {
                        // A URL opens a web page titled with the entry's name; any other value
                        // goes to GHAppUtils.urlGoActivity as an in-app route.
                        if (GHAppUtils.isUrl(bean.url)) {
                            GHGoActivityUtils.goWebActivity(bean.url, bean.name);
                        } else {
                            GHAppUtils.urlGoActivity(bean.url, false);
                        }
                    }
                }
            });
            llMineFootContent.addView(itemView);
        }
    }

    private View initFooterItemView(String res, String test) {
        // res is the icon address, loaded through Glide with animation disabled; test is the label
        // shown beside it.
        View view = View.inflate(getContext(), R.layout.item_mine_foot, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_mine_foot_icon);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        GHHelper.getGlideHelper().with(ivIcon.getContext()).load(res).apply(options).into(ivIcon);
        textView.setText(test);
        return view;
    }

    /**
     * 未登录情况下显示
     */
    private void showNoLogin() {
        // The masking checkbox is hidden, and a plain transformation is set so "0.00" is readable
        // even if the saved preference is to mask.
        cbShowassets.setVisibility(View.GONE);
        tvTotalAssetsContent.setText("0.00");
        tvTotalAssetsContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        tvYesterdayGainsContent.setText(getString(R.string.no_income));
        tvGainsContent.setText(getString(R.string.no_income));
        tvHengfengMoneyContent.setText("0.00");
        tvHengfengMoneyContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // The cards are rebuilt with isLogin false, so the no-login texts and buttons are shown.
        ArrayList arrayList = initItemData();
        setData(arrayList);
    }

    /**
     * Returns four cards in fixed order: save assistant, purse, private fund and super fund. A
     * fifth insurance card is added only when ishasIns is true. Each card gets its name colour,
     * background, button background and the two no-login strings.
     */
    public ArrayList initItemData() {
        ArrayList<MainMineItemBean> arrayList = new ArrayList<>();
        MainMineItemBean mainMineItemZq = new MainMineItemBean();
        mainMineItemZq.isLogin = false;
        mainMineItemZq.nameColor = getResources().getColor(R.color.text_f5a623);
        mainMineItemZq.name = getString(R.string.save_assistant);
        mainMineItemZq.bgRes = R.drawable.bg_zq;
        mainMineItemZq.btnBgRes = R.drawable.selector_btn_orange_white;
        mainMineItemZq.noLogin = getString(R.string.nologin_mine_content_zq);
        mainMineItemZq.noLoginBuy = getString(R.string.nologin_mine_buy_zq);

        MainMineItemBean mainMineItemPurse = new MainMineItemBean();
        mainMineItemPurse.isLogin = false;
        mainMineItemPurse.nameColor = getResources().getColor(R.color.text_6192b3);
        mainMineItemPurse.btnBgRes = R.drawable.selector_btn_blue_white;
        mainMineItemPurse.name = getString(R.string.pocket_purse);
        mainMineItemPurse.bgRes = R.drawable.bg_purse;
        mainMineItemPurse.noLogin = getString(R.string.nologin_mine_content_purse);
        mainMineItemPurse.noLoginBuy = getString(R.string.nologin_mine_buy_purse);


        MainMineItemBean mainMineItemSMFund = new MainMineItemBean();
        mainMineItemSMFund.isLogin = false;
        mainMineItemSMFund.nameColor = getResources().getColor(R.color.text_da5162);
        mainMineItemSMFund.btnBgRes = R.drawable.selector_btn_red_white;
        mainMineItemSMFund.name = getString(R.string.smfund);
        mainMineItemSMFund.bgRes = R.drawable.bg_fund_login;
        mainMineItemSMFund.noLogin = getString(R.string.nologin_mine_content_smfund);
        mainMineItemSMFund.noLoginBuy = getString(R.string.nologin_mine_buy_smfund);


        MainMineItemBean mainMineItemFund = new MainMineItemBean();
        mainMineItemFund.isLogin = false;
        mainMineItemFund.nameColor = getResources().getColor(R.color.text_da5162);
        mainMineItemFund.btnBgRes = R.drawable.selector_btn_red_white;
        mainMineItemFund.name = getString(R.string.product_super_fund);
        mainMineItemFund.bgRes = R.drawable.mine_super_fund_nologin;
        mainMineItemFund.noLogin = getString(R.string.mine_super_fund_description);
        mainMineItemFund.noLoginBuy = getString(R.string.open_mine_super_fund);

        MainMineItemBean mainMineItemIns = new MainMineItemBean();
        mainMineItemIns.isLogin = false;
        mainMineItemIns.nameColor = getResources().getColor(R.color.text_81c784);
        mainMineItemIns.btnBgRes = R.drawable.selector_btn_green_white;
        mainMineItemIns.name = getString(R.string.insurance_selection);
        mainMineItemIns.bgRes = R.drawable.bg_nologin_ins;
        mainMineItemIns.noLogin = getString(R.string.insurance_description);
        mainMineItemIns.noLoginBuy = getString(R.string.open_insurance);

        arrayList.add(mainMineItemZq);
        arrayList.add(mainMineItemPurse);
        arrayList.add(mainMineItemSMFund);
        arrayList.add(mainMineItemFund);
        // ishasIns comes from the last showIns call. Its default is false, so before that call the
        // insurance card is left out.
        if (ishasIns) {
            arrayList.add(mainMineItemIns);
        }

        return arrayList;
    }

    private void showLogin() {
        cbShowassets.setVisibility(View.VISIBLE);
        // setChecked fires onCheckedChanged only if the value actually changes. The branch below
        // applies the same masking for the case where it does not.
        cbShowassets.setChecked(LocalUserBean.getIntance().isShowAssetsCheck);
        if (!this.cbShowassets.isChecked()) {
            tvTotalAssetsContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvHengfengMoneyContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            GHAppUtils.UmengoOnClickEvent("click_hide_asset");
            tvTotalAssetsContent.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvHengfengMoneyContent.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        }
        // Copies the checkbox state onto the cards before the asset request goes out.
        showassets();
        getPresenter().getAsset();
    }

    @Override
    public void setAsset(String amount, String yesterdayProfit, String totleProfit, String assetAnalysisUrl) {
        // Saved for the total-assets click in onClick.
        mAssetAnalysisUrl = assetAnalysisUrl;
        tvTotalAssetsContent.setText(GHStringUtils.DecimalNumberParse(amount, 2, 4));
        // Only a value strictly above zero gets a "+" prefix. For example, "0" or "-1.5" are
        // formatted without one. Double.parseDouble throws on a null or non-numeric string, and
        // that exception is not caught here.
        if (Double.parseDouble(yesterdayProfit) > 0) {
            tvYesterdayGainsContent.setText("+" + GHStringUtils.DecimalNumberParse(yesterdayProfit, 2, 4));
        } else {
            tvYesterdayGainsContent.setText(GHStringUtils.DecimalNumberParse(yesterdayProfit, 2, 4));
        }
        if (Double.parseDouble(totleProfit) > 0) {
            tvGainsContent.setText("+" + GHStringUtils.DecimalNumberParse(totleProfit, 2, 4));
        } else {
            tvGainsContent.setText(GHStringUtils.DecimalNumberParse(totleProfit, 2, 4));
        }
    }

    @Override
    public void showassets() {
        // getData is cast to a list of MainMineItemBean. A null list is skipped. Otherwise every
        // card's hideAsset is set to the checkbox state and the whole adapter is redrawn.
        ArrayList<MainMineItemBean> dataList = (ArrayList<MainMineItemBean>) getData();
        if (dataList != null) {
            for (MainMineItemBean data : dataList) {
                data.hideAsset = cbShowassets.isChecked();
            }
            getListView().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showIns(boolean ishasIns) {
        // When logged out, the cards are rebuilt at once, so the insurance card appears or
        // disappears without a server call.
        this.ishasIns = ishasIns;
        if (LocalContantsConfig.getIntance().isLogn) {
            getPresenter().getIns();
        } else {
            showNoLogin();
        }
    }


    @Override
    public void showClassRoom(String classroom) {
    }

    @Override
    public void hideClassRoom() {
    }

    @Override
    public void showHengFengAccount(String balance_investable, String balance_freeze, String balance_total, boolean isShowBalance) {
        // The row's visibility follows isShowBalance, but its text is always set from
        // balance_total, even when the row is hidden.
        if (isShowBalance) {
            hengfengAccount.setVisibility(View.VISIBLE);
        } else {
            hengfengAccount.setVisibility(View.GONE);
        }
        tvHengfengMoneyContent.setText(GHStringUtils.DecimalNumberParse(balance_total, 2, 4));
    }

    /**
     * 上部分数据隐藏
     */
    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // The choice is committed so that showLogin can restore it later. Checked means the header
        // amounts are masked with asterisks, and that case also sends the "click_hide_asset"
        // analytics event.
        LocalUserBean.getIntance().isShowAssetsCheck = isChecked;
        LocalUserBean.getIntance().commit();
        if (!isChecked) {
            tvTotalAssetsContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvHengfengMoneyContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            GHAppUtils.UmengoOnClickEvent("click_hide_asset");
            tvTotalAssetsContent.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvHengfengMoneyContent.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        }
        // Passes the same state on to the list cards.
        showassets();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // When logged out, every tagged header view leads to the login screen instead of its own
        // action.
        if (!LocalContantsConfig.getIntance().isLogn) {
            intent2Activity(LoginOrRegisteredActivity.class);
        } else {
            // The tag is cast to String and switched on. Each view registered with this listener
            // in initHeaderView has a tag, so the switch never receives null from those views.
            switch ((String) v.getTag()) {
                case "ivLeft":
                    GHAppUtils.UmengoOnClickEvent("click_setting");
                    intent2Activity(SettingActivity.class);
                    break;
                case "wealthaccelerator":
                    Bundle wealthAcceleratorBundle = new Bundle();
                    wealthAcceleratorBundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + "/booster?dcm=app&dcs=mine");
                    intent2Activity(WebForParameterActivity.class, wealthAcceleratorBundle);
                    break;
                case "mineWelfre":

                    break;
                case "hengFengAccount":
                    GHGoActivityUtils.goHengFengAccountActivity();
                    break;

                case "mineGift":
                    GHAppUtils.UmengoOnClickEvent("click_invite_mine");
                    getPresenter().goInvite();
                    break;
                case "financialclassroom":
                    Bundle financialClassroomBundle = new Bundle();
                    financialClassroomBundle.putString(WebForParameterActivity.URL, classroom);
                    intent2Activity(WebForParameterActivity.class, financialClassroomBundle);
                    break;

                case TOTAL_ASSERT_TAG:
                    // Opens the analysis page only if setAsset has already supplied a non-empty
                    // URL.
                    if (!TextUtils.isEmpty(mAssetAnalysisUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebForParameterActivity.URL, mAssetAnalysisUrl);
                        intent2Activity(WebForParameterActivity.class, bundle);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true enables the event bus, which is how the onEvent methods below receive
        // LogEvent and UserDataChangedEvent.
        return true;
    }

    /**
     * log 回调
     */
    public void onEvent(LogEvent event) {
        // Both the insurance switch and the level icon are refreshed for either login outcome.
        getPresenter().getInsSwitch();
        changeLevelView();
        if (event.isLogin) {
            L.i("isLogin");
            showLogin();
        } else {
            L.i("no isLogin");
            showNoLogin();
            // Skips opening the login screen when it is already the current activity, so a second
            // copy is not stacked on top.
            if (!(GHHelper.getScreenHelper().currentActivity() instanceof LoginOrRegisteredActivity)) {
                intent2Activity(LoginOrRegisteredActivity.class);
            }
        }
    }

    /**
     * 用户等级更新
     */
    public void onEvent(UserDataChangedEvent event) {
        // Only the level icon is updated; the asset figures are not reloaded.
        changeLevelView();
    }

}
