/*
 * Requests a loan-service authorisation for a date range and maximum amount, with a loading dialog
 * around the call. Failures come back through errorHttp. A body with errno 10013 saves its code in
 * LocalContantsConfig, opens the returned url in a web page and finishes the current screen. Other
 * unsuccessful bodies just close the dialog.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.LoanServiceAgreementIPresenter;
import com.dalmenix.application.ghapibean.PayOrderFailure;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class LoadServicePresenter extends GHPresenter implements LoanServiceAgreementIPresenter {

    private LoadingDialogFragment loadingDialogFragment;

    /**
     * startDate and endDate become the start and end dates and maxAmount becomes max_amount; min_amount is
     * always "0". The return value is ignored, and failures arrive through errorHttp.
     */
    @Override
    @Background
    public void getAuth(String startDate, String endDate, String maxAmount, String code) {
        showDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, String> hashMap2 = new HashMap<>();
        hashMap.put("min_amount", "0");
        hashMap.put("max_amount", maxAmount);
        hashMap.put("start_date", startDate);
        hashMap.put("end_date", endDate);
        GHHttpHepler.getInstance().getHttpIServiceForLogin().getAuth(hashMap);
        closeDialog();
    }

    /**
     * Errors whose body cannot be read as PayOrderFailure are only logged after closing the dialog.
     */
    @Override
    public void errorHttp(GHError gHError) {
        PayOrderFailure payOrderFailure = null;
        try {
            payOrderFailure = gHError.getBodyAs(PayOrderFailure.class);
        } catch (RuntimeException e) {
            L.i(e.getMessage());
            closeDialog();
            return;
        }
        // Only errno 10013 navigates. A null or successful body leaves the dialog as it is.
        if (payOrderFailure != null && !payOrderFailure.success) {
            closeDialog();
            if (payOrderFailure.errno == 10013) {
                // The code is saved to the shared config and committed before the web page opens.
                LocalContantsConfig.getIntance().code = payOrderFailure.data.code;
                LocalContantsConfig.getIntance().commit();
                Bundle bundle = new Bundle();
                bundle.putString(WebForParameterActivity.URL, payOrderFailure.data.url);
                GHHelper.intentTo(WebForParameterActivity.class, bundle);
                getView().activityFinish();
            }
        }
    }

    /**
     * Creates the dialog once and shows that same instance on every later call.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    /**
     * Does nothing if the dialog was never created.
     */
    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
