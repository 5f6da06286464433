/*
 * Physical-card item: delivery contact strings, receive and expiry Dates, a received flag and an
 * award code.
 */
package com.dalmenix.application.ghbean;

import java.util.Date;

public class PhyCardItemBean {
    public String card_name;
    public String image_url;
    public Date received_time;
    public String address_name;
    public String phone;
    public String address;
    public Date expire_time;
    public boolean is_received;
    public String award_code;
}
