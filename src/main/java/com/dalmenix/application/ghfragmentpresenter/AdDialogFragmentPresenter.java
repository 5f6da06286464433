/*
 * Reports a clicked advert only when LocalContantsConfig's isLogn flag is set, by passing
 * advert_id to setMarkedAsRead on the login HTTP service; when the flag is not set, onClickAd does
 * nothing. The call's return value is not read, so a failed call shows nothing to the user.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.AdDialogFragmentIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class AdDialogFragmentPresenter extends GHPresenter implements AdDialogFragmentIPresenter{
    @Background
    @Override
    public void onClickAd(String advert_id) {
        if (LocalContantsConfig.getIntance().isLogn){
            HashMap<String,String> paramsMap = new HashMap<>();
            paramsMap.put("advert_id",advert_id);
            GHHttpHepler.getInstance().getHttpIServiceForLogin().setMarkedAsRead(paramsMap);
        }

    }
}
