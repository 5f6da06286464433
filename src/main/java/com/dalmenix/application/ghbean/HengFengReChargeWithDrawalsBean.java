/*
 * Holds one entry of a recharge and withdrawal list, with isCharge as its recharge flag and
 * amount, fee, time, status and bank as Strings.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class HengFengReChargeWithDrawalsBean implements Serializable {
    public String money;
    public String fee;
    public String create_time;
    public String status;
    public String bank;
    public boolean isCharge;

}
