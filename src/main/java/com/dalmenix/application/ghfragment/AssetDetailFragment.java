/*
 * Shows a pull-down list of asset details under a header that holds the balance, total investment,
 * yesterday's earnings and cumulative earnings, with one action bar for the normal state and one
 * for the error states. The presenter fills the header through setBalanceAmount and
 * setMyAssertBean. List rows are drawn as titles or items depending on the type of each data
 * element. Assets are requested through getMineAssets on every resume, on every pull-down and on
 * every reload, and each call passes the bean read from the arguments. The header's click targets
 * open their pages only after a callback has stored a non-empty URL.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghbean.AssetDetailCategoryItemBean;
import com.dalmenix.application.ghbean.MyAssertBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghevent.MineEvent;
import com.dalmenix.application.ghfragmentipresenter.AssetDetailIPresenter;
import com.dalmenix.application.ghfragmentitem.AssetDetailCategoryItem;
import com.dalmenix.application.ghfragmentitem.AssetDetailItem;
import com.dalmenix.application.ghfragmentiview.AssetDetailIView;
import com.dalmenix.application.ghfragmentpresenter.AssetDetailPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 资产详情
 */
@Presenter(value = AssetDetailPresenter.class)
public class AssetDetailFragment extends GHPullDownRecycleFragment<AssetDetailIPresenter> implements AssetDetailIView, View.OnClickListener {
    //总投资额
    private TextView totalInvestValue;
    private TextView totalRefit;
    private TextView yesterdayRefit;
    private View hengfengAccount;
    private TextView balanceAmountTx;
    /**
     * ITEM and TITLE are the two values getGHViewType returns, which is why getGHViewTypeCount
     * reports 2.
     */
    private final int ITEM = 1;
    private final int TITLE = 2;
    private String mAssetAnalysisUrl;
    private String yixin_balance_url = "";
    ViewGroup actionBar;
    ViewGroup errorActionBar;
    private MyAssertBean myAssertBean;

