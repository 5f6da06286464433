/*
 * Every call here carries @Background except getBulletin. setMessageRead takes a position and a
 * type, while setMessageData and addMessageData each take only the message type string.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface NoticeCenterIPresenter extends GHIPresenter {
    @Background
    void setAllMessageRead();
    /**
     * setMessageRead takes both the list position and the message type.
     */
    @Background
    void setMessageRead(int position, String type);
    void getBulletin();
    @Background
    void setMessageData(String type);
    @Background
    void addMessageData(String type);
}
