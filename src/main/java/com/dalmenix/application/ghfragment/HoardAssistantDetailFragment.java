/*
 * Drives the savings detail screen: a pull-down list with a header of totals and two sort tabs, an
 * empty-state layout, and links to deposit records, products and reinvest management. initData
 * finds the header views, wires their clicks to onClick and asks the presenter for the asset
 * profile, which setHeadInfo writes into the header. isDue, set by the sort tabs, is passed to
 * setData and addData so refresh and paging keep the chosen order. isNeedRefresh, set before
 * opening the product list, makes the next onResume reload assets once. A reinvest_finish event on
 * the event bus also reloads assets.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.ProductListActivity;
import com.dalmenix.application.ghactivity.ReinvestListActivity;
import com.dalmenix.application.ghactivity.SaveRecordActivtiy;
import com.dalmenix.application.ghapibean.AssetProfileApiBean;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghfragmentipresenter.HoardAssistantDeailIPresenter;
import com.dalmenix.application.ghfragmentitem.HoardAssistantDetailItem;
import com.dalmenix.application.ghfragmentiview.HoardAssistantDetailIView;
import com.dalmenix.application.ghfragmentpresenter.HoardAssistantDetailPresenter;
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
 * 储蓄详情
 */

@Presenter(HoardAssistantDetailPresenter.class)
public class HoardAssistantDetailFragment extends GHPullDownRecycleFragment<HoardAssistantDeailIPresenter> implements View.OnClickListener, HoardAssistantDetailIView {
    //到期续投、默认排序的显示

