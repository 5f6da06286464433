/*
 * Lists the transaction records of one fund, whose code arrives in the arguments bundle under
 * FUNDCODE. initData reads the code, and every load after that goes through the presenter with it:
 * setData on resume, on a top pull and on reload taps from the error layouts, and addData on any
 * other pull direction. Empty, network-error and server-error states each have their own layout.
 * Tapping a row asks the presenter to open that position's detail.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.dalmenix.application.ghfragmentipresenter.FundTransactionIPresenter;
import com.dalmenix.application.ghfragmentitem.SMFundTransactionRecordItem;
import com.dalmenix.application.ghfragmentpresenter.FundTransactionRecordPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(FundTransactionRecordPresenter.class)
public class FundTransactionRecordFragment extends GHPullDownRecycleFragment<FundTransactionIPresenter> implements GHIViewPullDownRecycleListFragment {

    /**
     * Read in initData and passed to every presenter request; it is null until initData has run.
     */
    String fundCode;
    /**
     * Callers must store the fund code under this key. initData reads it with getSerializable and
     * casts it to String.
     */
    public static String FUNDCODE = "fundcode";
    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SMFundTransactionRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();

        fundCode = (String) bundle.getSerializable(FUNDCODE);
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        // Draws record-list dividers with the noFooter state, a white color and the dimen_15 size;
        // getDimension returns a float in pixels, which the cast truncates to int.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff), (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().setData(fundCode);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_transation_record_empty;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @OnClick({R.id.tv_server_reload, R.id.tv_network_reload})
    public void reLoad(View view) {
        // Loading is shown first, then the same fundCode request as onResume is sent again.
        showLoading();
        getPresenter().setData(fundCode);

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // super handles the click first; the presenter then gets the adapter position to choose
        // the record detail.
        super.onItemClick(parent, view, position, id);
        getPresenter().goSMFundTranstionsDetail(position);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP repeats the onResume request with setData; every other direction calls addData
        // instead.
        if(direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData(fundCode);
        }else{
            getPresenter().addData(fundCode);
        }
    }
}
