/*
 * Default IWebPageClient that leaves most callbacks empty, so the abstract class's subclasses
 * override only the hooks they need. setCustomWebView stores the CustomWebView, and
 * onPageFinished, onActivityResult and onRequestPermissionsResult then read and clear its pending
 * upload callbacks, photo path and presenter. Those three methods dereference the stored view, so
 * setCustomWebView must run before any of them. Activity results from the file chooser or video
 * recorder are turned into Uri values and handed to whichever upload callback is pending.
 * Permission outcomes either resume the file chooser or geolocation request, or report a denial.
 */
package com.lanbelio.view.webpage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.util.FileProviderUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class SimpleWebPageClient implements IWebPageClient {
    /**
     * Null until setCustomWebView runs; the methods below that use it throw NullPointerException
     * if called earlier.
     */
    private CustomWebView mCustomWebView;

    @Override
    public void onPageStarted(WebPageContract.IView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebPageContract.IView view, String url) {
        // On every finished page, the presenter gets the page URL through setAppDeviceInfo.
        mCustomWebView.mPagePresenter.setAppDeviceInfo( url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onJsAlert(WebPageContract.IView view, String url, String message, JsResult result) {
    }

    @Override
    public void onJsConfirm(WebPageContract.IView view, String url, String message, JsResult result) {
    }

    @Override
    public void onProgressChanged(WebPageContract.IView view, int newProgress) {
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void onReceiveSharePic(String imgUrl) {
    }

    @Override
    public void shareSuccess(Platform platform) {
    }

    @Override
    public void shareCancel(Platform platform) {
    }

    @Override
    public void shareFailure(Platform platform, Throwable t) {
    }

    @Override
    public void shareDot(ShareInfo shareInfo) {
    }

    @Override
    public boolean isShouldLoadingBySelf() {
        return false;
    }

    @Override
    public void setCustomWebView(WebPageContract.IView iCustomWebView) {
        // The cast throws ClassCastException for any IView that is not a CustomWebView.
        mCustomWebView = (CustomWebView)iCustomWebView;
    }

    @Override
    public void onChangeCloseButtonEnabled() {
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return null;
    }
    @Override
    public void onOpenNewWebPage(Context context, String url) {
        // Other contexts are ignored, since starting an activity from a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK. The new screen is another instance of the caller's own class,
        // with the URL under the "baseUrl" extra.
        if( context instanceof Activity ){
            Intent intent = new Intent(context, context.getClass());
            intent.putExtra("baseUrl", url);
            context.startActivity(intent);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }

    @Override
    public void onFinish(String url) {
    }

    @Override
    public void onCloseLoading(Uri uri) {
    }

    @Override
    public void onShowLoading(String content) {
    }

    @Override
    public void onAlertToast(String url, int duration) {
    }

    @Override
    public void onAlertDialog(String title, String content, String leftName, String middleName, String rightName) {
    }

    @Override
    public void onShowSharePopupWindow() {
    }

    @Override
    public void onReceiveShareInfo(ShareInfo shareInfo) {
        // A null ShareInfo, or a null or empty picture, skips onReceiveSharePic.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getPic())) {
            onReceiveSharePic(shareInfo.getPic());
        }
    }

    @Override
    public void onHideCustomView() {
    }

    /**
     * Reloads the view passed in, not the stored mCustomWebView.
     */
    public void refreshPage( WebPageContract.IView iCustomWebView, String url ){
        iCustomWebView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CustomWebView.FILE_CHOOSER_RESULT_CODE) {
            // With no pending upload callback there is nobody to answer, so the result is dropped.
            if (mCustomWebView.uploadFileValueCallback == null && mCustomWebView.uploadFilePathCallbackAboveL == null) {
                return;
            }
            // A cancelled result or a missing intent gives null.
            Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data
                    .getData();
            // When a camera capture returns RESULT_OK with no data, the file at mTakePhotoPath
            // becomes the result through FileProviderUtils.
            if (result == null && resultCode == Activity.RESULT_OK && mCustomWebView.mTakePhotoPath != null) {
                result = FileProviderUtils.fromFile(mCustomWebView.getContext(), new File(mCustomWebView.mTakePhotoPath));
            }
            // The array callback takes priority and receives the raw data, so the photo-path
            // fallback above reaches only the single-Uri callback.
            if (mCustomWebView.uploadFilePathCallbackAboveL != null) {
                mCustomWebView.onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mCustomWebView.uploadFileValueCallback != null) {
                mCustomWebView.uploadFileValueCallback.onReceiveValue(result);
                // Cleared after one delivery so a later result cannot answer the same request
                // again.
                mCustomWebView.uploadFileValueCallback = null;
            }
        } else if (requestCode == CustomWebView.RECORD_VIDEO_RESULT_CODE) {
            if (mCustomWebView.uploadFileValueCallback == null && mCustomWebView.uploadFilePathCallbackAboveL == null) {
                return;
            }
            // Unlike the file chooser branch, there is no photo-path fallback here.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null
                    : data.getData();
            if (mCustomWebView.uploadFilePathCallbackAboveL != null) {
                // On RESULT_OK with no intent data, the array is empty.
                if (resultCode == Activity.RESULT_OK) {
                    mCustomWebView.uploadFilePathCallbackAboveL
                            .onReceiveValue(result == null ? new Uri[]{} : new Uri[]{result});
                    mCustomWebView.uploadFilePathCallbackAboveL = null;
                } else {
                    // A cancelled recording still answers the pending request, with an empty
                    // array.
                    mCustomWebView.uploadFilePathCallbackAboveL
                            .onReceiveValue(new Uri[]{});
                    mCustomWebView.uploadFilePathCallbackAboveL = null;
                }
            } else if (mCustomWebView.uploadFileValueCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    mCustomWebView.uploadFileValueCallback.onReceiveValue(result);
                    mCustomWebView.uploadFileValueCallback = null;
                } else {
                    // A cancelled recording on the single-Uri path answers with Uri.EMPTY rather
                    // than null.
                    mCustomWebView.uploadFileValueCallback.onReceiveValue(Uri.EMPTY);
                    mCustomWebView.uploadFileValueCallback = null;
                }

            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array returns without calling back into the view.
        if (grantResults.length <= 0) {
            return;
        }
        List<String> permissionList = Arrays.asList(permissions);
        boolean allGranted = true;
        // Stops at the first denial, so allGranted stays true only when every requested permission was
        // granted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Log.e("PERMISSION", "授权失败: " + permissions[i]);
                allGranted = false;
                break;
            } else {
                Log.d("PERMISSION", "授权成功: " + permissions[i]);
            }
        }
        if (allGranted) {//如果授权了
            // 0x10 reopens the file chooser and 0x20 grants geolocation; other request codes do
            // nothing even when everything is granted.
            if (requestCode == 0x10) {
                mCustomWebView.openFileChooser(null, null);
            } else if (requestCode == 0x20) { //地址权限
                mCustomWebView.callBackGeolocation(true);
            }
        } else {
            // On a denial, any location permission in the request reports geolocation as refused.
            // Otherwise a toast asks the user to grant it in system settings.
            if (permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                mCustomWebView.callBackGeolocation(false);
            } else {
                Toast.makeText(AndroidBaseLibrary.getContext(), "请进入系统权限设置页面完成授权!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onPreviewPdf(String data) {
        return false;
    }
}
