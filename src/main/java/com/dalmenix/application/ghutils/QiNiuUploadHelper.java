/*
 * Uploads a file through the Qiniu SDK with a key and token supplied by the caller, and reports
 * the outcome on the main thread. One shared instance keeps one UploadManager, which
 * getUploadManager builds lazily. Against a local server the manager sends every upload to that
 * server; otherwise it uses the SDK defaults. The endpoint field records which local address the
 * current manager was built for, so a later change of HTTPURL causes a rebuild.
 */
package com.dalmenix.application.ghutils;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.http.UrlConverter;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.File;

/**
 * 七牛图片上传：key、token 来自服务器签名（getQiNiuSign）。连接本地服务器时，上传地址改为
 * HTTPURL + /qiniu/upload，并关闭七牛的日志上报。
 */
public class QiNiuUploadHelper {

    private static final QiNiuUploadHelper instance = new QiNiuUploadHelper();

    private UploadManager uploadManager;
    private String endpoint;

    public interface UpLoadCallBack {
        void upLoadCallBackSuccess(String imgUrl);

        void upLoadCallBackFail(String msg);
    }

    private QiNiuUploadHelper() {
    }

    public static QiNiuUploadHelper getInstance() {
        return instance;
    }

    private synchronized UploadManager getUploadManager() {
        // Rebuilds when there is no manager yet, or when the manager was built for a local server
        // whose address no longer matches HTTPURL; a manager built with SDK defaults has endpoint
        // null and is kept.
        if (uploadManager == null || (endpoint != null && !endpoint.equals(ContantsConfig.HTTPURL))) {
            if (GHApplication.isLocalServer()) {
                endpoint = ContantsConfig.HTTPURL;
                Config.isRecord = false;
                Config.isUpload = false;
                final String uploadUrl = ContantsConfig.HTTPURL + "/qiniu/upload";
                String host = ContantsConfig.HTTPURL.replaceFirst("^https?://", "");
                Configuration configuration = new Configuration.Builder()
                        .zone(new FixedZone(new String[]{host}))
                        .useHttps(false)
                        .urlConverter(new UrlConverter() {
                            @Override
                            public String convert(String url) {
                                return uploadUrl;
                            }
                        })
                        .build();
                uploadManager = new UploadManager(configuration);
            } else {
                endpoint = null;
                uploadManager = new UploadManager();
            }
        }
        return uploadManager;
    }

    /**
     * 上传文件，结果在主线程回调；成功时回调上传后的 key。
     */
    public void uploadImg(File file, String key, String token, final UpLoadCallBack callBack) {
        getUploadManager().put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(final String resultKey, final ResponseInfo info, JSONObject response) {
                // The callback always runs through the main looper's executor, whatever thread the
                // SDK completes on.
                GHHelper.getMainLooper().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack == null) {
                            return;
                        }
                        if (info != null && info.isOK()) {
                            callBack.upLoadCallBackSuccess(resultKey);
                        } else {
                            // A missing ResponseInfo gives a fixed failure message; otherwise the
                            // SDK's error text is passed on.
                            callBack.upLoadCallBackFail(info == null ? "上传失败" : info.error);
                        }
                    }
                });
            }
        }, null);
    }
}