    private TextView tvHoardAssistantDetailDefault, tvHoardAssistantDetailToDate;
    //总金额、累计收益、昨日收益
    private TextView tvHoardAssistantDetailTotalMoney, tvHoardAssistantDetailYesterdayGains, tvHardAssistantDetailAccumulateGains;
    //空页面的累计收益、续投管理
    TextView tvHoardAssistantDetailAccumulateEmptyGains, tv_reinvest_manage_empty;
    /**
     * Header copy of the reinvest-manage label, found in initHeadView; tv_reinvest_manage_empty is
     * the one the view injector binds from the same id.
     */
    private TextView tv_reinvest_manage;
    //检测是不是到期续投
    private boolean isDue;
    //检测是否进到购买产品的页面
    private boolean isNeedRefresh;

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_hoard_assisant_detail_empty;
    }

    @Override
    public void initData(Bundle bundle) {
        // initHeadView must run before any setHeadInfo call, since setHeadInfo writes into the
        // header TextViews assigned there and they are null until then.
        super.initData(bundle);
        initHeadView();
        getPresenter().getAsset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notification-settings check runs on every resume with a fixed prompt and page label.
        GHAppUtils.checkNotificationSettings("提供每笔网贷订单回款进度\n获取本月红包过期提醒","网贷服务列表页");
        // The flag is cleared right after the reload, so only the first resume after visiting the
        // product list fetches again.
        if (isNeedRefresh) {
            getPresenter().getAsset();
            isNeedRefresh = false;
        }
    }

    /**
     * 列表条目
     */
    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new HoardAssistantDetailItem();
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true makes the fragment receive posts through onEvent.
        return true;
    }

    /**
     * Only reinvest_finish triggers a reload; any other EventType is ignored.
     */
    public void onEvent(EventType eventType) {
        //续投完成后刷新页面
        if (eventType == EventType.reinvest_finish) {
            getPresenter().getAsset();
        }
    }

    /**
     * 顶部刷新全部数据，底部加载更多
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull from the top resets the list with the current sort and refreshes the header
        // totals; a pull from the bottom appends the next page with the same isDue. Example: after
        // the to-date tab sets isDue to true, pulling down calls setData(true) and then getAsset.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData(isDue);
            getPresenter().getAsset();
        } else {
            getPresenter().addData(isDue);
        }
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.fragment_hoard_assisant_detail_header;
    }

    /**
     * 点击过进到流水的详情
     */
    public void goTransactionrecord() {
        // Uses the same "saveTag" bundle as the deposit-record click, so both open
        // SaveRecordActivtiy in the same mode.
        Bundle bundle = new Bundle();
        bundle.putString("SaveRecordActivtiyTag", "saveTag");
        intent2Activity(SaveRecordActivtiy.class, bundle);
    }

    /**
     * 去购买项目
     */
    public void goProduct() {
        goBuyProduct();
    }

    /**
     * 去购买项目
     */
    private void goBuyProduct() {
        // The flag is set before leaving, so onResume reloads assets when the user comes back.
        isNeedRefresh = true;
        GHHelper.intentTo(ProductListActivity.class);
    }

    /**
     * 初始化头部视图
     */
    public void initHeadView() {
        View view = getHeaderView();
        tvHoardAssistantDetailDefault = (TextView) view.findViewById(R.id.tv_hoard_assistant_detail_default);
        tvHoardAssistantDetailToDate = (TextView) view.findViewById(R.id.tv_hoard_assistant_detail_to_date);
        tvHoardAssistantDetailTotalMoney = (TextView) view.findViewById(R.id.tv_hoard_assistant_detail_total_money);
        tvHoardAssistantDetailYesterdayGains = (TextView) view.findViewById(R.id.tv_hoard_assistant_detail_yesterday_gains);
        tvHardAssistantDetailAccumulateGains = (TextView) view.findViewById(R.id.tv_hoard_assistant_detail_accumulate_gains);
        tv_reinvest_manage = (TextView) view.findViewById(R.id.tv_reinvest_manage);
        TextView tv_hoard_assistant_detail_transactionrecord = (TextView) view.findViewById(R.id.tv_hoard_assistant_detail_transactionrecord);
        tvHoardAssistantDetailDefault.setOnClickListener(this);
        tvHoardAssistantDetailToDate.setOnClickListener(this);
        // Setting a new click listener on a view replaces the old one, so if the injector binds
        // these same view objects, only whichever listener is set last stays.
        view.findViewById(R.id.tv_deposit_record).setOnClickListener(this);
        view.findViewById(R.id.tv_reinvest_again).setOnClickListener(this);
        tv_reinvest_manage.setOnClickListener(this);
        tv_hoard_assistant_detail_transactionrecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case either opens a screen or changes the sort; after the switch every click is
        // passed to the analytics tracker.
        switch (v.getId()) {
            //存入记录
            case R.id.tv_deposit_record:
                Bundle bundle = new Bundle();
                bundle.putString("SaveRecordActivtiyTag", "saveTag");
                intent2Activity(SaveRecordActivtiy.class, bundle);
                break;
            //默认排序
            case R.id.tv_hoard_assistant_detail_default:
                // The tab's text color doubles as the selection state: setData runs only when this
                // tab is not already highlighted, so tapping the active tab again does not reload.
                // Example: with to-date highlighted, tapping default calls setData(false); tapping
                // default again skips it.
                isDue = false;
                if (tvHoardAssistantDetailDefault.getCurrentTextColor() != GHHelper.getInstance().getResources().getColor(R.color.text_6192b3)) {
                    getPresenter().setData(isDue);
                }

                // Highlights the chosen tab and greys the other, which the color check above
                // relies on next time.
                tvHoardAssistantDetailDefault.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6192b3));
                tvHoardAssistantDetailToDate.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
                break;
            //到期续投
            case R.id.tv_hoard_assistant_detail_to_date:
                // Mirror of the default tab: sets isDue true and reloads only if this tab was not
                // yet highlighted.
                isDue = true;
                if (tvHoardAssistantDetailToDate.getCurrentTextColor() != GHHelper.getInstance().getResources().getColor(R.color.text_6192b3)) {
                    getPresenter().setData(isDue);
                }
                tvHoardAssistantDetailDefault.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
                tvHoardAssistantDetailToDate.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6192b3));
                break;
            //活定期续费
            case R.id.tv_reinvest_again:
                goBuyProduct();
                break;
            case R.id.tv_reinvest_manage:
                //去续投页面
                GHHelper.intentTo(ReinvestListActivity.class);
                break;
        }
        // Runs for every click that reaches onClick, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setHeadInfo(AssetProfileApiBean baseApiBean) {
        // The empty-state gains label is written only when the profit is positive, so zero or a
        // negative value keeps the layout's text; the header gains label is always written with a
        // "+" prefix.
        if (baseApiBean.data.hoard_profit > 0) {
            tvHoardAssistantDetailAccumulateEmptyGains.setText("+" + GHStringUtils.DecimalNumberParse(baseApiBean.data.hoard_profit + "", 2, 4));
        }
        // The count is appended as is, so 3 shows "3笔可续投".
        tv_reinvest_manage.setText(baseApiBean.data.count_to_reinvest + "笔可续投");
        tvHoardAssistantDetailTotalMoney.setText(GHStringUtils.DecimalNumberParse(baseApiBean.data.hoard_amount + "", 2, 4));
        tvHardAssistantDetailAccumulateGains.setText("+" + GHStringUtils.DecimalNumberParse(baseApiBean.data.hoard_profit + "", 2, 4));
        tvHoardAssistantDetailYesterdayGains.setText("+" + GHStringUtils.DecimalNumberParse(baseApiBean.data.hoard_yesterday_profit + "", 2, 4));
    }

    /**
     * Click target used by the view injector; it repeats the matching onClick branches but makes
     * no analytics tracking call.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_deposit_record:
                //存入记录
                Bundle bundle1 = new Bundle();
                bundle1.putString("SaveRecordActivtiyTag", "saveTag");
                intent2Activity(SaveRecordActivtiy.class, bundle1);
                break;
            case R.id.tv_reinvest_again:
                goBuyProduct();
                break;
            case R.id.tv_reinvest_manage:
                GHHelper.intentTo(ReinvestListActivity.class);
                break;
        }
    }
}
