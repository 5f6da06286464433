/*
 * Shows a cash product's detail page: a yield chart, descriptive tags, two factor rows, and
 * regular-save and save buttons. After ButterKnife binds the views, initData sets the title,
 * registers the activity as the chart's tag listener and requests a default chart, and every
 * onResume asks the presenter for the product detail. The presenter answers through setLineChart
 * and setCashProductDetail. setCashProductDetail fills the texts, rebuilds the tags and stores the
 * bean. The save, regular-save, fund-detail and fee handlers all read that stored bean and do
 * nothing while it is still null.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghactivityipresenter.CashTreasureProductDescriptionActivityIPresenter;
import com.dalmenix.application.ghactivityiview.CashTreasureProductDescriptionActivityIView;
import com.dalmenix.application.ghactivitypresenter.CashTreasureProductDescriptionActivityPresenter;
import com.dalmenix.application.ghapibean.CashTreasureDetailApiBean;
import com.dalmenix.application.ghcustomview.CashTreasureChartView;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

@Presenter(CashTreasureProductDescriptionActivityPresenter.class)
public class CashTreasureProductDescriptionActivity extends GHABActivity<CashTreasureProductDescriptionActivityIPresenter> implements CashTreasureProductDescriptionActivityIView,CashTreasureChartView.FundChartTagClickListener {


    CashTreasureChartView fundPositionChartView;
    LinearLayout tagsLayout;
    TextView tv_title;
    TextView tvCashCurrentFund;
    TextView tvCashStrategy;
    TextView tvFactor1;
    TextView tvFactorValue1;
    TextView tvFactor2;
    TextView tvFactorValue2;
    TextView drawTxt;
    TextView saveTxt;

    /**
     * Last detail received by setCashProductDetail; it is null until the first one arrives.
     */
    CashTreasureDetailApiBean bean;
    @Override
    public void setActionbarTitle(Object title, int resLogoId) {
        super.setActionbarTitle(title, resLogoId);
        // The title is cast to String, so callers must pass a String; any other type throws
        // ClassCastException.
        tv_title.setText((String) title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_cashtreasure_description;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.cash_treasure), 0);
        fundPositionChartView.setFundChartTagListener(this);
        // Default chart query. Later queries come from getFundChartTagChange with whatever key and
        // period the chart view reports.
        getPresenter().getSuperCashFundGraph("YEARLY_ROE","DURING_WEEK");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched on every resume, not only at creation, so the texts, tags and bean
        // are refreshed each time the page returns to the foreground.
        getPresenter().getProductDetail();
    }

    public void finish(View view){
        activityFinish();
    }

    @Override
    public void setLineChart(LineData data, double maxValue, double minValue, String tab) {
        fundPositionChartView.setSevenDayAnnualChart(data,tab);
    }

    @Override
    public void setCashProductDetail(CashTreasureDetailApiBean bean) {
        // Expects bean.data to be present and factors to hold at least two entries, since indices
        // 0 and 1 are read without checks.
        tvCashCurrentFund.setText(bean.data.current_fund);
        tvCashStrategy.setText(bean.data.strategy);
        tvFactor1.setText(bean.data.factors.get(0).name);
        // Only the first factor value is coloured by sign. For example, 0.5 picks DB5969, -0.2
        // picks text_689F38 and exactly 0 picks FF555555. The second value keeps its layout
        // colour.
        if(bean.data.factors.get(0).value>0){
            tvFactorValue1.setTextColor(GHHelper.getColor(R.color.DB5969));
        }else if(bean.data.factors.get(0).value<0){
            tvFactorValue1.setTextColor(GHHelper.getColor(R.color.text_689F38));
        }else{
            tvFactorValue1.setTextColor(GHHelper.getColor(R.color.FF555555));
        }
        tvFactorValue1.setText(bean.data.factors.get(0).text);
        tvFactor2.setText(bean.data.factors.get(1).name);
        tvFactorValue2.setText(bean.data.factors.get(1).text);
        TextView textView;
        // One LayoutParams with a 4dp left margin is shared by every tag view added below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=(int)GHViewUtils.dp2px(4);
        String tagsStr;
        if (bean.data.info_tags != null) {
            // Old tags are cleared only when a list exists. A null info_tags leaves the previous
            // tags on screen, while an empty list removes them all.
            tagsLayout.removeAllViews();
            for (int i = 0; i < bean.data.info_tags.size(); i++) {
                tagsStr = bean.data.info_tags.get(i);
                textView = new TextView(getContext());
                textView.setTextSize(8);
                textView.setPadding((int)GHViewUtils.dp2px(8),(int)GHViewUtils.dp2px(2),(int)GHViewUtils.dp2px(8),(int)GHViewUtils.dp2px(2));
                textView.setText(tagsStr);
                // The first tag gets text_da5162 with the focus drawable and the rest get GH999999
                // with the normal drawable. With tags A and B, only A uses the focus style.
                if(i==0){
                    textView.setTextColor(GHHelper.getColor(R.color.text_da5162));
                    textView.setBackground(GHHelper.getDrawable(R.drawable.shape_tag_red_line_focus));
                }else{
                    textView.setTextColor(GHHelper.getColor(R.color.GH999999));
                    textView.setBackground(GHHelper.getDrawable(R.drawable.shape_tag_red_line_normal));
                }
                tagsLayout.addView(textView,layoutParams);
            }
        }
        // The bean is stored before buttonStatus runs, because that method reads this.bean rather
        // than the parameter.
        this.bean = bean;
        buttonStatus();
    }

    /**
     * Forwards the chart view's chosen property key and period unchanged to the presenter. This is
     * the same call initData makes with its defaults.
     */
    @Override
    public void getFundChartTagChange(String propertyKey, String period) {
        getPresenter().getSuperCashFundGraph(propertyKey,period);
    }

    private void buttonStatus(){
        // Greys the save button only when buy_button exists and cannot be clicked. A missing
        // buy_button leaves the background as it is.
        if((bean.data.buy_button != null) && !(bean.data.buy_button.can_click)) {
            saveTxt.setBackgroundColor(getResources().getColor(R.color.btn_dedede));
        }
    }
    /**
     *  定期存
     */
    public void setRegularSave(){
        if(bean!=null && bean.data!=null)
        goDraw();
    }

    /**
     * 定期存
     */
    private void goDraw() {
        // The click is tracked as aip before branching, so it is recorded whichever page the user
        // is sent to.
        SensorsUtils.trackFundApplyClick(bean.data.fund_code,"超级现金宝","aip","");
        // Without an aip object, the user is sent to aip_url through goOpenFundAccount.
        if(bean.data.aip==null){
            GHGoActivityUtils.goOpenFundAccount("",bean.data.aip_url,"零钱包");
            return;
        }
        if(!bean.data.aip.status.equals("PAUSE") && !bean.data.aip.status.equals("NORMAL")){//既不是暂停也不是正常状态，去开通定投
            GHGoActivityUtils.goOpenFundAccount("",bean.data.aip_url,"零钱包");
        }else {//管理定投
            // InvestmentManagementActivity receives only the fund code, under the key fund_code.
            Bundle bundle = new Bundle();
            bundle.putString("fund_code", bean.data.fund_code);
            GHHelper.intentTo(InvestmentManagementActivity.class, bundle);
        }
    }

    /**
     *  存
     */
    public void setSave(){
        if(bean!=null && bean.data!=null) {
            // Tracked as purchase before branching. With no buy_button, buy_h5_url opens, and it
            // also opens when can_click is true. When can_click is false, the toast text is shown
            // if it is non-empty; otherwise nothing happens.
            SensorsUtils.trackFundApplyClick(bean.data.fund_code, "超级现金宝", "purchase", "");
            if(null != bean.data.buy_button){
                if(bean.data.buy_button.can_click){
                    GHGoActivityUtils.goOpenFundAccount("",bean.data.buy_h5_url,"零钱包");
                }else{
                    if(StringUtils.isNotEmpty(bean.data.buy_button.toast)) {
                        GHToast.show(bean.data.buy_button.toast);
                    }
                }
            }else {
                GHGoActivityUtils.goOpenFundAccount("",bean.data.buy_h5_url,"零钱包");
            }
        }
    }

    /**
     * 基金详情
     */
    public void goFundDetail(){
        // Uses current_code, not fund_code, to choose the fund whose details open.
        if(bean!=null && bean.data!=null)
        GHGoActivityUtils.go2SingleFundDetails(bean.data.current_code,"现金宝详情");
    }

    public void goWeb(){
        if(bean!=null && bean.data!=null){
            Bundle bundle = new Bundle();
            // The page opened is operation_and_fee_url, passed under the
            // WebForParameterActivity.URL key.
            bundle.putString(WebForParameterActivity.URL,bean.data.operation_and_fee_url);
            intent2Activity(WebForParameterActivity.class,bundle);
        }
    }
}
