/*
 * Public-field data holder for one page: its fragment, title, int icon, count text and position.
 */
package com.dalmenix.framework.mvp.model;

import android.support.v4.app.Fragment;

public class ModelPager {
    public Fragment fragment;
    public String title;
    public int icon;
    public String count;
    public int position;
}
