/*
 * Carries the registered user's UserBean in data, holding uid, screen name and creation time.
 */
package dalmenix.com.application.ghapibean;

public class RegisterBean extends BaseApiBean{

    public UserBean data;
}
