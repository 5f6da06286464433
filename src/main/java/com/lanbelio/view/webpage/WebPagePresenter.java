/*
 * Turns URLs and page callbacks from an embedded web page into app actions, and sends JavaScript
 * back to that page through the view. processUrlAction is the main entry: it checks the query for
 * an open mode, then a list of download-like substrings, then the URL host prefix, then plain http
 * loading. Some share and menu requests are answered in two steps: the presenter injects
 * JavaScript, and the page's answer comes back through the analysis* and show* methods. Those
 * later calls depend on the webUrl, to and shareInfo fields set by the earlier step.
 */
package com.lanbelio.view.webpage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.algorithm.base64.Base64Utils;
import com.lanbelio.feedback.CustService;
import com.lanbelio.share.ShareUtils;
import com.lanbelio.view.WebViewUtils;
import com.lanbelio.view.activitymanager.ActivityManager;
import com.lanbelio.wxapi.WXLauchMiniProgram;

import java.util.Set;

import org.json.JSONObject;

public class WebPagePresenter implements WebPageContract.IPresenter{

    private WebPageContract.IView mView;
    /**
     * Share data built by the two cutOutMenuShareData methods; showContent and showImg later
     * change this same object, so they assume one of those methods ran first.
     */
    private ShareInfo shareInfo;

    /**
     * The last URL given to processShare, kept so analysisBase64Data can parse the same parameters
     * once the page returns the image.
     */
    private String webUrl;
    /**
     * The "to" query value from the last processShare call that had parameters; setShareInfo reads
     * it to choose between sharing directly and showing the popup.
     */
    private String to;

    public static final String LINK_CUSTOMER_SERVICE = "customer_service";

    public WebPagePresenter(WebPageContract.IView view) {
        mView = view;
    }

