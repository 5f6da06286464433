/*
 * Holds a vendor's name, protocol, int uid and status string, and is Serializable.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

/**
 * <br>类描述: 渠道商信息
 * <br>功能描述: 渠道商信息
 * <br>
 */
public class VendorBean implements Serializable {

    public String name;
    public String protocol;
    public int uid;
    public String status;
}
