/*
 * View contract through which a presenter hands a single AdvertsBean to a GHIView.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.framework.mvp.GHIView;

public interface AdvertisementIView extends GHIView{
    void setAdvert(AdvertsBean advertsBean);
}
