/*
 * Menu fragment presenter contract: it takes an InviteUserState, starts an invite, logs out and
 * initialises shown data, and none of its four methods is marked @Background.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.application.ghbean.InviteUserState;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

/**
 * menu fragment mvp 内部通信接口
 */
public interface MenuFragmentIPresenter extends GHIPresenter {

    public  void setUserState(InviteUserState userState);//设置邀请好友状态


    public  void goInvite(); //去邀请好友

    public void logout(); //用户退出

    public void initFragmemtShowData();

}
