/*
 * Declares no members of its own and only inherits everything from GHIViewABActivity.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface CouponRedIView extends GHIViewABActivity {
}
