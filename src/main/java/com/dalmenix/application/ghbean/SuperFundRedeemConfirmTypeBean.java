/*
 * A redeem type choice: an index from 0 to 2 for the three fund kinds, with name, risk level, code
 * and total share.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SuperFundRedeemConfirmTypeBean implements Serializable {
    // 0 超现金(1)  1超稳健 (2)  2进取公募 (3)
    public int type;
    public String name;
    public String riskLevel;
    public String fof_code;
    public String totalShare;


}
