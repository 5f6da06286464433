/*
 * View contract taking province names and city names as ArrayList<String> through separate calls;
 * the interface fixes no order between them.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface GHBankInfoIView extends GHIViewABActivity {

    void setProvince(ArrayList<String> pros);

    void showCity(ArrayList<String> citys);

}
