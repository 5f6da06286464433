/*
 * Loads the user's bank cards for the bank-selection list, turns each card into a display item,
 * and tracks which item is marked as the default. getBankCard runs on a background thread, shows a
 * loading dialog, requests the card list and rebuilds arrayList with the supported cards, one
 * add-card entry and the unsupported cards, then hands the list to the view. bankCardBeanTo
 * formats each card's limits, last four digits and colour. setDefaultBank remembers the chosen
 * item in defaultBank, and getBankCard applies it again each time a load completes.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghapibean.BankCardApiBean;
import com.dalmenix.application.ghapibean.BankCardBean;
import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.application.ghbean.SelectBankAddItemBean;
import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.HengFengBankListIPresenter;
import com.dalmenix.application.ghfragmentiview.HengFengBankListIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HengFengBankListPresenter extends GHPresenter<HengFengBankListIView> implements HengFengBankListIPresenter {

    @Override
    @Background
    public void getBankCard(String partner) {
        // Until the response arrives the list holds only one add-card entry; if the response or
        // its data is null, this placeholder list is kept but never sent to the view.
        arrayList = new ArrayList<>();
        arrayList.add(new SelectBankAddItemBean());
        try {
            // The dialog is dismissed in the finally block, so it closes even when the request
            // throws.
            showDialog();

            HashMap<String,String> map = new HashMap<String, String>();
            map.put("include_auditing","1");
            map.put("partner","pchf");
            BankCardApiBean bankCardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBankCardList(map);
            if(bankCardApiBean != null && bankCardApiBean.data != null){
                // A fresh list replaces the placeholder so the add-card entry can be placed after
                // the supported cards instead of first.
                arrayList = new ArrayList<>();
                // Only the first supported card gets isViewHeight true; the flag is cleared after
                // the first item is added.
                boolean isViewHeight = true;
                for (BankCardBean bankCardBean : bankCardApiBean.data.list_supported) {
                    ChangeBankSelectBankItemBean changeBankSelectBankItemBean = bankCardBeanTo(bankCardBean);
                    changeBankSelectBankItemBean.isSupport = true;
                    changeBankSelectBankItemBean.isShowDefault = false;
                    changeBankSelectBankItemBean.isViewHeight = isViewHeight;
                    arrayList.add(changeBankSelectBankItemBean);
                    isViewHeight = false;
                }
                // With at least one supported card, the add-card entry sits between the supported
                // and unsupported cards; otherwise the check after the second loop puts it at the
                // end. The two conditions are opposites, so exactly one add entry is added.
                if(bankCardApiBean.data.list_supported!=null&&bankCardApiBean.data.list_supported.size()>0) {
                    arrayList.add(new SelectBankAddItemBean());
                }
                // Only the first unsupported card is marked, so the view can draw the unsupported
                // section heading once.
                boolean isNoSupportTitle = true;
                for (BankCardBean bankCardBean : bankCardApiBean.data.list_unsupported) {
                    ChangeBankSelectBankItemBean changeBankSelectBankItemBean = bankCardBeanTo(bankCardBean);
                    changeBankSelectBankItemBean.isSupport = false;
                    changeBankSelectBankItemBean.isNoSupportTitle = isNoSupportTitle;
                    changeBankSelectBankItemBean.isShowDefault = false;
                    changeBankSelectBankItemBean.noBankDes = GHHelper.getInstance().getString(R.string.hengfeng_account_bank_no_support);
                    arrayList.add(changeBankSelectBankItemBean);
                    isNoSupportTitle = false;
                }
                if(bankCardApiBean.data.list_supported==null||bankCardApiBean.data.list_supported.size()==0) {
                    arrayList.add(new SelectBankAddItemBean());
                }
                getView().setData(arrayList);
                // A default chosen earlier is applied again once the new list is shown:
                // setDefaultBank clears the marks on the new items and refreshes the adapter.
                if(defaultBank != null){
                    setDefaultBank(defaultBank);
                }
            }
        } finally {
            closeDialog();
        }
    }

    /**
     * Converts one card into a list item. Both limits use the same unit rule: a multiple of 10000
     * is divided by 10000 and given the wan string, else a multiple of 1000 is divided by 1000 and
     * given the qian string, else the raw value gets the yuan string. For example 50000 gives 5
     * with wan; 15000 is not a multiple of 10000, so it gives 15 with qian; 2500 stays 2500 with
     * yuan.
     */
    private ChangeBankSelectBankItemBean bankCardBeanTo(BankCardBean bankCardBean){
        ChangeBankSelectBankItemBean changeBankSelectBankItemBean = new ChangeBankSelectBankItemBean();
        changeBankSelectBankItemBean.bankName = bankCardBean.bank.name;
        String bankSingleLimit = "";
        String bankOnedayLimit = "";

        if(bankCardBean.amount_limit >= 10000 && bankCardBean.amount_limit % 10000 == 0){
            bankSingleLimit = GHStringUtils.DecimalNumberParse(bankCardBean.amount_limit/10000+"",0) + GHHelper.getInstance().getString(R.string.wan);
        }else if(bankCardBean.amount_limit >= 1000 && bankCardBean.amount_limit % 1000 == 0){
            bankSingleLimit = GHStringUtils.DecimalNumberParse(bankCardBean.amount_limit/1000+"",0) + GHHelper.getInstance().getString(R.string.qian);
        }else{
            bankSingleLimit = bankCardBean.amount_limit + GHHelper.getInstance().getString(R.string.yuan);
        }

        if(bankCardBean.order_limit >= 10000 && bankCardBean.order_limit % 10000 == 0){
            bankOnedayLimit = GHStringUtils.DecimalNumberParse(bankCardBean.order_limit/10000+"",0) + GHHelper.getInstance().getString(R.string.wan);
        }else if(bankCardBean.order_limit >= 1000 && bankCardBean.order_limit % 1000 == 0){
            bankOnedayLimit = GHStringUtils.DecimalNumberParse(bankCardBean.order_limit/1000+"",0) + GHHelper.getInstance().getString(R.string.qian);
        }else{
            bankOnedayLimit = bankCardBean.order_limit + GHHelper.getInstance().getString(R.string.yuan);
        }

        // The one-day limit fills the first placeholder of the format string and the single limit
        // fills the second.
        String bankContent = String.format(GHHelper.getInstance().getString(R.string.bank_limit_all),bankOnedayLimit,bankSingleLimit);
        changeBankSelectBankItemBean.bankContent = bankContent;
        changeBankSelectBankItemBean.logoUrl = bankCardBean.bank.icon_url.hdpi;
        // bankNumber keeps only the last four characters, so a number ending 1234 gives 1234; a
        // number shorter than four characters leaves bankNumber unset.
        if(bankCardBean.card_number.length() >= 4){
            changeBankSelectBankItemBean.bankNumber = bankCardBean.card_number.substring(bankCardBean.card_number.length()-4,bankCardBean.card_number.length());
        }
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string,
        // which ends getBankCard through its finally block.
        changeBankSelectBankItemBean.cardColor = Color.parseColor(bankCardBean.color);
        // getBankCard sets isShowDefault back to false on every card after this conversion.
        changeBankSelectBankItemBean.isShowDefault = bankCardBean.is_default;
        changeBankSelectBankItemBean.bankCardBean = bankCardBean;
        return changeBankSelectBankItemBean;
    }

    /**
     * Makes the given item the only one marked default: clears isShowDefault on every bank item in
     * the current list, sets it on the argument, stores the argument for use after the next load,
     * and asks the view to redraw.
     */
    @Override
    public void setDefaultBank(ChangeBankSelectBankItemBean changeBankSelectBankItemBean) {
        defaultBank = changeBankSelectBankItemBean;
        if(arrayList != null && arrayList.size() > 0){
            for(SelectBankBaseItemBean selectBankBaseItemBean : arrayList){
                if(selectBankBaseItemBean instanceof ChangeBankSelectBankItemBean){
                    ((ChangeBankSelectBankItemBean) selectBankBaseItemBean).isShowDefault = false;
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

    /**
     * Creates the loading dialog once and reuses the same instance for later loads.
     */
    private void showDialog(){
        if(loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        FragmentManager fragmentManager = getFManager();
        // dialog fragments are shown through VdsAgent so GrowingIO can track them
        if(!(loadingDialogFragment instanceof DialogFragment)){
            loadingDialogFragment.show(fragmentManager,"");
        }else{
            VdsAgent.showDialogFragment((DialogFragment) loadingDialogFragment, fragmentManager, "");
        }
    }

    private void closeDialog(){
        if(loadingDialogFragment!=null){
            loadingDialogFragment.dismiss();
        }
    }

    /**
     * Held between calls so the selection is kept when the list is reloaded.
     */
    ChangeBankSelectBankItemBean defaultBank;
    LoadingDialogFragment loadingDialogFragment;
    /**
     * The list last given to the view; setDefaultBank walks it to clear the old default marks.
     */
    ArrayList<SelectBankBaseItemBean> arrayList;
}
