/*
 * Response whose data holds a single contract string inside an inner MHtml object.
 */
package com.dalmenix.application.ghapibean;

public class HtmlBeanApiBean extends BaseApiBean {
    public MHtml data;

    public class MHtml {
        public String contract;

    }
}
