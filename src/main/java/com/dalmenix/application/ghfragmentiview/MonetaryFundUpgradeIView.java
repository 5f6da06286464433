/*
 * View contract for an upgrade fragment that ends in success or error and is closed through
 * myFragmentDismiss.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface MonetaryFundUpgradeIView extends GHIViewFragment {
    void success();

    void error();

    void myFragmentDismiss(boolean doResultAction);
}
