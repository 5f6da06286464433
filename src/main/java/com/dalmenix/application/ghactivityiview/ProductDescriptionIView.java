/*
 * View contract taking a ProductDescriptionBean and, through a separate call, a due date as a
 * String.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.ProductDescriptionBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface ProductDescriptionIView extends GHIViewABActivity {
    void setData(ProductDescriptionBean bean);
    void setDueDate(String dueDate);
}
