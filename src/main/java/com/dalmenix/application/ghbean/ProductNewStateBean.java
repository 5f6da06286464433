/*
 * Adds a ProductBaseBean reference to the user-state fields inherited from UserStateBean.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.ProductBaseBean;
import com.dalmenix.application.ghbeanConstraint.UserStateBean;

public class ProductNewStateBean extends UserStateBean{

    public ProductBaseBean productBaseBean;
}
