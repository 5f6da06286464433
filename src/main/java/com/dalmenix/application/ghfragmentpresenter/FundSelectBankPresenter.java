/*
 * Builds the bank card picker for opening a fund account and drives the SMS confirmation that adds
 * the chosen card. getBanks turns the server response into one mixed list of card rows and
 * add-card rows, and marks the first supported card as the default. clickBankOrAdd moves the
 * default to a tapped supported card or sends an add-card tap to the view. goNext opens the SMS
 * code dialog for the current default card; its callback requests a code, submits it, then posts a
 * purchase item as an event and closes the screen. arrayList and defaultBank are shared across
 * these calls, so getBanks must run before clicks or goNext.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;
import android.os.Bundle;

import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.FundAddBankApiBean;
import com.dalmenix.application.ghapibean.FundSelectBankApiBean;
import com.dalmenix.application.ghapibean.OpenFundSmsApiBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.SMFundAddBankItemBean;
import com.dalmenix.application.ghbean.SMFundSelectBankItemBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.FundSelectBankIPresenter;
import com.dalmenix.application.ghfragmentiview.FundSelectBankIView;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询用户已经添加过的银行卡（且被成功添加）和获取支持的可替换的银行卡。
 */

public class FundSelectBankPresenter extends GHPresenter<FundSelectBankIView> implements FundSelectBankIPresenter {
    /**
     * Rows in display order, mixing SMFundSelectBankItemBean and SMFundAddBankItemBean; the
     * position passed to clickBankOrAdd indexes into this list.
     */
    private ArrayList arrayList;

    /**
     * The chosen supported card: getBanks sets it to the first supported card, clickBankOrAdd
     * changes it, and goNext reads it.
     */
    private FundSelectBankApiBean.OpenFundBankBean defaultBank;
    private SMFundCodeDialogFragment smFundCodeDialogFragment;

