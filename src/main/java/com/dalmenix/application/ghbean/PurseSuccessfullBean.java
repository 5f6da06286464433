/*
 * Serializable wallet-success result: amount, total, bank name and a save flag, on top of
 * inherited user state.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghbeanConstraint.UserStateBean;

import java.io.Serializable;

public class PurseSuccessfullBean extends UserStateBean implements Serializable {

    public double money;
    public boolean isSave;
    public double total_money;
    public String bank;

}
