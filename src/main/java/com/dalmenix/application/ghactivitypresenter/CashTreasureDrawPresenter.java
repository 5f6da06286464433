/*
 * Drives a wallet-fund screen for deposits ("save"), redemptions ("draw") and monthly investment
 * setup ("set_invest" or "invest_manger"), plus pausing a plan. The view first calls the init
 * methods, getRisk() and getBankInfo, which fill shared fields. save and draw then check risk
 * info, may show a risk dialog, and open an SMS code dialog. That dialog's callback requests the
 * code, submits the trade with it in pushCode, and on success opens a result screen and finishes
 * the current activity. Fields such as date, investDetailBean, riskInfo, purchaseBuyApiBean and
 * first_schedule_day carry state between these steps, so the order of calls matters.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenix.application.ghactivity.CashTreasureDrawResultActivity;
import com.dalmenix.application.ghactivity.CashTreasureInvestResultActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.CashTreasureDrawIPresenter;
import com.dalmenix.application.ghactivityiview.CashTreasureDrawIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.CashTreasureBankApiBean;
import com.dalmenix.application.ghapibean.CashTreasurePurchaseFinishApiBean;
import com.dalmenix.application.ghapibean.InvestSettingApiBean;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghbean.CashFundBankCardItemBean;
import com.dalmenix.application.ghbean.CashTreasureInvestResultBean;
import com.dalmenix.application.ghbean.CashTreasurePurchaseParmBean;
import com.dalmenix.application.ghbean.InvestDetailBean;
import com.dalmenix.application.ghbean.SuperCashFundReqParmBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.FundPasswordDialogFragment;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghibean.ICashFundBankInfo;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class CashTreasureDrawPresenter extends GHPresenter<CashTreasureDrawIView> implements CashTreasureDrawIPresenter {

    /**
     * Replaced on every getBankInfo call. It stays null until the first call, so getBankList
     * returns null before then.
     */
    private ArrayList<ICashFundBankInfo> bankInfos;
    /**
     * The SMS dialog shown most recently. pushCode reads its view to hide the keyboard, so it must
     * be assigned before the dialog is shown.
     */
    private SMFundCodeDialogFragment smFundCodeDialogFragment;
    /**
     * Filled only by getRisk() with level R1 and read by draw. The save method fetches its own
     * per-level copy instead.
     */
    private RiskInfoApiBean riskInfo;
    private InvestDetailBean investDetailBean;
    /**
     * Digits-only schedule day set by initInvestDate. It is required by startBuy for the invest
     * types and sent as schedule_day.
     */
    private String date;
    private String mTag;
    /**
     * Written by pushCode for save and draw, then passed by success() to the result screen.
     */
    private CashTreasurePurchaseFinishApiBean purchaseBuyApiBean;
    /**
     * Taken from the invest-setting response in pushCode and formatted in success().
     */
    private String first_schedule_day;


    /**
     * Runs in the background. The finally block still updates the view if the request throws; the
     * exception keeps propagating. The selected card is the one whose trade account equals
     * capitalAccountNo, or the first card when none matches. If several cards match, the last
     * match wins because j is overwritten. Example: accounts A, B, C with capitalAccountNo "B"
     * selects index 1. An empty list sends null to the view.
     */
    @Override
    @Background
    public void getBankInfo(final String type, String capitalAccountNo) {
        HashMap<String, String> maps = getQueryMapByType(type);
        // A new list is created before the request, so a failed call leaves an empty list rather
        // than stale cards.
        bankInfos = new ArrayList<>();
        int j = 0;
        try {
            CashTreasureBankApiBean cashFundBanks = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashFundBanks(maps);
            if (cashFundBanks != null && cashFundBanks.success && cashFundBanks.data != null && cashFundBanks.data.bankcard != null && cashFundBanks.data.bankcard.size() > 0) {
                int i = 0;
                for (CashTreasureBankApiBean.CashTreasureBank cashFundBank : cashFundBanks.data.bankcard) {
                    CashFundBankCardItemBean bean = new CashFundBankCardItemBean(cashFundBank);
                    bankInfos.add(bean);
                    if (!TextUtils.isEmpty(capitalAccountNo) && capitalAccountNo.equals(bean.getTradeAccount())) {
                        j = i;
                    }
                    i++;
                }
            }
        } finally {
            getView().showContent();
            if (bankInfos.size() > 0) {
                getView().setBankInfo(bankInfos.get(j));
            }else {
                getView().setBankInfo(null);
            }
        }
    }


    /**
     * "save", "set_invest" and "invest_manger" ask for buy-capable cards, and "draw" asks for
     * redeem-capable ones. Any other type sends only fund_code.
     */
    private HashMap<String, String> getQueryMapByType(String type) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("fund_code", "m_wallet");
        if ("save".equals(type) || "set_invest".equals(type) || "invest_manger".equals(type)) {
            maps.put("behaviour", "buy");
        }
        if ("draw".equals(type)) {
            maps.put("behaviour", "redeem");
        }

        return maps;
    }


    @Override
    public ArrayList<ICashFundBankInfo> getBankList() {
        return bankInfos;
    }

    /**
     * The double-click guard drops a repeat tap. A null or unsuccessful risk response ends the
     * call silently. When the response has neither a button URL nor info text, buying starts
     * directly. Otherwise a risk dialog is shown. Confirming opens the button URL in a web page if
     * there is one, and buying does not start in that case. Without a URL, confirming starts
     * buying. Cancelling does nothing.
     */
    @Override
    @Background
    public void save(final SuperCashFundReqParmBean parmBean, final String type) {
        if (GHAppUtils.isFastDoubleClick())
            return;
        // This local shadows the riskInfo field. It fetches the level on the request bean and
        // leaves the field untouched.
        final RiskInfoApiBean riskInfo = getRisk(parmBean.risk_level);
        if (riskInfo == null || !riskInfo.success) {
            return;
        }
        if (StringUtils.isEmpty(riskInfo.data.button.url) && StringUtils.isEmpty(riskInfo.data.info)) {
            startBuy(parmBean, type);
        } else {
            // When the server gives no button text, the local "continue to purchase" string is
            // used.
            RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), riskInfo.data.button.text == null ? GHHelper.getInstance().getString(R.string.continue_to_purchase) : riskInfo.data.button.text, GHHelper.getInstance().getString(R.string.risk_prompt), riskInfo.data.info, "", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                @Override
                public void comfirm() {
                    if (StringUtils.isNotEmpty(riskInfo.data.button.url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebForParameterActivity.URL, riskInfo.data.button.url);
                        GHHelper.intentTo(WebForParameterActivity.class, bundle);
                    } else {
                        startBuy(parmBean, type);
                    }
                }

                @Override
                public void cancle() {

                }

            }).show(getFManager(), "");
        }

    }


    /**
     * Numbers of 10 characters or fewer give an empty mask. Otherwise characters 0–2 and 7–10 are
     * kept. Example: "12345678901" becomes "123****8901". For longer input, anything past index 10
     * is dropped.
     */
    private String phoneSmsDes(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() <= 10) {
            return "";
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
    }

    /**
     * Expects a non-null type. For the invest types it stops with a toast when initInvestDate has
     * not set a date. It then shows the SMS dialog, whose callback carries the type and request
     * bean into the later steps.
     */
    private void startBuy(SuperCashFundReqParmBean bean, String type) {
        if (type.equals("set_invest") || type.equals("invest_manger")) {
            if (StringUtils.isEmpty(date)) {
                GHToast.show("请选择存入日期");
                return;
            }

        }
        smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(type, bean));
        Bundle bundle = new Bundle();
        if (type.equals("set_invest") || type.equals("invest_manger")) {
            // Only the invest types show the amount, formatted to 2 decimals.
            bundle.putString("invest_money", GHHelper.getInstance().getString(R.string.invest_money_format, GHStringUtils.DecimalNumberParse(bean.amount, 2)));
        }
        bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, phoneSmsDes(LocalUserBean.getIntance().mobile)));
        smFundCodeDialogFragment.setArguments(bundle);
        smFundCodeDialogFragment.show(getFManager(), "");

    }

    /**
     * Uses the riskInfo field, so getRisk() must have finished successfully first. Otherwise the
     * call does nothing. Unlike save, it has no double-click guard or date check. With neither a
     * button URL nor info text, the SMS dialog opens at once.
     */
    @Override
    public void draw(final SuperCashFundReqParmBean parmBean) {
        if (riskInfo == null || !riskInfo.success) {
            return;
        }
        if (StringUtils.isEmpty(riskInfo.data.button.url) && StringUtils.isEmpty(riskInfo.data.info)) {
            smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack("draw", parmBean));
            Bundle bundle = new Bundle();
            bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, phoneSmsDes(LocalUserBean.getIntance().mobile)));
            smFundCodeDialogFragment.setArguments(bundle);
            smFundCodeDialogFragment.show(getFManager(), "");
        } else {
            // Confirming either opens the button URL or opens the same SMS dialog as the direct
            // path. The default button text is the redeem string.
            RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), riskInfo.data.button.text == null ? GHHelper.getInstance().getString(R.string.continue_to_redem) : riskInfo.data.button.text, GHHelper.getInstance().getString(R.string.risk_prompt), riskInfo.data.info, "", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                @Override
                public void comfirm() {
                    if (StringUtils.isNotEmpty(riskInfo.data.button.url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebForParameterActivity.URL, riskInfo.data.button.url);
                        GHHelper.intentTo(WebForParameterActivity.class, bundle);
                    } else {
                        smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack("draw", parmBean));
                        Bundle bundle = new Bundle();
                        bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, phoneSmsDes(LocalUserBean.getIntance().mobile)));
                        smFundCodeDialogFragment.setArguments(bundle);
                        smFundCodeDialogFragment.show(getFManager(), "");
                    }
                }

                @Override
                public void cancle() {

                }

            }).show(getFManager(), "");
        }


    }

    /**
     * Sends aip_id only when an invest bean with an id was given through initInvestBean. A
     * successful password check finishes the activity, and errors are ignored here.
     */
    @Override
    public void pauseInvestment() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("fund_code", "m_wallet");
        if (investDetailBean != null && investDetailBean.aip_id != null) {
            maps.put("aip_id", investDetailBean.aip_id);
        }
        FundPasswordDialogFragment fundPasswordDialogFragment = FundPasswordDialogFragment.newInstance(FundPasswordDialogFragment.TYPE.CASH_TREASURE_PAUSE, maps, new FundPasswordDialogFragment.FundPasswordDialogCallBack() {
            @Override
            public void onSuccess(BaseApiBean base) {
                getView().activityFinish();
            }

            @Override
            public void onError() {

            }
        });
        fundPasswordDialogFragment.checkFundPassword();

    }


    /**
     * Keeps only the digits, so "day 15" becomes "15". A null or empty argument leaves any earlier
     * date in place.
     */
    @Override
    public void initInvestDate(String date) {
        if (StringUtils.isNotEmpty(date)) {
            Matcher m = Pattern.compile("[^0-9]").matcher(date);
            this.date = m.replaceAll("").trim();
        }

    }


    @Override
    public void initInvestBean(InvestDetailBean investDetailBean) {
        this.investDetailBean = investDetailBean;
    }

    @Override
    public void initType(String type) {
        mTag = type;
    }

    /**
     * A blocking request on the calling thread, and it may return null. The save method calls it
     * from its background method.
     */
    public RiskInfoApiBean getRisk(String level) {
        HashMap<String, String> map = new HashMap<>();
        map.put("risk_level", level);
        return GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(map);
    }

    @Override
    @Background
    public void getRisk() {
        HashMap<String, String> map = new HashMap<>();
        map.put("risk_level", "R1");
        riskInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(map);

    }


    /**
     * Handles the SMS dialog for save, draw and the invest types. The type given at construction
     * chooses the request in getCode, pushCode and success().
     */
    public class SMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        String type;
        SuperCashFundReqParmBean parmBean;

        public SMFundCodeDialogFragmentCallBack(String type, SuperCashFundReqParmBean parmBean) {
            this.type = type;
            this.parmBean = parmBean;
        }


        @Override
        public void getCode() {

            HashMap<String, String> maps = new HashMap<>();
            if ("set_invest".equals(type) || "invest_manger".equals(type)) {
                maps.put("fund_code", "m_wallet");
                maps.put("behaviour", "aip_setting");
            } else {
                maps.put("code", "m_wallet");
            }
            if ("save".equals(type)) {
                GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurchaseSms(maps);
            } else {

                if ("set_invest".equals(type) || "invest_manger".equals(type)) {
                    GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashInvestSms(maps);
                } else {
                    GHHttpHepler.getInstance().getHttpIServiceForLogin().getSMFundRedeemSms(maps);
                }
            }

        }

        @Override
        public boolean pushCode(String code) {
            GHAppUtils.hideSoftInputFromWindow(smFundCodeDialogFragment.getView());
            if ("save".equals(type)) {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("amount", parmBean.amount);
                parmBean.auth_code = code;
                maps.put("auth_code", code);
                parmBean.fund_code = "m_wallet";
                maps.put("fund_code", "m_wallet");
                maps.put("trade_account", parmBean.trade_account);
                purchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().buyCashTreasure(maps);
                return purchaseBuyApiBean != null && purchaseBuyApiBean.success;
            }
            if ("draw".equals(type)) {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("amount", parmBean.amount);
                parmBean.auth_code = code;
                maps.put("auth_code", code);
                parmBean.fund_code = "m_wallet";
                maps.put("fund_code", "m_wallet");
                maps.put("trade_account", parmBean.trade_account);
                purchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().redeemCashTreasure(maps);
                return purchaseBuyApiBean != null && purchaseBuyApiBean.success;
            }

            if ("set_invest".equals(type) || "invest_manger".equals(type)) {
                // An Object map because is_wallet is sent as the integer 0 instead of a string.
                HashMap<String, Object> maps = new HashMap<>();
                if (investDetailBean != null && investDetailBean.aip_id != null) {
                    maps.put("aip_id", investDetailBean.aip_id);
                }
                maps.put("amount", parmBean.amount);
                parmBean.auth_code = code;
                maps.put("auth_code", code);
                maps.put("frequency", "MONTHLY");
                parmBean.fund_code = "m_wallet";
                maps.put("fund_code", "m_wallet");
                maps.put("is_wallet", 0);
                maps.put("schedule_day", date);
                maps.put("trade_account", parmBean.trade_account);
                InvestSettingApiBean investSetting = GHHttpHepler.getInstance().getHttpIServiceForLogin().getInvestSetting(maps);
                // The first schedule day is kept only when data is present, even if success is
                // false.
                if (investSetting != null && investSetting.data != null) {
                    first_schedule_day =  investSetting.data.first_schedule_day;
                }
                return investSetting != null && investSetting.success;
            }
            return true;
        }

        @Override
        public void success() {

            if ("save".equals(type)) {
                CashTreasurePurchaseParmBean bean = new CashTreasurePurchaseParmBean(type);
                bean.name = GHHelper.getInstance().getString(R.string.cash_treasure);
                bean.amount = Double.parseDouble(parmBean.amount);
                bean.type_text = GHHelper.getInstance().getString(R.string.save_str);
                bean.type_color = "#FFB574";
                bean.pay = getView().getPayText();
                Bundle bundle = new Bundle();
                bundle.putSerializable("purchase_info", bean);
                bundle.putSerializable(CashTreasureDrawResultActivity.PURCHASE_INFO_PROGRESS, purchaseBuyApiBean);
                GHHelper.intentTo(CashTreasureDrawResultActivity.class, bundle);
                GHHelper.getScreenHelper().currentActivity().finish();
            }
            if ("draw".equals(type)) {
                CashTreasurePurchaseParmBean bean = new CashTreasurePurchaseParmBean(type);
                bean.name = GHHelper.getInstance().getString(R.string.cash_treasure);
                bean.amount = Double.parseDouble(parmBean.amount);
                bean.type_text = GHHelper.getInstance().getString(R.string.move_str);
                bean.type_color = "#81C784";
                bean.pay = getView().getPayText();
                Bundle bundle = new Bundle();
                bundle.putSerializable("purchase_info", bean);
                bundle.putSerializable(CashTreasureDrawResultActivity.PURCHASE_INFO_PROGRESS, purchaseBuyApiBean);
                GHHelper.intentTo(CashTreasureDrawResultActivity.class, bundle);
                GHHelper.getScreenHelper().currentActivity().finish();
            }
            if ("set_invest".equals(type) || "invest_manger".equals(type)) {
                CashTreasureInvestResultBean bean = new CashTreasureInvestResultBean();
                bean.bankName = parmBean.bankName;
                bean.money = GHStringUtils.DecimalNumberParse(parmBean.amount, 2) + GHHelper.getString(R.string.yuan);
                bean.date = date;
                bean.type = mTag;
                // Converts the ISO 8601 first schedule day saved in pushCode into a medium date
                // string.
                bean.first_date = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(first_schedule_day));
                Bundle bundle = new Bundle();
                bundle.putSerializable("cashtreasureinvestresultbean", bean);
                GHHelper.intentTo(CashTreasureInvestResultActivity.class, bundle);
                GHHelper.getScreenHelper().currentActivity().finish();

            }

        }

        @Override
        public void cancle() {

        }

        @Override
        public void httpError(GHError e, SecurityCodeIView view) {
            CallBackFailure callBackFailure = null;
            try {
                callBackFailure = e.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException ex) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            if (callBackFailure != null && !callBackFailure.success) {
                // errno 6205 leaves the dialog open
                if (6205 == callBackFailure.errno) {
                } else if (view != null) {
                    view.myFragmentDismiss(false);
                }
            }
        }
    }


    /**
     * Callback for an SMS-confirmed plan pause. Its code request uses behaviour "aip_pause", and
     * success() finishes the view's activity.
     */
    public class SMFundCodePauseDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {

        @Override
        public void getCode() {

            HashMap<String, String> maps = new HashMap<>();
            maps.put("fund_code", "m_wallet");
            maps.put("behaviour", "aip_pause");
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashInvestSms(maps);
        }

        @Override
        public boolean pushCode(String code) {

            HashMap<String, String> maps = new HashMap<>();
            maps.put("auth_code", code);
            maps.put("fund_code", "m_wallet");
            if (investDetailBean != null && investDetailBean.aip_id != null) {
                maps.put("aip_id", investDetailBean.aip_id);
            }
            return false;
        }

        @Override
        public void success() {
            getView().activityFinish();
        }

        @Override
        public void cancle() {

        }

        @Override
        public void httpError(GHError e, SecurityCodeIView view) {
            CallBackFailure callBackFailure = null;
            try {
                callBackFailure = e.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException ex) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            if (callBackFailure != null && !callBackFailure.success) {
                // errno 6205 leaves the dialog open
                if (6205 == callBackFailure.errno) {
                } else if (view != null) {
                    view.myFragmentDismiss(false);
                }
            }
        }
    }

}
