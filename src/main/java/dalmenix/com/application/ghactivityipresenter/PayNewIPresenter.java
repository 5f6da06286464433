/*
 * Presenter contract for the purchase screen. initProduct takes the ProductBeanApp, and
 * setBankDefault, addBankDefault and setCouponDefault take the chosen card or coupon.
 * getBanksCardList, getOrderCoupon and goBuy, which takes the pay password, are marked
 * @Background.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.MyCouponBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface PayNewIPresenter  extends GHIPresenter {

    void changeExpectedReturn();

    void selectCoupon();

    void selectBank();

    void initProduct(ProductBeanApp bean);

    void setBankDefault(BankCardBeanApp para);

    @Background
    void getBanksCardList();

    void addBankDefault(BankCardBeanApp debitbankcard);

    void setCouponDefault(MyCouponBeanApp para);

    /**
     * The only method here that returns a value; all the others are void.
     */
    boolean isVariableDate();

    @Background
    void getOrderCoupon();

    @Background
    void goBuy(String payPassword);

}
