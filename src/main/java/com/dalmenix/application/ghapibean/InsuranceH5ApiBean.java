/*
 * Response whose data holds a single URL string.
 */
package com.dalmenix.application.ghapibean;

public class InsuranceH5ApiBean extends BaseApiBean {

    public InsuranceH5Bean data;

    public static class InsuranceH5Bean {
        public String url;
    }
}
