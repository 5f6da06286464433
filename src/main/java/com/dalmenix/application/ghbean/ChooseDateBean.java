/*
 * Adds a list of default selected days as Long values and a list of annual returns as Double
 * values to the date-dialog bean.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghfragment.ChooseDateDialogFragment;

import java.util.ArrayList;

public class ChooseDateBean extends ChooseDateDialogFragment.ChooseDateDialogFragmentBean {
    public ArrayList<Long> day;//默认选中日期
    public ArrayList<Double> yearReturn;//策略年化收益
}
