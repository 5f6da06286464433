/*
 * Pairs the presenter and view interfaces of the web page screen. The presenter handles share and
 * menu data, URL routing, user agent text, file choosing and device info. The view exposes page
 * loading and reloading, share display, and app values such as token, version and device id.
 * IView.getWebPageClient links the view to an IWebPageClient such as SimpleWebPageClient.
 */
package com.lanbelio.view.webpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import java.util.Map;

public interface WebPageContract {
    interface IPresenter {
        void loadShareData();

        void loadMenuShareData( String url, DataInfo dataInfo );

        void loadMenuData();

        void processShare( String url );

        void onReturn();
        void onClose();
        void onConfirm( String data );
        void onCancel( String data );

        void jumpExternalExplorer(Context context, String url);

        void analysisMenuData( String jsonData );

        boolean canCurrentWebViewLoad(Context context, String currentUrl);

        boolean processUrlAction(String url);

        Drawable getRightIcon(String url);

        String appendCustomInfoToUA( String oldUserAgent, String custom );

        boolean isTalicaiHost(String host);

        String getHost( String baseUrl );

        void openFileChooserPage(Context context, int[] camerAuth , String path);

        void analysisBase64Data(String data);

        void openMiniProgram(String path);

        void analysisShareData(String data);

        /**
         * SimpleWebPageClient.onPageFinished calls this with the URL of each finished page.
         */
        void setAppDeviceInfo(String baseUrl);

        void analysisDesData();

        void cutOutMenuData(String jsonData);

        /**
         * Overload that also takes a DataInfo alongside the JSON text.
         */
        void cutOutMenuData(DataInfo dataInfo,String jsonData);

        DataInfo getExternalShare(String currentUrl);

        void showImg(String data);

        void showContent(String data);

        void onRightAction();
    }
    interface IView {

        void setMenuRightIcon( Bitmap bitmap );

        void onChangTopRightButton( String dsc, String icon, String vueCall, boolean isNeedParams );

        void showPopWindow( );

        void loadUrl(String url);

        void onReceiveShareInfo( ShareInfo shareInfo );

        void onReceiveSharePic( String imgUrl );

        /**
         * SimpleWebPageClient.refreshPage delegates here.
         */
        void reload();

        WebView getWebView();

        Context getAppContext();

        String getAppName();

        boolean isDebug();

        String getAppVersion();

        String getDeviceId();

        String getToken();

        String getWheatKey();

        String getAppMainHost();

        /**
         * Returns the client whose callbacks receive this view's page and share events.
         */
        IWebPageClient getWebPageClient();

        String getApiVersion();

        void onFinish(String from);

        /**
         * Overload that sends extra request headers with the load.
         */
        void loadUrl(String url, Map<String, String> requestHeaders);
    }
}
