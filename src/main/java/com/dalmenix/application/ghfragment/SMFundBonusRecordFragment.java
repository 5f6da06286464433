/*
 * Pull-to-refresh list of a fund's bonus records. initData works out the fund code from the
 * arguments and styles the empty text, background and dividers. Loading happens in onResume and
 * again on each reload or refresh, always through the presenter and keyed by that code. Pulling
 * from the top reloads, pulling the other way appends more rows, and tapping a row opens its
 * detail by position.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.SMFundTransactionAndBonusActivtiy;
import com.dalmenix.application.ghfragmentipresenter.SMFundBonusTransactionIPresenter;
import com.dalmenix.application.ghfragmentitem.SMFundBonusRecordItem;
import com.dalmenix.application.ghfragmentpresenter.SMFundBonusRecordPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.apache.commons.lang.StringUtils;

@Presenter(SMFundBonusRecordPresenter.class)
public class SMFundBonusRecordFragment extends GHPullDownRecycleFragment<SMFundBonusTransactionIPresenter> implements GHIViewPullDownRecycleListFragment {
    TextView tvEmptyContent;
    /**
     * Argument key checked first for the fund code.
     */
    public static String FUND_BONUS_CODE = "fund_bonus_code";

    private String fundCode;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SMFundBonusRecordItem();
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Prefers FUND_BONUS_CODE. When that is missing or empty, the code falls back to the
            // activity's FUND_CODE string argument. With no arguments at all, fundCode stays null.
            if(StringUtils.isNotEmpty((String) arguments.getSerializable(FUND_BONUS_CODE))){
                fundCode = (String) arguments.getSerializable(FUND_BONUS_CODE);
            }else {
                fundCode = arguments.getString(SMFundTransactionAndBonusActivtiy.FUND_CODE);
            }
        }
        tvEmptyContent.setText(R.string.no_bonus_record);
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        // Passes ItemDivider a divider drawable with no line after the last row, a white colour
        // and a 15dp dimension.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff), (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume refetches the records every time the screen returns to the
        // foreground.
        getPresenter().setData(fundCode);
    }

    public void reLoad(View view) {
        // Shows the loading state first so the error layout is replaced while the request runs.
        showLoading();
        getPresenter().setData(fundCode);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        getPresenter().goSMFundTranstionsDetail(position);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP means the user pulled down at the top, which reloads through setData. Any other
        // direction appends more records through addData.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData(fundCode);
        } else {
            getPresenter().addData(fundCode);
        }
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_transation_record_empty;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }
}
