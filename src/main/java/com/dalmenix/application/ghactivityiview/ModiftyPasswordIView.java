/*
 * Adds no methods to GHIViewActivity.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewActivity;

public interface ModiftyPasswordIView extends GHIViewActivity {
}
