/*
 * Shows a pull-to-refresh list of cash profit entries filtered by a period code kept in the type
 * field, with a header showing the running total. initData selects the week filter and asks the
 * presenter for that period. After that, taps on the labels in the filter panel go through filter,
 * which changes type, reloads and toggles the panel. An IncomeAndExpenditureEvent with type "6"
 * also toggles the panel. The presenter reports back through setTotalProfit for the header and
 * showEmptyView for the empty state.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghevent.IncomeAndExpenditureEvent;
import com.dalmenix.application.ghfragmentipresenter.CashTreasureProfitDetailFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.CashTreasureProfitDetailItem;
import com.dalmenix.application.ghfragmentiview.CashTreasureProfitDetailFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.CashTreasureProfitDetailFragmentPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The annotation names the presenter class the framework builds, and getPresenter returns that
 * instance.
 */
@Presenter(value={CashTreasureProfitDetailFragmentPresenter.class})
public class CashTreasureProfitDetailFragment extends GHPullDownRecycleFragment<CashTreasureProfitDetailFragmentIPresenter> implements CashTreasureProfitDetailFragmentIView {

    // These eight fields are set by the generated injector, so they must stay non-private and keep
    // their names.
    View filterView;
    TextView allTxt;
    TextView tvWeekProfit;
    TextView tvOneMonthProfit;
    TextView tvThreeMonthProfit;
    TextView tvOneYearProfit;
    RelativeLayout rlEmpty;
    SwipyRefreshLayout swipyRefreshLayout;

    // These header views are looked up by hand in initHeaderView rather than injected, because
    // they live in the header layout.
    private LinearLayout llHeader;
    private TextView tvCashTotalProfitTitle;
    private TextView tvCashTotalProfit;


    //更新类型
    private String type;

    @Override
    public int layoutId() {
        return R.layout.fragment_cash_treasure_profit_detail;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new CashTreasureProfitDetailItem();
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    // A pull from the top reloads the list from scratch with setData, and a pull from any other
    // direction appends a page with addData; both use the period currently in type.
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData(type);
        } else {
            getPresenter().addData(type);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The header views must be found before the first load, because the presenter's
        // setTotalProfit callback writes to them.
        initHeaderView();
        // The highlighted label and the starting type both mean the week, so the screen and the
        // query agree from the start.
        selectFilterView(tvWeekProfit);
        type = "DURING_WEEK";
        getPresenter().setData(type);

        // Tapping the panel area outside a label hides the panel; the labels have their own
        // debounced listeners set by the injector.
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    private void initHeaderView() {
        View headerView = getHeaderView();
        llHeader = (LinearLayout) headerView.findViewById(R.id.ll_header);
        tvCashTotalProfitTitle = (TextView) headerView.findViewById(R.id.tv_cash_total_profit_title);
        tvCashTotalProfit = (TextView) headerView.findViewById(R.id.tv_cash_total_profit);
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.header_cash_treasure_profit_detail;
    }

    @Override
    public View getHeaderView() {
        return super.getHeaderView();
    }

    // Flips the panel between VISIBLE and GONE; a panel that is INVISIBLE counts as hidden and
    // becomes VISIBLE.
    private void clickFilterItem() {
        if (filterView.getVisibility() == View.VISIBLE) {
            filterView.setVisibility(View.GONE);
        } else {
            filterView.setVisibility(View.VISIBLE);
        }
    }

    // Events arrive here because isOpenEventBus returns true; any event type other than "6" is
    // ignored.
    public void onEvent(IncomeAndExpenditureEvent event) {
        if ("6".equals(event.type)) {
            clickFilterItem();
        }
    }

    // Maps the tapped label's id to a period code, for example tv_one_month_profit to DURING_MONTH
    // and all_txt to an empty string. An unknown id keeps the previous type but still reloads.
    public void filter(View v) {

        selectFilterView(v);

        if (v.getId() == R.id.all_txt) {
            type = "";
        } else if (v.getId() == R.id.tv_week_profit) {
            type = "DURING_WEEK";
        } else if (v.getId() == R.id.tv_one_month_profit) {
            type = "DURING_MONTH";
        } else if (v.getId() == R.id.tv_three_month_profit) {
            type = "DURING_3_MONTH";
        } else if (v.getId() == R.id.tv_one_year_profit) {
            type = "DURING_YEAR";
        }

        getPresenter().setData(type);
        // The label was tapped while the panel was open, so this toggle normally closes it.
        clickFilterItem();
    }

    // Clears all five labels before selecting v, so at most one period appears selected at any
    // time.
    private void selectFilterView(View v) {

        allTxt.setSelected(false);
        tvWeekProfit.setSelected(false);
        tvOneMonthProfit.setSelected(false);
        tvThreeMonthProfit.setSelected(false);
        tvOneYearProfit.setSelected(false);

        v.setSelected(true);

    }

    // When the list is empty, pull-to-refresh is disabled as well as showing the empty view, so
    // the user cannot pull again until a load reports data.
    @Override
    public void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            swipyRefreshLayout.setEnabled(false);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            swipyRefreshLayout.setEnabled(true);
            rlEmpty.setVisibility(View.GONE);
        }

    }

    // The type parameter hides the field of the same name. An empty type from the all label, or
    // any unknown code, falls to the default branch and gets the same title as DURING_WEEK.
    @Override
    public void setTotalProfit(String type, String totalProfit) {

        tvCashTotalProfit.setText(totalProfit);
        switch (type) {
            case "DURING_WEEK":
                tvCashTotalProfitTitle.setText("近一周累计收益(元)");
                break;
            case "DURING_MONTH":
                tvCashTotalProfitTitle.setText("近一月累计收益(元)");
                break;
            case "DURING_3_MONTH":
                tvCashTotalProfitTitle.setText("近三月累计收益(元)");
                break;
            case "DURING_YEAR":
                tvCashTotalProfitTitle.setText("近一年累计收益(元)");
                break;
            default:
                tvCashTotalProfitTitle.setText("近一周累计收益(元)");
                break;
        }
    }
}