    /**
     * 处理URL行为
     * @param url  网页加载的url
     * @return  true 表示自行处理, false 表示不自行处理
     */
    @Override
    public boolean processUrlAction(String url) {
        // Returns true when the URL was handled here and false when the WebView should load it.
        // Non-hierarchical URIs go to the client first because Android's Uri.getQueryParameter
        // throws UnsupportedOperationException on opaque URIs.
        IWebPageClient webPageClient = mView.getWebPageClient();
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            webPageClient.shouldOverrideUrlLoading(mView, url);
            return true;
        }
        // "open=new" opens a separate page and "open=external" hands the URL to the system. Any
        // other value falls through to the checks below.
        String _open = uri.getQueryParameter("open");
        if (!TextUtils.isEmpty(_open)) {
            if (_open.equals("new")) {
                webPageClient.onOpenNewWebPage(mView.getAppContext(), url);
                return true;
            } else if (_open.equals("external")) {
                jumpExternalExplorer(mView.getAppContext(), url);
                return true;
            }
        }
        // These are plain substring tests on the whole URL, so a matching query value or path also
        // sends the page outside the app.
        if (url.contains(".apk") || url.contains("download") || url.contains("lkme.cc") || url.startsWith("weixin")) {
            jumpExternalExplorer(mView.getAppContext(), url);
            return true;
        }
        // Hosts are matched by prefix, so a host such as "share_x" also counts as share. The order
        // of branches decides which prefix wins.
        String host = uri.getHost() == null ? "" : uri.getHost();
        if (host.startsWith("share")) {
            processShare(url);
            return true;
        } else if (host.startsWith("dismiss") || url.contains("web/close")) {
            mView.onFinish(url);
            return true;
        } else if (host.startsWith("back")) {
            // A missing step means going back one page; "back?step=2" closes two.
            String _step = uri.getQueryParameter("step");
            if (TextUtils.isEmpty(_step)) {
                _step = "1";
            }
            ActivityManager.getInstance().finishActivityByStep(Integer.parseInt(_step));
            return true;
        } else if (host.startsWith(LINK_CUSTOMER_SERVICE)) {
            CustService.getInstance(AndroidBaseLibrary.getContext()).openFeedbackShortLink(url);
            return true;
        } else if (host.startsWith("wechat")) {
            onLaunchAction("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            return true;
        } else if (host.startsWith("miniprogram")) {
            openMiniProgram(url);
            return true;
        } else if (host.startsWith("web_onload")) {
            setAppDeviceInfo(url);
            return true;
        } else if (host.startsWith("loading")) {
            if (url.contains("hide")) {
                mView.getWebPageClient().onCloseLoading(uri);
            } else {
                mView.getWebPageClient().onShowLoading(uri.getQueryParameter("msg"));
            }
            return true;
        } else if (host.startsWith("toast")) {
            String text = uri.getQueryParameter("msg");
            String type = uri.getQueryParameter("t");
            // When "t" is missing or not a number, Integer.valueOf throws, the exception is
            // swallowed and the default of 3 is kept.
            int length = 3;
            try {
                length = Integer.valueOf(type);
            } catch (Exception e) {
            }
            mView.getWebPageClient().onAlertToast(text, length);
            return true;
        } else if (host.startsWith("title")) {
            String t = uri.getQueryParameter("t");
            // A title action with no "t" value is still handled, so the WebView does not try to
            // load it.
            if (TextUtils.isEmpty(t)) {
                return true;
            }
            mView.getWebPageClient().onReceivedTitle(mView, t);
            return true;
        } else if (host.startsWith("dialog")) {
            String tag = uri.getQueryParameter("tag");
            String title = uri.getQueryParameter("title");
            String content = uri.getQueryParameter("content");
            String cancel = uri.getQueryParameter("cancel");
            String confirm = uri.getQueryParameter("confirm");
            mView.getWebPageClient().onAlertDialog(tag, title, content, cancel, confirm);
            return true;
        } else if (host.startsWith("menu_changed")) {
            loadMenuData();
            return true;
        } else if (!url.startsWith("http")) {
            webPageClient.shouldOverrideUrlLoading(mView, url);
            return true;
        } else if (url.endsWith(".pdf") && !url.contains("viewer.html")) {
            url = String.format("file:///android_asset/pdf/web/viewer.html?file=%s",url);
            webPageClient.onOpenNewWebPage(mView.getAppContext(), url);
            return true;
        } else {
            // These paths are intercepted only when the app's main host passes isTalicaiHost.
            if (isTalicaiHost(mView.getAppMainHost()) && ((url.contains("talicai.com/post/")
                    || url.contains("talicai.com/group/") || url.contains("talicai.com/topic/")))) {
                webPageClient.shouldOverrideUrlLoading(mView, url);
                return true;
            } else if (webPageClient.isShouldLoadingBySelf()) {
                webPageClient.shouldOverrideUrlLoading(mView, url);
                // The client is told about the load, yet false is returned, so the WebView still
                // goes on loading the URL itself.
                return false;
            } else {
                /*先把 share 清空*/
                ShareInfo shareInfo = new ShareInfo();
                // The new ShareInfo carries only the link, which replaces any share data left from
                // the previous page.
                shareInfo.setLink(url);
                mView.onReceiveShareInfo(shareInfo);
                // Only on API 25 (N_MR1) or lower, and only when headers exist, does the presenter
                // load the URL with headers and return true. Otherwise the WebView loads it
                // without them.
                if (webPageClient.getRequestHeaders() != null && webPageClient.getRequestHeaders().size() > 0 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    /**
                     * 只支持 Android 7.1 以下的WebView 添加头信息
                     */
                    mView.loadUrl(url, webPageClient.getRequestHeaders());
                    return true;
                } else {
                    return false;
                }

            }
        }
    }

