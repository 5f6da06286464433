/*
 * Loads a fund plan's details, configuration and performance charts on background threads and
 * pushes them to the view. getFundPlan fetches the plan, fills the title, risk, rate, strategy and
 * button areas, and keeps the response in fundPlan. goStrategy, goDetailsChart, goFag, goNext and
 * getOpenInfo read that field, so they depend on getFundPlan having finished first. getChartLine
 * turns a graph response into MPAndroidChart LineData plus legend rows, keeps the result in a map,
 * and hands buy and sell point indices to GHLineChartRenderer. The loading dialog shown by
 * getFundPlan is held in a field and reused across calls.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.application.ghactivityipresenter.FundPlanDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.FundPlanDetailsIView;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
import com.dalmenix.application.ghapibean.FundInvestApiBean;
import com.dalmenix.application.ghapibean.FundPlanApiBean;
import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.application.ghcustomview.GHLineChartRenderer;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundPlanDetailsPresenter extends GHPresenter<FundPlanDetailsIView> implements FundPlanDetailsIPresenter{

    /**
     * Last plan response from getFundPlan; it is null until then and replaced on each call.
     */
    private FundPlanApiBean fundPlan;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Built chart data per request, held for the life of this presenter and never cleared.
     */
    private HashMap<String,CacheData> fundChartGraphApiBeanMap =new HashMap<>();

    @Override
    @Background
    public void getConfigurationDetails(String fofCode) {
        // The view is updated only for a non-null, successful response with data; any other result
        // leaves it unchanged.
        FundInvestApiBean fundInvestApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundInvest(fofCode);
        if (fundInvestApiBean != null && fundInvestApiBean.success && fundInvestApiBean.data != null) {
            getView().setConfigurationDetails(fundInvestApiBean.data);
        }
    }

    @Override
    @Background
    public void getChartLine(final String fofCode, final boolean isLossGraph, final String date) {
        // Stays null unless a stored entry is found or the response yields at least one y series;
        // the finally block then sends nulls to the view.
        CacheData cacheData = null;
        try {
            String key = fofCode + isLossGraph + date;
            // A hit skips both the request and the circle-point update below, reusing the stored
            // lines and legend.
            if (fundChartGraphApiBeanMap.containsKey(key)){
                cacheData = fundChartGraphApiBeanMap.get(fofCode + isLossGraph + date);
            } else {
                // isLossGraph picks the loss graph endpoint; otherwise the plan graph endpoint is
                // used. "during" carries the period either way.
                FundChartGraphApiBean fundChartGraphApiBean = null;
                HashMap<String, String> map = new HashMap<>();
                map.put("during", date);
                if (isLossGraph) {
                    fundChartGraphApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getGraphForLoss(fofCode, map);
                } else {
                    fundChartGraphApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getGraphForPlan(fofCode, map);
                }
                if (fundChartGraphApiBean != null) {
                    if (fundChartGraphApiBean.data != null) {
                        ArrayList<String> xVals = new ArrayList<>();
                        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
                        if (fundChartGraphApiBean.data.x_axis != null) {
                            if (fundChartGraphApiBean.data.x_axis.dots != null && fundChartGraphApiBean.data.x_axis.dots.size() > 0) {
                                for (String str : fundChartGraphApiBean.data.x_axis.dots) {
                                    // Each ISO 8601 x label is reformatted to yyyy-MM-dd, with a
                                    // new formatter per label so none is shared between threads.
                                    xVals.add(new SimpleDateFormat("yyyy-MM-dd").format(GHStringUtils.getDateForISO8601(str)));
                                }
                            }
                        }
                        // Legend rows and data sets are built only when there is at least one y
                        // series; an empty y_axis leaves cacheData null even if x labels were
                        // read.
                        if (fundChartGraphApiBean.data.y_axis != null && fundChartGraphApiBean.data.y_axis.size() > 0) {
                            ArrayList<LegendBean> legendList = new ArrayList<>();
                            for (int j = 0; j < fundChartGraphApiBean.data.y_axis.size(); j++) {
                                FundChartGraphApiBean.FundChartGraphBean.YAxisBean yAxisBean = fundChartGraphApiBean.data.y_axis.get(j);
                                ArrayList<Entry> yVals = new ArrayList<>();
                                if (yAxisBean.dots != null && yAxisBean.dots.size() > 0) {
                                    // i is the point's position on the x axis and advances for
                                    // null values too, so dots [1.0, null, 2.0] yield entries at x
                                    // 0 and 2 and stay aligned with xVals.
                                    int i = 0;
                                    for (Float f : yAxisBean.dots) {
                                        if (f != null) {
                                            try {
                                                // Only the index equal to the first buy day gets the
                                                // 买入 label; a sell match on the same index then
                                                // replaces it with 卖出.
                                                String label = "";
                                                // 买入
                                                if (fundChartGraphApiBean.data.buy_days != null && fundChartGraphApiBean.data.buy_days.size() > 0 && i == fundChartGraphApiBean.data.buy_days.get(0)) {
                                                    label = "买入";
                                                }
                                                // 卖出
                                                if (fundChartGraphApiBean.data.sell_days != null && fundChartGraphApiBean.data.sell_days.size() > 0 && i == fundChartGraphApiBean.data.sell_days.get(0)) {
                                                    label = "卖出";
                                                }
                                                // An exception while building one entry drops only
                                                // that point; i still advances below.
                                                yVals.add(new Entry(f, i, label));
                                            } catch (Exception e) {
                                            }
                                        }
                                        i++;
                                    }
                                }
                                // Only the first series (j == 0) draws its values and circles.
                                LineDataSet lineDataSet = newLineDataSet(yVals, yAxisBean.name, yAxisBean.color, j == 0);
                                lineDataSets.add(lineDataSet);
                                LegendBean legendBean = new LegendBean();
                                legendBean.name = yAxisBean.name;
                                legendBean.color = yAxisBean.color;
                                // legend[j] is a ratio: 0.05 becomes getDoubleToString1(5.0) plus
                                // "%", prefixed with "+" because it is above zero. Zero gets no
                                // sign but shares the text_da5162 color with positive values,
                                // negatives use text_55a556, and a missing legend entry shows
                                // "----".
                                if (fundChartGraphApiBean.data.legend != null && fundChartGraphApiBean.data.legend.size() > j) {
                                    legendBean.price = GHStringUtils.getDoubleToString1(fundChartGraphApiBean.data.legend.get(j) * 100) + "%";
                                    if (fundChartGraphApiBean.data.legend.get(j) > 0) {
                                        legendBean.price = "+" + legendBean.price;
                                    }
                                    if (fundChartGraphApiBean.data.legend.get(j) >= 0) {
                                        legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                                    } else {
                                        legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_55a556);
                                    }
                                } else {
                                    legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                                    legendBean.price = "----";
                                }
                                legendList.add(legendBean);
                            }
                            cacheData = new CacheData();
                            cacheData.lineData = new LineData(xVals, lineDataSets);
                            cacheData.legendList = legendList;
                            fundChartGraphApiBeanMap.put(fofCode + date, cacheData);
                        }
                    }

                }
                // 买入、卖出点
                List<Integer> buyDaysList = new ArrayList<Integer>();
                // 各点对应的圆点颜色
                Map<Integer, Integer> colorMap = new HashMap<Integer, Integer>();
                // Buy and sell indices go into one list. The color map is keyed by index, so a day
                // in both lists ends with the sell color because sell entries are put last.
                if (fundChartGraphApiBean != null && fundChartGraphApiBean.data != null && fundChartGraphApiBean.data.buy_days != null) {
                    for (Integer buyDays : fundChartGraphApiBean.data.buy_days) {
                        buyDaysList.add(buyDays);
                        colorMap.put(buyDays, GHHelper.getColor(R.color.FF445F));
                    }
                }
                if (fundChartGraphApiBean != null && fundChartGraphApiBean.data != null && fundChartGraphApiBean.data.sell_days != null) {
                    for (Integer sellDays : fundChartGraphApiBean.data.sell_days) {
                        buyDaysList.add(sellDays);
                        colorMap.put(sellDays, GHHelper.getColor(R.color.FF2BB9DF));
                    }
                }
                // Runs after every request, even when the response was null, in which case an
                // empty list and map are passed.
                GHLineChartRenderer.setCirclePoints(buyDaysList, colorMap);
            }
        } finally {
            // Runs on every path, including when the request or a color parse throws, so the view
            // always gets a chart call; nulls mean no data.
            getView().setChartView (cacheData == null?null:cacheData.lineData,cacheData == null?null:cacheData.legendList);
        }
    }

    /**
     * Chart lines and legend rows built from one graph response.
     */
    private static class CacheData{
        public LineData lineData;
        ArrayList<LegendBean> legendList;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparsable color string, which ends
     * getChartLine with no chart data. Later setters win, so lines end at width 1 and circles at
     * size 2.
     */
    private LineDataSet newLineDataSet(List<Entry> yVals,String label,String color,boolean isFirst){
        LineDataSet lineDataSet = new LineDataSet(yVals, label);
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setCircleSize(4.0f);
        int paintColor = Color.parseColor(color);
        lineDataSet.setColor(paintColor);
        lineDataSet.setCircleColor(paintColor);
        lineDataSet.setLineWidth(1.0f); // 线宽
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setCircleSize(2.0f);// 显示的圆形大小
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(8.0f);// 数值文字大小
        lineDataSet.setDrawValues(isFirst);
        lineDataSet.setDrawCircles(isFirst);// 是否绘制坐标点的圆形
        // Alpha is on the 0 to 255 scale.
        lineDataSet.setFillAlpha(65);// 填充背景的透明度
        lineDataSet.setFillColor(paintColor);
        return lineDataSet;
    }

    /**
     * 获取基金计划详情并展示
     */
    @Override
    @Background
    public void getFundPlan(String fofCode, String source) {
        try{
            // The dialog is dismissed in finally, so it closes even if the request throws.
            this.showDialog();
            fundPlan = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundPlanApiBean(fofCode);
            if (fundPlan != null && fundPlan.success) {
                // Tracking and view updates run only for a successful response, and data is read
                // as non-null from here on.
                SensorsUtils.trackFundViewClick(fofCode, fundPlan.data.name,source);
                getView().setActivityTitle(fundPlan.data.name);
                // Each of the four known plan names picks its own title background; any other name
                // sets no background.
                switch (fundPlan.data.name) {
                    case "海投计划": {
                        getView().setTitileBg(R.drawable.haitou_bg);
                    }
                    break;
                    case "稳拿计划": {
                        getView().setTitileBg(R.drawable.wenna_bg);
                    }
                    break;
                    case "百灵计划": {
                        getView().setTitileBg(R.drawable.bailing_bg);
                    }
                    break;
                    case "全明星计划": {
                        getView().setTitileBg(R.drawable.all_star);
                    }
                    break;
                }
                getView().setRiskInformation(fundPlan.data.risk_ability, fundPlan.data.short_info);
                getView().setRate(fundPlan.data.factors);
                getView().setStrategy(fundPlan.data.strategy);
                getView().setBottonList(fundPlan.data.operations);
            }
        } finally {
            closeDialog();
        }
    }

    /**
     * 点击策略，打开策略页面
     */
    @Override
    public void goStrategy() {
        if (fundPlan != null && fundPlan.success) {
            GHAppUtils.goWebForParameter(fundPlan.data.strategy_url);
        }
    }

    /**
     * 点击详情，打开操作及费用说明页面
     */
    @Override
    public void goDetailsChart() {
        if (fundPlan != null && fundPlan.success) {
            GHAppUtils.goWebForParameter(fundPlan.data.operation_and_fee_url);
        }
    }

    /**
     * 打开常见问题页面
     */
    @Override
    public void goFag() {
        if (fundPlan != null && fundPlan.success) {
            GHGoActivityUtils.goWebActivity(fundPlan.data.issue_url, 2);
        }
    }

    /**
     * 下一步
     */
    @Override
    public void goNext() {
        // Unlike the other go methods this checks data rather than success. The click is tracked
        // before the status check, so both outcomes are recorded.
        if (fundPlan != null && fundPlan.data != null ) {
            SensorsUtils.trackFundApplyClick(fundPlan.data.fof_code, fundPlan.data.name,"purchase",fundPlan.data.toast);
            // Only status "NORMAL" enters the account opening flow, with the plan's risk ability
            // and buy page; any other status shows the plan's toast text instead.
            if("NORMAL".equals(fundPlan.data.status)){
                GHGoActivityUtils.goOpenFundAccount(fundPlan.data.risk_ability,fundPlan.data.buy_h5_url,"基金");
            }else{
                GHToast.show(fundPlan.data.toast);
            }
        }
    }

    @Override
    public OpenInfo getOpenInfo() {
        // Precondition: getFundPlan has stored a plan whose data is non-null.
        OpenInfo openInfo = new OpenInfo();
        openInfo.is_can_open_account = fundPlan.data.is_can_open_account;
        openInfo.is_open_account = fundPlan.data.is_open_account;
        openInfo.need_authorize = fundPlan.data.need_authorize;
        return openInfo;
    }

    /**
     * 加载转圈
     */
    private void showDialog() {
        // One dialog instance is created lazily and reused for every load.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    /**
     * 关闭
     */
    private void closeDialog() {
        // Does nothing if showDialog never ran.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
