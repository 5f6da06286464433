/*
 * Presenter contract of four untagged methods, where only setUserState takes an argument, an
 * InviteUserState.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.InviteUserState;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MenuFragmentIPresenter extends GHIPresenter{

	void initFragmemtShowData();
	
	void goInvite();
	
	void setUserState(InviteUserState userState);
	
	void logout();
	
}
