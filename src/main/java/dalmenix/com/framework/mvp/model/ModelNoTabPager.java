/*
 * Holds only the fragment for a pager page, without tab data.
 */
package dalmenix.com.framework.mvp.model;

import android.support.v4.app.Fragment;

public class ModelNoTabPager {
    public Fragment fragment;

}