    /**
     * Starts the launcher activity of the given package and class. FLAG_ACTIVITY_NEW_TASK is
     * needed because the start goes through the app context, not an Activity. Any failure, such as
     * ActivityNotFoundException when the app is absent, shows a long toast instead.
     */
    private void onLaunchAction(String packageName, String className) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName(packageName, className);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            mView.getAppContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(mView.getAppContext(), "请安装微信客户端", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * 处理分享行为
     * @param webUrl    分享开启的URL
     */

    @Override
    public void processShare(String webUrl) {
        // Stored before the JavaScript round trip, because analysisBase64Data later reads it.
        this.webUrl = webUrl;
        Uri uri= Uri.parse(webUrl);
        Set<String> paramNames = uri.getQueryParameterNames();
        // With query parameters the share is built from the URL itself. Without any, the page is
        // asked for its share data and the popup is shown at once, without waiting for that
        // answer.
        if (paramNames!= null && !paramNames.isEmpty()) {
            to = uri.getQueryParameter("to");
            // "pic=base64" means the image must come from the page script, so the share is
            // finished later in analysisBase64Data.
            if ("base64".equals(uri.getQueryParameter("pic"))){
                loadBase64Data();
            }
            else {
                ShareInfo info = ShareInfo.parse(webUrl, mView.getAppContext());
                setShareInfo(info);
            }
        } else {
            loadShareData();
            mView.getWebPageClient().onShowSharePopupWindow();
        }
    }

    /**
     * 解析 menu 数据并且分发
     * @param json json 字符串
     */
    @Override
    public void analysisMenuData(String json) {
        // The menu button is shown only when "show" is exactly the string "1". Missing keys become
        // empty strings through optString, and malformed JSON is logged and ignored.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject =new JSONObject(json);
                mView.onChangTopRightButton(jsonObject.optString("link")
                        , jsonObject.optString("icon")
                        , jsonObject.optString("title")
                        , "1".equals(jsonObject.optString("show"))
                );
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析 share 数据并分发
     * @param json json 字符串
     */
    @Override
    public void analysisShareData(String json) {
        if (!TextUtils.isEmpty(json)) {
            ShareInfo shareInfo = ShareInfo.parseFromJson(mView.getAppContext(), json);
            mView.onReceiveShareInfo(shareInfo);
        }
    }

    /**
     * 解析 base64 数据
     * @param json json 字符串
     */
    @Override
    public void analysisBase64Data(String json){
        if (!TextUtils.isEmpty(json)){
            // The share is rebuilt from the stored webUrl, and the decoded page image is added as
            // its bitmap before the usual dispatch.
            ShareInfo shareInfo = ShareInfo.parse(webUrl, mView.getAppContext());
            shareInfo.setPicBitmap(Base64Utils.base64ToBitmap(json));
            setShareInfo(shareInfo);
        }
    }

    private void setShareInfo(ShareInfo shareInfo){
        // With no "to" target the user chooses from the popup. With one, the share is sent
        // straight away and reported through shareDot.
        if (TextUtils.isEmpty(to)) {
            mView.onReceiveShareInfo(shareInfo);
            mView.getWebPageClient().onShowSharePopupWindow();
        } else {
            ShareUtils.share(mView.getAppContext(), shareInfo, mView.getWebPageClient());
            mView.getWebPageClient().shareDot(shareInfo);
        }
    }

    /**
     * 取设置 share 中的 Description
     */
    @Override
    public void analysisDesData(){
        // The page reports its meta description asynchronously through the java_obj bridge. Pages
        // with no such meta tag make querySelector return null and the script stops.
        loadJs("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
    }

    /**
     * 从页面读取 base64 分享图片
     */
    public void loadBase64Data(){
        // Does nothing unless the page defines lcgc.getPicBase64. The result is returned as JSON
        // through jsInvoker.onBase64Data.
        loadJs("javascript:function loadPicBase64(){if(window && window.lcgc && window.lcgc.getPicBase64){var base64DataInfo = window.lcgc.getPicBase64();jsInvoker.onBase64Data(JSON.stringify(base64DataInfo));}};loadPicBase64()");
    }

    private void analysisImgData(){
        // Reports the src of the first img element whose inline display is not "none", then
        // returns, so at most one image is sent.
        loadJs("javascript:(function(){var imgs=document.getElementsByTagName('img');for(var i=0;i<imgs.length;i++){if(imgs[i].style.display != 'none'){window.java_img.showImg(imgs[i].src);return;}}})();");
    }

    /**
     * 处理页面菜单数据
     */
    private void cutOutMenuShareData(String url) {
        Uri uri = Uri.parse(url);
        String menuLink = uri.getQueryParameter("menu_link");
        String menuTitle =uri.getQueryParameter("menu_title");
        String menuIcon =uri.getQueryParameter("menu_icon");
        // Share data is built only when there is no menu link or the link's host is exactly
        // "share". Either way the top-right button is set to visible with the URL's menu values.
        if (TextUtils.isEmpty(menuLink) || "share".equals(getHost(menuLink))) {
            shareInfo = ShareInfo.parse(url, mView.getAppContext());
            if (TextUtils.isEmpty(shareInfo.getTitle())){
                // Each missing field gets a fallback: the title from the WebView, the link from
                // the page URL. For the description, a request goes to the page and an empty value
                // is set until it answers.
                shareInfo.setTitle(mView.getWebView().getTitle());
            }
            if (TextUtils.isEmpty(shareInfo.getDesc())) {
                analysisDesData();
                shareInfo.setDesc("");
            }
            if (TextUtils.isEmpty(shareInfo.getLink())) {
                shareInfo.setLink(url);
            }
            mView.onReceiveShareInfo(shareInfo);
        }
        mView.onChangTopRightButton(menuLink, menuIcon, menuTitle, true);
    }

    @Override
    public void cutOutMenuData(DataInfo dataInfo, String url) {
        // The DataInfo is used only when its menu_show is exactly "1". Otherwise the button is
        // hidden and the page is asked for its own menu data.
        if (dataInfo!= null && "1".equals(dataInfo.getMenu_show())){
            cutOutMenuShareData(dataInfo, url);
        } else {
            mView.onChangTopRightButton(null, null, null, false);
            loadMenuData();
        }
    }

    @Override
    public void cutOutMenuData(String url) {
        // Same rule as the DataInfo overload, but menu_show is read from the URL's query.
        String menuShow = Uri.parse(url).getQueryParameter("menu_show");
        if ("1".equals(menuShow)) {
            cutOutMenuShareData(url);
        } else {
            mView.onChangTopRightButton(null, null, null, false);
            loadMenuData();
        }
    }

    /**
     * 处理页面菜单数据
     */
    private void cutOutMenuShareData(DataInfo dataInfo, String url) {
        if (dataInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(dataInfo.getMenu_link()) || "share".equals(getHost(dataInfo.getMenu_link()))) {
            // A fresh ShareInfo replaces the stored one, so later showContent or showImg calls
            // update this object.
            shareInfo = new ShareInfo();
            if (TextUtils.isEmpty(dataInfo.getTitle())) {
                shareInfo.setTitle(mView.getWebView().getTitle());
            } else {
                shareInfo.setTitle(dataInfo.getTitle());
            }

            if (TextUtils.isEmpty(dataInfo.getDesc())) {
                // When the description or icon is missing, the page is asked for it and the field
                // stays unset until the answer arrives.
                analysisDesData();
            } else {
                shareInfo.setDesc(dataInfo.getDesc());
            }

            if (TextUtils.isEmpty(dataInfo.getLink())) {
                shareInfo.setLink(url);
            } else {
                shareInfo.setLink(dataInfo.getLink());
            }
            if (TextUtils.isEmpty(dataInfo.getIcon())) {
                analysisImgData();
            } else {
                shareInfo.setIcon(dataInfo.getIcon());
            }
            mView.onReceiveShareInfo(shareInfo);
        }
        mView.onChangTopRightButton(dataInfo.getMenu_link(), dataInfo.getMenu_icon(),dataInfo.getMenu_title(), true );
    }

    /**
     * 处理页面上右上角的 Icon
     * @param url Img url
     * @return drawable icon
     */
    @Override
    public Drawable getRightIcon(String url) {
        // Glide loads the image as a 35x35 bitmap in the background and hands it to
        // setMenuRightIcon when ready. The method itself always returns null, so callers must rely
        // on that callback.
        Glide.with(mView.getAppContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(35, 35) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mView.setMenuRightIcon(resource);
                    }
                });
        return null;
    }

    /**
     * 加载完成的加载 APP 相关数据
     */
    @Override
    public void setAppDeviceInfo(String url) {
        if (mView == null) {
            return;
        }
        // The cast requires the view implementation to be a WebView itself; any other IView makes
        // this throw ClassCastException.
        WebViewUtils.finishLoad((WebView) mView, url, mView.getToken(), mView.getDeviceId(), mView.getApiVersion(), mView.isDebug());
    }

    /**
     * 加载菜单数据
     */
    @Override
    public void loadMenuData(){
        // Unlike the share script, this one always answers: pages without lcgc.getMenuData report
        // the JSON string "null".
        loadJs("javascript:function loadMenuData(){if(window && window.lcgc && window.lcgc.getMenuData){var menuInfo = window.lcgc.getMenuData();jsInvoker.onReceiveMenuInfo(JSON.stringify(menuInfo));}else{jsInvoker.onReceiveMenuInfo(JSON.stringify(null))}};loadMenuData();");
    }

    /**
     * 加载分享数据
     */
    @Override
    public void loadShareData(){
        loadJs("javascript:function loadShareMsg(){if(window && window.lcgc && window.lcgc.getShareData){var shareInfo = window.lcgc.getShareData();jsInvoker.onReceiveShareInfo(JSON.stringify(shareInfo));}};loadShareMsg();");
    }

    /**
     * 关闭页面通
     */
    @Override
    public void onClose() {
        // A page that defines lcgc.onClose returns its answer as JSON through
        // jsInvoker.onBackInfo. Without that handler, false is reported.
        loadJs("javascript:function loadClose(){if(window && window.lcgc && window.lcgc.onClose){var backInfo = window.lcgc.onClose();jsInvoker.onBackInfo(JSON.stringify(backInfo));}else{jsInvoker.onBackInfo(false)}};loadClose()");
}

    /**
     * 后退行为通
     */
    @Override
    public void onReturn() {
        loadJs("javascript:function loadReturn(){if(window && window.lcgc && window.lcgc.onReturn){var backInfo = window.lcgc.onReturn();jsInvoker.onBackInfo(JSON.stringify(backInfo));}else{jsInvoker.onBackInfo(false)}};loadReturn()");
    }

    /**
     * 右上角按钮点击
     */
    @Override
    public void onRightAction(){
        // Calls the page's menuAction only when it exists. Nothing is sent back.
        loadJs("javascript:window && window.lcgc && window.lcgc.menuAction && window.lcgc.menuAction()");
    }

    /**
     * 小程序跳转
     * @param url url
     */
    @Override
    public void openMiniProgram(String url) {
        Uri uri = Uri.parse(url);
        String appId =uri.getQueryParameter("app_id");
        String path =uri.getQueryParameter("path");
        String miniType =uri.getQueryParameter("mini_type");
        String type =uri.getQueryParameter("type");
        String extra =uri.getQueryParameter("extra");

        //根据type判断是用微信还是用支付宝打开小程序
        if(TextUtils.equals(type,"alipay")){
            // 支付宝小程序的跳转
            String alipayUrl = String.format("alipays://platformapi/startapp?appId=%s&page=%s&query=%s", appId, path,Uri.encode(extra));
            jumpExternalExplorer(mView.getAppContext(),alipayUrl);
        } else {
            //调起微信小程序
            WXLauchMiniProgram.openWXLauchMiniProgram(mView.getWheatKey(), mView.getAppContext(), appId,  path, miniType);
        }
    }

    /**
     * 发送取消按钮点击事件
     * @param param 序列号
     */
    @Override
    public void onCancel(String param) {
        // The suffix is checked before being placed into a JavaScript function name. For example,
        // "12" gives "javascript:onCancel12()", while anything with punctuation such as ")" is
        // dropped.
        if (!isFunctionNameSuffix(param)) {
            return;
        }
        loadJs(String.format("javascript:onCancel%s()",param));
    }

    /**
     * 发送确认按钮点击事件
     * @param param 序列号
     */

    @Override
    public void onConfirm(String param) {
        if (!isFunctionNameSuffix(param)) {
            return;
        }
        loadJs(String.format("javascript:onConfirm%s()",param));
    }

    /**
     * Accepts null and the empty string. Otherwise every character must be a letter, a digit, '_'
     * or '$'.
     */
    private static boolean isFunctionNameSuffix(String param) {
        if (param == null) {
            return true;
        }
        for (int i = 0; i < param.length(); i++) {
            char c = param.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '_' || c == '$')) {
                return false;
            }
        }
        return true;
    }

    /**
     * 系统浏览器行为处理, 使用外部浏览器打开
     */
    @Override
    public void jumpExternalExplorer(Context context , String url) {
        try {
            Uri uri = Uri.parse(url);
            // FLAG_ACTIVITY_NEW_TASK lets this start work from an application context. A missing
            // handler or a bad URL is only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * UA 追加自定义信息
     * @param ua 原 UA
     * @return 新的 UA , 在原 UA 基础上追加自定义信息
     */

    @Override
    public String appendCustomInfoToUA(String ua, String customInfo) {
        // A null UA is treated as empty, so appending "App/1" gives " App/1"; "Mozilla/5.0" with
        // "App/1" gives "Mozilla/5.0 App/1".
        return String.format("%s %s", ua==null ? "" : ua, customInfo);
    }

    @Override
    public void openFileChooserPage(Context context, int[] requestFileResultCodeArray, String acceptType) {

    }

    @Override
    public boolean canCurrentWebViewLoad(Context context, String url) {
        // Only an exact host match, ignoring case, is sent out; subdomains of these hosts stay in
        // the WebView. Returning false tells the caller not to load the URL here.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        //根据域名拦截分享的页面
        if ("lkme.cc".equalsIgnoreCase(host) || "growingio.com".equalsIgnoreCase(host)) {
            jumpExternalExplorer(context, url);
            return false;
        }
        return true;
    }

    /**
     * 加载数据
     * @param url javascript 的调用语句
     */
    private void loadJs(String url){
        // Every injected script goes through this null check on the view.
        if (mView == null) {
            return;
        }
        mView.loadUrl(url);
    }

    @Override
    public boolean isTalicaiHost(String host) {
        return "www.talicai.com".equals(host);
    }

    @Override
    public String getHost(String url) {
        // Empty input gives "", but a URL without a host can still return null from getHost.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri =Uri.parse(url);
        return uri.getHost();
    }

    /**
     * 加载分享数据
     * @param url
     * @param dataInfo
     */
    @Override
    public void loadMenuShareData(String url, DataInfo dataInfo) {
        Uri uri = Uri.parse(url);
        String menuShow = "";
        // Opaque URIs are skipped because their query cannot be read, so menuShow stays "".
        // DataInfo with menu_show "1" wins over the URL. Then the URL's "0" hides the button and
        // "1" shows it. Anything else asks the page for both share and menu data.
        if (uri !=null && !uri.isOpaque()){
            menuShow =  uri.getQueryParameter("menu_show");
        }
        // 如果 menu_show 为 0 ，或者空 说明前置页面也没有设置数据
        if (dataInfo!= null && "1".equals(dataInfo.getMenu_show())) {
            cutOutMenuData(dataInfo,url);
        } else if ("0".equals(menuShow)) {//为不显示
            mView.onChangTopRightButton(null, null, null, false);
            loadMenuData();
        } else if("1".equals(menuShow)){//为需要显示
            cutOutMenuData(url);
        } else {
            loadShareData();
            loadMenuData();
        }
    }
    /**
     * 获取外部 分享数据
     * @param url
     * @return dataInfo
     */
    @Override
    public DataInfo getExternalShare(String url) {
        // Copies eight query parameters into a new DataInfo. Missing parameters are stored as
        // null, which the cutOut methods treat as empty.
        Uri uri = Uri.parse(url);
        String menu_show =uri.getQueryParameter("menu_show");
        String menu_link =uri.getQueryParameter("menu_link");
        String menu_title =uri.getQueryParameter("menu_title");
        String menu_icon =uri.getQueryParameter("menu_icon");
        String link =uri.getQueryParameter("link");
        String title =uri.getQueryParameter("title");
        String desc =uri.getQueryParameter("desc");
        String icon =uri.getQueryParameter("icon");
        DataInfo dataInfo = new DataInfo();
        dataInfo.setMenu_show(menu_show);
        dataInfo.setMenu_icon(menu_icon);
        dataInfo.setMenu_link(menu_link);
        dataInfo.setMenu_title(menu_title);
        dataInfo.setLink(link);
        dataInfo.setDesc(desc);
        dataInfo.setIcon(icon);
        dataInfo.setTitle(title);
        return dataInfo;
    }

    /**
     * 设置分享数据的 描述 信息
     * @param description
     */
    @Override
    public void showContent(String description){
        // Requires shareInfo to have been set by one of the cutOutMenuShareData methods.
        shareInfo.setDesc(description);
    }

    /**
     * 设置分享数据的 图标
     * @param img
     */
    @Override
    public void showImg(String img){
        shareInfo.setIcon(img);
    }

}
