/*
 * Daily card presenter that loads and appends recommendations and fetches share data and share ads
 * by string id. It also sets egg and read states by int id, and all six calls are marked
 * @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface EveryDayFragmentIPresenter extends GHIPresenter {
    @Background
    void addCardRecommend();

    @Background
    void getCardRecommend();

    @Background
    void getCardShare(String id);

    @Background
    void getCardShareAd(String id);

    @Background
    void setEggExplode(int id);

    @Background
    void setRead(int id);
}
