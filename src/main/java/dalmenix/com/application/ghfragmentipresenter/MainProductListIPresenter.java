package dalmenix.com.application.ghfragmentipresenter;

import android.support.v4.app.Fragment;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface MainProductListIPresenter extends GHIPresenter {
	@Background
	void setInitData();

    /**
     * get  sliding menu fragment
     */
    public Fragment getSlidingMenuFragment();

    @Background
	void goBuyProduct(int type);

	/**
	 * 获得产品列表
	 */
	public void getProducts();

	/**
	 * get sliding menu fragment  数据 -- 登录的用户的钱
	 */
	public void getProfileMine();

	/**
	 * get sliding menu fragment  数据 -- 登录的用户储蓄罐钱
	 */
	public void getSavingMine();

}
