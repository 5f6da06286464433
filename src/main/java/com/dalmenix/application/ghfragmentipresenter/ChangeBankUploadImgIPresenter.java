/*
 * Image upload presenter for changing a bank card. Two calls take the person image and the bank
 * image as files. getSign and commit are marked @Background, while getSignTime returns a string.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.io.File;

public interface ChangeBankUploadImgIPresenter extends GHIPresenter {

    /**
     * 提交图片
     */
    @Background
     void commit();
    @Background
    public void getSign();
    public String getSignTime();
     void identityPeopleAdd(File img);
     void bankIdentityAdd(File img);
}
