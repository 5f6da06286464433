/*
 * Handles the add-bank-card step: the entered card number is looked up on a background thread and,
 * on success, the bank's code, icon and name are passed to GHBankInfoActivity. Failed requests
 * come back through errorHttp, which shows the server's error message in the view.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.GHBankInfoActivity;
import com.dalmenix.application.ghactivityipresenter.GHAddBankIPresenter;
import com.dalmenix.application.ghactivityiview.GHAddBankIView;
import com.dalmenix.application.ghapibean.GHAddBankInfoApiBean;
import com.dalmenix.application.ghapibean.GHErrorBean;
import com.dalmenix.application.ghbean.GHAddBankInfoBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class GHAddBankPresenter extends GHPresenter<GHAddBankIView> implements GHAddBankIPresenter{

    /**
     * 下一步：查询银行卡信息并跳转到银行卡信息页
     */
    @Background
    @Override
    public void goNextAddBank(String card_number){
        // Spaces are removed only for the request, e.g. "1234 5678" is sent as "12345678"; the
        // bean below keeps the number as typed.
        String replace = card_number.replaceAll(" ", "");
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("card_number",replace);
        GHAddBankInfoApiBean addBankInfoApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAddBankInfo(requestParams);
        if (addBankInfoApiBean != null && addBankInfoApiBean.success){
            Bundle bundle = new Bundle();
            GHAddBankInfoBean addBankInfoBean = new GHAddBankInfoBean();
            addBankInfoBean.card_number = card_number;
            addBankInfoBean.code = addBankInfoApiBean.data.code;
            addBankInfoBean.icon_url = addBankInfoApiBean.data.icon_url;
            addBankInfoBean.name = addBankInfoApiBean.data.name;
            bundle.putSerializable("add_bank_info", addBankInfoBean);
            // The view's message is cleared only on success, after navigation has started.
            GHHelper.intentTo(GHBankInfoActivity.class,bundle);
            getView().clearMessage();
        }
    }

    @Override
    public void errorHttp(GHError error) {
        try {
            // A body that fails to parse, or parses to null, throws a RuntimeException that the
            // catch ignores, leaving the view unchanged; an empty message is not shown either.
            GHErrorBean errorBean = (GHErrorBean) error.getBodyAs(GHErrorBean.class);
            if (StringUtils.isNotEmpty(errorBean.message)) {
                getView().setErrorMessage(errorBean.message);
            }
        } catch (RuntimeException e) {
            // 错误数据无法解析时忽略
        }
    }
}
