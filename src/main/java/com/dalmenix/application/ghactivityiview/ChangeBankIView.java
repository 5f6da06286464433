/*
 * View contract adding one no-argument complete() callback to GHIViewABActivity.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface ChangeBankIView extends GHIViewABActivity {

    void complete();

}
