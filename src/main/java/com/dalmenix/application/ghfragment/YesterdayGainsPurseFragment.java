/*
 * Lists a user's yesterday gains in a pull-to-refresh recycler list. YesterdayGainsPursePresenter
 * is attached through the @Presenter annotation and typed as YesterdayGainsSxbListIPresenter.
 * initData reads the uid argument, styles the list and requests the data. The same request is sent
 * again on a top pull and on a tap of the error view, and YesterdayGainsPurseItem builds the rows.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import butterknife.OnClick;

import com.dalmenix.application.ghfragmentipresenter.YesterdayGainsSxbListIPresenter;
import com.dalmenix.application.ghfragmentitem.YesterdayGainsPurseItem;
import com.dalmenix.application.ghfragmentpresenter.YesterdayGainsPursePresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(YesterdayGainsPursePresenter.class)
public class YesterdayGainsPurseFragment
    extends GHPullDownRecycleFragment<YesterdayGainsSxbListIPresenter>
    implements GHIViewPullDownRecycleListFragment {

    /**
     * Read from the arguments in initData. reLoad and onRefresh reuse it, so they rely on initData
     * having run first.
     */
    int uid;

    @Override public GHAdapterItem getGHAdapterItem() {
        return new YesterdayGainsPurseItem();
    }

    @Override public void initData(Bundle bundle) {
        // getArguments() must be non-null here, and a missing "uid" key gives 0.
        uid = getArguments().getInt("uid");
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        // Adds a row divider built from GHHelper's resources. The dimension is cast from float to
        // int, which drops any fraction.
        getListView().addItemDecoration(
                new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list,
                                ItemDivider.ShowState.noFooter, GHHelper.getInstance()
                                                                        .getResources()
                                                                        .getColor(
                                                                                R.color.bg_ffffff),
                                (int) GHHelper.getInstance()
                                              .getResources()
                                              .getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        getPresenter().setYesterdayGainsData(uid);
    }

    @OnClick({ R.id.rl_error }) public void reLoad(View V) {
        // Shows loading before sending the request again; a pull-to-refresh sends the request
        // without calling it.
        showLoading();
        getPresenter().setYesterdayGainsData(uid);
    }
    @Override public @LayoutRes int getHeaderLayout() {
        return R.layout.itemhead_yesterday_income;
    }
    @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a top pull reloads. A bottom pull stops the spinner at once and shows a toast
        // instead of loading more.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setYesterdayGainsData(uid);
        } else {
            setRefreshing(false);
            GHToast.show(getActivity().getString(R.string.yesterday_gains_thrity_day));
        }
    }

    @Override public @LayoutRes int fragmentEmptyLayout() {
        return R.layout.gh_fragment_gains_empty;
    }
}
