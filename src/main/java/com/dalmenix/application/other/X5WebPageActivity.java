/*
 * Hosts a web view that loads the URL passed in the "URL" extra, with the device IMEI (or an empty
 * string) in the extra header map, and fills a share record with the page title and first visible
 * image. It also serves web file inputs: the chrome client stores the page's upload callback,
 * checks permissions, then opens a gallery/camera dialog, a direct photo capture or a video
 * recorder. onActivityResult delivers the picked Uri back and clears the callback. The callback
 * fields, mAcceptType, mOnly and mTakePhotoPath are shared between launching a picker and handling
 * its result, and each new request overwrites them.
 */
package com.dalmenix.application.other;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalmenix.application.ghcustomview.X5WebView;
import com.bratalio.app.R;
import com.lanbelio.android.DeviceInfo;
import com.lanbelio.android.PermissionUtils;
import com.lanbelio.util.FileProviderUtils;
import com.lanbelio.util.ImageUtils;
import com.lanbelio.view.webpage.ShareInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class X5WebPageActivity extends AppCompatActivity {

    /**
     * Built in code by initWebview and added into mViewParent rather than inflated from the
     * layout.
     */
    X5WebView mWebView;
    ViewGroup mViewParent;


    /**
     * Used both for gallery picks and for direct photo capture, so the result handler must tell
     * them apart by whether the intent carries data.
     */
    protected static final int FILE_CHOOSER_RESULT_CODE = 256;
    protected static final int RECORD_VIDEO_RESULT_CODE = 288;

    /**
     * Path returned by ImageUtils.takePhoto; read back when a successful result has no data Uri.
     */
    private String mTakePhotoPath;

    /**
     * Last accept type the page asked for; openFileChooser falls back to it when called with an
     * empty type.
     */
    private String mAcceptType;
    /**
     * True when the page asked for capture, which sends image requests straight to the camera
     * without the choice dialog.
     */
    private boolean mOnly;

    /**
     * Single-Uri callback from the openFileChooser hooks; uploadFilePathCallbackAboveL below is
     * the array form from onShowFileChooser.
     */
    private ValueCallback uploadFileValueCallback;
    private ValueCallback<Uri[]> uploadFilePathCallbackAboveL;

    /**
     * Returns the src of the first img whose inline display is not 'none'; the value comes back
     * JSON-quoted, hence the quote stripping in onPageFinished.
     */
    String loadImg = "(function(){var imgs =document.getElementsByTagName('img');for(var i=0;i<imgs.length;i++){if(imgs[i].style.display != 'none') return imgs[i].src;}})();";


    /**
     * Rewritten by shouldOverrideUrlLoading, so after navigation it holds the last followed link,
     * while the share link keeps the starting URL.
     */
    String url;

    public static void invoke(Context context, String s) {
        Intent intent = new Intent(context, X5WebPageActivity.class);
        intent.putExtra("URL", s);
        // NEW_TASK lets callers start this from a non-Activity context such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    private ShareInfo mShareInfo;

    public void checkPermissions() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_x5_web_page);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        mViewParent = (ViewGroup) findViewById(R.id.webView);
        url = getIntent().getStringExtra("URL");
        initWebview();
        // mShareInfo must exist before loading starts, since the page callbacks write into it.
        initSharePopupWindow();
        Map<String, String> hashMap = new HashMap<String, String>();
        String imei = DeviceInfo.getImei();
        // A null IMEI becomes an empty string so the header map never holds a null value.
        if (imei == null) imei = "";
        hashMap.put("imei",imei);
        JSHookAop.loadUrl(mWebView, url, hashMap);
        mWebView.loadUrl(url, hashMap);


    }

    private void initWebview() {
        mWebView = new X5WebView(this, null);

        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the web view load the link itself; the URL is only
                // recorded.
                url = s;
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after every finished page, so the share icon follows the latest page.
                mWebView.evaluateJavascript(loadImg, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        mShareInfo.setIcon(s.replace("\"", ""));

                    }
                });
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                mShareInfo.setTitle(s);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                uploadFileValueCallback = uploadFile;
                mAcceptType = acceptType;
                checkAndOpenFileChooser(X5WebPageActivity.this, acceptType, false);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                uploadFileValueCallback = uploadFile;
                mAcceptType = acceptType;
                // Only an exact "camera" capture value enables direct capture; any other value
                // shows the dialog for images.
                boolean flag = TextUtils.equals("camera", capture);
                checkAndOpenFileChooser(X5WebPageActivity.this, acceptType, flag);
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                uploadFilePathCallbackAboveL = filePathCallback;

                String[] mTypes = fileChooserParams.getAcceptTypes();
                String type = null;
                if (mTypes != null && mTypes.length > 0) {
                    type = mTypes[0];
                }
                mAcceptType = type;
                checkAndOpenFileChooser(X5WebPageActivity.this,
                        type, fileChooserParams.isCaptureEnabled());
                // Returning true means this activity owns the request and must answer the
                // callback, which initCallback or onActivityResult does.
                return true;
            }

        });
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private void checkAndOpenFileChooser(Context context,
                                         String type, boolean fromCapture) {
        // Set before the permission check so openFileChooser reads the current request's capture
        // flag.
        mOnly = fromCapture;
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // If any of camera, write or read storage is not granted, the pending callbacks get null
        // at once instead of leaving the page waiting.
        if (PermissionUtils.checkPermission(context, permissions)) {
            openFileChooser(context, type);
        } else {
            initCallback();
        }
    }

    protected void openFileChooser(Context ctx, String type) {
        if (null == ctx) ctx = this;
        if (TextUtils.isEmpty(type)) {
            type = mAcceptType;
        }
        Intent intent = new Intent();
        // no type at all is treated like an image request
        if (TextUtils.isEmpty(type) || type.contains("image")) {
            if (!mOnly) {
                showChooserView(ctx, intent);
                return;
            } else {
                mTakePhotoPath = ImageUtils.takePhoto(((Activity) ctx), FILE_CHOOSER_RESULT_CODE);
                return;
            }
        } else if (!TextUtils.isEmpty(type) && type.contains("video")) {
            // Quality 1 asks for high quality and the duration limit is 10 seconds.
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            ((Activity) ctx)
                    .startActivityForResult(Intent.createChooser(intent,
                                    "file chooser"),
                            RECORD_VIDEO_RESULT_CODE);
        } else {
            // Types that are neither image nor video, such as application/pdf, are answered with
            // null.
            initCallback();
        }
    }

    private void showChooserView(final Context ctx, final Intent intent) {
        // One-element array so the click listener can write it; -1 means the user never tapped an
        // item.
        final int[] currWhich = {-1};
        new AlertDialog.Builder(ctx)
                .setSingleChoiceItems(new String[]{"从相册选择", "相机拍照"}, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        currWhich[0] = i;
                        if (i == 0) {
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            // The gallery option accepts any MIME type, not only images.
                            intent.setType("*/*");
                            ((Activity) ctx)
                                    .startActivityForResult(Intent.createChooser(intent,
                                                    "file chooser"),
                                            FILE_CHOOSER_RESULT_CODE);
                        }
                        if (i == 1) {
                            mTakePhotoPath = ImageUtils.takePhoto(((Activity) ctx), FILE_CHOOSER_RESULT_CODE);
                        }
                        dialogInterface.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Closing the dialog without choosing (back or outside tap) cancels the
                        // upload with null.
                        if (currWhich[0] == -1) {
                            initCallback();
                        }
                    }
                }).create().show();
    }

    /**
     * Answers both pending callbacks with null and clears them so neither is answered twice.
     */
    private void initCallback() {
        if (uploadFileValueCallback != null) {
            uploadFileValueCallback.onReceiveValue(null);
            uploadFileValueCallback = null;
        }
        if (uploadFilePathCallbackAboveL != null) {
            uploadFilePathCallbackAboveL.onReceiveValue(null);
            uploadFilePathCallbackAboveL = null;
        }
    }

    private void Authorization() {

        this.runOnUiThread(this::checkPermissions);

    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing to deliver when no callback is pending, e.g. after it was already answered.
            if (null == uploadFileValueCallback && null == uploadFilePathCallbackAboveL)
                return;
            Uri result = (null == intent || resultCode != RESULT_OK) ? null
                    : intent.getData();
            // A successful result without a data Uri is taken as the camera photo written to
            // mTakePhotoPath.
            if (result == null && resultCode == RESULT_OK && mTakePhotoPath != null) {
                result = FileProviderUtils.fromFile(this, new File(mTakePhotoPath));
            }

            if (uploadFilePathCallbackAboveL != null) {
                // The array path recomputes its own Uris from the intent instead of using result.
                onActivityResultAboveL(requestCode, resultCode, intent);

            } else if (uploadFileValueCallback != null) {
                uploadFileValueCallback.onReceiveValue(result);
                uploadFileValueCallback = null;
            }
        } else if (requestCode == RECORD_VIDEO_RESULT_CODE) {
            if (null == uploadFileValueCallback && null == uploadFilePathCallbackAboveL)
                return;
            Uri result = (null == intent || resultCode != RESULT_OK) ? null
                    : intent.getData();

            if (uploadFilePathCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    // Both a successful result without a Uri and a cancel give the page an empty
                    // array.
                    uploadFilePathCallbackAboveL
                            .onReceiveValue(result == null ? new Uri[]{} : new Uri[]{result});
                    uploadFilePathCallbackAboveL = null;
                } else {
                    uploadFilePathCallbackAboveL.onReceiveValue(new Uri[]{});
                    uploadFilePathCallbackAboveL = null;
                }

            } else if (uploadFileValueCallback != null) {
                if (resultCode == RESULT_OK) {
                    uploadFileValueCallback.onReceiveValue(result);
                    uploadFileValueCallback = null;
                } else {
                    // On the single-Uri path a cancel sends Uri.EMPTY, unlike the null used on the
                    // image path.
                    uploadFileValueCallback.onReceiveValue(Uri.EMPTY);
                    uploadFileValueCallback = null;
                }
            }
        }
    }

    protected void onActivityResultAboveL(int requestCode, int resultCode,
                                          Intent intent) {
        // Stays null on a failed or cancelled result, which the page receives as cancelled.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // No data string and no clip data means the photo came from the camera, so its file
            // path is used.
            if (intent == null || (intent.getDataString() == null && intent.getClipData() == null)) {
                File file = new File(mTakePhotoPath);
                results = new Uri[]{FileProviderUtils.fromFile(this, file)};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A data string replaces the clip-data array: three clip items plus a data Uri
                // yield one Uri.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadFilePathCallbackAboveL.onReceiveValue(results);
        uploadFilePathCallbackAboveL = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only intents carrying a data Uri are loaded, into the already existing web view.
        if (null == intent || null == mWebView || null == intent.getData())
            return;
        String url = intent.getData().toString();
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    private void initSharePopupWindow() {
        mShareInfo = new ShareInfo();
        // The share link is taken once from the starting URL and is not updated on navigation.
        mShareInfo.setLink(url);
    }

    private void refreshPage(boolean toRoot) {
            onReload();
    }

    public void onReload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    public void showErrorMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the web view is torn down while the activity is
        // still valid.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Walks web history first and only leaves the screen when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // Unlike onBackPressed, this finishes the activity directly when there is no history.
            finish();

        }
    }


}
