/*
 * Carries a list of PurseTeansactionBean records in data, null until assigned.
 */
package dalmenix.com.application.ghapibean;

import java.util.ArrayList;

public class PurseTeansactionsBean extends  BaseApiBean {
    public ArrayList<PurseTeansactionBean> data;
}
