/*
 * A WebView subclass that hosts web pages for the app and bridges them to native code. Its Builder
 * collects app identity, credentials and optional toolbar views. The constructor wires a
 * WebPagePresenter, the page settings, four JavaScript bridge objects, and WebViewClient and
 * WebChromeClient overrides that forward most events to an IWebPageClient. Calls from JavaScript
 * arrive on a background thread and are mostly posted to the UI thread before reaching the
 * presenter. File uploads, geolocation and media permission prompts are held in fields until the
 * user, a permission check or an activity result answers them. The top-right toolbar button is
 * driven by link and icon data that pages push in.
 */
package com.lanbelio.view.webpage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanbelio.android.PackageUtils;
import com.lanbelio.android.PermissionUtils;
import com.lanbelio.library.R;
import com.lanbelio.util.FileProviderUtils;
import com.lanbelio.util.ImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Stack;

public class CustomWebView extends WebView implements WebPageContract.IView {

    public static final String TAG = "CustomWebView";
    /**
     * Request codes passed to startActivityForResult. FILE_CHOOSER_RESULT_CODE serves both the
     * gallery pick and the camera shot, and RECORD_VIDEO_RESULT_CODE serves video capture.
     */
    protected static final int FILE_CHOOSER_RESULT_CODE = 0x100;
    protected static final int TAKE_PHOTO_RESULT_CODE = 0x110;
    protected static final int RECORD_VIDEO_RESULT_CODE = 0x120;
    /**
     * Only its size is read here: onPageStarted shows the close button when it holds entries and
     * hides it otherwise.
     */
    private final Stack<String> mUrls = new Stack<>();
    private Context mContext;
    /**
     * Set webView client.
     */
    protected IWebPageClient mWebPageClient;
    protected String token;
    protected String wheatKey;
    protected String appName;
    protected String appVersion;
    /**
     * Domain.
     */
    protected String appMainHost;
    /**
     * Device id.
     */
    protected String deviceId;
    protected WebPagePresenter mPagePresenter;
    protected String apiversion;
    protected boolean isDebug;
    protected WebCookie cookieCallBack;
    /**
     * it's false , Buy selecting a photo or taking a photo choice view is displayed.
     */
    private boolean mOnly;
    /**
     * Geolocation callback and origin kept from the last prompt, so callBackGeolocation can answer
     * later, once the location permission outcome is known.
     */
    private GeolocationPermissions.Callback mCallback;
    private String mOrigin;
    private String baseUrl;
    /**
     * Accept type of the latest chooser request. openFileChooser falls back to it when it is given
     * an empty MIME type.
     */
    private String mAcceptType;
    protected TextView topRightButton;
    protected View closePageButton;
    /**
     * Pending upload callbacks: the first comes from the legacy openFileChooser entry points, the
     * second from onShowFileChooser. initCallback and onActivityResultAboveL answer them and then
     * clear them, so each request gets one reply.
     */
    protected ValueCallback<Uri> uploadFileValueCallback;
    protected ValueCallback<Uri[]> uploadFilePathCallbackAboveL;
    /**
     * Output file path returned by ImageUtils.takePhoto. onActivityResultAboveL turns it into a
     * content Uri when the camera result carries no data.
     */
    protected String mTakePhotoPath;

