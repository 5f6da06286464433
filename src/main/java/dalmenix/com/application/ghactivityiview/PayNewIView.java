/*
 * Purchase screen contract with bank, red packet and coupon. A presenter sets the amount and its
 * hint, bank and limit, red packet and subsidy, the buy-button label and clickability, expected
 * return, certificate and product term, and toggles the coupon and bank entries.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

public interface PayNewIView extends GHIViewABActivity {
    /**
     * 部购金额格式
     */
    String getPurchaseAmount();

    void setPurchaseAmount(String text);

    void setPurchaseAmountHint(String text);

    void setBank(String text);

    void setRed(String amount);

    void setRedSubsidiesReturn(String subsidies);

    void setRedClickableRed(boolean isClick);

    void setCouponClickableRed(boolean isClick);

    /**
     * 去购买
     * @param money
     */
    void setGoNextText(String money);

    /**
     * Reports whether red-packet use is selected, so the presenter can account for it in the
     * purchase.
     */
    boolean getIsUseRed();

    void changGoBuyClickable(boolean isClick);

    void setBankLimit(String toDay);

    void setExpectedReturn(String value);

    void setCertificate(String toDay);

    void setProductData(String limitMonth);

    void showCouponAdd(boolean show);

    void isShowBankDefault(boolean show);

    void isShowClickableBank(boolean is);
}
