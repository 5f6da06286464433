/*
 * Presenter contract that takes a ProductBeanApp through initProduct. It submits an account and
 * password through BindYiXin, the only method marked @Background.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface BindYiXinForWebIPresenter extends GHIPresenter {
    void initProduct(ProductBeanApp bean);

    @Background
    void BindYiXin(String account, String password);
}
