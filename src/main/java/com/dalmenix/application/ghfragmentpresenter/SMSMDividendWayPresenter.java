/*
 * Sends a change of a fund's dividend type to the server on a background thread, keeping a loading
 * dialog up for the whole call and closing the screen once the server reports success. The dialog
 * is created once, then reused by every later call.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SMDividendWayIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

public class SMSMDividendWayPresenter extends GHPresenter<GHIViewRecycleFragment> implements SMDividendWayIPresenter {

    /**
     * Created lazily by showDialog and kept for the presenter's lifetime, so repeated calls show
     * and dismiss the same instance.
     */
    private LoadingDialogFragment loadingDialogFragment;

    /**
     * Synchronized on the presenter, so two overlapping calls run one after the other and never
     * share the dialog at the same time.
     */
    @Override
    @Background
    public synchronized void dividendWay(String fund_code, String dividend_type) {
        try {
            showDialog();

            HashMap<String, String> map = new HashMap<>();
            map.put("fund_code", fund_code);
            map.put("dividend_type", dividend_type);

            BaseApiBean changeResult = GHHttpHepler.getInstance().getHttpIServiceForLogin().changeDividendType(map);
            // A null or unsuccessful result gives no message here; the dialog just closes and the
            // screen stays open.
            if (changeResult != null && changeResult.success) {
                GHToast.show(GHHelper.getInstance().getString(R.string.change_dividend_method));
                getView().activityFinish();
            }
        } finally {
            // Runs whether the request succeeds, fails or throws, so the dialog is never left
            // showing.
            closeDialog();
        }
    }

    private void showDialog() {
        L.i("showDialog");
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // The dialog is shown under an empty tag string.
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        L.i("closeDialog");
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
