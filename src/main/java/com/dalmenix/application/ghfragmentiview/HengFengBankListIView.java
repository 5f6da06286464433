/*
 * View contract for a bank list screen, shaped like DirectChangeBankIView: items arrive through
 * setData and updateAdapter requests a redraw.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

public interface HengFengBankListIView extends GHIViewFragment {

    void setData(ArrayList<SelectBankBaseItemBean> result);

    void updateAdapter();
}
