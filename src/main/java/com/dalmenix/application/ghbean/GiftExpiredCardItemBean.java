/*
 * Has exactly the same fields as GiftCardItemBean but is a separate type, so the two cannot be
 * assigned to each other.
 */
package com.dalmenix.application.ghbean;

import java.util.Date;

public class GiftExpiredCardItemBean {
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
