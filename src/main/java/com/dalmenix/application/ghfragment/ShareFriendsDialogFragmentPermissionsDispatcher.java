/*
 * Runs the WeChat share of ShareFriendsDialogFragment only when both external storage read and
 * write permissions are held. It asks for them first if needed, and resumes the share from the
 * fragment's permission result.
 */
package com.dalmenix.application.ghfragment;

import permissions.dispatcher.PermissionUtils;

final class ShareFriendsDialogFragmentPermissionsDispatcher {
    private static final int REQUEST_DOSHAREWECHAT = 2;

    private static final String[] PERMISSION_DOSHAREWECHAT = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ShareFriendsDialogFragmentPermissionsDispatcher() {
    }

    static void doShareWechatWithPermissionCheck(ShareFriendsDialogFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_DOSHAREWECHAT)) {
            target.doShareWechat();
        } else {
            // The request is made through the fragment, so the result returns to its
            // onRequestPermissionsResult, which forwards here with this request code.
            target.requestPermissions(PERMISSION_DOSHAREWECHAT, REQUEST_DOSHAREWECHAT);
        }
    }

    static void onRequestPermissionsResult(ShareFriendsDialogFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOSHAREWECHAT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doShareWechat();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOSHAREWECHAT)) {
                    target.showNeverAskAgain();
                }
                break;
            default:
                break;
        }
    }
}
