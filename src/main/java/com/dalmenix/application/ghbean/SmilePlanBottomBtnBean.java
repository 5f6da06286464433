/*
 * State of a plan page's bottom buy button: its text, background, pop-up and countdown flags, and
 * the product it acts on.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.SMFundProductBean;

import java.io.Serializable;

public class SmilePlanBottomBtnBean implements Serializable {

    public String investDesc;
    public String tvBuy;
    public boolean isShowPop;
    public boolean isCountDown;
    public int tvBuyBackground;
    public SMFundProductBean smFundProductBean;

    /**
     * Prints only isCountDown and tvBuy, e.g. SmilePlanBottomBtnBean{isCountDown=true,
     * tvBuy='null'} when no text is set.
     */
    @Override
    public String toString() {
        return "SmilePlanBottomBtnBean{" +
                "isCountDown=" + isCountDown +
                ", tvBuy='" + tvBuy + '\'' +
                '}';
    }
}
