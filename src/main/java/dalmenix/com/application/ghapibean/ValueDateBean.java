/*
 * Carries a DueDateBean in data, adding nothing else to BaseApiBean.
 */
package dalmenix.com.application.ghapibean;

public class ValueDateBean extends BaseApiBean{


    public DueDateBean data;

}
