package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.BankCardBean;
import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

/**
 * 添加银行卡 IView
 */
public interface AddBankFragmentIView extends GHIViewFragment {
    /**
     * Bank choices arrive together with the isUpdate flag. Provinces and cities come
     * through their own setters.
     */
    void setBanks(ArrayList<SpinnerBankbean> banks, boolean isUpdate);

    void setProvince(ArrayList<String> provinces);

    void setCitys(ArrayList<String> citys);
    void addBankSuccess(BankCardBean bankCard);
}
