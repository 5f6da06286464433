/*
 * Presenter contract with one @Background call that looks up a contract by order id and product
 * code.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface OrderDetailsIPresenter extends GHIPresenter{
    @Background
    void getContract(String orderId,String productCode);
}
