/*
 * Wraps a UserBean in data; the field has no access modifier, so only classes in this package
 * reach it.
 */
package dalmenix.com.application.ghapibean;

public class UserApiBean extends BaseApiBean {

    UserBean data;

}
