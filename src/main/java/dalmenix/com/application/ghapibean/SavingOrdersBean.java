/*
 * Carries a list of SavingOrderBean orders in data, null until assigned.
 */
package dalmenix.com.application.ghapibean;

import java.util.ArrayList;

public class SavingOrdersBean extends  BaseApiBean {
    public ArrayList<SavingOrderBean> data;
}
