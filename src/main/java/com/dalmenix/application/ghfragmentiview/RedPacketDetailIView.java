/*
 * Declares no methods of its own; every callback comes from GHIViewRecycleFragment.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface RedPacketDetailIView extends GHIViewRecycleFragment {

}
