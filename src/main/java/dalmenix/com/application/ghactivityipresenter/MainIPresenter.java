/*
 * Presenter contract for the main screen. It hands the view the sliding menu fragment, the product
 * list and purse detail fragments and the view pager adapter, and it declares the data loaders.
 * Only getNewCoupon, getHasNewNotification, setDalmeNixData, setPurseDate and getAdShow are marked
 * @Background; getDashBoard, getProducts and the three get…Mine calls are not.
 */
package dalmenix.com.application.ghactivityipresenter;

import android.support.v4.app.Fragment;

import dalmenix.com.application.ghadapter.MainViewPagerAdapter;
import dalmenix.com.application.ghfragment.MainProductListFragment;
import dalmenix.com.application.ghfragment.MainPurseDetailedFragment;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface MainIPresenter extends GHIPresenter {

    void getDashBoard();

    void goPurse(boolean islogOut);

    @Background
    void getNewCoupon();

    void getProducts();

    @Background
    void getHasNewNotification();

    void getPurseMine();

    void getProfileMine();

    void getSavingMine();

    Fragment getSlidingMenuFragment();

    MainProductListFragment getMainProductListFragment();

    MainPurseDetailedFragment getMainPurseDetailedFragment();

    @Background
    void setDalmeNixData();

    @Background
    void setPurseDate();

    MainViewPagerAdapter getViewPagerAdapter();

    @Background
    void getAdShow();
}
