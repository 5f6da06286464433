/*
 * Presenter contract for an SMS-code order screen: initProduct supplies the ProductBeanApp, and
 * confirmOrder and payOrder, which takes the code, are marked @Background.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

/**
 * mvp 内部通信接口
 */
public interface SecurityCodeIPresenter extends GHIPresenter{

    @Background
    void confirmOrder();

    @Background
    void payOrder(String SmsCode);

    void initProduct(ProductBeanApp productBeanApp);
}
