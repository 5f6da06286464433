package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface NoticeCenterIView extends GHIViewPullDownRecycleListFragment {

    /**
     * Three same-typed strings in the order url, resource url, date.
     */
    void setBulletin(String bulletinUrl, String bulletinResourceUrl, String bulletinDate);

    /**
     * The empty and message states are set by separate calls.
     */
    void setEmptyView();

    void setMessageView();
}
