/*
 * View contract for a recycle-list screen that is told when subscribing succeeds.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface PreferenceIView extends GHIViewRecycleFragment {

    void onSubscriptSuccess();
}
