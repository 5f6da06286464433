/*
 * Builds the rows shown when switching bank cards. getBankCard fetches supported and unsupported
 * cards, turns each into a row bean and frames them with add rows, then hands the list to the
 * view. The list in arrayList and the chosen card in defaultBank are kept between calls, so
 * setDefaultBank can clear and reset the default flag on every card row, and getDefaultBank
 * returns the choice. A loading dialog stays up for the request and is dismissed in a finally
 * block, even when the request throws.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;

import com.dalmenix.application.ghapibean.BankCardInfoBean;
import com.dalmenix.application.ghapibean.ChangBankInfoApiBean;
import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.application.ghbean.SelectBankAddItemBean;
import com.dalmenix.application.ghbean.SelectBankBaseItemBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.ChangeBankSelectBankIPresenter;
import com.dalmenix.application.ghfragmentiview.ChangeBankSelectBankIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class ChangeBankSelectBankPresenter extends GHPresenter<ChangeBankSelectBankIView> implements ChangeBankSelectBankIPresenter {

    /**
     * Rows passed to the view. Each getBankCard call replaces them, and setDefaultBank reads them
     * to clear old default marks.
     */
    ArrayList<SelectBankBaseItemBean> arrayList;
    LoadingDialogFragment loadingDialogFragment;

    /**
     * Row marked as default. It is null until setDefaultBank is first called, and after each
     * reload it is re-pointed at the matching row of the new list.
     */
    ChangeBankSelectBankItemBean defaultBank;

    @Override
    @Background
    public void getBankCard(String business_code,String bankcard_id) {

        // If the request throws, or the response has no data, this list holding only the add row
        // is what remains.
        arrayList = new ArrayList<>();
        // 添加头布局
        SelectBankAddItemBean addItemBean = new SelectBankAddItemBean();
        arrayList.add(addItemBean);

        try {

            this.showDialog();

            HashMap<String,String> params = new HashMap<>();
            // include_auditing is always sent as "0". The two optional filters are added only when
            // they are non-empty.
            params.put("include_auditing","0");
            if(StringUtils.isNotEmpty(business_code)) {
                params.put("business_code", business_code);
            }

            if(StringUtils.isNotEmpty(bankcard_id)) {
                params.put("bankcard_id", bankcard_id);
            }

            ChangBankInfoApiBean apibean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getChangeBankCardList(params);
            if(apibean!=null && apibean.data!=null){
                // A fresh list, so the add row above is dropped. The layout is supported cards,
                // then an add row, then unsupported cards; when no card is supported, the add row
                // goes after the unsupported cards instead.
                arrayList = new ArrayList<>();
                boolean isShowTitle = true;
                for(BankCardInfoBean bean : apibean.data.list_supported){

                    // The card whose id was passed in is skipped. Example: three supported cards
                    // including it yield two rows.
                    if(StringUtils.isNotEmpty(bankcard_id) && bankcard_id.equals(bean.bankcard_id)){
                        continue;
                    }

                    ChangeBankSelectBankItemBean itemBean = this.bankCardBeanTo(bean);
                    itemBean.isSupport = true;
                    // Only the first row actually added gets the header flag. If the skipped card
                    // came first, the next card carries the header.
                    itemBean.isShowHeader = isShowTitle;
                    itemBean.isShowDefault = false;
                    arrayList.add(itemBean);
                    isShowTitle = false;
                }
                if (apibean.data.list_supported != null && apibean.data.list_supported.size() > 0) {
                    // 添加一张底布局
                    SelectBankAddItemBean _addItemBean = new SelectBankAddItemBean();
                    arrayList.add(_addItemBean);
                }
                isShowTitle = true;
                for(BankCardInfoBean bean : apibean.data.list_unsupported){
                    ChangeBankSelectBankItemBean itemBean = this.bankCardBeanTo(bean);
                    itemBean.isSupport = false;
                    // The unsupported section follows the same first-row rule, using its own title
                    // flag.
                    itemBean.isNoSupportTitle = isShowTitle;
                    itemBean.isShowDefault = false;
                    arrayList.add(itemBean);
                    isShowTitle = false;
                }
                if (apibean.data.list_supported == null || apibean.data.list_supported.size() == 0) {
                    // 添加一张底布局
                    SelectBankAddItemBean _addItemBean = new SelectBankAddItemBean();
                    arrayList.add(_addItemBean);
                }

                getView().setData(arrayList);
                // defaultBank still points at a row of the previous list. Before the mark is
                // reapplied, it is swapped for the new row with the same bankcard_id, if one
                // exists.
                if(defaultBank != null){
                    // 重新加载后，默认卡标记落在新列表里同一张卡上
                    for(SelectBankBaseItemBean itemBean : arrayList){
                        if(itemBean instanceof ChangeBankSelectBankItemBean && StringUtils.equals(((ChangeBankSelectBankItemBean) itemBean).bankCardInfoBean.bankcard_id, defaultBank.bankCardInfoBean.bankcard_id)){
                            defaultBank = (ChangeBankSelectBankItemBean) itemBean;
                        }
                    }
                    this.setDefaultBank(defaultBank);
                }

            } else {
                // When the response is null or has no data, the view goes to the add flow instead
                // of showing a list.
                getView().goAdd();
            }
        }finally {
            // The dialog is dismissed on every exit path, including exceptions from the request or
            // the view.
            this.closeDialog();
        }
    }

    @Override
    public void setDefaultBank(ChangeBankSelectBankItemBean defaultBank){
        this.defaultBank = defaultBank;

        // The default mark is cleared on every card row so only the given row ends up marked. The
        // instanceof check skips the add rows.
        if(arrayList!=null && arrayList.size()>0){
            for(SelectBankBaseItemBean itemBean : arrayList){
                if(itemBean instanceof ChangeBankSelectBankItemBean){
                    ((ChangeBankSelectBankItemBean) itemBean).isShowDefault = false;
                }
            }
        }
        // defaultBank must be non-null here, because it is dereferenced without a check.
        defaultBank.isShowDefault = true;
        this.getView().updateAdapter();
    }

    @Override
    public ChangeBankSelectBankItemBean getDefaultBank(){
        return defaultBank;
    }

   // ------------------------------ 私有方法 -------------------------------

    private void showDialog() {

        // The dialog fragment is created once and reused by later requests.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(this.getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null)
            loadingDialogFragment.dismiss();
    }

    /**
     * Copies name, icon, card number and background from the nested bank object, and keeps the raw
     * bean for id comparisons. bank.color must be a string that Color.parseColor accepts, such as
     * "#RRGGBB"; otherwise it throws IllegalArgumentException.
     */
    private ChangeBankSelectBankItemBean bankCardBeanTo(BankCardInfoBean bean){
        ChangeBankSelectBankItemBean itemBean = new ChangeBankSelectBankItemBean();
        itemBean.bankName = bean.bank.name;
        itemBean.logoUrl = bean.bank.icon_url;
        itemBean.bankNumber = bean.card_number;
        itemBean.bg_url = bean.bank.bg_url;
        itemBean.cardColor = Color.parseColor(bean.bank.color);
        itemBean.bankCardInfoBean = bean;
        return itemBean;
    }

}
