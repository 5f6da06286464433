package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface NoticeCenterIPresenter extends GHIPresenter {
    @Background
    void setAllMessageRead();
    /**
     * setMessageRead takes both the list position and the message id.
     */
    @Background
    void setMessageRead(int position, String messageId);
    /**
     * getBulletin is the only method here without the Background marker.
     */
    void getBulletin();
    @Background
    void setMessageData(String messageId);
    @Background
    void addMessageData(String messageId);
}
