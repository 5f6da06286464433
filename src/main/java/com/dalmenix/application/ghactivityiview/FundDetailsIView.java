package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface FundDetailsIView extends GHIViewABActivity {
    //退市 不展示购买按钮
    void setPurchaseClickable(boolean isclick);
    void setFundCompany(String company,String manager,String scale,String time);//基金公司
    /**
     * yield_day comes as a double, while the name, net worth, type and bonus texts come as strings.
     */
    void setDate(String fundName,double yield_day,String netWorth,String fundType,String fundTypeContent,String fundBonus);//日期
    void setChartLineLegend(ArrayList<LegendBean> list);//图例（坐标名称）
    /**
     * Takes MPAndroidChart LineData, so the view must host a chart from that library.
     */
    void setChartLine(LineData lineData);//画坐标图
    void setAchievement(double oneYear,double twoYear,double threeYear,double sinceEstablishment );//基金业绩
    void setBonusType(String bonusType);//基金分红方式
    void initBottom(String screenas);//底部内容

}
