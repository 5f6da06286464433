/*
 * Main screen contract. A presenter sets up the sliding menu, toggles movement, ad display and
 * purse clickability, flags new notifications and gets a main View.
 */
package dalmenix.com.application.ghactivityiview;

import android.view.View;

import dalmenix.com.framework.mvp.GHIViewActivity;

public interface MainIView extends GHIViewActivity{

    void initSlidingMenu();

    void setIsMove(boolean b);

    void hasNewNotification();

    void viewResume();

    void setNoShowingAd(boolean b);

    View getMian();

    void setPurseMoveClickable(boolean isEnable);
}
