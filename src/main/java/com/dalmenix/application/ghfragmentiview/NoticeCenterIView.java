package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface NoticeCenterIView extends GHIViewPullDownRecycleListFragment {

    /**
     * Three same-typed strings in the order id, title, link url.
     */
    void setBulletin(String id, String title, String link_url);

    /**
     * The empty and message states are set by separate calls.
     */
    void setEmptyView();

    void setMessageView();
}
