/*
 * Copies one order record from the API bean field for field, including amount, status texts and
 * direction, with status kept as a plain String. A null bean throws NullPointerException.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.SxbOrderApiBean;

import java.io.Serializable;

/**
 * 订单记录业务Bean。
 */

public class SxbOrderBeanApp implements Serializable {

    public double amount;
    public String created_at;
    public String status;
    public String status_color;
    public String status_text;
    public String uid;
    public String direction;//方向

    public void setSxbOrderBean(SxbOrderApiBean.SxbOrderBean bean) {
        this.amount=bean.amount;
        this.created_at=bean.created_at;
        this.status=bean.status;
        this.status_color=bean.status_color;
        this.status_text=bean.status_text;
        this.uid=bean.uid;
        this.direction=bean.direction;

    }
}
