/*
 * Opens the Alibaba feedback screen, attaching the user's details as extension info and as a
 * contact profile, and first logs in with a guest account when the IM SDK has no current user. A
 * process-wide singleton keeps the last user bean in annoyBean; openFeedback sets it before
 * logging in so that doAnnoyLogin can attach the same profile. Guest credentials come from local
 * storage when a complete pair is saved; otherwise a server request supplies them, and they are
 * saved and then used. A successful login opens the feedback activity over the current screen.
 */
package com.dalmenix.application.ghutils;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.mobileim.FeedbackAPI;
import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.HttpChannel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.DeviceInfoHelper;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.login.YWPwdType;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.dalmenix.application.ghbean.ALiBaiChuanUserInfos;
import com.dalmenix.application.other.AliBaiChuanIWxCallback;
import com.dalmenix.application.other.AliBaiChuangIYWCrossContactProfileCallback;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.common.utils.AppUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  功能描述 第三方客服工具 , 阿里百川
 */

public class GHALiBaiChuanHelper {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static volatile GHALiBaiChuanHelper alibaiChuangHelper;

    // 游客登录后用于设置用户资料
    private ALiBaiChuanUserInfos annoyBean;

    private GHALiBaiChuanHelper() {
    }

    public synchronized static GHALiBaiChuanHelper getInstance() {
        if (alibaiChuangHelper == null) {
            alibaiChuangHelper = new GHALiBaiChuanHelper();
        }
        return alibaiChuangHelper;
    }


    /**
     * Returns quietly when no IM user is logged in. Otherwise it asks the feedback SDK for the
     * unread count, and the result goes to AliBaiChuanIWxCallback.
     */
    public synchronized void getUnreadCount() {
        if (TextUtils.isEmpty(YWAPI.getCurrentUser()))
            return;
        YWIMKit mIMKit = (YWIMKit) YWAPI.getIMKitInstance(YWAPI.getCurrentUser());
        FeedbackAPI.getFeedbackUnreadCount(null, new AliBaiChuanIWxCallback());
    }


    /**
     * 打开反馈 , 无用户信息
     */
    public synchronized void openFeedback() {
        // Each overload fills only the fields it takes into a fresh bean and defers to the bean
        // overload, which does all the work.
        ALiBaiChuanUserInfos bean = new ALiBaiChuanUserInfos();
        openFeedback(bean);
    }

    /**
     * 打开反馈 , 无用户信息 (设置用户头像)
     */
    public synchronized void openFeedback(String icon_url) {
        ALiBaiChuanUserInfos bean = new ALiBaiChuanUserInfos();
        bean.setIcon_url(icon_url);
        openFeedback(bean);
    }

    /**
     * 打开反馈 , 登陆账号
     */
    public synchronized void openFeedback(String icon_url, String appUserId) {
        ALiBaiChuanUserInfos bean = new ALiBaiChuanUserInfos();
        bean.setIcon_url(icon_url);
        bean.setAppUserId(appUserId);
        openFeedback(bean);
    }

    /**
     * 打开反馈 , 登陆账号
     */
    public synchronized void openFeedback(String icon_url, String nick, String appUserId) {
        ALiBaiChuanUserInfos bean = new ALiBaiChuanUserInfos();
        bean.setIcon_url(icon_url);
        bean.setNick(nick);
        bean.setAppUserId(appUserId);
        openFeedback(bean);
    }

