/*
 * Presenter contract with a single no-argument call, setProductsData, marked @Background for
 * product lists.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface MainProductListFragmentIPresenter extends GHIPresenter {
	@Background
	void setProductsData();
}
