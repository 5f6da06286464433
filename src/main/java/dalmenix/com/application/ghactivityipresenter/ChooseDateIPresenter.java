/*
 * Presenter contract for picking dates for a ProductBeanApp. getDueDate is marked @Background and
 * takes a contract start string, while chooseDate and goNext take no arguments.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface ChooseDateIPresenter extends GHIPresenter {
    void initProduct(ProductBeanApp bean);

    @Background
    void getDueDate(String contractStart);

    void chooseDate();

    void goNext();
}
