/*
 * Presenter contract with one unannotated call, getAdvert, which takes no arguments.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AdvertisementIPresenter extends GHIPresenter {

    void getAdvert();
}
