/*
 * View contract for a product description step. setData fills it, setDueDate sets a due-date
 * string, and goNext advances.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.ProductDescriptionBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface ProductDescripitionSaveIView extends GHIViewFragment {
    void setData(ProductDescriptionBean productDescriptionBean);

    void goNext();

    void setDueDate(String dueDate);
}
