/*
 * Shows a user's yesterday gains in a pull-to-refresh list whose header holds a total. initData
 * reads uid, styles the list and finds the header's total text view, but it sends no request;
 * loading starts from loadData, reLoad or a top pull. Each request passes uid and the current
 * date, which stays null until getSxbDate stores one. setSxbView writes the returned total into
 * the header.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.dalmenix.application.ghfragmentipresenter.YesterdayGainsSxbIPresenter;
import com.dalmenix.application.ghfragmentitem.YesterdayGainsSxbItem;
import com.dalmenix.application.ghfragmentiview.SxbYesterdayGainsListIView;
import com.dalmenix.application.ghfragmentpresenter.YesterdayGainsSxbPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.apache.commons.lang.StringUtils;

@Presenter(YesterdayGainsSxbPresenter.class)
public class YesterdayGainsSxbFragment
    extends GHPullDownRecycleFragment<YesterdayGainsSxbIPresenter>
    implements SxbYesterdayGainsListIView {

    int uid;
    /**
     * Null at first. getSxbDate replaces it, and every later request sends the latest stored
     * value.
     */
    String date;
    /**
     * Found in the header during initData. setSxbView needs it to be non-null, so it must not be
     * called before initData.
     */
    TextView tvYesterdayCurrentMonth;

    @Override public GHAdapterItem getGHAdapterItem() {
        return new YesterdayGainsSxbItem();
    }

    @Override public void initData(Bundle bundle) {
        uid = getArguments().getInt("uid");
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getListView().addItemDecoration(
                new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list,
                                ItemDivider.ShowState.noFooter, GHHelper.getInstance()
                                                                        .getResources()
                                                                        .getColor(
                                                                                R.color.bg_ffffff),
                                (int) GHHelper.getInstance()
                                              .getResources()
                                              .getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        // Searches the header view rather than the list, so this id must exist in the header.
        tvYesterdayCurrentMonth =
                (TextView) getHeaderView().findViewById(R.id.tv_yesterday_current_month);
    }

    @Override public @LayoutRes int getHeaderLayout() {
        return R.layout.itemhead_yesterday_income;
    }

    @Override public @LayoutRes int fragmentEmptyLayout() {
        return R.layout.fragment_transation_record_empty;
    }

    @OnClick(R.id.rl_error) public void reLoad(View v) {
        showLoading();
        getPresenter().setYesterdayGainsData(uid, date);
    }

    /**
     * The uid parameter is ignored; the request uses the uid field set in initData.
     */
    public void loadData(int uid) {
        showLoading();
        getPresenter().setYesterdayGainsData(uid, date);
    }

    /**
     * A top pull reloads with the stored uid and date. Any other direction stops the spinner and
     * shows a toast.
     */
    @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setYesterdayGainsData(uid, date);
        } else {
            setRefreshing(false);
            GHToast.show(getActivity().getString(R.string.yesterday_gains_thrity_day));
        }
    }

    @Override public void setSxbView(String totalIncome) {
        // isNotEmpty treats null and "" alike, so either one shows "0.00". A value such as "12.5"
        // is shown as given.
        if (StringUtils.isNotEmpty(totalIncome)) {
            tvYesterdayCurrentMonth.setText(totalIncome);
        } else {
            tvYesterdayCurrentMonth.setText("0.00");
        }
    }

    /**
     * Only stores the date for later requests. It returns nothing despite its name and does not
     * reload.
     */
    @Override public void getSxbDate(String date) {
        this.date = date;
    }
}
