/*
 * Serializable red-packet display data: picture URL, icon and amount.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class ReceiveRedPackageBean implements Serializable{

    public String picUrl;
    public double money;
    public String picIcon;
}
