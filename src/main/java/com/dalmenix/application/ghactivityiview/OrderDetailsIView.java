/*
 * View contract handing a single SaveRecordBean to the view in one call.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.SaveRecordBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface OrderDetailsIView extends GHIViewABActivity {
    void setOrderData(SaveRecordBean saveRecordBean);
}
