/*
 * Product list view with a header; it receives daily income, income count and pocket money as
 * strings, sets up a sliding menu and can show a header error state.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewPullListNewFragment;

public interface MainProductListIView extends GHIViewPullListNewFragment{
    void setIncomeDay(String s);
    void setIncomeCount(String s);
    void setPockMoney(String s);
    public void initSlidingMenu();
    void showHeadError(boolean b);
}
