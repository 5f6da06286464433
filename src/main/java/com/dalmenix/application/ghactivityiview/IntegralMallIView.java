/*
 * View contract for a points mall fragment with a recycler list, receiving the point total, banner
 * pages, the current banner index and a sign success notice.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

import java.util.ArrayList;

public interface IntegralMallIView extends GHIViewRecycleFragment {
    void setPoint(int integral);
    void setBannersData(ArrayList<MyPagerAdapter.MyPagerAdapterBean> myPagerAdapterBeenList);
    void setCurrentItem(int currentItem);
    void signSuccessData();
}
