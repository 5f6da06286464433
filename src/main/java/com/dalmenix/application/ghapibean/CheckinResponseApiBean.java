/*
 * Response wrapper with day and point counts as ints.
 */
package com.dalmenix.application.ghapibean;

public class CheckinResponseApiBean extends BaseApiBean {
    public CheckinResponseBean data;

    /**
     * Non-static inner class, needing an enclosing response instance.
     */
    public class CheckinResponseBean {
        public int days;
        public int points;
    }
}
