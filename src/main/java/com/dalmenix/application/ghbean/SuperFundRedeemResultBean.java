/*
 * Result page of a redemption: fund name, the three milestone times, and whether the money went to
 * the wallet.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SuperFundRedeemResultBean implements Serializable {

    public String name;
    public String creation_time;//申请时间
    public String confirm_shares_time;//申请成功时间
    public String confirm_time;//资金到账时间
    public boolean is_wallet;//是否在零钱

}
