/*
 * View contract whose one callback, onChecked, hands the implementer the new password string.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface NewTransactionPasswordIView extends GHIViewFragment {

    void onChecked(String newPassword);
}
