package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.InformsApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

public interface NewsIView extends GHIViewFragment {
    /**
     * Requires an ArrayList, so other List types do not compile here.
     */
    void setFinanceDynamics(ArrayList<AdvertsBean> financeDynamics);

    /**
     * isSuccess is passed with every page of news rather than set separately.
     */
    void setNews(ArrayList<InformsApiBean.InformsBean> list, boolean isSuccess);
}
