/*
 * Operations the pay screen calls on its presenter. initProduct supplies the product that the
 * other methods read, so it comes first. goBuy and initData carry @Background.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface PayIPresenter extends GHIPresenter {
    void initProduct(ProductBeanApp productBeanApp);

    void addMoney();

    void subtractionMoney();

    @Background void goBuy(String paymoney);

    @Background void initData();
}
