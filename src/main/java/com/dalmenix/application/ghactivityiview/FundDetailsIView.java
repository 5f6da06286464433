package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface FundDetailsIView extends GHIViewABActivity {
    //退市 不展示购买按钮
    void setPurchaseClickable(boolean isEndWithdraw);
    void setFundCompany(String fundCompanyMsg,String fundCompanyContent,String fundCompanyPhone,String fundCompanyWebsite);//基金公司
    /**
     * netValue comes as a double, while the change amounts and rates come as strings.
     */
    void setDate(String profitDate,double netValue,String netValueRinseAmount,String netValueRinseRate,String latelyRinseAmount,String latelyRinseRate);//日期
    void setChartLineLegend(ArrayList<LegendBean> list);//图例（坐标名称）
    /**
     * Takes MPAndroidChart LineData, so the view must host a chart from that library.
     */
    void setChartLine(LineData lineData);//画坐标图
    void setAchievement(double increase,double risk,double score,double surpassPercentage );//基金业绩
    void setBonusType(String bonusType);//基金分红方式
    void initBottom(String screenas);//底部内容

}
