/*
 * Checks a numeric transaction password with the server and reports the result to the view.
 * checkNumberPassword sends the password and calls success on a successful reply. Failed requests
 * arrive in errorHttp, which parses the error body and passes the failed count, remaining count
 * and errno to the view's error method.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.OriginalTransactionPasswordApiBean;
import com.dalmenix.application.ghapibean.TransactionPasswordCallBackFailure;
import com.dalmenix.application.ghfragmentipresenter.OriginalTransactionPasswordIPresenter;
import com.dalmenix.application.ghfragmentiview.OriginalTransactionPasswordIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;
import java.util.Map;

public class OriginalTransactionPasswordPresenter extends GHPresenter<OriginalTransactionPasswordIView> implements OriginalTransactionPasswordIPresenter {
    @Background
    @Override
    public void checkNumberPassword(String password) {
        Map<String,String> params = new HashMap<>();
        params.put("password",password);
        OriginalTransactionPasswordApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().transactionPasswordVerification(params);
        if (apiBean != null && apiBean.success) {
            getView().success();
        }
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        TransactionPasswordCallBackFailure transactionPasswordCallBackFailure = null;
        try {
            // If the body cannot be parsed as the failure bean, the view gets nulls and -1, and
            // the method returns early.
            transactionPasswordCallBackFailure = error.getBodyAs(TransactionPasswordCallBackFailure.class);
        }catch (RuntimeException e) {
            L.i(e.getMessage());
            getView().error(null,null,-1);
            return;
        }
        // A parsed failure that has data passes its counts and errno. One without data passes
        // empty strings with errno. A null body, or one whose success flag is true, passes empty
        // strings and -1.
        if (transactionPasswordCallBackFailure != null && !transactionPasswordCallBackFailure.success){
            if (transactionPasswordCallBackFailure.data != null) {
                getView().error(transactionPasswordCallBackFailure.data.failed_count, transactionPasswordCallBackFailure.data.left_count, transactionPasswordCallBackFailure.errno);
            }else {
                getView().error("", "", transactionPasswordCallBackFailure.errno);
            }
        }else {
            getView().error("","",-1);
        }
    }
}
