/*
 * Declares what a bank-card binding screen must accept: expected returns, province, city and
 * branch lists, audit visibility and re-binding data are pushed in, while the bank name is read
 * back out.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.PreBankApiBean;
import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface AddBankIView extends GHIViewABActivity {
    void setBuyMoney(String money);//预计领取的投资收益

    void setExpectedReturn(String string);

    /**
     * The only member that returns a value; every other method here only pushes data into the
     * implementation.
     */
    String getBankName();

    void setProvince(ArrayList<String> strings);//省份

    void setBanks(ArrayList<SpinnerBankbean> banks, boolean isUpdate);//支行

    void setCitys(ArrayList<String> strings);//城市

    void showAuditing(boolean isShow);

    void initUnbindingData(PreBankApiBean preBankApiBean);//重新绑卡时，根据后台的错误返回

    void initPartner(String partner);


}
