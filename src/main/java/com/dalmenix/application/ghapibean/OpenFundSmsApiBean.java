/*
 * Carries a single req_serial string in data; both classes are Serializable.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class OpenFundSmsApiBean extends BaseApiBean implements Serializable {
    public OpenFundSmsBean data;

    public static class OpenFundSmsBean implements Serializable {

        public String req_serial;

    }
}
