/*
 * Fragment contract with three string setters: one for the bank card and two taking an image URL
 * for showPeople and showIdentity.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface ChangeBankUploadImgIView extends GHIViewFragment {

    /**
     * Each image arrives as a string.
     */
    void setBankCard(String bankCard);

    void showPeople(String imageUrl);

    void showIdentity(String imageUrl);
}
