package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface ChangeBankUploadImgIView extends GHIViewFragment {

    /**
     * Each image arrives as a string, including the parameter named bitmap.
     */
    void setBankCard(String bitmap);

    void showPeople(String file);

    void showIdentity(String filePath);
}
