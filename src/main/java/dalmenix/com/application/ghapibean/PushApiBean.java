/*
 * Adds no fields or methods to BaseApiBean, giving a distinct type with only inherited members.
 */
package dalmenix.com.application.ghapibean;

public class PushApiBean extends  BaseApiBean {
}
