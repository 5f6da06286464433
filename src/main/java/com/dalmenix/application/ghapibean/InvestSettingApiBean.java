/*
 * Response whose data holds one field, the first schedule day as a string.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class InvestSettingApiBean extends BaseApiBean {

    public InvestSettingBean data;

    /**
     * Non-static inner class implementing Serializable, so each instance is tied to an enclosing
     * InvestSettingApiBean.
     */
    public class InvestSettingBean implements Serializable{
        public String first_schedule_day;
    }
}
