/*
 * Declares no fields or methods; it is an empty type.
 */
package dalmenix.com.application.ghbean;

public class CouponKindBeanApp {
}
