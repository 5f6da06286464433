/*
 * Backs a date-choosing screen for a product. initProduct builds the selectable terms and the
 * earnings list from the product's profit rate and buy-time limits, and leaves the next button
 * disabled. chooseDate shows a dialog that reports back through the BtnCallBack methods. confirm
 * adds the chosen term to the start date, updates the view and writes the term and rate back into
 * the product. getDueDate asks the server for the actual due date and enables the next button only
 * on success, and goNext passes the updated product to PayNewActivity.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.PayNewActivity;
import dalmenix.com.application.ghactivityipresenter.ChooseDateIPresenter;
import dalmenix.com.application.ghactivityiview.ChooseDateIView;
import dalmenix.com.application.ghapibean.ValueDateBean;
import dalmenix.com.application.ghbean.ChooseDateBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghcustomview.EarningsIncomeAdapter;
import dalmenix.com.application.ghfragment.ChooseDateDialogFragment;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ChooseDatePresenter extends GHPresenter<ChooseDateIView>
        implements ChooseDateIPresenter, ChooseDateDialogFragment.BtnCallBack {

    private ChooseDateDialogFragment chooseDateDialogFragment;
    /**
     * Holds one entry per option. confirm picks an entry by the dialog's position, then reads day
     * and yearReturn by valueDateposition, so those two lists must line up.
     */
    private ArrayList<ChooseDateBean> chooseDateBeanForProfitRateBeanApp;
    private LoadingDialogFragment loadingDialogFragment;
    private ProductBeanApp productBeanApp;

    @Override
    public void initProduct(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;
        chooseDateBeanForProfitRateBeanApp = GHStringUtils
                .getChooseDateBeanForProfitRateBeanApp(productBeanApp.profitRate,
                        productBeanApp.buyTimeLimit.min.value,
                        productBeanApp.buyTimeLimit.max.value,
                        productBeanApp.startDate);

        initData();
    }

    @Override
    public void chooseDate() {
        //弹出相应时间的dialog
        if (chooseDateDialogFragment == null) {
            chooseDateDialogFragment = ChooseDateDialogFragment
                    .newInstance(chooseDateBeanForProfitRateBeanApp);
            chooseDateDialogFragment.setBtnCallBack(this);
        }
        chooseDateDialogFragment.show(getFManager(), "");
    }

    @Override
    public void goNext() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("productBean", productBeanApp);
        getView().intent2Activity(PayNewActivity.class, bundle);

    }

    @Override
    @Background
    public void getDueDate(String valueDateStr) {

        // The loading dialog is dismissed in finally, so it closes even when the request throws.
        // On a failed reply the next button stays disabled, as initData left it.
        try {
            showDialog();
            HashMap<String, String> bodyMap = new HashMap<>();

            bodyMap.put("due_date", valueDateStr);

            ValueDateBean valueDateBean = GHHttpHepler
                    .getInstance()
                    .getHttpIServiceForLogin()
                    .getValueDate(bodyMap);
            // The server's actual_due_date is appended to a localized prefix. Only this successful
            // path enables goNext.
            if (valueDateBean != null && valueDateBean.success) {
                //设置预期到期时间的内容
                getView().setPleaseChooseDateContent(GHHelper
                        .getInstance()
                        .getString(R.string.expected_expiration_time) + valueDateBean.data.actual_due_date);
                getView().isClickableGoNext(true);
            }
        } finally {
            closeDialog();
        }
    }


    @Override
    public void cancle() {

    }

    @Override
    public void confirm(String content, String valueDateStr, int position, int valueDateposition) {
        //确定之后
        ChooseDateBean chooseDateBean = chooseDateBeanForProfitRateBeanApp.get(position);
        // The term is added to startDate as days. For example, a term of 30 moves the date 30 days
        // ahead before it is formatted.
        long investmentTermContent = chooseDateBean.day.get(valueDateposition);
        Double expectedAnnualRateOfReturnContent = chooseDateBean.yearReturn.get(valueDateposition);

        Calendar calendar = Calendar.getInstance();
        Date date = GHStringUtils.getDateforString(productBeanApp.startDate);
        // If startDate cannot be parsed, the screen is told to finish and the calendar keeps the
        // current time as its base.
        if (date != null) {
            calendar.setTime(date);
        } else {
            GHToast.show("数据有问题");
            L.i("ChooseDatePresenter productBeanApp.startDate have problem");
            getView().activityFinish();
        }

        String actual_due_date;
        // This yyyy-MM-dd string is both displayed and passed to setDueDate.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(Calendar.DATE, (int) investmentTermContent);
        actual_due_date = df.format(calendar.getTime());

        getView().setPleaseChooseDate(actual_due_date);
        getView().setExpectedAnnualRateOfReturnContent(expectedAnnualRateOfReturnContent + "");
        getView().setInvestmentTermContent(investmentTermContent + "");

        //期限时间单位，day和month
        if ("day".equals(productBeanApp.buyTimeUnit)) {
            getView().setInvestmentTermContentUnit(GHHelper.getInstance().getString(R.string.day));
        }
        if ("month".equals(productBeanApp.buyTimeUnit)) {
            getView().setInvestmentTermContentUnit(GHHelper.getInstance().getString(R.string.month));
        }

        // Stored as strings in the shared product, so goNext passes the chosen term and rate to
        // PayNewActivity.
        productBeanApp.buyTime = investmentTermContent + "";
        productBeanApp.yearReturn = expectedAnnualRateOfReturnContent + "";

        getView().isShowExpectedList(false);
        getView().setDueDate(actual_due_date);

    }

    /**
     * A null earnings list hides the list. The next button always starts disabled.
     */
    private void initData() {
        ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> earningsIncomeBeanList = GHStringUtils.getEarningsIncomeBean
                (productBeanApp.profitRate,
                        productBeanApp.buyTimeLimit.min.value,
                        productBeanApp.buyTimeLimit.max.value);

        if (earningsIncomeBeanList != null) {
            getView().isShowExpectedList(true);
            getView().setlvEarningsIncome(earningsIncomeBeanList);
        } else {
            getView().isShowExpectedList(false);
        }

        getView().isClickableGoNext(false);
    }

    /**
     * The loading dialog is created lazily and reused across requests.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
