/*
 * Redeems a code through the HTTP service and, on success, shows a dialog whose confirm button
 * follows the URL from the same response. The response is kept in welfareApiBean so that the
 * dialog callback comfirm can read it later, and each new redemption replaces it. HTTP failures
 * become error text on the view, and a 410 response starts the app upgrade path.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.ExchangeIPresenter;
import com.dalmenix.application.ghactivityiview.ExchangeIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.WelfareApiBean;
import com.dalmenix.application.ghfragment.ExchangeDialogFragment;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ExchangePresenter extends GHPresenter<ExchangeIView> implements ExchangeIPresenter, ExchangeDialogFragment.ConfirmCancelCallBack {
    private LoadingDialogFragment loadingDialogFragment;
    private WelfareApiBean welfareApiBean;

    @Background
    @Override
    public void redemptionCode(String code) {
        // An empty or null code does nothing: no request, no dialog and no message.
        if (StringUtils.isNotEmpty(code)) {
            try {
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put("redeem_code", code);
                welfareApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().redemptionCode(params);

                if (welfareApiBean != null && welfareApiBean.success) {
                    // The result dialog is shown while the loading dialog is still up; the finally
                    // block dismisses only the loading dialog.
                    showSuccessDialog(welfareApiBean.data.text);
                }
            } finally {
                closeDialog();
            }
        }
    }

    public void showSuccessDialog(String content) {

        String continueText = GHHelper.getInstance().getString(R.string.see_now);
        // Button labels come from string resources, and passing this makes comfirm and cancle
        // below the dialog's callbacks.
        ExchangeDialogFragment exchangeDialogFragment = ExchangeDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.i_know), continueText, content, this);
        exchangeDialogFragment.show(getFManager(),"");
    }


    @Override
    public void comfirm() {
        if(welfareApiBean != null) {
            // Uses the response stored by the latest redemptionCode call, and does nothing before
            // any response has been stored.
            GHAppUtils.urlGoActivity(welfareApiBean.data.url, false);
        }
    }

    @Override
    public void cancle() {

    }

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

    @Override
    public void errorHttp(GHError e) {
        L.tag(initTag());
        L.e("errorHttp()");
        // All handling is skipped when isCallBack() is false, and 401 responses get none here;
        // super.errorHttp is never called.
        if (isCallBack()) {
            CallBackFailure callBackFailure = null;
            if (e.getResponse().code() != 401) {
                try {
                    callBackFailure = (CallBackFailure) e.getBodyAs(CallBackFailure.class);
                } catch (RuntimeException ex) {
                    GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                }
                if (callBackFailure != null) {
                    if (!callBackFailure.success) {
                        // Each field's message list is joined with newlines and the trailing one
                        // is cut, so the list 'a', 'b' becomes 'a', a newline, then 'b'.
                        // setErrorText is called once for each field that has messages.
                        for (Map.Entry<String, ArrayList<String>> messageEntry : callBackFailure.messages.entrySet()) {
                            if (messageEntry.getValue() != null && messageEntry.getValue().size() > 0) {
                                String msg = "";
                                for (String s : messageEntry.getValue()) {
                                    msg = msg + s + "\n";
                                }
                                if (msg.length() > 0) {
                                    getView().setErrorText(msg.substring(0, msg.length() - 1));
                                }
                            }
                        }
                    }
                }

                // The upgrade check runs even when the body could not be parsed.
                if (e.getResponse().code() == 410) {
                    if (isCallBack()) {
                        GHAppUtils.upgrade(true);
                    }
                }
            }
        }
    }
}
