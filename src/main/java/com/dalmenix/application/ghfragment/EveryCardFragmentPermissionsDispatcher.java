/*
 * Calls shareBitmap on an EveryCardFragment only when both storage permissions are held. If they
 * are missing, it keeps the bitmap and channel in a pending request and asks the fragment for the
 * permissions. The fragment's permission-result callback has to pass the outcome on to
 * onRequestPermissionsResult, which runs the pending share only if every permission was granted.
 * The pending request sits in one static slot, so a second request made before the result arrives
 * replaces the first.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EveryCardFragmentPermissionsDispatcher {
    /**
     * Request code that ties a permission result back to this share.
     */
    private static final int REQUEST_SHAREBITMAP = 1;

    private static final String[] PERMISSION_SHAREBITMAP = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Cleared after every result with REQUEST_SHAREBITMAP, whether it was granted or not.
     */
    private static GrantableRequest PENDING_SHAREBITMAP;

    private EveryCardFragmentPermissionsDispatcher() {
    }

    static void shareBitmapWithPermissionCheck(EveryCardFragment target,Bitmap bitmap, String chanel) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHAREBITMAP)) {
            target.shareBitmap(bitmap, chanel);
        } else {

            PENDING_SHAREBITMAP = new EveryCardFragmentShareBitmapPermissionRequest(target,bitmap, chanel);
            target.requestPermissions(PERMISSION_SHAREBITMAP, REQUEST_SHAREBITMAP);
        }
    }

    static void onRequestPermissionsResult(EveryCardFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHAREBITMAP:
                // verifyPermissions requires every entry in grantResults to be granted; any denial
                // drops the pending share.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SHAREBITMAP != null) {
                        PENDING_SHAREBITMAP.grant();
                    }
                }
                PENDING_SHAREBITMAP = null;
                break;
            default:
                break;
        }
    }

    private static final class EveryCardFragmentShareBitmapPermissionRequest implements GrantableRequest {
        private final String chanel;
        private final Bitmap bitmap;
        /**
         * A weak reference, so the pending request does not keep the fragment alive; grant and
         * proceed do nothing once it has been collected.
         */
        private final WeakReference<EveryCardFragment> weakTarget;

        private EveryCardFragmentShareBitmapPermissionRequest(EveryCardFragment target,Bitmap bitmap,String chanel) {
            this.weakTarget = new WeakReference<>(target);
            this.bitmap = bitmap;
            this.chanel = chanel;
        }

        @Override
        public void proceed() {
            EveryCardFragment target = weakTarget.get();
            if (target == null) return;
            // proceed asks again with the same request code; cancel does nothing.
            target.requestPermissions(PERMISSION_SHAREBITMAP, REQUEST_SHAREBITMAP);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            EveryCardFragment target = weakTarget.get();
            if (target == null) return;
            target.shareBitmap(bitmap, chanel);
        }
    }
}
