/*
 * Pull-to-refresh list of fund conversion records for one fund code taken from the arguments. The
 * presenter reloads the list on resume, when either reload button is tapped, and on a pull from
 * the top. A pull from the bottom asks it to add more records through addData. Row clicks pass the
 * position to the presenter, which opens the transfer detail.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.dalmenix.application.ghfragmentipresenter.FundConversionIPresenter;
import com.dalmenix.application.ghfragmentitem.FundConversionRecordItem;
import com.dalmenix.application.ghfragmentpresenter.FundConversionRecordPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(FundConversionRecordPresenter.class)
public class FundConversionRecordFragment extends GHPullDownRecycleFragment<FundConversionIPresenter> implements GHIViewPullDownRecycleListFragment {

    String fundCode;
    /**
     * Argument key; it is public and non-final, so callers store the fund code under this same
     * string.
     */
    public static String FUNDCODE="fundcode";

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new FundConversionRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Read with getSerializable and cast, so the caller must store a String under FUNDCODE.
        // getArguments() must not be null here.
        fundCode = (String) bundle.getSerializable(FUNDCODE);
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        // Adds a row divider built from the gray line drawable, the noFooter state, the white
        // color and the dimen_15 size.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff), (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so the records refresh when returning from the detail screen.
        getPresenter().setData(fundCode);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_conversion_record_empty;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @OnClick({R.id.tv_server_reload,R.id.tv_network_reload})
    public void reLoad(View view) {
        // Shows the loading state before refetching so the error layout is replaced while the
        // request runs.
        showLoading();
        getPresenter().setData(fundCode);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        getPresenter().goFundTransferDetail(position);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP means a pull-down, which reloads from the start; any other direction adds records
        // through addData.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData(fundCode);
        } else {
            getPresenter().addData(fundCode);
        }
    }


}
