/*
 * Extends GHIView with activity layout setup, two boolean queries and four layout ids for fragment
 * states.
 */
package com.dalmenix.framework.mvp;

public interface GHIViewActivity extends GHIView {


    void initLayout();

    boolean activityState();

    boolean isFixedVerticalScreen();


    int fragmentLoadingLayout();

    int fragmentEmptyLayout();

    int fragmentErrorLayout();

    int fragmentNetErrorLayout();



}
