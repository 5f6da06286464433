/*
 * Fetches the newcomer product for the success screen. On a successful response it opens the
 * product description and closes the current activity. A loading dialog covers the request and is
 * dismissed in finally, whether the call returns normally or throws.
 */
package com.dalmenix.application.ghfragment;

import com.dalmenix.application.ghapibean.HoarderProductApiBean;
import com.dalmenix.application.ghfragmentipresenter.AuthorizationSuccessIPresenter;
import com.dalmenix.application.ghfragmentiview.AuthorizationSuccessIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class AuthorizationSuccessPresenter extends GHPresenter<AuthorizationSuccessIView> implements AuthorizationSuccessIPresenter {
    @Override
    @Background
    public void goProductDescription() {
        LoadingDialogFragment loadingDialogFragment = null;
        try {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
            loadingDialogFragment.show(getFManager(), "");
            HoarderProductApiBean goProductDescription=GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getNewComerProduct();
            // A null response or success set to false leaves the screen open with no message; only
            // the loading dialog is removed.
            if(goProductDescription!=null && goProductDescription.success){
                GHGoActivityUtils.goProductDescription(goProductDescription.data);
                getView().activityFinish();
            }
        } finally {
           // The null check covers newInstance throwing before the reference is assigned.
           if(loadingDialogFragment!=null ){
               loadingDialogFragment.dismiss();
           }
        }
    }
}
