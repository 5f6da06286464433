/*
 * View contract receiving all categories as one ArrayList of InsuranceCategoryBean, the nested
 * type of InsuranceCategoryApiBean.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.InsuranceCategoryApiBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface InsuranceListIView extends GHIViewABActivity {
    void setCategory(ArrayList<InsuranceCategoryApiBean.InsuranceCategoryBean> list);
}
