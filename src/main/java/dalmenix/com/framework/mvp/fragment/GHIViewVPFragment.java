/*
 * Fragment contract for deferred page loading, a restart hook that takes a tab id to refresh data,
 * and ActionBar updates.
 */
package dalmenix.com.framework.mvp.fragment;

public interface GHIViewVPFragment extends GHIViewFragment {
	/**
	 * 判断是否还有被延迟加载的页面
	 */
    void isDelayedData();

    /**
     * 初始化延迟加载的页面
     */
    void initDelayedData();


    /**
     * 重新启动Fragment , 刷新数据
     * @param tabId
     */
    void onFragmentRestart(int tabId);

    /**
     * 更新ActionBar
     */
    void updateActionBar();
}
