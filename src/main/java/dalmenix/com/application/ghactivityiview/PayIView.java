/*
 * Purchase screen contract: it reads the entered amount and shows the amount, its limit, a styled
 * product description and the monthly term.
 */
package dalmenix.com.application.ghactivityiview;

import android.text.SpannableStringBuilder;

import dalmenix.com.framework.mvp.GHIViewABActivity;

public interface PayIView extends GHIViewABActivity {
    /**
     * 部购金额格式
     */
    String getPayMoney();

    void setPayMoney(String text);

    void setPayMoneyLimit(String text);

    void setProduct(SpannableStringBuilder spannableString);

    void setProductMonthLimit(String text);
}
