/*
 * Shows a pull-to-refresh list of wallet detail entries under a header with a description title,
 * description content and two column labels. All loading is handed to the presenter, which pushes
 * text back through the setters below. The generated injector fills tvNodata, so injection must
 * run before initData. The header views are looked up only in initData, so the header setters must
 * not be called before it.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.PurseDetailedListIPresenter;
import com.dalmenix.application.ghbean.PurseDetailedType;
import com.dalmenix.application.ghfragmentitem.PurseDetailedItem;
import com.dalmenix.application.ghfragmentiview.PurseDetailedListIView;
import com.dalmenix.application.ghfragmentpresenter.PurseDetailedListPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * 钱包明细列表
 */
@Presenter(PurseDetailedListPresenter.class)
public class PureseDetailedListFragment extends GHPullDownRecycleFragment<PurseDetailedListIPresenter> implements
        PurseDetailedListIView {
    /**
     * Filled by the generated injector rather than by initData, and set back to null by the
     * injector's reset.
     */
    TextView tvNodata;
    // 头部的
    TextView tvPurseDescriptionTitle, tvPurseDescriptionContent;
    TextView tvLeft, tvRight;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new PurseDetailedItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Looked up in the inflated header from getHeaderLayout, not in the fragment's root view.
        tvPurseDescriptionTitle = (TextView) getHeaderView().findViewById(R.id.tv_purse_description_title);
        tvPurseDescriptionContent = (TextView) getHeaderView().findViewById(R.id.tv_purse_description_content);
        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);
        tvNodata.setText(getString(R.string.purse_no_data));
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A TOP pull reloads the list from the start. Any other direction, such as a bottom pull,
        // appends more entries.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setPurseDetailedsData();
        } else {
            getPresenter().addPurseDetailedsData();
        }
    }

    /**
     * Forwards straight to the presenter and keeps no copy here, so the presenter must already
     * exist when this is called.
     */
    public void setType(PurseDetailedType type){
        getPresenter().setPurseDetailedType(type);
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_purse_detailed;
    }

    @Override
    public void setPurseDescriptionTitle(String string) {
        tvPurseDescriptionTitle.setText(string);
    }

    @Override
    public void setPurseDescriptionContent(String string) {
        tvPurseDescriptionContent.setText(string);
    }

    @Override
    public void setLeftTitle(String string) {
        tvLeft.setText(string);
    }

    @Override
    public void setRightTitle(String string) {
        tvRight.setText(string);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_order_empty;
    }


    /**
     * Passed through to the presenter unchanged; this fragment never displays the count itself.
     */
    public void setProfitCount(String string){
        getPresenter().setProfitCount(string);
    }

    /**
     * The injector binds this as the error area's click handler. It shows the loading state first,
     * then issues the same reload call as a top pull.
     */
    public void reLoad(View v) {
        showLoading();
        getPresenter().setPurseDetailedsData();
    }
}
