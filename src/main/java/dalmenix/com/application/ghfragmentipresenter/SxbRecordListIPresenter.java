/*
 * Extends the record-list contract with a @Background getSxbAsset call and a plain goMove.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.framework.modules.threadpool.Background;

public interface SxbRecordListIPresenter extends BaseRecordListIPresenter{
	/**
	 * 获得需要的数据
	 */
	@Background
	void getSxbAsset();

	void goMove();

}