    /**
     * 打开反馈 , 登陆账号
     */
    public synchronized void openFeedback(ALiBaiChuanUserInfos bean) {
        // 把设备ID设定进来
        bean.setDeviceId(AppUtils.getAndroidId());
        // Kept so that a guest login finishing later can attach the same user details to its
        // contact profile callback.
        annoyBean = bean;

        try {
            // A JSONException here is only printed; the screen still opens, without extension
            // info.
            FeedbackAPI.setAppExtInfo(new JSONObject(bean.getExtInfoJsonStr()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 已有当前用户则直接打开反馈，否则使用游客账号登录
        if (TextUtils.isEmpty(YWAPI.getCurrentUser()))
            annoyLogin();
        else {
            // With an existing user, the profile callback is set on that user's kit before the
            // activity opens.
            YWIMKit mIMKit = (YWIMKit) YWAPI.getIMKitInstance(YWAPI.getCurrentUser());
            IYWContactService contactService = mIMKit.getContactService();
            contactService.setCrossContactProfileCallback(new AliBaiChuangIYWCrossContactProfileCallback(bean));
            startFeedback();
        }


    }


    /**
     * 启动反馈Activity
     */
    private void startFeedback() {
        // Does nothing when the SDK gives no intent or no activity is current, so the call can
        // have no visible effect.
        Intent intent = FeedbackAPI.getFeedbackActivityIntent();
        if (intent != null && GHHelper.getScreenHelper() != null && GHHelper.getScreenHelper().currentActivity() != null) {
            GHHelper.getScreenHelper().currentActivity().startActivity(intent);
        }
    }


    /**
     * 为无用户体系id 的应用提供的游客账号登录，没有已保存的游客账号时先向服务端申请
     */
    private void annoyLogin() {
        String[] annoyAccount = AccountInfoTools.getAnnoyAccount();
        // A saved guest account is reused only when both the user id and the password are present.
        // For example, a stored pair with an empty password triggers a new server request.
        if (annoyAccount != null && annoyAccount.length == 2 && !TextUtils.isEmpty(annoyAccount[0]) && !TextUtils.isEmpty(annoyAccount[1])) {
            String uid = annoyAccount[0];
            String pw = annoyAccount[1];
            doAnnoyLogin(uid, pw);
        } else {
            // 构造申请游客账号的请求参数
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("prefix", AccountInfoTools.getPrefix(YWAPI.getAppKey()));
            // Each device info entry is copied into a JSON string; an entry that fails to convert
            // is printed and skipped, and the rest are kept.
            Map<String, String> info = DeviceInfoHelper.getLoginDeviceInfo(IMChannel.getApplication());
            Iterator iter = info.entrySet().iterator();
            JSONObject deviceInfoJsonObj = new JSONObject();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                try {
                    deviceInfoJsonObj.put((String) entry.getKey(), (String) entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            params.put("deviceinfo", deviceInfoJsonObj.toString());


            IWxCallback mCallback = new IWxCallback() {

                @Override
                public void onSuccess(Object... result) {
                    // A missing or non-string result returns here without calling onError, so no
                    // failure is reported.
                    if (result == null || result.length <= 0 || !(result[0] instanceof String)) {
                        return;
                    }

                    String resultStr = (String) result[0];
                    WxLog.d("Annoy", resultStr);
                    try {
                        JSONObject jsonObj = new JSONObject(resultStr);
                        int retCode = jsonObj.optInt("retcode");
                        // Only retcode 0 yields credentials, which are stored for next time before
                        // logging in. Any other code or an unparsable reply falls through to
                        // onError(0, "").
                        if (retCode == 0) {
                            String uid = jsonObj.optString("userid");
                            String pw = jsonObj.optString("password");
                            AccountInfoTools.saveAnnoyAccount(uid, pw);
                            doAnnoyLogin(uid, pw);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //登录异常
                    onError(0, "");
                }

                @Override
                public void onError(int errCode, String description) {
                    // Codes below 100 report 1008 with the network message, and others report
                    // 1009. The login callback is cleared after firing so it reports once, and
                    // nothing happens when none is set. The internal onError(0, "") above
                    // therefore reports 1008.
                    if (FeedbackAPI.sActivityLoginCallback != null && (errCode < 100)) {
                        FeedbackAPI.sActivityLoginCallback.onError(1008, "失败了，请检查网络(8)");
                        FeedbackAPI.sActivityLoginCallback = null;
                    } else if (FeedbackAPI.sActivityLoginCallback != null) {
                        FeedbackAPI.sActivityLoginCallback.onError(1009, "失败了，请重试(9)");
                        FeedbackAPI.sActivityLoginCallback = null;
                    }
                }

                @Override
                public void onProgress(int progress) {

                }
            };

            // Asynchronous: the callback runs after annoyLogin has returned.
            HttpChannel.getInstance().asyncPostRequest(HttpChannel.getAnnoyDomain() + "openim/getanonymous", params, mCallback);
        }
    }


    /**
     * 使用游客账号登录，成功后打开反馈
     */
    private void doAnnoyLogin(String uid, String pw) {
        // An empty uid only logs and stops, so the feedback screen is not opened.
        if (TextUtils.isEmpty(uid)) {
            L.e("GHALiBaiChuanHelper", "登陆失败");
            return;
        }
        // The kit is keyed by the short user id and the feedback app key, not by the app's own
        // key.
        YWIMKit mIMKit = (YWIMKit) YWAPI.getIMKitInstance(AccountUtils.getShortUserID(uid), FeedbackAPI.getFeedbackAppkey());
        IYWLoginService mLoginService = mIMKit.getLoginService();
        IYWContactService contactService = mIMKit.getContactService();
        contactService.setCrossContactProfileCallback(new AliBaiChuangIYWCrossContactProfileCallback(annoyBean));
        YWLoginParam mLoginParm = YWLoginParam.createLoginParam(AccountUtils.getShortUserID(uid), pw);
        Map<String, String> info = DeviceInfoHelper.getLoginDeviceInfo(IMChannel.getApplication());
        Iterator iter = info.entrySet().iterator();
        JSONObject attr_json = new JSONObject();
        // If building the device JSON fails, attrs are left unset but the login still goes ahead.
        try {
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                attr_json.put((String) entry.getKey(), (String) entry.getValue());
            }
            HashMap<String, String> attrs = new HashMap<String, String>();
            attrs.put("deviceinfo", attr_json.toString());
            mLoginParm.setAttrs(attrs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Marks the password as a guest credential.
        mLoginParm.setPwdType(YWPwdType.annoy);
        WxLog.d("Annoy", "uid:" + uid);
        mLoginService.login(mLoginParm, new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                L.i("AlibaiChuangUtils", "登陆成功");
                startFeedback();
            }

            @Override
            public void onProgress(int arg0) {
            }

            // Failures are only logged and the feedback screen is not opened; code 1 gets its own
            // log message.
            @Override
            public void onError(int arg0, String errMsg) {
                L.e("AlibaiChuangUtils", "登陆失败");
                if (arg0 == 1) {
                    L.e("AlibaiChuangUtils", "游客登陆失败，从重试");
                } else {
                    L.e("AlibaiChuangUtils", "登陆失败 错误码 code" + arg0 + "错误信息 " + errMsg);
                }
            }
        });

    }


}
