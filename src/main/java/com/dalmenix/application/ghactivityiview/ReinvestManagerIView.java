/*
 * Declares the callbacks a reinvest settings screen needs: one receives the list of reinvest
 * configs, the other reports whether reinvesting is selected.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface ReinvestManagerIView extends GHIViewABActivity {

    void setPageData(ArrayList<ReinvestConfigBean> reinvestConfigBeanArrayList);

    boolean isReinvest();
}
