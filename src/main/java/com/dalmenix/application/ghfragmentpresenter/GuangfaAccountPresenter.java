/*
 * Drives the bank-account checks around investing: confirming an account with an optional stored
 * code and card id, listing the bank cards for the yixin business, and fetching the count of
 * pending security steps before buying or reinvesting. All requests go through the login HTTP
 * service and report their results to the view. A shared code in LocalContantsConfig is sent by
 * the account check and the buy check, and is cleared after a successful account check. HTTP
 * failures carrying one of five errno values are routed to onGuangfaAccountInfo instead of the
 * generic error path.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;
import android.text.TextUtils;

import com.dalmenix.application.ghapibean.BankCardInfoBean;
import com.dalmenix.application.ghapibean.ChangBankInfoApiBean;
import com.dalmenix.application.ghapibean.GuangfaCheckAccountFailure;
import com.dalmenix.application.ghapibean.InvestSecuritySettingApiBean;
import com.dalmenix.application.ghapibean.OpenGuangfaAccountApiBean;
import com.dalmenix.application.ghapibean.ProductBaseBean;
import com.dalmenix.application.ghbean.BankManagerItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.GuangfaAccountIPresenter;
import com.dalmenix.application.ghfragmentiview.GuangfaAccountIVIew;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GuangfaAccountPresenter extends GHPresenter<GuangfaAccountIVIew> implements GuangfaAccountIPresenter {

    @Background
    @Override
    public void isOpenGuangfaAccount(String cardId) {
        OpenGuangfaAccountApiBean data;
        Map map = new HashMap();
        // The stored code and the card id are each sent only when non-empty.
        if (StringUtils.isNotEmpty(LocalContantsConfig.getIntance().code))
            map.put("code", LocalContantsConfig.getIntance().code);
        if (!TextUtils.isEmpty(cardId))
            map.put("bankcard_id", cardId);
        data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAuth(map);
        if (null != data && data.success) {
            getView().checkGuangfaAccountSuccess();
            // Clearing and committing the code after success keeps it from being sent with later
            // checks.
            LocalContantsConfig.getIntance().code = "";
            LocalContantsConfig.getIntance().commit();
        }
    }

    @Background
    @Override
    public void getYiXinBankCards() {
        ChangBankInfoApiBean data;
        Map map = new HashMap();
        ArrayList<BankManagerItemBean> list;

        // The business code is fixed, so this always lists yixin cards.
        map.put("business_code", "yixin");

        data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getChangeBankCardList(map);
        if (null != data && data.success) {
            list = new ArrayList<BankManagerItemBean>();
            // When data.data is null, the empty list is still pushed to the view.
            if (null != data.data && data.data.list_supported.size() > 0)
                for (BankCardInfoBean bankCardInfoBean : data.data.list_supported) {
                    BankManagerItemBean bankManagerItemBean = new BankManagerItemBean();
                    bankManagerItemBean.bankName = bankCardInfoBean.bank.name;
                    bankManagerItemBean.logoUrl = bankCardInfoBean.bank.icon_url;
                    bankManagerItemBean.bankNumber = bankCardInfoBean.card_number;
                    bankManagerItemBean.bg_url = bankCardInfoBean.bank.bg_url;
                    bankManagerItemBean.bankOnedayLimit = bankCardInfoBean.day_limit;
                    bankManagerItemBean.bankSingleLimit = bankCardInfoBean.single_limit;
                    // bank.color must be a string that Color.parseColor accepts, such as a #RRGGBB
                    // value.
                    bankManagerItemBean.cardColor = Color.parseColor(bankCardInfoBean.bank.color);
                    bankManagerItemBean.bank_id = bankCardInfoBean.bankcard_id;
                    list.add(bankManagerItemBean);
                }
            getView().setBankCardList(list);
        }
    }

    @Background
    @Override
    public void goBuy(ProductBaseBean productBaseBean) {
        Map map = new HashMap();
        map.put("product_id", productBaseBean.uid);
        // Unlike isOpenGuangfaAccount, this check reads the stored code but does not clear it.
        if (StringUtils.isNotEmpty(LocalContantsConfig.getIntance().code))
            map.put("code", LocalContantsConfig.getIntance().code);
        InvestSecuritySettingApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPreCheckTodoList(map);
        if (null != data && data.success && null != data.data) {
            getView().setTodoCount(data.data.todo_count);
        }
    }

    @Background
    @Override
    public void goReinvest() {
        Map map = new HashMap();
        // An empty map is sent, so neither product_id nor code reaches the server; the count goes
        // to the reinvest setter.
        InvestSecuritySettingApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPreCheckTodoList(map);
        if (null != data && data.success && null != data.data) {
            getView().setTodoCountReinvest(data.data.todo_count);
        }
    }

    @Override
    public void errorHttp(GHError error) {
        GuangfaCheckAccountFailure data;
        try {
            // A body that fails to parse dismisses the dialog and falls back to the base handler.
            data = (GuangfaCheckAccountFailure) error.getBodyAs(GuangfaCheckAccountFailure.class);
        } catch (RuntimeException e) {
            getView().dismissDialog();
            super.errorHttp(error);
            return;
        }
        // Only an unsuccessful body with data and a listed errno takes the special path, which
        // hands errno, code and url to the view without dismissing the dialog or calling the base
        // handler.
        if (null == data || data.success || null == data.data || !checkErroCode(data.errno)) {
            getView().dismissDialog();
            super.errorHttp(error);
            return;
        } else
            getView().onGuangfaAccountInfo(data.errno, data.data.code, data.data.url);
    }

    /**
     * Matches exact strings, so "10012" returns true while null or any other value, such as
     * "10003", returns false.
     */
    public boolean checkErroCode(String s) {
        return "10001".equals(s)
                || "10002".equals(s)
                || "10011".equals(s)
                || "10012".equals(s)
                || "10013".equals(s);
    }
}
