/*
 * Fetches the sale-agreement contract for a partner and user id, then opens it in
 * WebForStringActivity under a localized title. getContract drives the flow: showDialog creates
 * the loading dialog once and shows it, and the service call returns an HtmlBean. closeDialog runs
 * in a finally block, so the dialog is dismissed whether the call succeeds, returns nothing or
 * throws.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.WebForStringActivity;
import dalmenix.com.application.ghactivityipresenter.OrderDetailsIPresenter;
import dalmenix.com.application.ghapibean.HtmlBean;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.GHIViewABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

public class OrderDetailsPresenter extends GHPresenter<GHIViewABActivity> implements OrderDetailsIPresenter {

    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void getContract(String partner, String uid) {
        try {
            showDialog();
            // uid arrives as text but the service takes an int, so a non-numeric uid throws
            // NumberFormatException here; the finally block still dismisses the dialog.
            HtmlBean htmlBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getContract(partner, Integer.parseInt(uid));
            // With no response or no data, no screen opens, and the early return still passes
            // through finally.
            if (htmlBean == null || htmlBean.data == null) return;
            Bundle bundle = new Bundle();
            bundle.putString(WebForStringActivity.STR, htmlBean.data.contract);
            bundle.putString(WebForStringActivity.TITLE, GHHelper.getInstance().getString(R.string.sale_agreement_content));
            getView().intent2Activity(WebForStringActivity.class, bundle);
        }finally {
            closeDialog();
        }

    }

    private void showDialog() {
        if (loadingDialogFragment == null)
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null)
            loadingDialogFragment.dismiss();
    }
}
