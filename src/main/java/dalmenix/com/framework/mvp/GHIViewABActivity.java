package dalmenix.com.framework.mvp;

/**
 * Activity with a custom action bar built from actionBarLayoutID().
 */
public interface GHIViewABActivity extends GHIViewActivity{
	/**
	 * 初始化Actionbar
	 */
	void initActionBar();

	/**
	 * ActionBar 布局Id
	 * @return
     */
	int actionBarLayoutID();

	/**
	 * 设置Action标题
	 * @param title
	 * @param id
     */
	void setActionbarTitle(Object title, int id);
}
