/*
 * View contract taking the whole CashTreasureDetailApiBean in one call, and an MPAndroidChart
 * LineData with its max and min values and a tab String.
 */
package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghapibean.CashTreasureDetailApiBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface CashTreasureProductDescriptionActivityIView extends GHIViewABActivity {
    /**
     * The detail arrives as one bean, not field by field.
     */
    void setCashProductDetail(CashTreasureDetailApiBean detailApiBean);
    /**
     * Same as ProductDescriptionPurseIView.setLineChart, plus a trailing tab argument.
     */
    void setLineChart(LineData lineData, double maxValue, double minValue,
                      String tab);
}
