/*
 * Shows a pull-to-refresh list of 省心投 records under a three-column header. initData styles the
 * list and takes the header's three text views from the layout named by getHeaderLayout. It then
 * starts the first load with setSavingOrdersData and labels the columns amount, date and state. A
 * pull from the top or a tap on the error view reloads from the start, and a pull from the bottom
 * calls addSavingOrderData for more records.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghfragmentitem.SaveRecordItem;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghfragmentpresenter.SaveRecordListPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * 说明：查看省心投记录列表
 */
@Presenter(value = SaveRecordListPresenter.class)
public class SaveRecordListFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements BaseRecordListIView {

    /**
     * Header columns, found by id in initData rather than by the injector.
     */
    TextView tvLeft;
    TextView tvCenter;
    TextView tvRight;

    @Override
    public void initData(Bundle savedInstanceState) {
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff), (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        // The header inflated from getHeaderLayout must contain tv_left, tv_center and tv_right,
        // otherwise these stay null and the styling below throws.
        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvCenter = (TextView) getHeaderView().findViewById(R.id.tv_center);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);
        showLoading();
        getPresenter().setSavingOrdersData();
        tvLeft.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        tvCenter.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        tvRight.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        // setTextSize with a bare number uses scaled pixels, so 12 here means 12sp.
        tvLeft.setTextSize(12);
        tvCenter.setTextSize(12);
        tvRight.setTextSize(12);
        tvLeft.setText(getString(R.string.yixin_investment_amount));
        tvCenter.setText(getString(R.string.transaction_date));
        tvRight.setText(getString(R.string.state));
    }

    public void reLoad(View view) {
        // Shows loading before refetching from the start, as the first load does.
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SaveRecordItem();
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_three_row;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_transation_record_empty;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP reloads from the first page; any other direction appends with addSavingOrderData.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setSavingOrdersData();
        } else {
            getPresenter().addSavingOrderData();
        }
    }
}
