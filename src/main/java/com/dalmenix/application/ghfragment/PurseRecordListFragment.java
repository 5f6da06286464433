/*
 * Lists the user's purse records in a pull-to-refresh list and supplies the base fragment with a
 * three-column header, an item row type and an empty layout. initData styles the list and header,
 * then shows loading and asks the presenter for the data. The error view's reLoad repeats that
 * same request. Pulling from the top reloads, while a pull in any other direction appends more
 * records.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghfragmentitem.PurseRecordItem;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghfragmentpresenter.PurseRecordListPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(PurseRecordListPresenter.class)
public class PurseRecordListFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements BaseRecordListIView {
    /**
     * tvCenter, tvRight and tvLeft are found in the header view during initData rather than bound
     * by the injector, so they are null until initData has run.
     */
    TextView tvCenter;
    TextView tvEmptyContent;
    TextView tvRight;
    TextView tvLeft;



    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_transation_record_empty;
    }

    @Override
    public int getHeaderLayout() {
        return com.bratalio.app.R.layout.itemhead_wallet_three_row;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new PurseRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getContentView().setBackgroundResource(com.bratalio.app.R.color.bg_f5f5f5);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(com.bratalio.app.R.color.bg_ffffff), (int) GHHelper.getInstance().getResources().getDimension(com.bratalio.app.R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        tvLeft= (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvCenter= (TextView) getHeaderView().findViewById(R.id.tv_center);
        tvRight= (TextView) getHeaderView().findViewById(R.id.tv_right);

        // setTextSize with one argument uses sp, so all three header labels are 12 sp; they share
        // one grey and name the money, date and state columns.
        tvLeft.setTextSize(12);
        tvCenter.setTextSize(12);
        tvRight.setTextSize(12);

        tvLeft.setText(getString(R.string.purse_money));
        tvCenter.setText(getString(R.string.transaction_date));
        tvRight.setText(getString(R.string.state));

        tvLeft.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        tvCenter.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        tvRight.setTextColor(getResources().getColor(R.color.text_9b9b9b));

        tvEmptyContent.setText(getString(R.string.purse_empty_record));


        showLoading();
        getPresenter().setSavingOrdersData();


    }

    public void reLoad(View view) {
        showLoading();
        getPresenter().setSavingOrdersData();
    }



    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a top pull restarts the list through setSavingOrdersData; every other direction,
        // including BOTH, goes to addSavingOrderData to append.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setSavingOrdersData();
        } else {
            getPresenter().addSavingOrderData();
        }
    }
}
