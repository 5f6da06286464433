/*
 * Changes the phone number kept for a bank card, and handles error replies that call for a form.
 * setModifyPhone strips spaces, checks the number, and sends the mobile, business code and card
 * id; on success it shows a toast and closes the view. errorHttp parses the error body as a
 * PayOrderFailure. If errno is 12002, it opens WebForParameterActivity at the URL in the reply,
 * then hands the error to the default handling.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.GHBankModifyPhoneIPresenter;
import com.dalmenix.application.ghactivityiview.GHBankModifyPhoneIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.PayOrderFailure;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

public class GHBankModifyPhonePresenter extends GHPresenter<GHBankModifyPhoneIView> implements GHBankModifyPhoneIPresenter {
    @Background
    @Override
    public void setModifyPhone(String phone, String businessCode, String bankCardId) {
        phone = phone.replaceAll(" ", "");
        if (!GHStringUtils.isPhone(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.phone_format_error));
            return;
        }
        // Values are Objects so bankcard_id can be sent as an Integer while the other two stay
        // strings.
        HashMap<String, Object> para = new HashMap<>();
        para.put("mobile", phone);
        para.put("business_code", businessCode);
        // bankCardId must be decimal integer text, or Integer.valueOf throws NumberFormatException.
        para.put("bankcard_id", Integer.valueOf(bankCardId));

        BaseApiBean status = GHHttpHepler.getInstance().getHttpIServiceForLogin().setBankPhone(para);
        // A null or failed status leaves the screen open with no toast here.
        if (status != null && status.success) {
            GHToast.show("预留手机号码修改成功");
            getView().activityFinish();
        }
    }


    @Override
    public void errorHttp(GHError error) {
        PayOrderFailure oFailure = null;
        try {
            // If the body cannot be read as a PayOrderFailure, the RuntimeException makes the
            // method return early, so super.errorHttp is skipped for that error.
            oFailure = error.getBodyAs(PayOrderFailure.class);
        } catch (RuntimeException e) {
            return;
        }
        // Only a parsed body whose success flag is false is checked for the form case.
        if (oFailure != null && !oFailure.success) {
            if (12002 == oFailure.errno) {//需要输入表单
                Bundle bundle = new Bundle();
                // The page URL is read from the failure's data object and passed under
                // WebForParameterActivity.URL.
                bundle.putString(WebForParameterActivity.URL, oFailure.data.url);
                GHHelper.intentTo(WebForParameterActivity.class, bundle);
            }
        }
        // Reached for every parsed body, so after a 12002 redirect the default error handling
        // still runs.
        super.errorHttp(error);
    }
}
