/*
 * View contract taking an ArrayList of GHBankBusinessBean rows, with an empty-state hook.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.GHBankBusinessApiBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface GHBankBusinessIView extends GHIViewABActivity {
    void setData(ArrayList<GHBankBusinessApiBean.GHBankBusinessBean> businessBeenList);

    @Override
    void showEmpty();

}
