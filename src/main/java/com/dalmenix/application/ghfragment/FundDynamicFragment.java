/*
 * Shows a pull-to-refresh list of dynamic entries for one fund, whose code comes from the hosting
 * activity's intent extra "code". The presenter named in the annotation loads the data. It fetches
 * the full list on every resume, on a pull from the top and on a tap of the error layout, and
 * fetches more entries on a pull from the bottom. Each list item built by getGHAdapterItem gets
 * the same fund code.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;

import com.dalmenix.application.ghfragmentipresenter.FundDynamicIPresenter;
import com.dalmenix.application.ghfragmentitem.FundDynamicItem;
import com.dalmenix.application.ghfragmentiview.FundDynamicIView;
import com.dalmenix.application.ghfragmentpresenter.FundDynamicPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(FundDynamicPresenter.class)
public class FundDynamicFragment extends GHPullDownRecycleFragment<FundDynamicIPresenter> implements FundDynamicIView{
    private String mCode;
    SwipyRefreshLayout swipeContainer;
    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new FundDynamicItem(mCode);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        // When there is no activity or intent, mCode stays null and each later load passes null to
        // the presenter.
        if(getActivity()!=null&&getActivity().getIntent()!=null)
        mCode =  getActivity().getIntent().getStringExtra("code");
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getFundDynamicList(mCode);
    }

    public void reLoad(View view) {
        showLoading();
        getPresenter().getFundDynamicList(mCode);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Any other direction, such as pulling from the bottom, asks for the next entries instead
        // of reloading the list.
        if(direction == SwipyRefreshLayoutDirection.TOP){
            getPresenter().getFundDynamicList(mCode);
        }else{
            getPresenter().getMoreFundDynamicList(mCode);
        }
    }
}
