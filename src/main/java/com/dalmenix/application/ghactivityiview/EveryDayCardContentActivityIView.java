/*
 * Adds no methods to GHIViewABActivity, so implementers need only its inherited ones.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface EveryDayCardContentActivityIView extends GHIViewABActivity {
}
