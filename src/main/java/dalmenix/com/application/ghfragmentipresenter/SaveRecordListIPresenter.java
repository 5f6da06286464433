/*
 * Presenter contract for a saving-records list whose data loading is marked for background
 * execution.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface SaveRecordListIPresenter extends GHIPresenter {
    @Background
    void setSavingOrdersData();
}
