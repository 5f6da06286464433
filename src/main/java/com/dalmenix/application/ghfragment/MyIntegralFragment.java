/*
 * Lists the user's point records in a pull-to-refresh recycler whose header shows a point total.
 * The GHPullDownRecycleFragment base supplies the list, header and empty-state handling. This
 * class provides the PointRecordItem rows, the divider, the header and empty layouts, and the
 * presenter call for each refresh direction. A tap on the error view shows loading and repeats
 * setMyPointData.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.MyPointRecordIPresenter;
import com.dalmenix.application.ghfragmentitem.PointRecordItem;
import com.dalmenix.application.ghfragmentiview.MyPointIView;
import com.dalmenix.application.ghfragmentpresenter.MyIntegralPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Description:我的积分
 */
@Presenter(MyIntegralPresenter.class)
public class MyIntegralFragment extends GHPullDownRecycleFragment<MyPointRecordIPresenter> implements MyPointIView {

    /**
     * Not injected; it is looked up from the header view in initData and written by setMyPoint.
     */
    TextView tvMyIntegral;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        PointRecordItem pointRecordItem = new PointRecordItem();
        return pointRecordItem;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adds a gray line divider that skips the footer, using the white color and the dimen_15
        // size from resources.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list,
                ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_white_ffffff),
                (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_gray_f5f5f5);
        getPresenter().getMyAllPoint();
        getPresenter().setMyPointData();
        // The header layout is itemhead_my_integral, and this cast expects tv_my_integral in it to
        // be a TextView.
        tvMyIntegral = (TextView) getHeaderView().findViewById(R.id.tv_my_integral);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_my_integral_empty;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_my_integral;
    }

    @OnClick(R.id.rl_error)
    public void reLoad(View view) {
        showLoading();
        getPresenter().setMyPointData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull reloads through setMyPointData, the same call reLoad uses. Any other
        // direction appends through addMyPointData.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setMyPointData();
        } else {
            getPresenter().addMyPointData();
        }
    }

    /**
     * 设置积分总分
     *
     * @param myPoint
     */
    @Override
    public void setMyPoint(int myPoint) {
        // Concatenating with an empty string turns the number into text. setText(int) would
        // instead treat the number as a string resource id.
        tvMyIntegral.setText("" + myPoint);
    }

}
