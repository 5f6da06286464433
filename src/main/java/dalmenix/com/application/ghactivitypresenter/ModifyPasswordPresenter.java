/*
 * Sends a password change request from a background thread, shows a loading dialog while the
 * request runs, and logs the user out once the change succeeds.
 */
package dalmenix.com.application.ghactivitypresenter;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.ModifyPasswordIPresenter;
import dalmenix.com.application.ghactivityiview.ModiftyPasswordIView;
import dalmenix.com.application.ghapibean.UserApiBean;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class ModifyPasswordPresenter extends GHPresenter<ModiftyPasswordIView> implements ModifyPasswordIPresenter {
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void modifyPassword(String password, String passwordTwo) {
        // Both values must pass isPassWord; otherwise only a toast is shown and no request is
        // made.
        if (GHStringUtils.isPassWord(password)&&GHStringUtils.isPassWord(passwordTwo)) {
            try {
                // The finally block dismisses the loading dialog whether the request succeeds,
                // fails or throws.
                showDialog();
                HashMap<String, String> bodyMap = new HashMap<>();
                // The first argument is sent as the old password and the second as the new one.
                bodyMap.put("old_password", password);
                bodyMap.put("new_password", passwordTwo);
                UserApiBean userApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().changePassword(bodyMap);
                if (userApiBean != null && userApiBean.success){
                    GHToast.show(GHHelper.getInstance().getString(R.string.modify_password_success));
                    // Logout happens only after a successful response and its toast, with false
                    // passed as the argument.
                    GHAppUtils.logout(false);
                }
            }finally {
                closeDialog();
            }
        } else {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_newpassword_less));
        }
    }


    /**
     * One loading dialog instance is reused and shown with an empty tag.
     */
    private void showDialog(){
        if (loadingDialogFragment == null)
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        loadingDialogFragment.show(getFManager(),"");
    }
    private void closeDialog(){
        if (loadingDialogFragment != null)
            loadingDialogFragment.dismiss();
    }
}
