/*
 * Holds one gift card: name, image, number and password, amount, a received flag and award code,
 * with expiry and receipt times as Date values.
 */
package com.dalmenix.application.ghbean;

import java.util.Date;

public class GiftCardItemBean {
    public String name;
    public String image_url;
    public Date expire_time;
    public String number;
    public String password;
    public boolean is_received;
    public String award_code;
    public int card_money;
    public Date received_time;
}
