/*
 * View contract for the add-bank-card screen. A presenter pushes province, city and bank name
 * lists into it, along with the purchase amount and expected return, and reads back the chosen
 * bank name.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface AddBankIView extends GHIViewABActivity {
    void setProvince(ArrayList<String> provinceNameList);
    void setCitys(ArrayList<String> cityNameList);
    String getBankName();

    void setBanks(ArrayList<String> data_list);

    void setBuyMoney(String buyMoney);

    void setExpectedReturn(String expectedReturn);
}