    public CustomWebView(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The builder must have a webPageClient set, because setCustomWebView is called on it before
     * initParams. The presenter has to exist before setWebSettings, which uses it to build the
     * user agent.
     */
    public CustomWebView(Builder builder) {
        this(builder.context);
        mWebPageClient = builder.webPageClient;
        appName = builder.appName;
        appVersion = builder.appVersion;
        appMainHost = builder.appMainHost;
        token = builder.token;
        wheatKey = builder.wheatKey;
        deviceId = builder.deviceId;
        apiversion = builder.apiversion;
        cookieCallBack = builder.cookieCallBack;
        isDebug = builder.isDebug;
        closePageButton = builder.closePageButton;
        topRightButton = builder.topRightButton;
        mWebPageClient.setCustomWebView(this);
        initParams();
    }

    private void initParams() {
        mPagePresenter = new WebPagePresenter(this);
        setWebSettings();
        // Exposes this view as "jsInvoker", so its @JavascriptInterface methods (menu, share,
        // base64 and back info) can be called by pages, alongside three helper objects under their
        // own names.
        addJavascriptInterface(this, "jsInvoker");
        addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        addJavascriptInterface(new InJavaScriptLocalImg(), "java_img");
        addJavascriptInterface(new JExtFeature(), "_app_");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mWebPageClient.onPageStarted((WebPageContract.IView) view, url, favicon);
                // The visibility is decided on each page start, so the close button follows the
                // current state of mUrls.
                setCloseButtonEnabled(mUrls.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The presenter decides whether the URL is handled natively (true) or loaded by
                // the WebView (false).
                return mPagePresenter.processUrlAction(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                mWebPageClient.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load; the page is not shown over a failed SSL
                // check.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The menu and share data is loaded before the client hears of the finished page.
                // dataInfo may be the external share data that loadUrl picked up earlier.
                mPagePresenter.loadMenuShareData(url, dataInfo);
                mWebPageClient.onPageFinished((WebPageContract.IView) view, url);
            }
        });

        setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mWebPageClient.onReceivedTitle((WebPageContract.IView) view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebPageClient.onProgressChanged((WebPageContract.IView) view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                mWebPageClient.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                mWebPageClient.onHideCustomView();
            }

            @Override
            public View getVideoLoadingProgressView() {
                return mWebPageClient.getVideoLoadingProgressView();
            }

            /**
             * Legacy file chooser entry point with an accept type.
             */
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadFileValueCallback = uploadMsg;
                mAcceptType = acceptType;
                // The two-argument legacy form has no capture hint, so the dialog or chooser path
                // is used rather than going straight to the camera.
                checkAndOpenFileChooser(mContext, acceptType, false);
            }

            /**
             * Legacy file chooser entry point with an accept type and a capture hint.
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType,
                                        String capture) {
                uploadFileValueCallback = uploadMsg;
                mAcceptType = acceptType;
                // Only the exact capture value "camera" forces the direct camera path.
                checkAndOpenFileChooser(mContext, acceptType, TextUtils.equals("camera", capture));
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                uploadFilePathCallbackAboveL = filePathCallback;
                String accept = null;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null && acceptTypes.length > 0) {
                    accept = acceptTypes[0];
                }
                mAcceptType = accept;
                boolean captureEnabled = fileChooserParams.isCaptureEnabled();
                checkAndOpenFileChooser(mContext, mAcceptType, captureEnabled);
                // Returning true commits to answering filePathCallback later, through
                // onActivityResultAboveL or initCallback.
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The client receives the JsResult and must confirm or cancel it, since returning
                // true stops WebView from completing it.
                mWebPageClient.onJsAlert((WebPageContract.IView) view, url, message, result);
                // 不执行父类方法，不然会弹出原生的dialog
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                mWebPageClient.onJsConfirm((WebPageContract.IView) view, url, message, result);
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Log.i(TAG, "获取地理位置权限");
                mCallback = callback;
                mOrigin = origin;

                String[] permission = new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"};
                // If both location permissions are already granted, the origin is allowed at once
                // without retaining. Otherwise the callback stays in mCallback until
                // callBackGeolocation is called.
                boolean canLocation = PermissionUtils.checkPermission(mContext, permission, 32);
                if (canLocation) {
                    callback.invoke(origin, true, false);
                }

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Posted so that the dialog is built on the UI thread after the current
                    // callback returns.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showPermissionRequestDialog(request);
                        }
                    });
                } else {
                    super.onPermissionRequest(request);
                }
            }
        });
    }

    /**
     * Runs during construction, so appName and appVersion come from the Builder. The user agent
     * gains "appName/appVersion" through the presenter, for example "MyApp/1.2.0".
     */
    private void setWebSettings() {
        WebSettings settings = getSettings();
        String appCustomInfo = String.format("%s/%s", appName, appVersion);
        if (!TextUtils.isEmpty(appCustomInfo)) {
            String ua = settings.getUserAgentString();
            ua = mPagePresenter.appendCustomInfoToUA(ua, appCustomInfo);
            settings.setUserAgentString(ua);
        }
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        // 允许JavaScript自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        // setMixedContentMode() is new in API level 21. The default value in API level 21 is MIXED_CONTENT_NEVER_ALLOW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Explicitly blocks HTTP subresources on HTTPS pages, whatever the platform default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * The interface for JavaScript to call Java.
     */
    public final class InJavaScriptLocalObj {

        /**
         * Bridge methods run on a WebView background thread, so the work is posted to the UI
         * thread before it reaches the presenter.
         */
        @JavascriptInterface
        public void showDescription(final String content) {
            post(new Runnable() {
                @Override
                public void run() {
                    mPagePresenter.showContent(content);
                }
            });
        }
    }

    /**
     * The interface for the JavaScript to show image.
     */
    public final class InJavaScriptLocalImg {
        @JavascriptInterface
        public void showImg(final String imgUrl) {
            post(new Runnable() {
                @Override
                public void run() {
                    mPagePresenter.showImg(imgUrl);
                }
            });
        }
    }

    @JavascriptInterface
    public void onReceiveMenuInfo(String js) {

        final String en_js = js;
        post(new Runnable() {
            @Override
            public void run() {
                // The page sends the literal string "null" when it has no menu, which hides the
                // button. Any other string is parsed as menu data.
                if ("null".equals(en_js)) {
                    if (topRightButton != null)
                        topRightButton.setVisibility(View.GONE);
                } else {
                    mPagePresenter.analysisMenuData(en_js);
                }
            }
        });
    }

    @JavascriptInterface
    public void onBase64Data(String js) {
        final String en_js = js;
        post(new Runnable() {
            @Override
            public void run() {
                mPagePresenter.analysisBase64Data(en_js);
            }
        });
    }

    @JavascriptInterface
    public void onReceiveShareInfo(String js) {

        final String en_js = js;
        post(new Runnable() {
            @Override
            public void run() {
                mPagePresenter.analysisShareData(en_js);
            }
        });

    }

    /**
     * Loads only URLs the presenter accepts and silently drops the rest. For http and https URLs
     * it also records baseUrl, syncs cookies first, and adopts external share data, but only when
     * that data has a non-empty menu_show, so an earlier dataInfo is kept otherwise.
     */
    @Override
    public void loadUrl(String url) {
        if (mPagePresenter.canCurrentWebViewLoad(mContext, url)) {
            if (url.startsWith("http")) {
                baseUrl = url;
                //同步cookie信息
                if (cookieCallBack != null)
                    cookieCallBack.syncCookie();
                //判断是否是分享链接
                DataInfo external_dataInfo = mPagePresenter.getExternalShare(url);
                if (external_dataInfo != null) {
                    if (!TextUtils.isEmpty(external_dataInfo.getMenu_show()))
                        dataInfo = external_dataInfo;
                }
            }
            super.loadUrl(url);
        }
    }

    /**
     * Same gate and bookkeeping as the one-argument loadUrl, with extra headers passed through to
     * WebView.
     */
    @Override
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        if (mPagePresenter.canCurrentWebViewLoad(mContext, url)) {
            if (url.startsWith("http")) {
                baseUrl = url;
                //同步cookie信息
                if (cookieCallBack != null)
                    cookieCallBack.syncCookie();
                //判断是否是分享链接
                DataInfo external_dataInfo = mPagePresenter.getExternalShare(url);
                if (external_dataInfo != null) {
                    if (!TextUtils.isEmpty(external_dataInfo.getMenu_show()))
                        dataInfo = external_dataInfo;
                }
            }
            super.loadUrl(url, extraHeaders);
        }
    }

    @Override
    public void onReceiveShareInfo(final ShareInfo shareInfo) {
        post(new Runnable() {
            @Override
            public void run() {
                mWebPageClient.onReceiveShareInfo(shareInfo);
            }
        });
    }

    @Override
    public void showPopWindow() {
        mWebPageClient.onShowSharePopupWindow();
    }

    @Override
    public void onReceiveSharePic(String bitmap) {
        mWebPageClient.onReceiveSharePic(bitmap);
    }

    /**
     * Notifies the client before closePage finishes the hosting Activity. The client sees the
     * event even when the context is not an Activity and nothing is closed.
     */
    @Override
    public void onFinish(String js) {
        mWebPageClient.onFinish(js);
        closePage();
    }


    /**
     * Camera and both storage permissions must all be granted. Otherwise the pending upload
     * callback is answered with null straight away, so the page's file input is not left waiting.
     */
    private void checkAndOpenFileChooser(Context context, String mimeType, boolean mOnly) {
        this.mOnly = mOnly;
        String[] permission = new String[]{"android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
        boolean canOpen = PermissionUtils.checkPermission(context, permission);
        if (canOpen) {
            openFileChooser(context, mimeType);
        } else {
            initCallback();
        }
    }

    /**
     * Routes by MIME type. An empty type or one containing "image" goes to the camera or the
     * gallery-or-camera dialog, depending on mOnly. A type containing "video" opens recording. Any
     * other type, for example "application/pdf", is cancelled with null. The context has to be an
     * Activity, because it is cast to start activities for results.
     */
    protected void openFileChooser(Context context, String mimeType) {
        if (context == null) {
            context = mContext;
        }

        if (TextUtils.isEmpty(mimeType)) {
            mimeType = mAcceptType;
        }

        final Intent intent = new Intent();
        if (!TextUtils.isEmpty(mimeType) && !mimeType.contains("image")) {
            if (mimeType.contains("video")) {
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at 10 seconds.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.6);    // 视频录制的质量  0-1
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); //限制视频的长度
                ((Activity) context).startActivityForResult(Intent.createChooser(intent, "file chooser"), RECORD_VIDEO_RESULT_CODE);
            } else {
                initCallback();
            }
        } else {
            if (mOnly) {
                mTakePhotoPath = ImageUtils.takePhoto((Activity) context, FILE_CHOOSER_RESULT_CODE);
            } else {
                showChooserView(context, intent);
            }
        }
    }

