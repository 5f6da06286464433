/*
 * Carries a list of SxbOrderBean entries in data, each an amount with status, direction and
 * display strings.
 */
package dalmenix.com.application.ghapibean;

import java.util.ArrayList;

public class SxbOrderApiBean extends BaseApiBean {

    public ArrayList<SxbOrderBean> data;

    /**
     * A non-static inner class, so each instance needs an enclosing SxbOrderApiBean to be created.
     */
    public class  SxbOrderBean {

        public double amount;
        public String status;
        public String direction;
        public String  status_color;
        public String status_text;
        public String created_at;
        public String uid;
    }
}
