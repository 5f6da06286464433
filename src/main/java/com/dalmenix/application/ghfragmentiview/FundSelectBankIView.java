/*
 * Recycler contract with one extra call, changeTagToAddBank, taking no arguments.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface FundSelectBankIView extends GHIViewRecycleFragment {

    void changeTagToAddBank();
}
