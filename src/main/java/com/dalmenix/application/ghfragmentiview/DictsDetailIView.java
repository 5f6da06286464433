package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface DictsDetailIView extends GHIViewPullDownRecycleListFragment {
    void setCardReadCount(int count);

    void setCardTotalCount(int count);

    /**
     * setEgg passes three display flags and a card id in a single call.
     */
    void setEgg(boolean showdata, boolean showEgg, boolean blast, int cardId);
}
