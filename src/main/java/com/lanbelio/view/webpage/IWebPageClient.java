package com.lanbelio.view.webpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;

import java.util.Map;

public interface IWebPageClient {

    /**
     * 预览PDF
     *
     * @return
     */
    boolean onPreviewPdf(String url);

    /**
     * 网页加载进度回调
     *
     * @param newProgress
     */
    void onProgressChanged(WebPageContract.IView view, int newProgress);

    /**
     * 设置当前WebView
     */
    void setCustomWebView(WebPageContract.IView view);

    void onPageStarted(WebPageContract.IView view, String url, Bitmap favicon);

    /**
     * 网页加载失败回调
     *
     * @param view
     * @param request
     * @param error
     */
    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    /**
     * 当前WebView的title
     *
     * @param title
     */
    void onReceivedTitle(WebPageContract.IView view, String title);

    /**
     * 重写页面加载
     *
     * @param url
     */
    void shouldOverrideUrlLoading(WebPageContract.IView view, String url);

    /**
     * 页面加载完成回调
     *
     * @param url
     */
    void onPageFinished(WebPageContract.IView view, String url);

    /**
     * 是否自动加载
     */
    boolean isShouldLoadingBySelf();

    /**
     * 像JS一样的提示
     *
     * @param url
     * @param message
     * @param result
     */
    void onJsAlert(WebPageContract.IView view, String url, String message, JsResult result);

    void onJsConfirm(WebPageContract.IView view, String url, String message, JsResult result);

    /**
     * 处理打开APP内部页面
     *
     * @param url 原生页面地址或者WEB请求
     */
    void loadNativeLink(String url);

    /**
     * 处理打开外部浏览器
     *
     * @param context 上下文
     * @param url     地址
     */
    void onOpenNewWebPage(Context context, String url);

    /**
     * 开启全局Toast(目的是浮窗提示)
     *
     * @param message       内容
     * @param second        秒
     */
    void onAlertToast(String message, int second);

    /**
     * 开启全局提示框
     *
     * @param title          标题
     * @param msg            内容
     * @param rightButton    右侧按钮
     * @param lettButton     左侧按钮
     * @param url            事件
     */
    void onAlertDialog(String title, String msg, String rightButton, String lettButton, String url);

    /**
     * Activity获取回执
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 权限返回
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * 显示加载loading状态
     */
    void onShowLoading(String text);

    /**
     * 显示callback并且把链接返回去关闭Loading状态
     */
    void onCloseLoading(Uri url);

    /**
     * 根据JS变更顶部关闭按钮的状态
     */
    void onChangeCloseButtonEnabled();

    /**
     * 分享面板展示
     */
    void onShowSharePopupWindow();

    /**
     * 接受JS回调的SHARE数据
     *
     * @param shareInfo
     */
    void onReceiveShareInfo(ShareInfo shareInfo);

    /**
     * 接受JS回调的SHARE_SCREENSHOT
     *
     * @param base64ImageBody
     */
    void onReceiveSharePic(String base64ImageBody);

    /**
     * 用于WebView头部处理一些匹配的值
     *
     * @return
     */
    Map<String, String> getRequestHeaders();

    /**
     * 显示全屏资源播放
     *
     * @param view
     * @param customViewCallback
     */
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);

    /**
     * 非全屏兼容
     * block-level视频的加载进度页
     *
     * @return view
     */
    View getVideoLoadingProgressView();

    /**
     * 分享点(用于分享数据的次数统计)
     *
     * @param shareInfo
     */
    void shareDot(ShareInfo shareInfo);

    /**
     * 分享成功
     *
     * @param platform
     */
    void shareSuccess(Platform platform);

    /**
     * 分享失败
     *
     * @param platform
     */
    void shareFailure(Platform platform, Throwable throwable);

    /**
     * 分享取消
     *
     * @param platform
     */
    void shareCancel(Platform platform);

    /**
     * 网页加载失败重试
     *
     * @param view
     * @param originUrl
     */
    void refreshPage(WebPageContract.IView view, String originUrl);

    void onHideCustomView();

    void onFinish(String closeWindow);
}