    @Background
    @Override
    public void getBanks() {
        // The list starts with a single add-card row; if the response or its data is null, that
        // row stays in arrayList but the view is not given any list.
        arrayList = new ArrayList();
        arrayList.add(new SMFundAddBankItemBean());
        try {
            // The loading dialog is shown inside try, so the finally block dismisses it after
            // success or an exception.
            showDialog();
            FundSelectBankApiBean fundSelectBanks = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundSelectBanks();
            if (null != fundSelectBanks && null != fundSelectBanks.data) {
                arrayList = new ArrayList();
                //************支持************
                boolean showDefult = true;
                boolean showView = true;
                if (null != fundSelectBanks.data.list_support) {
                    for (FundSelectBankApiBean.OpenFundBankBean bankcard : fundSelectBanks.data.list_support) {
                        SMFundSelectBankItemBean temp = new SMFundSelectBankItemBean();
                        temp.bankName = bankcard.bank.bank.name;
                        temp.bankContent = bankcard.bank.description;
                        temp.logoUrl = bankcard.bank.bank.icon_url.hdpi;
                        // Only the last four digits are shown; for example, a number ending in
                        // 7890 gives "7890", and numbers shorter than four digits leave bankNumber
                        // unset.
                        if (bankcard.card_number.length() >= 4) {
                            temp.bankNumber = bankcard.card_number.substring(bankcard.card_number.length()-4, bankcard.card_number.length());
                        }
                        temp.isSupport = true;
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, which would end getBanks through the finally block without
                        // updating the view.
                        temp.cardColor = Color.parseColor(bankcard.bank.bank.color);
                        temp.isShowDefault = showDefult;
                        if (temp.isShowDefault ) {
                            defaultBank = bankcard;
                        }
                        temp.openFundBankBean = bankcard;
                        temp.isShowView = showView;//只有第一条为true
                        arrayList.add(temp);
                        // Cleared after the first supported row, so every later supported row is
                        // neither default nor header.
                        showDefult = false;
                        showView = false;
                    }
                }
                //************不支持************
                if (null != fundSelectBanks.data.list_support && fundSelectBanks.data.list_support.size() > 0) {
                    SMFundAddBankItemBean item = new SMFundAddBankItemBean();
                    arrayList.add(item);
                }
                boolean showNoSupportView = true;
                if (null != fundSelectBanks.data.list_no_support) {
                for (FundSelectBankApiBean.OpenFundBankBean bankcard : fundSelectBanks.data.list_no_support) {
                    SMFundSelectBankItemBean temp = new SMFundSelectBankItemBean();
                    temp.bankName = bankcard.bank.bank.name;
                    temp.bankContent = bankcard.bank.description;
                    temp.logoUrl = bankcard.bank.bank.icon_url.hdpi;
                    if (bankcard.card_number.length() >= 4) {
                        temp.bankNumber = bankcard.card_number.substring(bankcard.card_number.length()-4, bankcard.card_number.length());
                    }
                    temp.isSupport = false;
                    temp.cardColor = Color.parseColor(bankcard.bank.bank.color);
                    temp.isShowDefault = false;
                    temp.openFundBankBean = bankcard;
                    // Only the first unsupported row carries the unsupported-cards title.
                    temp.isNoSupportTitle = showNoSupportView;//只有第一条显示不支持标题
                    arrayList.add(temp);
                    showNoSupportView = false;
                }
                }
                //************添加************
                if (null == fundSelectBanks.data.list_support || fundSelectBanks.data.list_support.size() == 0) {
                    SMFundAddBankItemBean item = new SMFundAddBankItemBean();
                    arrayList.add(item);
                }

                getView().setData(arrayList);
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    public void clickBankOrAdd(int position) {
        // Taps are ignored while the list is null or empty.
        if (null != arrayList && arrayList.size() > 0) {
            Object object = arrayList.get(position);
            if (object instanceof SMFundSelectBankItemBean) {
                SMFundSelectBankItemBean itemBean = (SMFundSelectBankItemBean) object;
                // Taps on unsupported cards change nothing.
                if (itemBean.isSupport ) {
                    // Every card row's mark is cleared first, so exactly one row shows as default
                    // after the tap.
                    for (Object item : arrayList) {
                        if (item instanceof SMFundSelectBankItemBean) {
                            SMFundSelectBankItemBean item_bean = (SMFundSelectBankItemBean) item;
                            item_bean.isShowDefault = false;
                        }
                    }
                    itemBean.isShowDefault = true;
                    defaultBank = itemBean.openFundBankBean;
                    getView().setData(arrayList);
                }
            } else if (object instanceof SMFundAddBankItemBean) {
                // An add-card row asks the view to switch to adding a bank.
                getView().changeTagToAddBank();
            }
        }
    }

    /**
     * Created on the first showDialog and reused on later calls.
     */
    private LoadingDialogFragment loadingDialogFragment;

    private void showDialog() {
        if (null == loadingDialogFragment) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // getFManager supplies the fragment manager used to show the dialog.
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (null != loadingDialogFragment) {
            loadingDialogFragment.dismiss();
        }
    }

    @Override
    public void goNext() {
        // Without a chosen card, a toast asks the user to pick one instead.
        if (null != defaultBank) {
            // The callback keeps its own reference to the card chosen now, so a later change to
            // defaultBank does not affect a dialog that is already open.
            smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new MySMFundCodeDialogFragmentCallBack(defaultBank));
            Bundle bundle = new Bundle();
            // The notice names the phone number, formatted by GHStringUtils.getPhone, that the SMS
            // goes to.
            bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone,GHStringUtils.getPhone(defaultBank.mobile_phone)));
            smFundCodeDialogFragment.setArguments(bundle);
            smFundCodeDialogFragment.show(getFManager(), "");
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_choose_bank));
        }
    }

    /**
     * Callback for the SMS code dialog. getCode must succeed before pushCode, and pushCode must
     * succeed before success, because each step reads what the previous one stored.
     */
    public class MySMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        private OpenFundSmsApiBean.OpenFundSmsBean openFundSmsBean;//发送短信返回
        private FundAddBankApiBean fundAddBankApiBean;//提交开通基金返回
        private FundSelectBankApiBean.OpenFundBankBean defaultBank;

        public MySMFundCodeDialogFragmentCallBack(FundSelectBankApiBean.OpenFundBankBean defaultBank) {
            // Each dialog gets its own callback bound to one card.
            this.defaultBank = defaultBank;
        }

        @Override
        public void getCode() {
            if (null != defaultBank) {
                HashMap<String,String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("bankcard_id", defaultBank.uid);
                // The request names the card by its uid.
                OpenFundSmsApiBean addFundSms = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAddFundSms(stringStringHashMap);
                if (null != addFundSms && addFundSms.success) {
                    // Only a successful response is kept; a failed request leaves openFundSmsBean
                    // as it was, so pushCode returns false if no code was ever obtained.
                    openFundSmsBean = addFundSms.data;
                }
            }
        }

        @Override
        public boolean pushCode(String code) {
            // Without a stored SMS response or a card, no request is made and false is returned.
            if (null != openFundSmsBean && null != defaultBank) {
                HashMap<String,String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("bankcard_id", defaultBank.uid);
                // req_serial ties the submitted code to the SMS sent by getCode.
                stringStringHashMap.put("req_serial", openFundSmsBean.req_serial);
                stringStringHashMap.put("auth_code", code);
                fundAddBankApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().fundAccountAdd(stringStringHashMap);
                // True only for a non-null successful response; the response is stored either way
                // for success to read.
                if (null != fundAddBankApiBean && fundAddBankApiBean.success) {
                    return true;
                }

            }
            return false;
        }

        @Override
        public void success() {
            // Builds a purchase item for the newly added card; the bank name takes the form
            // "Name(7890)" from the last four card digits. trade_account comes from the response
            // stored by pushCode.
            FundPurchaseItemBean temp = new FundPurchaseItemBean();
            temp.isCrash = false;
            temp.bankIcon = defaultBank.bank.bank.icon_url.hdpi;
            temp.bankName = defaultBank.bank.bank.name + "(" + defaultBank.card_number.substring(defaultBank.card_number.length() - 4, defaultBank.card_number.length()) + ")";
            temp.singleAmount = defaultBank.bank.single_limit;
            temp.dayAmount = defaultBank.bank.day_limit;
            temp.is_checked = "is_bank_checked";
            temp.trade_account = fundAddBankApiBean.data.trade_account;
            temp.uid = defaultBank.card_number;
            // The item goes out as an event, and the activity is then finished.
            GHHelper.eventPost(temp);
            getView().activityFinish();
        }

        @Override
        public void httpError(GHError e, SecurityCodeIView securityCodeIView) {
            // If the body cannot be read, a data-error toast is shown and callBackFailure stays
            // null, so the dialog is left as is.
            CallBackFailure callBackFailure = null;
            try {
                callBackFailure = (CallBackFailure) e.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException exception) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            if (null != callBackFailure && !callBackFailure.success) {
                // Error number 6205 leaves the code dialog open; any other reported failure
                // dismisses it through the view with false.
                if (6205 != callBackFailure.errno) {
                    if (null != securityCodeIView) {
                        securityCodeIView.myFragmentDismiss(false);
                    }
                }
            }
        }

        /**
         * Cancelling needs no work here; the stored SMS and add results stay in this callback
         * instance.
         */
        @Override
        public void cancle() {

        }
    }
}
