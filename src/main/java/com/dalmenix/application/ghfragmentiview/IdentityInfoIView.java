/*
 * View contract for an identity-info fragment that adds only changeTagToModifyPhone to the base
 * fragment view.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface IdentityInfoIView extends GHIViewFragment {

    void changeTagToModifyPhone();
}
