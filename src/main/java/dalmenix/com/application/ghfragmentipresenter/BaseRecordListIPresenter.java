/*
 * Presenter contract for a saving-order record list with two no-argument calls, both marked
 * @Background.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface BaseRecordListIPresenter extends GHIPresenter {
	@Background
	void setSavingOrdersData();
	@Background
	void addSavingOrderData();
}
