/*
 * View contract for picking a province and a city from two string lists that are set separately.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

public interface SelectProvinceCityIView extends GHIViewFragment {

    void setProvince(ArrayList<String> provinceList);

    void setCitys(ArrayList<String> cityList);
}
