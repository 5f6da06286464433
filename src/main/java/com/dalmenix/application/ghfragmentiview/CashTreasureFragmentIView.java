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
     * Yesterday's profit, total profit and net value are passed as raw doubles.
     */
    void setHeadInfo(double yesterday_profit, double profit, double net_value);

    /**
     * The chart's min and max bounds are passed with the data, and min_date is passed separately.
     */
    void setLineChart(LineData lineData, double min, double max, String min_date);

    void setButton(double rate,boolean isCash);

    void setInvestManager(CashTreasureDetailApiBean.Aip aip, OpenInfo openInfo);

    void setTenThousanIncome(double millions_profits);

    void setSevenDayIncome(double rate);

    /**
     * btnAvailable and btnText set the save button's state and label in one call.
     */
    void setSaveAvaliable(boolean btnAvailable, String btnText);
}
