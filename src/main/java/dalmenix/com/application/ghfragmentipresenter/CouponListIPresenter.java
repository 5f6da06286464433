/*
 * Presenter contract for a coupon list: setCouponsData and addCouponsData, both no-argument and
 * marked @Background.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface CouponListIPresenter extends GHIPresenter {
	@Background
	void setCouponsData();

	@Background
	void addCouponsData();
}
