/*
 * Shows a pull-to-refresh record list whose rows come from UnexpiredRecordItem, beneath a
 * three-column header, with data requested through the presenter. initData styles the list and the
 * header and asks for the first load. A top pull repeats that request, any other pull calls the
 * append method, and a tap on the error view shows loading and requests again.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghfragmentitem.UnexpiredRecordItem;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghfragmentpresenter.UnexpiredRecordListPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(UnexpiredRecordListPresenter.class)
public class UnexpiredRecordListFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements BaseRecordListIView {
    /**
     * Header column labels, looked up from the header view in initData rather than injected, so
     * they are null until initData runs.
     */
    TextView tvLeft;
    TextView tvCenter;
    TextView tvRight;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new UnexpiredRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getContentView().setBackgroundResource(R.color.bg_gray_f5f5f5);
        // ItemDivider receives the gray record-list line drawable, ShowState.noFooter, the white
        // colour and the dimen_15 size, with the float dimension truncated to whole pixels by the
        // int cast.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_white_ffffff), (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_gray_f5f5f5);

        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvCenter = (TextView) getHeaderView().findViewById(R.id.tv_center);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);

        // Loading is shown before the first request; the header styling that follows does not wait
        // for the result.
        showLoading();
        getPresenter().setSavingOrdersData();


        tvLeft.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
        tvCenter.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
        tvRight.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
        // This setTextSize overload takes scaled pixels, so the header labels follow the user's
        // font scale.
        tvLeft.setTextSize(12);
        tvCenter.setTextSize(12);
        tvRight.setTextSize(12);

        tvLeft.setText(getString(R.string.save_money_unit));
        tvCenter.setText(getString(R.string.payment_day));
        tvRight.setText(getString(R.string.payment_state));


    }

@Override
public int fragmentEmptyLayout() {
    return R.layout.gh_fragment_order_empty;
}

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_three_row;
    }

    /**
     * Repeats the initial load sequence, so tapping the error view shows loading and calls
     * setSavingOrdersData again.
     */
    @OnClick(R.id.rl_error)
    public void reLoad(View view) {
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // TOP, a pull from the top edge, calls the same method as the first load; any other
        // direction calls addSavingOrderData instead.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setSavingOrdersData();
        } else {
            getPresenter().addSavingOrderData();
        }
    }
}
