/*
 * Contract for a presenter that binds a product: initProduct stores the product, and the
 * background bind call then uses it.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface BindIPresenter extends GHIPresenter{
	void initProduct(ProductBeanApp product);

	@Background
	void bind();
}
