/*
 * Pull-down list of history entries shown as SmallTargetItem rows. A pull from the top asks the
 * presenter to reload the data, a pull from the bottom asks it to append more, and every resume
 * reloads as well. Rows are separated by a gray divider, which is added once in initData after the
 * base class has set up the list.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghbean.MainProductBaseItemBean;
import com.dalmenix.application.ghfragmentipresenter.SmallTargetHistoryFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.SmallTargetItem;
import com.dalmenix.application.ghfragmentpresenter.SmallTargetHistoryFragmentPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

//小目标历史布局
@Presenter(SmallTargetHistoryFragmentPresenter.class)
public class SmallTargetHistoryFragment extends GHPullDownRecycleFragment<SmallTargetHistoryFragmentIPresenter> implements GHIViewPullDownRecycleListFragment {

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SmallTargetItem();
    }

    /**
     * Any direction other than TOP, that is a pull from the bottom, is treated as a request for
     * more rows.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direct) {
        if (direct == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getData();
        } else {
            getPresenter().addData();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The super call runs first, so getListView already returns the list this divider is
        // attached to.
        super.initData(savedInstanceState);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_main_recommend_list));
    }

    /**
     * Reloading here means the data is requested again on each return to this screen, not only on
     * first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getData();
    }

    /**
     * Builds ten blank beans with isShowInit set to true and passes them to setData as the whole
     * list contents.
     */
    private void initProductList() {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            MainProductBaseItemBean productBaseItem = new MainProductBaseItemBean();
            productBaseItem.isShowInit = true;
            list.add(productBaseItem);
        }
        setData(list);

    }
}
