/*
 * Two unannotated no-argument presenter calls: getUsedRedPackets and getObtainedRedPackets.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface RedPacketDetailIPresenter extends GHIPresenter {
    void getUsedRedPackets();
    void getObtainedRedPackets();
}
