package dalmenix.com.application.ghapibean;

/**
 * Minimal user record shared by RegisterBean, UserApiBean and SavingOrderBean.
 */
public class UserBean {

    public String uid;
    public String screen_name;
    public String created_at;

}
