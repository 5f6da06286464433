/*
 * Extends ChooseDateDialogFragmentBean with two lists: yearReturn of doubles and day of longs.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghfragment.ChooseDateDialogFragment;

import java.util.ArrayList;

public class ChooseDateBean extends ChooseDateDialogFragment.ChooseDateDialogFragmentBean {

    public ArrayList<Double> yearReturn;
    public ArrayList<Long> day;
}
