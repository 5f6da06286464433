/*
 * Pull-to-refresh list of red packet records under a three-column header, with each row drawn by
 * RedRecordItem. initData labels the header and the empty state, shows loading and asks the
 * presenter for data. Tapping the error area or pulling from the top repeats that request, while
 * pulling from the bottom calls addSavingOrderData.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghfragmentitem.RedRecordItem;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghfragmentpresenter.RedRecordListPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(RedRecordListPresenter.class)
public class RedRecordListFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements BaseRecordListIView {


    TextView tvNodata;
    ImageView ivError;
    TextView tvLeft;
    TextView tvRight;
    TextView tvCenter;



    @Override
    public void initData(Bundle savedInstanceState) {
        // The three column labels are looked up in the header view and are then filled with the
        // use_amount, time and remark strings.
        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);
        tvCenter = (TextView) getHeaderView().findViewById(R.id.tv_center);
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        tvNodata.setText(R.string.red_no_record);
        tvNodata.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFBBC8D8));
        tvLeft.setText(getString(R.string.use_amount));
        tvCenter.setText(getString(R.string.time));
        tvRight.setText(getString(R.string.remark));
        ivError.setImageResource(R.drawable.no_red_pocket);
        // Loading is shown before the request so the list area has a state while it waits; reLoad
        // follows the same order.
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    public void reLoad(View view) {
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_order_empty;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_three_row;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new RedRecordItem();
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP means the pull started at the top of the list; any other direction goes to
        // addSavingOrderData.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setSavingOrdersData();
        } else {
            getPresenter().addSavingOrderData();
        }
    }
}
