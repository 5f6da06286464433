/*
 * Carries a single partner string in data; both classes are Serializable.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class PartnerApiBean  extends BaseApiBean implements Serializable{
    public PartnerBean data;

    public static class PartnerBean  implements Serializable {
        public String partner;
    }
}
