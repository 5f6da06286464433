/*
 * View contract for binding a bank. The presenter supplies bank, province and city lists, reads
 * the chosen bank name back and can switch to bank selection.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

public interface SMFundBindBankIView extends GHIViewFragment {

    void setBanks(ArrayList<SpinnerBankbean> bankList);

    void setProvince(ArrayList<String> provinceList);

    void setCitys(ArrayList<String> cityList);

    void changeTagToSelectBanks();

    String getBankName();
}