    /**
     * Any view type it does not recognise falls back to a plain detail item instead of failing.
     */
    @Override
    public GHAdapterItem getGHAdapterItem(int viewType) {
        switch (viewType) {
            case ITEM:
                return new AssetDetailItem();
            case TITLE:
                return new AssetDetailCategoryItem();

        }
        return new AssetDetailItem();
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {

        return null;
    }

    /**
     * An AssetDetailCategoryItemBean becomes a TITLE row. Every other element becomes an ITEM row,
     * and so does a null element, because instanceof is false for null.
     */
    @Override
    public int getGHViewType(int position) {
        if (getData().get(position) instanceof AssetDetailCategoryItemBean) {
            return TITLE;
        }
        return ITEM;
    }

    @Override
    public int getGHViewTypeCount() {
        return 2;
    }

    /**
     * 不允许上拉加载
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The direction is ignored, so any refresh reloads the assets with the bean from the
        // arguments. initData limits the gesture to TOP.
        getPresenter().getMineAssets(myAssertBean);
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_asset_detail;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_asset_detail;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error_with_actionbar;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error_with_actionbar;
    }

    /**
     * Header views are looked up before getCacheData, so any values the presenter pushes back
     * already have TextViews to write into. The action bars must already be bound before
     * initActionBar uses them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
        initHeaderView();
        getPresenter().getCacheData();
        initActionBar();
        // Without arguments, myAssertBean stays null and every getMineAssets call receives null.
        if (getArguments() != null) {
            myAssertBean = (MyAssertBean) getArguments().getSerializable("my_assert_bean");
        }
    }

    /**
     * Both bars get the same colour and the come-back title, and tapping either the left button or
     * the title closes the activity. actionBar and errorActionBar must already be bound, or these
     * calls throw a NullPointerException.
     */
    private void initActionBar() {
        actionBar.setBackgroundResource(R.color.GH980096E0);
        ((TextView) actionBar.findViewById(R.id.tv_title)).setText(GHHelper.getString(R.string.come_back));
        actionBar.findViewById(R.id.tv_left).setOnClickListener(finishListener);
        actionBar.findViewById(R.id.tv_title).setOnClickListener(finishListener);

        errorActionBar.setBackgroundResource(R.color.GH980096E0);
        ((TextView) errorActionBar.findViewById(R.id.tv_title)).setText(GHHelper.getString(R.string.come_back));
        errorActionBar.findViewById(R.id.tv_left).setOnClickListener(finishListener);
        errorActionBar.findViewById(R.id.tv_title).setOnClickListener(finishListener);
    }

    /**
     * Connects the back icon, the back text, the total-investment row and the account entry to
     * onClick. The TextViews stored here are the ones the view callbacks write into later.
     */
    private void initHeaderView() {
        View headerView = getHeaderView();
        /**
         * 回退点击事件
         */
        ImageView iv_left = (ImageView) headerView.findViewById(R.id.iv_left);
        TextView tv_back = (TextView) headerView.findViewById(R.id.tv_back);
        /**
         * 余额
         */
        balanceAmountTx = (TextView) headerView.findViewById(R.id.tx_balance_amount);
        //总投资
        totalInvestValue = (TextView) headerView.findViewById(R.id.total_invest_value_txt);
        //昨日收益
        yesterdayRefit = (TextView) headerView.findViewById(R.id.yesterday_refit);
        //totalAnalysis
        View ll_totla_invest = headerView.findViewById(R.id.ll_total_invest);

        //总收益
        totalRefit = (TextView) headerView.findViewById(R.id.total_refit);
        hengfengAccount = headerView.findViewById(R.id.hengfeng_account);


        iv_left.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        ll_totla_invest.setOnClickListener(this);
        hengfengAccount.setOnClickListener(this);
    }

    /**
     * Shared by both action bars. It finishes the activity first and then reports the click to
     * analytics.
     */
    private View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activityFinish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Each time the fragment becomes visible while the local config says no one is logged in, the
     * login or registration screen is opened.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!LocalContantsConfig.getIntance().isLogn) {
                intent2Activity(LoginOrRegisteredActivity.class);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 点击x键
             */
            case R.id.iv_left:

            case R.id.tv_back:
                activityFinish();
                break;
            /**
             * 衡丰账户
             */
            case R.id.hengfeng_account:
                // The URL stays empty until setBalanceAmount stores one, so a tap before then does
                // nothing.
                if (!TextUtils.isEmpty(yixin_balance_url)) {
                    GHAppUtils.urlGoActivity(yixin_balance_url, false);
                }
                break;
            case R.id.ll_total_invest:
                if (!TextUtils.isEmpty(mAssetAnalysisUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebForParameterActivity.URL, mAssetAnalysisUrl);
                    intent2Activity(WebForParameterActivity.class, bundle);
                }
                break;
        }
        // Every click reaches this line, whichever case handled it, and is reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * view 回调函数
     *
     * @param balanceAmount
     */
    @Override
    public void setBalanceAmount(double balanceAmount, String yixin_balance_url) {
        balanceAmountTx.setText(GHStringUtils.getDoubleToString1(balanceAmount));
        // A non-empty URL shows the account row and keeps the URL for onClick. An empty URL hides
        // the row, and the stored URL is not cleared.
        if (!TextUtils.isEmpty(yixin_balance_url)) {//代表当前有衡丰账户
            hengfengAccount.setVisibility(View.VISIBLE);
            this.yixin_balance_url = yixin_balance_url;
        } else {
            hengfengAccount.setVisibility(View.GONE);
        }
    }

    /**
     * view回调函数
     *
     * @param myAssertBean
     */
    @Override
    public void setMyAssertBean(MyAssertBean myAssertBean) {
        /**
         * 总投资
         */
        totalInvestValue.setText(GHStringUtils.getDoubleToString1(myAssertBean.total_assert));
        /**
         * 昨日收益
         */
        yesterdayRefit.setText(GHStringUtils.getDoubleToString1(myAssertBean.yesterday_refit));
        /**
         * 累计收益
         */
        String total_refit = GHStringUtils.getDoubleToString1(myAssertBean.total_refit);
        // Only strictly positive earnings get a plus sign. A total of 0 or a loss is shown exactly
        // as formatted.
        if (myAssertBean.total_refit > 0) {
            total_refit = "+" + total_refit;
        }
        totalRefit.setText(total_refit);
        /*设置跳转的链接*/
        mAssetAnalysisUrl = myAssertBean.asset_analysis_url;

    }

    /**
     * Re-requests the assets on every resume, so the header is refreshed after returning from the
     * web or login screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getMineAssets(myAssertBean);
    }

    /**
     * Any MineEvent delivered through the event bus, which isOpenEventBus enables, closes the host
     * activity. The event's content is not read.
     */
    public void onEvent(MineEvent mineEvent) {
        activityFinish();
    }

    /**
     * @param view 重新加载数据
     */
    public void reLoad(View view) {
        // Shows the loading state first, then makes the same request a pull-down makes.
        showLoading();
        getPresenter().getMineAssets(myAssertBean);
    }
}
