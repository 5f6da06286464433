/*
 * Fund bank presenter: getBanksCardList is marked @Background. onItemClick takes the RecyclerView,
 * the tapped item view, its position and its id, and has no such mark.
 */
package com.dalmenix.application.ghfragmentipresenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundBankIPresenter extends GHIPresenter {
    @Background
    void getBanksCardList();

    void onItemClick(RecyclerView parent, View itemView, int position, long id);
}
