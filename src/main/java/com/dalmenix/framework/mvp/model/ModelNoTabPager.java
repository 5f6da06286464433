/*
 * Holds only a Fragment reference, with no title or other page data.
 */
package com.dalmenix.framework.mvp.model;

import android.support.v4.app.Fragment;

/**
 * 定义是否有tab的fragment 的pager
 */

public class ModelNoTabPager {
    public Fragment fragment;
}
