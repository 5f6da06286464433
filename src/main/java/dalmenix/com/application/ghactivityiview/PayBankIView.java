/*
 * Bank-payment view contract on the plain GHIView base. A presenter sets the bank logo from a Uri,
 * the bank name and its colour, the limit, the amount and the expected return, and toggles the
 * add-bank entry and the next button.
 */
package dalmenix.com.application.ghactivityiview;

import android.net.Uri;

import dalmenix.com.framework.mvp.GHIView;

public interface PayBankIView extends GHIView {
    void setLogo(Uri logoUrl);

    void bank_logo(String text);

    void bankName(String text);

    void bankLimit(String text);

    void setBuyMoney(String buyMoney);


    void setExpectedReturn(String expectedReturn);

    /**
     * 显示添加银行
     * @param show
     */
    void showAddBank(boolean show);

    void setNextClickable(boolean show);

    /**
     * 设置文字颜色
     * @param value
     */
    void setbankNameColor(int value);
}
