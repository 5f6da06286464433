/*
 * One pager page: its fragment, count text, title, icon and index.
 */
package dalmenix.com.framework.mvp.model;

import android.support.v4.app.Fragment;

public class ModelPager {
    public Fragment fragment;
    public String count;
    public String title;
    public int icon;
    public int position;
}
