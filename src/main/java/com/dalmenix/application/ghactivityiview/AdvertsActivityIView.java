/*
 * View contract receiving all AdvertsBean items in one showOpenDoor call, which requires an
 * ArrayList rather than any List.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.framework.mvp.GHIView;

import java.util.ArrayList;

public interface AdvertsActivityIView extends GHIView{
    void showOpenDoor(ArrayList<AdvertsBean> advertsBeanList);
}