    private void showChooserView(final Context context, final Intent intent) {
        // Holds the chosen index, starting at -1, for the dismiss listener. The array lets the
        // anonymous listener write to it.
        final int[] currWhich = {-1};
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(new String[]{"从相册选择", "相机拍照"}, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        currWhich[0] = which;
                        if (which == 0) {
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            // The gallery path accepts any file type here, whatever the page asked
                            // for.
                            intent.setType("*/*");
                            ((Activity) context).startActivityForResult(Intent.createChooser(intent, "file chooser"), FILE_CHOOSER_RESULT_CODE);
                        }

                        if (which == 1) {
                            mTakePhotoPath = ImageUtils.takePhoto((Activity) context, FILE_CHOOSER_RESULT_CODE);
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissal without a choice (back press or outside tap) leaves -1, and the
                // upload is cancelled with null. After a pick, the activity result answers it
                // instead.
                if (currWhich[0] == -1) {
                    initCallback();
                }
            }
        }).create().show();


    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showPermissionRequestDialog(final PermissionRequest request) {
        String[] resources = request.getResources();
        // Lists each requested resource on its own line; with no resources, the message is empty.
        String message = resources == null ? "" : TextUtils.join("\n", resources);
        new AlertDialog.Builder(mContext)
                .setTitle(String.valueOf(request.getOrigin()) + " 请求使用以下权限")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Grants every requested resource; partial grants are not offered.
                        request.grant(request.getResources());
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.deny();
                    }
                }).create().show();
    }

    /**
     * Answers the geolocation prompt kept in onGeolocationPermissionsShowPrompt. Nothing happens
     * if no prompt has been recorded.
     */
    public void callBackGeolocation(boolean allow) {
        if (mCallback != null) {
            mCallback.invoke(mOrigin, allow, false);
        }
    }


    /**
     * Turns an activity result into the Uri array for the Lollipop-and-later callback. For any
     * result other than RESULT_OK, the callback gets null. With no data or clip data, the camera
     * file at mTakePhotoPath is used. When both clip data and a data string are present, the
     * single data string wins over the clip items.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null || (intent.getDataString() == null && intent.getClipData() == null)) {
                results = new Uri[]{FileProviderUtils.fromFile(mContext, new File(mTakePhotoPath))};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        results[i] = uri;
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadFilePathCallbackAboveL.onReceiveValue(results);
        uploadFilePathCallbackAboveL = null;
    }

    /**
     * Cancels whichever upload callbacks are pending by passing null and then clears them, so a
     * later chooser request starts fresh.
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

    /**
     * Share and menu data for the current page. loadUrl may set it from an external share link,
     * and onTopRightButtonClick prefers it when its menu_show is non-empty.
     */
    private DataInfo dataInfo;

    public static final class Builder {
        protected Context context;
        protected IWebPageClient webPageClient;
        protected String appName;
        protected String appVersion;
        protected String appMainHost;
        protected String token;
        protected String wheatKey;
        protected String deviceId;
        protected String apiversion;
        protected boolean isDebug;
        protected WebCookie cookieCallBack;
        protected TextView topRightButton;
        protected View closePageButton;

        /**
         * Starts from the package's app name and version and a default main host. The other values
         * stay unset unless their setters are called.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
            appName = PackageUtils.getAppName();
            appVersion = PackageUtils.getVersionName();
            appMainHost = "www.mainhost.example";
        }

        /**
         * Adds a {@link SimpleWebPageClient} to this WebView.
         */
        public Builder webPageClient(@NonNull SimpleWebPageClient webPageClient) {
            if (webPageClient == null)
                throw new NullPointerException("webPageClient == null");
            this.webPageClient = webPageClient;
            return this;
        }

        /**
         * Sets the {@code appName} hint.
         */
        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Sets the {@code wheatKey} hint.
         */
        public Builder wheatKey(String wheatKey) {
            this.wheatKey = wheatKey;
            return this;
        }

        /**
         * Sets the {@code appVersion} hint.
         */
        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Sets the {@code appMainHost} hint.
         */
        public Builder appMainHost(String appMainHost) {
            // Unlike appName and wheatKey, the host, token, deviceId, apiversion and
            // topRightButton setters reject null with a NullPointerException.
            if (appMainHost == null)
                throw new NullPointerException("appMainHost == null");
            this.appMainHost = appMainHost;
            return this;
        }

        /**
         * Sets the {@code token} hint.
         */
        public Builder token(String token) {
            if (token == null)
                throw new NullPointerException("token == null");
            this.token = token;
            return this;
        }

        /**
         * Sets the {@code deviceId} hint.
         */
        public Builder deviceId(String deviceId) {
            if (deviceId == null)
                throw new NullPointerException("deviceId == null");
            this.deviceId = deviceId;
            return this;
        }

        /**
         * 设置是否debug状态
         */
        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * Sets the {@code apiversion} hint.
         */
        public Builder apiversion(String apiversion) {
            if (apiversion == null)
                throw new NullPointerException("apiversion == null");
            this.apiversion = apiversion;
            return this;
        }

        /**
         * Optional; with no close button, setCloseButtonEnabled does nothing.
         */
        public Builder closePageButton(View view) {
            this.closePageButton = view;
            return this;
        }

        public Builder topRightButton(TextView view) {
            if (view == null)
                throw new NullPointerException("topRightButton == null");
            this.topRightButton = view;
            return this;
        }

        /**
         * Returns the supplied {@code CustomWebView}.
         */
        public CustomWebView build() {
            return new CustomWebView(this);
        }

        public Builder addCookieCallBack(WebCookie cookieCallBack) {
            this.cookieCallBack = cookieCallBack;
            return this;
        }
    }

    /**
     * The page reports whether it handled the back action itself. Only the exact string "true"
     * stops native handling. Anything else goes back in history, or finishes the page when there
     * is no history.
     */
    @JavascriptInterface
    public void onBackInfo(String js) {

        final String en_js = js;
        post(new Runnable() {
            @Override
            public void run() {
                if (!"true".equals(en_js)) {
                    if (canGoBack()) {
                        goBack();
                    } else {
                        onFinish(null);
                    }
                }
            }
        });

    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getWheatKey() {
        return wheatKey;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getApiVersion() {
        return apiversion;
    }

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public IWebPageClient getWebPageClient() {
        return mWebPageClient;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getAppMainHost() {
        return appMainHost;
    }

    @Override
    public Context getAppContext() {
        return mContext;
    }

    public void onCancel(String js) {
        mPagePresenter.onCancel(js);
    }

    public void onConfirm(String js) {
        mPagePresenter.onConfirm(js);
    }

    public void onTopRightButtonClick(View view) {
        Object object = view.getTag(R.id.link);
        String link = null;
        if (object != null)
            link = (String) object;
        if (!TextUtils.isEmpty(link)) {
            Uri uri = Uri.parse(link);
            if (uri.getHost() != null && !uri.getHost().equalsIgnoreCase("share")) {
                if (link.equals("wwk://menu_action")) {
                    mPagePresenter.onRightAction();
                } else if (link.startsWith("wwk://miniprogram")) {
                    mPagePresenter.openMiniProgram(link);
                } else if (link.startsWith("wwk://web_onload")) {
                    mPagePresenter.setAppDeviceInfo(link);
                } else if (link.startsWith("http")) {
                    // The hook call runs before the load, so the analytics bridge sees the URL
                    // this view is about to load.
                    JSHookAop.loadUrl(this, link);
                    loadUrl(link);
                } else {
                    mWebPageClient.loadNativeLink(link);
                }
                return;
            }
        }

        // Page-supplied menu data takes priority. Without a non-empty menu_show, the default share
        // data is loaded. The popup is shown in both cases.
        if (dataInfo != null && !TextUtils.isEmpty(dataInfo.getMenu_show()))
            mPagePresenter.cutOutMenuData(dataInfo, getWebView().getUrl());
        else
            mPagePresenter.loadShareData();
        mWebPageClient.onShowSharePopupWindow();
    }

    @Override
    public void onChangTopRightButton(final String btn_link, final String btn_icon, final String btn_text, final boolean btn_is_show) {
        post(new Runnable() {
            @Override
            public void run() {
                changeButtonState(btn_link, btn_icon, btn_text, btn_is_show);
            }
        });
    }

    /**
     * Swaps the text label for the fetched bitmap as the background, with the width fixed at 110
     * pixels. A null bitmap leaves the button unchanged.
     */
    @Override
    public void setMenuRightIcon(Bitmap bitmap) {
        if (bitmap != null) {
            topRightButton.setText(null);
            topRightButton.getLayoutParams().width = 110;
            topRightButton.setBackground(new BitmapDrawable(bitmap));
        }
    }

    private void changeButtonState(String btn_link, String btn_icon, String btn_text, boolean btn_is_show) {
        if (topRightButton == null)
            return;
        if (btn_is_show) {
            topRightButton.setVisibility(View.VISIBLE);

            btn_link = TextUtils.isEmpty(btn_link) ? "wwk://share" : btn_link;
            topRightButton.setTag(R.id.link, btn_link);
            if (!TextUtils.isEmpty(btn_icon)) {
                if (btn_icon.startsWith("http")) {
                    mPagePresenter.getRightIcon(btn_icon);
                } else {
                    topRightButton.setText(null);
                    topRightButton.setBackgroundResource(R.drawable.share_icon);
                }
            } else {
                btn_text = TextUtils.isEmpty(btn_text) ? "分享" : btn_text;
                topRightButton.setText(btn_text);
                topRightButton.setBackground(null);
            }
        } else {
            topRightButton.setVisibility(View.INVISIBLE);
        }
    }

    private void setCloseButtonEnabled(int state) {
        // Sets the visibility only when it changes, to avoid redundant calls on every page start.
        if (closePageButton != null && closePageButton.getVisibility() != state) {
            closePageButton.setVisibility(state);
        }
    }

    public void onPageBack() {
        mPagePresenter.onReturn();
    }

    public void onPageClose() {
        onFinish(null);
    }

    public final class JExtFeature {
        @JavascriptInterface
        public void closeActivity() {
            closePage();
        }

        @JavascriptInterface
        public void setTitle(String title) {
            mWebPageClient.onReceivedTitle(CustomWebView.this, title);
        }

        @JavascriptInterface
        public void previewPdf(String path) {
            // The client gets the first chance to handle the PDF. If it returns false, the bundled
            // asset viewer opens with the path URL-encoded into its file parameter.
            if (!mWebPageClient.onPreviewPdf(path)) {
                String pdfUrl = String.format("file:///android_asset/pdf/web/viewer.html?file=%s", URLEncoder.encode(path));
                SimpleWebPage2Activity.invoke(mContext, pdfUrl);
            }
        }

        @JavascriptInterface
        public void launchMiniProgram(String value) {
            MiniProgram miniProgram = new Gson().fromJson(value, MiniProgram.class);

            final String PATTERN = "wwk://miniprogram?app_id=%s&path=%s&mini_type=%s&type=%s&extra=%s";
            String appId = miniProgram.originalId;
            // Path and extra are URI-encoded so that their own query characters cannot break the
            // built link.
            String path = Uri.encode(miniProgram.openUrl);
            String mini_type = TextUtils.equals(miniProgram.env, "release") ? "0" : TextUtils.equals(miniProgram.env, "trial") ? "1" : "2";
            String type = miniProgram.type;
            String extra = Uri.encode("extra");

            String encodeUrl = String.format(PATTERN, appId, path, mini_type, type, extra);
            mPagePresenter.openMiniProgram(encodeUrl);
        }
    }

    /**
     * Finishes the page only when the view was created with an Activity context; otherwise it does
     * nothing.
     */
    private void closePage() {
        if (mContext instanceof Activity)
            ((Activity) mContext).finish();
    }

    /**
     * Cookie cleanup is delegated to the optional WebCookie callback, after the WebView itself is
     * torn down.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (cookieCallBack != null)
            cookieCallBack.cleanCookie();
    }

    @Override
    public void reload() {
        super.reload();
    }

}
