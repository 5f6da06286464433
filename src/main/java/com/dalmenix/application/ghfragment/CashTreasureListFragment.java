/*
 * Lists transaction records for one fund in a pull-down recycler list built by
 * GHPullDownRecycleFragment. The fund code comes from the hosting activity's intent under
 * "fund_code", which CashTreasureFragment.getRecord supplies. initData hands that code to the
 * presenter, and loading then goes through setData for a fresh first page and addData for the next
 * page. Each resume and each tap on the error view reload from the start.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragmentipresenter.CashTreasureRecordIPresenter;
import com.dalmenix.application.ghfragmentitem.SMFundTransactionRecordItem;
import com.dalmenix.application.ghfragmentpresenter.CashTreasureListPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(CashTreasureListPresenter.class)
public class CashTreasureListFragment extends GHPullDownRecycleFragment<CashTreasureRecordIPresenter> implements GHIViewPullDownRecycleListFragment {

    private String fundCode;


    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SMFundTransactionRecordItem();
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_transation_record_empty;
    }

    @Override
    public int fragmentErrorLayout() {
        return super.fragmentErrorLayout();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The presenter resolves the record by its list position.
        getPresenter().getItemDetail(position);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        ((TextView)getView().findViewById(R.id.tv_empty_content)).setText(getString(R.string.cash_treasure_record_empty));
    }

    public void reLoad(View view){
        showLoading();
        getPresenter().setData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull from the top reloads from the first page, and any other direction appends the
        // next page.
        if(direction== SwipyRefreshLayoutDirection.TOP)
        getPresenter().setData();
        else getPresenter().addData();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list));
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        // Without an activity, fundCode stays null and the presenter's initData is skipped.
        if(getActivity()!=null) {
            fundCode = getActivity().getIntent().getStringExtra("fund_code");
            showLoading();
            getPresenter().initData(fundCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed after returning from a record's detail
        // screen.
        getPresenter().setData();
    }


}
