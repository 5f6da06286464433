/*
 * Presenter contract for a product list: getSlidingMenuFragment returns a support Fragment, and
 * only setInitData and goBuyProduct are marked @Background.
 */
package com.dalmenix.application.ghactivityipresenter;

import android.support.v4.app.Fragment;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainProductListIPresenter extends GHIPresenter {

    void getProducts();

    Fragment getSlidingMenuFragment();

    void getProfileMine();



    @Background
    void setInitData();

    void getSavingMine();

    @Background
    void goBuyProduct(int position);
}
