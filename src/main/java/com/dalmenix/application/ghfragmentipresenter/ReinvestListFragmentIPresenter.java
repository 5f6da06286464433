/*
 * One unannotated presenter call, getReinvestOrders, keyed by an int type.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ReinvestListFragmentIPresenter extends GHIPresenter {
    void getReinvestOrders(int type);
}
