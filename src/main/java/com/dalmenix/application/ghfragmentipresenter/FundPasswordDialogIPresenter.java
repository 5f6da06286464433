/*
 * Fund password dialog presenter: someFundOperation takes the dialog's TYPE, the trade password
 * and a string map of extra fields. checkFundPassword takes nothing.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghfragment.FundPasswordDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.HashMap;

public interface FundPasswordDialogIPresenter extends GHIPresenter {
    void someFundOperation(FundPasswordDialogFragment.TYPE type, String tranPwd, HashMap<String,String> hashMap);

     void checkFundPassword();
}
