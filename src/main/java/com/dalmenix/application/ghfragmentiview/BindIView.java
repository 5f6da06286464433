/*
 * View contract that lets the bind presenter dismiss its fragment after a bind attempt.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface BindIView extends GHIViewFragment {


	void myFragmentDismiss();
	
}
