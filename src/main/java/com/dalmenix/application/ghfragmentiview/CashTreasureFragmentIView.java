package com.dalmenix.application.ghfragmentiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghapibean.CashTreasureDetailApiBean;
import com.dalmenix.application.ghapibean.CashTreasureFundApiBean;
import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

/**
 * GHBaseFragment 的 IMVPView， 各个Fragment 继承此接口添加特有的方法
 */
public interface CashTreasureFragmentIView extends GHIViewFragment {
    void initBean(CashTreasureFundApiBean fundApiBean);

    void setFundName(String title, String code);

    /**
     * Current money, yesterday's income and accumulated income are passed as raw doubles.
     */
    void setHeadInfo(double currentMoney, double yesterdayIncome, double accumulateIncome);

    /**
     * The chart's max and min bounds are passed with the data, and chart_type is passed separately.
     */
    void setLineChart(LineData lineData, double max, double min, String chart_type);

    void setButton(double money,boolean redeemAble);

    void setInvestManager(CashTreasureDetailApiBean.Aip aip, OpenInfo openInfo);

    void setTenThousanIncome(double millions_profits);

    void setSevenDayIncome(double rate);

    /**
     * btnAvailable and toast set the save button's state and its tap toast in one call.
     */
    void setSaveAvaliable(boolean btnAvailable, String toast);
}
