/*
 * Product-description screen contract; its only extra duty is showing the due date.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

public interface ProductDescriptionIView extends GHIViewABActivity {

    void setDueDate(String dueDate);
}
