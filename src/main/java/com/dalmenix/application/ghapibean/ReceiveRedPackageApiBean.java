/*
 * Carries the received red package money as a double in data.
 */
package com.dalmenix.application.ghapibean;

public class ReceiveRedPackageApiBean extends BaseApiBean{

    public ReceiveRedPackageBean data;


    public static class ReceiveRedPackageBean {
        public double money;
    }
}
