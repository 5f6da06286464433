/*
 * View contract adding one callback, changeTagToSelectBanks, which SMFundBindBankIView also
 * declares.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface SMFundIdentityInfoIView extends GHIViewFragment {

    void changeTagToSelectBanks();
}
