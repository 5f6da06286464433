/*
 * Response whose data holds a single red-dot boolean.
 */
package com.dalmenix.application.ghapibean;

public class InformsHasRedDotApiBean extends BaseApiBean {

    public InformsHasRedDotBean data;

    public static class InformsHasRedDotBean {
        public boolean has_red_dot;
    }
}
