/*
 * Date-selection screen contract for an investment product. A presenter fills in the due date, the
 * term and its unit, the expected annual rate, the date prompt and an earnings list, and toggles
 * whether the list shows and whether the buy button can be tapped.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.application.ghcustomview.EarningsIncomeAdapter;
import dalmenix.com.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface ChooseDateIView extends GHIViewABActivity {
    /**
     * 是否显示收益列表
     * @param isShow
     */
    void isShowExpectedList(boolean isShow);

    /**
     * 截至日期
     * @param dueDate
     */
    void setDueDate(String dueDate);

    /**
     * 投资期限
     * @param investmentTerm
     */
    void setInvestmentTermContent(String investmentTerm);

    /**
     * 投资期限单位
     * @param investmentTermUnit
     */
    void setInvestmentTermContentUnit(String investmentTermUnit);


    /**
     * 预期年化收益率
     * @param yearReturn
     */
    void setExpectedAnnualRateOfReturnContent(String yearReturn);

    void setPleaseChooseDateContent(String yearReturn);

    void setPleaseChooseDate(String label);

    /**
     * Fills the earnings list with rows of EarningsIncomeAdapter beans.
     */
    void setlvEarningsIncome(ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> list);

    /**
     * 是否可点击前去购买按钮
     * @param isClick
     */
    void isClickableGoNext(boolean isClick);
}
