/*
 * getMinePurseAsset and getDashBoard carry @Background, while goMove, goBuy and
 * goTenThousandIncome are unannotated; none of the five takes arguments.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MinePurseIPresenter extends GHIPresenter {
    @Background
    void getMinePurseAsset();
    @Background
    void getDashBoard();
    void goMove();
    void goBuy();
    void goTenThousandIncome();
}
