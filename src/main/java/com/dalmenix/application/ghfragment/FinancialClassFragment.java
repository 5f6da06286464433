package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghbean.FinancialClassItemBean;
import com.dalmenix.application.ghfragmentipresenter.FinancialClassIPresenter;
import com.dalmenix.application.ghfragmentitem.FinancialClassItem;
import com.dalmenix.application.ghfragmentpresenter.FinancialClassPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财课堂
 */

@Presenter(FinancialClassPresenter.class)
public class FinancialClassFragment extends GHPullDownRecycleFragment<FinancialClassIPresenter>
        implements GHIViewPullDownRecycleListFragment {

    /**
     * Every row, placeholders included, is drawn by a FinancialClassItem.
     */
    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new FinancialClassItem();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    /**
     * The generic error and the network error use the same status_network_error layout.
     */
    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_final_class;
    }

    /**
     * Retry handler from the injector: it switches to the loading state first so the stale error
     * view is replaced before the presenter refills the list from scratch.
     */
    public void reLoad(View view) {
        showLoading();
        getPresenter().setData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP means the user pulled down at the list head and the list is replaced; any other
        // direction is treated as loading more and appends.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData();
        } else {
            getPresenter().addData();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // The divider and background are set before content is shown so the placeholder rows
        // already appear styled.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_main_recommend_list));
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        showContent();
        // The header layout must already be inflated by the base class, because rl_dicts_group is
        // looked up inside getHeaderView().
        initHeadView();
        // Placeholders go in before the request starts, so the list is never empty while the
        // presenter loads.
        initProductList();
        getPresenter().setData();
    }

    private void initHeadView() {
        View view = getHeaderView().findViewById(R.id.rl_dicts_group);
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The route opens the dictionary index; the false flag and the title string are
                // passed through unchanged to GHAppUtils.
                GHAppUtils.urlGoActivity("gh://dict/index", false, "理财课堂");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // Placeholder items shown until the presenter delivers real data
    private void initProductList() {
        // Five beans with isShowInit set are passed to setData.
        List<FinancialClassItemBean> tmp = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            FinancialClassItemBean itemBeanInit = new FinancialClassItemBean();
            itemBeanInit.isShowInit = true;
            tmp.add(itemBeanInit);
        }
        setData(tmp);
    }
}
