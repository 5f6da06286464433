/*
 * Three status constants, copied into MyCouponBeanApp.status from MyCouponBean.status.
 */
package dalmenix.com.application.ghbean;

public enum CouponStatusType {

    W,

    S,

    M,
}
