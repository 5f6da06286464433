/*
 * Recycle-list view contract for choosing a bank, with callbacks to show risk or switch to adding
 * a bank.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface SMFundSelectBankIViewFragment extends GHIViewRecycleFragment {

    void showRisk();

    void changeTagToAddBank();
}
