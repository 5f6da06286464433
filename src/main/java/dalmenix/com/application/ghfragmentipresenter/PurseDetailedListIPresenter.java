/*
 * Presenter contract for a purse detail list: the set, add and type calls are marked @Background,
 * while setProfitCount takes a profit count string without that annotation.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.application.ghbean.PurseDetailedType;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface PurseDetailedListIPresenter extends GHIPresenter {
	@Background
	void setPurseDetailedsData();

	@Background
	void addPurseDetailedsData();

	@Background
	void setPurseDetailedType(PurseDetailedType purseDetailedType);

	void setProfitCount(String profit_count);
}
