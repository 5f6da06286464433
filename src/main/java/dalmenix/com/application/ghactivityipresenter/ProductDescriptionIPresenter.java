/*
 * Presenter contract with one @Background call that takes a date string for a due date lookup.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface ProductDescriptionIPresenter extends GHIPresenter {
    @Background
    void getDueDate(String date);
}
