/*
 * Declares no methods of its own; every callback comes from GHIViewFragment.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface MergeAccountDialogIView extends GHIViewFragment {
}
