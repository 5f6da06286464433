/*
 * Runs doTakePhoto only after camera and storage permissions are held. If all three are already
 * granted the photo starts at once; otherwise they are requested with code 0, and the fragment
 * forwards the answer to onRequestPermissionsResult here. A full grant takes the photo, and a
 * denial with no rationale to show leads to the never-ask-again dialog.
 */
package com.dalmenix.application.ghfragment;

import permissions.dispatcher.PermissionUtils;

final class ChangeBankUploadImgFragmentPermissionsDispatcher {
    /**
     * Any other permission request made by this fragment needs a different code to avoid landing
     * in this handler.
     */
    private static final int REQUEST_DOTAKEPHOTO = 0;

    private static final String[] PERMISSION_DOTAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ChangeBankUploadImgFragmentPermissionsDispatcher() {
    }

    static void doTakePhotoWithPermissionCheck(ChangeBankUploadImgFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_DOTAKEPHOTO)) {
            target.doTakePhoto();
        } else {
            target.requestPermissions( PERMISSION_DOTAKEPHOTO, REQUEST_DOTAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(ChangeBankUploadImgFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOTAKEPHOTO:
                // A partial grant counts as denied, so the photo never starts without all three
                // permissions.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doTakePhoto();
                } else {
                    // After a denial, a false rationale flag is taken to mean the user chose not
                    // to be asked again; otherwise the denial is silently accepted.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOTAKEPHOTO)) {
                        target.showNeverAskAgain();
                    }
                }
                break;
            default:
                break;
        }
    }
}
