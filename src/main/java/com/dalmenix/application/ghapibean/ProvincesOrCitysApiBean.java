/*
 * Carries a Serializable list of ProvinceOrCityBean entries in data.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvincesOrCitysApiBean extends BaseApiBean implements Serializable {

    public ArrayList<ProvinceOrCityBean> data;

}
