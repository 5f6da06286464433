/*
 * Shows a pull-down product list on the home page whose data is handed in by the host through
 * setList. The fragment starts on its empty layout until that happens. Buy taps and row taps from
 * MainProductItem come back here and are forwarded to an optional outer listener; when none is
 * set, they are only logged. A top pull asks the presenter to reload the products.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghbean.MainListBean;
import com.dalmenix.application.ghfragmentipresenter.MainProductListFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.MainProductItem;
import com.dalmenix.application.ghfragmentpresenter.MainProducterListFragmentPresenter;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

/**
 * 首页产品列表
 */
@Presenter(MainProducterListFragmentPresenter.class)
public class MainProductListFragment extends GHPullDownRecycleFragment<MainProductListFragmentIPresenter> implements MainProductItem.MainProductItemListener, GHIViewPullDownRecycleListFragment {
    /**
     * May be null; both forwarding methods check it before use.
     */
    private MainProductListFragmentListener mainProductListFragmentListener;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        // Passing this lets each row's buy action reach goBuyCallBack.
        return new MainProductItem(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The empty layout stays until setList supplies data.
        showEmpty();
    }



    @Override
    public int layoutId() {
        return R.layout.fragment_main_list;
    }

    @Override
    public void goBuyCallBack(int postion) {
        L.i("MainProductListFragment:postion-" + postion);
        if (mainProductListFragmentListener != null) {
            mainProductListFragmentListener.goBuyCallBack(postion);
        } else {
            L.i("MainProductListFragment:no--goBuyCallBack-");
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        L.i("MainProductListFragment:onItemClick-" + position);
        if (mainProductListFragmentListener != null) {
            mainProductListFragmentListener.onItemClick(parent, view, position, id);
        } else {
            L.i("MainProductListFragment:no--onItemClick-");
        }

    }



    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_main_empty;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.gh_mainfragment_main_error;
    }

    public void setList(ArrayList<MainListBean> list) {
        // Replaces the list contents with the supplied products.
        setData(list, false);
    }

    public void setMainProductListFragmentListener(MainProductListFragmentListener mainProductListFragmentListener) {
        this.mainProductListFragmentListener = mainProductListFragmentListener;
    }

    /**
     * Implemented by the host to receive the forwarded buy and row-click callbacks with the row
     * position.
     */
    public interface MainProductListFragmentListener {
        void goBuyCallBack(int postion);

        void onItemClick(RecyclerView parent, View view, int position, long id);
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a top pull reloads; other directions are ignored.
        if (direction == SwipyRefreshLayoutDirection.TOP){
            getPresenter().setProductsData();
        }
    }
}
