/*
 * Drives the term-selection screen: initProduct stores the product, builds the term choices and
 * fills the earnings list; chooseDate opens a picker whose confirm callback writes the chosen term
 * and return into the view and the product; getDueDate asks the server for the actual due date and
 * only then enables Next; goNext hands the updated product to PayNewActivity. initProduct must run
 * first, since every other method reads productBeanApp or the choice list.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.PayNewActivity;
import com.dalmenix.application.ghactivityipresenter.ChooseDateIPresenter;
import com.dalmenix.application.ghactivityiview.ChooseDateIView;
import com.dalmenix.application.ghapibean.ValueDateApiBean;
import com.dalmenix.application.ghbean.ChooseDateBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghcustomview.EarningsIncomeAdapter;
import com.dalmenix.application.ghfragment.ChooseDateDialogFragment;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ChooseDatePresenter extends GHPresenter<ChooseDateIView> implements ChooseDateIPresenter,ChooseDateDialogFragment.BtnCallBack {

    private ChooseDateDialogFragment chooseDateDialogFragment;
    private ProductBeanApp productBeanApp;
    /**
     * Term choices per group; each entry holds parallel day and yearReturn lists indexed by the
     * picker's small item position.
     */
    private ArrayList<ChooseDateBean> chooseDateBeanForProfitRateBeanApp;
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    public void initProduct(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;

        chooseDateBeanForProfitRateBeanApp = GHStringUtils.getChooseDateBeanForProfitRateBeanApp(productBeanApp.profitRate, productBeanApp.buyTimeLimit.min.value, productBeanApp.buyTimeLimit.max.value, productBeanApp.startDate);
        initData();
    }

    /**
     * The dialog is built on the first call from the choice list present at that time and reused
     * afterwards, with this presenter as its button callback.
     */
    public void chooseDate() {
        if (chooseDateDialogFragment == null) {
            chooseDateDialogFragment = ChooseDateDialogFragment.newInstance(chooseDateBeanForProfitRateBeanApp);
            chooseDateDialogFragment.setBtnCallBack(this);
        }
        VdsAgent.showDialogFragment(chooseDateDialogFragment, getFManager(),"");
    }

    /**
     * Dismissing the picker changes nothing.
     */
    @Override
    public void cancle() {

    }

    /**
     * positionBigItem selects the group and positionSmallItem the entry inside it; the date shown
     * is the product start date plus the chosen days, e.g. 30 days after the start date, with
     * Calendar rolling over months and years as needed.
     */
    @Override
    public void confirm(String title, String strYearReturn, int positionBigItem, int positionSmallItem) {
        ChooseDateBean chooseDateBean = chooseDateBeanForProfitRateBeanApp.get(positionBigItem);
        long day = chooseDateBean.day.get(positionSmallItem);
        Double yearReturn = chooseDateBean.yearReturn.get(positionSmallItem);
        Calendar calendar = Calendar.getInstance();
        Date date = GHStringUtils.getDateforString(productBeanApp.startDate);
        if (date != null) {
            calendar.setTime(date);
        } else {
            GHToast.show("数据有问题");
            L.i("ChooseDatePresenter productBeanApp.startDate have problem");
            getView().activityFinish();
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(calendar.DATE, (int) day);


        getView().setPleaseChooseDate(df.format(calendar.getTime()));
        getView().setExpectedAnnualRateOfReturnContent(yearReturn + "");
        getView().setInvestmentTermContent(day + "");
        // The unit label is set only for "day" or "month"; any other buyTimeUnit leaves the
        // previous label in place.
        if ("day".equals(productBeanApp.buyTimeUnit)) {
            getView().setInvestmentTermContentUnit(GHHelper.getInstance().getString(R.string.day));
        }
        if ("month".equals(productBeanApp.buyTimeUnit)) {
            getView().setInvestmentTermContentUnit(GHHelper.getInstance().getString(R.string.month));
        }

        // Stored on the product so goNext carries the chosen term and rate to the payment screen.
        productBeanApp.buyTime = day + "";
        productBeanApp.yearReturn = yearReturn + "";
        getView().isShowExpectedList(false);
        getView().setDueDate(df.format(calendar.getTime()));
    }

    /**
     * A null earnings list hides the expected-earnings section; Next starts disabled and is
     * enabled only by a successful getDueDate.
     */
    private void initData() {
        ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> earningsIncomeBeanList = GHStringUtils.getEarningsIncomeBean(productBeanApp.profitRate, productBeanApp.buyTimeLimit.min.value, productBeanApp.buyTimeLimit.max.value);
        if (earningsIncomeBeanList != null) {
            getView().isShowExpectedList(true);
            getView().setlvEarningsIncome(earningsIncomeBeanList);
        } else {
            getView().isShowExpectedList(false);
        }

        getView().isClickableGoNext(false);

    }

    /**
     * Passes the product, with the term written by confirm, under the key "productBean".
     */
    public void goNext() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("productBean", productBeanApp);
        getView().intent2Activity(PayNewActivity.class, bundle);
    }

    /**
     * Sends the date under "due_date"; on a successful response the view shows the server's
     * actual_due_date after the expected-expiration label and Next becomes clickable, while a null
     * or failed response leaves both unchanged. The loading dialog is closed in finally so it goes
     * away even when the request throws.
     */
    @Background
    public void getDueDate(String valueDateStr) {
        try{
            showDialog();
            HashMap<String,String> bodyMap = new HashMap<>();
            bodyMap.put("due_date",valueDateStr);
            ValueDateApiBean httpValueDateApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getValueDate(bodyMap);
            if (httpValueDateApiBean != null && httpValueDateApiBean.success) {
                getView().setPleaseChooseDateContent(GHHelper.getInstance().getString(R.string.expected_expiration_date)  + httpValueDateApiBean.data.actual_due_date);
                getView().isClickableGoNext(true);
            }
        }finally {
            closeDialog();
        }

    }

    /**
     * One loading dialog is created lazily and reused; closeDialog does nothing if it was never
     * created.
     */
    private void showDialog() {
        if(loadingDialogFragment == null){
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        VdsAgent.showDialogFragment(loadingDialogFragment, getFManager(), "");
    }

    private void closeDialog() {
        if(loadingDialogFragment != null){
            loadingDialogFragment.dismiss();
        }
    }
}
