/*
 * Checks the old and new passwords and sends a change request while a loading dialog is showing.
 * On success it shows a toast, records a logout event and logs the user out. One dialog instance
 * is reused across calls. The try/finally pairs showDialog with closeDialog, so the dialog is
 * dismissed even when the request throws.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.ModifyPasswordIPresenter;
import com.dalmenix.application.ghactivityiview.ModiftyPasswordIView;
import com.dalmenix.application.ghapibean.UserApiBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

public class ModifyPasswordPresenter extends GHPresenter<ModiftyPasswordIView> implements ModifyPasswordIPresenter {
    /**
     * Created lazily by the first showDialog and kept for later calls, so repeated attempts reuse
     * one fragment.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void modifyPassword(String oldPassword, String newPassword) {
        // Both passwords must pass isPassWord. If either fails, a toast appears and the method
        // returns before any dialog or request, so nothing needs closing.
        if (!GHStringUtils.isPassWord(oldPassword) || !GHStringUtils.isPassWord(newPassword)){
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_newpassword_less));
            return;
        }

        try {
            showDialog();

            HashMap<String, String> map = new HashMap<>();
            map.put("old_password", oldPassword);
            map.put("new_password", newPassword);
            // The form sends the keys old_password and new_password. A null or unsuccessful
            // response shows nothing here and leaves the user logged in.
            UserApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLogin().changePassword(map);
            if (data != null && data.success) {
                GHToast.show(GHHelper.getInstance().getString(R.string.modify_password_success));
                // The logout event is tracked before logout(false) ends the session, because the
                // new password invalidates the current login.
                SensorsUtils.trackLogout("app");
                GHAppUtils.logout(false);
            }
        } finally {
            // Runs on success, on failure and on an exception, so the dialog never stays on screen
            // after a request.
            closeDialog();
        }


    }

    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // The fragment is shown with an empty tag.
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
