/*
 * Loads bank cards on a background thread, turns each card into a display item with a formatted
 * limit text, last four digits and colour, and hands the ordered list to the view. The list and
 * the chosen default bank live in fields shared by getBankCard and setDefaultBank, so after
 * setData a reload marks the earlier default again by matching uid. unBindingBankcard posts a card
 * id and, on success, finishes the current activity and broadcasts an event. A single loading
 * dialog is created lazily and reused for every load.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;

import com.dalmenix.application.ghapibean.BankCardApiBean;
import com.dalmenix.application.ghapibean.BankCardBean;
import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.application.ghbean.SelectBankAddItemBean;
import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.application.ghevent.GoDesignActivityEvent;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.DirectChangeBankIPresenter;
import com.dalmenix.application.ghfragmentiview.DirectChangeBankIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class DirectDirectChangeBankPresenter extends GHPresenter<DirectChangeBankIView> implements DirectChangeBankIPresenter {
    /**
     * Item list last built by getBankCard and scanned by setDefaultBank; it mixes add entries and
     * bank entries, so readers must check the type of each element.
     */
    ArrayList<SelectBankBaseItemBean> arrayList;
    /**
     * Chosen default bank; it is kept across reloads so getBankCard can mark the matching new item
     * again.
     */
    ChangeBankSelectBankItemBean defaultBank;
    /**
     * Created lazily by showDialog and reused for each load.
     */
    LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void getBankCard(String partner, String unselectedId) {
        // Before the request the list holds a single add entry. If the response or its data is
        // null, the method returns after the finally block closes the dialog and never calls
        // setData, leaving only that entry for setDefaultBank to scan.
        arrayList = new ArrayList<>();
        arrayList.add(new SelectBankAddItemBean());
        try{
            // The dialog is shown inside the try so the finally block dismisses it on an early
            // return or an exception.
            showDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("include_auditing", 0 + "");
            // The partner filter is sent only when non-empty; include_auditing is always sent as
            // "0".
            if (StringUtils.isNotEmpty(partner)) {
                params.put("partner", partner);
            }
            BankCardApiBean body = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBankCardList(params);
            if (body == null || body.data == null) {
                return;
            }
            // A fresh list, so the placeholder add entry is not kept.
            arrayList = new ArrayList<>();
            // isTitle is true only for the first item written in each section, so only that item
            // gets the section header flag.
            boolean isTitle = true;
            for (BankCardBean bankCardBean : body.data.list_supported != null ? body.data.list_supported : new ArrayList<BankCardBean>()) {
                // The card whose uid equals unselectedId is left out; this check applies only to
                // supported cards.
                if (StringUtils.isNotEmpty(unselectedId) && unselectedId.equals(bankCardBean.uid)) {
                    continue;
                }
                ChangeBankSelectBankItemBean selectBankItemBean = bankCardBeanTo(bankCardBean);
                selectBankItemBean.isSupport = true;
                // The isShowDefault value set by bankCardBeanTo is overridden to false here; the
                // default mark is restored later through setDefaultBank.
                selectBankItemBean.isShowDefault = false;
                selectBankItemBean.isShowHeader = isTitle;
                arrayList.add(selectBankItemBean);
                isTitle = false;
            }
            // Ordering example: supported [A, B] and unsupported [C] give A (header), B, add
            // entry, C (unsupported title).
            if (body.data.list_supported!= null && body.data.list_supported.size() > 0) {
                arrayList.add(new SelectBankAddItemBean());
            }
            isTitle = true;
            for (BankCardBean bankCardBean : body.data.list_unsupported) {
                ChangeBankSelectBankItemBean selectBankItemBean = bankCardBeanTo(bankCardBean);
                selectBankItemBean.isSupport = false;
                selectBankItemBean.isNoSupportTitle = isTitle;
                selectBankItemBean.isShowDefault = false;
                arrayList.add(selectBankItemBean);
                isTitle = false;
            }
            // With no supported cards, the single add entry goes after all unsupported ones
            // instead.
            if (body.data.list_supported  == null || body.data.list_supported.size() == 0) {
                arrayList.add(new SelectBankAddItemBean());
            }
            getView().setData(arrayList);
            // Items are new objects after each load, so the earlier default is found by uid,
            // compared through String.valueOf so boxed, primitive or null uids compare as text.
            // Without this step the default mark would vanish on reload.
            if (defaultBank != null && defaultBank.bankCardBean != null) {
                for (SelectBankBaseItemBean baseItemBean : arrayList) {
                    if (baseItemBean instanceof ChangeBankSelectBankItemBean
                            && ((ChangeBankSelectBankItemBean) baseItemBean).bankCardBean != null
                            && String.valueOf(defaultBank.bankCardBean.uid).equals(String.valueOf(((ChangeBankSelectBankItemBean) baseItemBean).bankCardBean.uid))) {
                        setDefaultBank((ChangeBankSelectBankItemBean) baseItemBean);
                        break;
                    }
                }
            }
        }finally {
            closeDialog();
        }
    }


    @Override
    public void setDefaultBank(ChangeBankSelectBankItemBean changeBankSelectBankItemBean) {
        // Stores the selection and clears the mark on every bank item so at most one stays marked.
        // It then marks the given item and asks the view to redraw; the mark shows in the list
        // only if that item is an element of arrayList.
        defaultBank = changeBankSelectBankItemBean;
        if (arrayList != null && arrayList.size() > 0) {
            for (SelectBankBaseItemBean baseItemBean : arrayList) {
                if (baseItemBean instanceof ChangeBankSelectBankItemBean) {
                    ((ChangeBankSelectBankItemBean) baseItemBean).isShowDefault = false;
                }
            }
        }
        changeBankSelectBankItemBean.isShowDefault = true;
        getView().updateAdapter();
    }

    @Override
    public ChangeBankSelectBankItemBean getDefaultBank() {
        return defaultBank;
    }

    @Override
    @Background
    public void unBindingBankcard(String id) {
        // Sends the card id as bankcard_id. On success it shows a toast, finishes the current
        // activity, then posts a GoDesignActivityEvent with close_current set; otherwise nothing
        // happens here.
        HashMap<String, String> params = new HashMap();
        params.put("bankcard_id", id);
        SuccessBean body = GHHttpHepler.getInstance().getHttpIServiceForLogin().unBindBank(params);
        if (body.success) {
            GHToast.show(GHHelper.getInstance().getString(R.string.change_bank_success));
            GHHelper.getScreenHelper().currentActivity().finish();
            GoDesignActivityEvent goDesignActivityEvent = new GoDesignActivityEvent();
            goDesignActivityEvent.close_current = true;
            GHHelper.eventPost(goDesignActivityEvent);
        }
    }

    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // Shown with an empty tag through the presenter's fragment manager.
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        // Skipped when no dialog was ever created.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    private ChangeBankSelectBankItemBean bankCardBeanTo(BankCardBean bankCardBean) {
        ChangeBankSelectBankItemBean bankItemBean = new ChangeBankSelectBankItemBean();
        bankItemBean.bankName = bankCardBean.bank.name;
        String str;
        // Limits are shortened when exactly divisible. For example, 50000 passes 5.0 and 0 to
        // DecimalNumberParse and appends the wan string, 3000 passes 3.0 and appends qian, and
        // 1500 falls through to the raw value plus the yuan string. The 10000 test runs first, so
        // 20000 uses wan, not qian.
        if (bankCardBean.amount_limit >= 10000 && (bankCardBean.amount_limit % 10000d == 0)) {
            str = GHStringUtils.DecimalNumberParse("" + bankCardBean.amount_limit / 10000d, 0) + GHHelper.getInstance().getString(R.string.wan);
        } else if (bankCardBean.amount_limit >= 1000 && (bankCardBean.amount_limit % 1000d == 0)) {
            str = GHStringUtils.DecimalNumberParse("" + bankCardBean.amount_limit / 1000d, 0) + GHHelper.getInstance().getString(R.string.qian);
        } else {
            str = bankCardBean.amount_limit + GHHelper.getInstance().getString(R.string.yuan);
        }
        String time;
        // order_limit goes through the same three-way shortening.
        if (bankCardBean.order_limit >= 10000 && (bankCardBean.order_limit % 10000d == 0)) {
            time = GHStringUtils.DecimalNumberParse("" + bankCardBean.order_limit / 10000d, 0) + GHHelper.getInstance().getString(R.string.wan);
        } else if (bankCardBean.order_limit >= 1000 && (bankCardBean.order_limit % 1000d == 0)) {
            time = GHStringUtils.DecimalNumberParse("" + bankCardBean.order_limit / 1000d, 0) + GHHelper.getInstance().getString(R.string.qian);
        } else {
            time = bankCardBean.order_limit + GHHelper.getInstance().getString(R.string.yuan);
        }
        // bank_limit_all receives the per-order text first and the amount text second.
        bankItemBean.bankContent = String.format(GHHelper.getInstance().getString(R.string.bank_limit_all), time, str);
        bankItemBean.logoUrl = bankCardBean.bank.icon_url.hdpi;
        // Keeps only the last four characters, so a 16-digit number yields characters 12 to 15;
        // shorter numbers leave bankNumber unset.
        if (bankCardBean.card_number.length() >= 4) {
            bankItemBean.bankNumber = bankCardBean.card_number.substring(bankCardBean.card_number.length() - 4, bankCardBean.card_number.length());
        }
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // which would abort the whole load.
        bankItemBean.cardColor = Color.parseColor(bankCardBean.color);
        bankItemBean.isShowDefault = bankCardBean.is_default;
        // The source bean is kept so default matching in getBankCard can read its uid.
        bankItemBean.bankCardBean = bankCardBean;
        return bankItemBean;
    }
}
