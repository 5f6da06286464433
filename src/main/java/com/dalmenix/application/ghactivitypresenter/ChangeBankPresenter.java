/*
 * Submits a bank card change for audit and maps payment-style HTTP errors to navigation or a
 * toast. A counter lets nested showDialog and closeDialog calls share one loading dialog: it is
 * shown on the first open and dismissed when the count returns to zero. errorHttp also decrements
 * that counter before it reads the failure body, and it then defers to the base handler.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.ChangeBankIPresenter;
import com.dalmenix.application.ghactivityiview.ChangeBankIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.PayOrderFailure;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

public class ChangeBankPresenter extends GHPresenter<ChangeBankIView> implements ChangeBankIPresenter {

    LoadingDialogFragment loadingDialogFragment;
    /**
     * Number of open loading requests: the dialog is shown at 1 and dismissed at 0, so show, show,
     * close leaves it visible until the second close.
     */
    private int showLoadingNum = 0;

    @Background
    @Override
    public void bankCardsAudit(String photoUrl, String old_card_id, String new_card_id, String businessCode) {
        try {
            // The finally block balances this call with closeDialog whether the request returns or
            // throws.
            showDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("face_link", photoUrl);
            params.put("id_card_link", photoUrl);
            params.put("new_card_id", new_card_id);
            params.put("old_card_id", old_card_id);
            params.put("business_code", businessCode);
            BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().bankcardsAudit(params);
            if (baseApiBean != null && baseApiBean.success) {
                // The view is told to complete only on a successful response.
                getView().complete();
            }
        } finally {
            closeDialog();
        }
    }

    @Background
    @Override
    public void gfBindBankCard() {
        // Sends an empty parameter map and does not read the response, so the view receives no
        // callback.
        HashMap<String, String> params = new HashMap<>();
        GHHttpHepler.getInstance().getHttpIServiceForLogin().gfBindBankCard(params);
    }

    private void showDialog(){
        L.i("showDialog");
        showLoadingNum++;
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        if(showLoadingNum  == 1){
            loadingDialogFragment.show(getFManager(), "");
        }

    }

    private void closeDialog(){
        L.i("closeDialog");
        showLoadingNum--;
        if (showLoadingNum == 0 ){
            if (loadingDialogFragment != null) {
                loadingDialogFragment.dismiss();
            }
        }
    }

    @Override
    public void errorHttp(GHError e) {
        closeDialog();
        PayOrderFailure payOrderFailure = null;
        try {
            // If the body cannot be read as PayOrderFailure, the error is logged and the method
            // returns early without calling super.errorHttp.
            payOrderFailure = (PayOrderFailure) e.getBodyAs(PayOrderFailure.class);
        } catch (RuntimeException ex) {
            L.i(ex.getMessage());
            return;
        }
        if (payOrderFailure != null) {
            if (!payOrderFailure.success) {
                switch (payOrderFailure.errno) {
                    // 11001 opens the parameterised web screen with the URL from the failure data.
                    // 12001 opens the generic web activity with that URL and an empty second
                    // argument. 11002 only shows the pay-password toast. Other codes fall through
                    // to the base handler.
                    case 11001: {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebForParameterActivity.URL, payOrderFailure.data.url);
                        GHHelper.intentTo(WebForParameterActivity.class, bundle);
                    }
                    break;
                    case 12001: {
                        String url = payOrderFailure.data.url;
                        GHGoActivityUtils.goWebActivity(url, "");
                    }
                    break;
                    case 11002: {
                        GHToast.show(GHHelper.getInstance().getString(R.string.pay_password_verfiy));
                    }
                    break;
                    default:
                        break;
                }
            }
        }
        // Reached for every body that parsed, including a null one and one that reports success.
        super.errorHttp(e);
    }
}
