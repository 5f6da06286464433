/*
 * Lists the businesses bound to a bank card and unbinds them, on background threads. A failed
 * reply is parsed in errorHttp and kept in payOrderFailure, where some error numbers open a web
 * page. The stored failure's code is then sent as gf_code with the next unbind request, and after
 * a successful unbind the list is reloaded.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.GHBankBusinessIPresenter;
import com.dalmenix.application.ghactivityiview.GHBankBusinessIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.GHBankBusinessApiBean;
import com.dalmenix.application.ghapibean.PayOrderFailure;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.CustomerServiceHelper;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class GHBankBusinessPresenter extends GHPresenter<GHBankBusinessIView> implements GHBankBusinessIPresenter {
    /**
     * Last error body parsed in errorHttp; it persists across requests and keeps its old value if
     * a later parse throws.
     */
    private PayOrderFailure payOrderFailure;

    @Background
    @Override
    public void getBindingbankBusiness(String bankId) {
        GHBankBusinessApiBean businessApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBankBusiness(bankId);
        // The list is shown only for a successful, non-empty result; a null, failed or empty reply
        // shows the empty state.
        if (businessApiBean != null && businessApiBean.success && businessApiBean.data.size() > 0) {
            getView().setData(businessApiBean.data);
        } else {
            getView().showEmpty();
        }
    }

    @Background
    @Override
    public void unBindBank(String businessCode, String bankId) {
        HashMap<String, String> q = new HashMap<String, String>();
        q.put("business_code", businessCode);
        q.put("bankcard_id", bankId);
        // gf_code is added only after an earlier error produced a failure with a non-empty code.
        if (payOrderFailure != null && StringUtils.isNotEmpty(payOrderFailure.data.code)) {
            q.put("gf_code", payOrderFailure.data.code);
        }
        BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().setUnBindBank(q);
        if (baseApiBean != null && baseApiBean.success) {
            // The reload runs in the same background call, right after the unbind succeeded.
            getBindingbankBusiness(bankId);// 再次查询 businessApiBean
        }
    }

    @Override
    public void errorHttp(GHError error) {
        try {
            // If the body cannot be parsed, the error is dropped without calling super, and the
            // previous failure stays stored.
            payOrderFailure = (PayOrderFailure) error.getBodyAs(PayOrderFailure.class);
        } catch (RuntimeException e) {
            return;
        }
        if (payOrderFailure != null && payOrderFailure.success == false) {
            // errno 6711 records a customer service event and opens the returned url through
            // urlGoActivity, while 6712 and 12003 open it in WebForParameterActivity. Each returns
            // early, so only other errors, a null body or a body with success true reach
            // super.errorHttp.
            if (6711 == payOrderFailure.errno) {
                CustomerServiceHelper.customSensors("银行卡解绑业务");
                GHAppUtils.urlGoActivity(payOrderFailure.data.url, false);
                return;
            } else if (6712 == payOrderFailure.errno || 12003 == payOrderFailure.errno) {
                Bundle bundle = new Bundle();
                bundle.putString(WebForParameterActivity.URL, payOrderFailure.data.url);
                GHHelper.intentTo(WebForParameterActivity.class, bundle);
                return;
            }
        }
        super.errorHttp(error);
    }
}
