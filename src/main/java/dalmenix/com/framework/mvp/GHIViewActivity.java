/*
 * Activity-side view contract whose loading, empty and error layout ids serve as fallbacks when a
 * fragment's own id is zero.
 */
package dalmenix.com.framework.mvp;

public interface GHIViewActivity extends GHIView {
	
	int fragmentLoadingLayout();
	
	int fragmentEmptyLayout();
	
	int fragmentErrorLayout();
	
	/**
	 * 是否固定为竖屏模式
	 * 
	 * @return
	 */
	boolean isFixedVerticalScreen();
	
	/**
	 * Activity是否活动
	 * @return
	 */
	boolean activityState();

	/**
	 * 初始化布局
	 */
	void initLayout();
}
