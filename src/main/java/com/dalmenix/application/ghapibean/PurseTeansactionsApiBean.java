/*
 * Carries a list of PurseTeansactionBean entries in data.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class PurseTeansactionsApiBean extends BaseApiBean  {

    public ArrayList<PurseTeansactionBean> data;

}
