/*
 * View contract for a bank list screen: the presenter passes items through setData, then requests
 * redraws through updateAdapter.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

public interface DirectChangeBankIView extends GHIViewFragment {
    void updateAdapter();

    void setData(ArrayList<SelectBankBaseItemBean> result);
}
