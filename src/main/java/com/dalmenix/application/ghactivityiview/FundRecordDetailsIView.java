/*
 * Adds no methods to GHIViewABActivity.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface FundRecordDetailsIView extends GHIViewABActivity {
}
