/*
 * Shows savings order records as a pull-to-refresh list with a three-column header, a row divider
 * and an empty layout, while loading is left to the presenter. initData styles the list and
 * header, shows the loading state and asks the presenter for the orders. A pull from the top
 * reloads through setSavingOrdersData, and a pull from any other direction calls
 * addSavingOrderData. A tap on the error view shows loading again and repeats the load.
 * tvEmptyContent comes from the injector, and the header labels are looked up by hand.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghfragmentitem.SxbRecordItem;
import com.dalmenix.application.ghfragmentpresenter.SxbRecordListPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(SxbRecordListPresenter.class)
public class SxbRecordListFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements GHIViewPullDownRecycleListFragment {


    TextView tvEmptyContent;

    /**
     * These three labels are found in the header view in initData rather than bound by the
     * injector.
     */
    TextView tvLeft;

    TextView tvCenter;

    TextView tvRight;

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_wallet_three_row;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SxbRecordItem();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        // getDimension returns float pixels, so the cast to int truncates the dimen_15 size passed
        // to the divider along with the white colour and the noFooter state.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff), (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        showLoading();

        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvCenter = (TextView) getHeaderView().findViewById(R.id.tv_center);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);

        // setTextSize with a bare number uses sp units, so the header text follows the user's font
        // scale.
        tvLeft.setTextSize(12);
        tvCenter.setTextSize(12);
        tvRight.setTextSize(12);
        tvLeft.setText(getString(R.string.purse_money));
        tvCenter.setText(getString(R.string.transaction_date));
        tvRight.setText(getString(R.string.state));

        tvLeft.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        tvCenter.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        tvRight.setTextColor(getResources().getColor(R.color.text_9b9b9b));

        // Set before loading so the text is ready if the presenter finds no records.
        tvEmptyContent.setText(getString(R.string.sxb_empty_record));
        getPresenter().setSavingOrdersData();
    }

    public void reLoad(View view) {
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only TOP reloads; any other direction, including an unexpected one, appends.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setSavingOrdersData();
        } else {
            getPresenter().addSavingOrderData();
        }
    }

    @Override
    public int fragmentEmptyLayout() {
        // Layout shown in place of the list when it has no records.
        return R.layout.fragment_transation_record_empty;
    }


}
