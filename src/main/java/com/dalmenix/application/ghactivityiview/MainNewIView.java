/*
 * View contract on plain GHIView, not an activity variant, taking a popup bean and a red-dot flag.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.OperationsPopApiBean;
import com.dalmenix.framework.mvp.GHIView;

public interface MainNewIView extends GHIView {
    void showPop(OperationsPopApiBean operationsPopApiBean);
    void setInformsHasRedDot(boolean hasRedDot);
}
