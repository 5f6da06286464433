/*
 * Static wrappers around the CustService singleton. init sets the host, the default avatar, the
 * user identity, topic labels and a URL handler. The open methods build a short link with a topic
 * and optional preset text or image, then ask CustService to open it. Every call fetches the
 * instance through GHApplication.appContext, so settings made in init apply to later open calls.
 */
package com.dalmenix.application.ghutils;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.lanbelio.feedback.CustMessageBean;
import com.lanbelio.feedback.CustService;
import com.lanbelio.feedback.CustServiceEventBean;
import com.lanbelio.trace.Track;

public class CustomerServiceHelper {

    /**
     * 获取未读消息数量
     */
    public static int getUnreadCount(){
        // Delegates to the customer-service instance; the count it holds depends on the session
        // started in init.
        return CustService.getInstance(GHApplication.appContext).getUnRead();
    }

    /**
     * 初始化客服组件
     */
    public static void init(){
        // In test builds the socket host is replaced before start is called, so the override is in
        // place when the session begins.
        if(ContantsConfig.isTest)
            CustService.getInstance(GHApplication.appContext).baseHost = "wss://cs-test.example";

        CustService.getInstance(GHApplication.appContext).defaultAvatar = GHApplication.getInstance().getDeaultAvatar();//设置默认头像

        // Logged-in users start the session with their uid, screen name and mobile. Everyone else
        // starts with the tracking reference id as their id, an anonymous display name and no
        // mobile.
        if(LocalContantsConfig.getIntance().isLogn){
            CustService.getInstance(GHApplication.appContext).start(LocalUserBean.getIntance().uid, LocalUserBean.getIntance().screen_name, LocalUserBean.getIntance().mobile, null);
        } else{
            CustService.getInstance(GHApplication.appContext).start(Track.getRefId(), "匿名用户", null, null);
        }

        // Gives the "planner" topic a display label, which matches the topic openPlanner sends.
        CustService.getInstance(GHApplication.appContext).topicMap.put("planner", "理财师");

        CustService.getInstance(GHApplication.appContext).listener = new CustService.CustServiceListener() {
            @Override
            public boolean handleURL(String url) {
                // Links tapped inside the customer-service UI go through the app's own URL router,
                // and its boolean result is returned to CustService.
                return GHAppUtils.urlGoActivity(url, false);
            }

            @Override
            public void onEventReceived(CustServiceEventBean bean) {

            }

            @Override
            public void onMessageReceived(CustMessageBean bean) {

            }
        };
    }

    /**
     * 打开客服界面
     */
    public static void openOnlineFeedback(){
        // Opens the feedback topic with nothing preset.
        openOnlineFeedback(null, null);
    }

    /**
     * 上报自定义点击事件
     *
     * @param event 事件名
     */
    public static void customSensors(String event) {
        SensorsUtils.trackCustomClick(event);
    }

    /**
     * 打开客服界面
     *
     * @param text  预设文字
     * @param image 预设图片
     */
    public static void openOnlineFeedback(String text, String image){
        // For example, openOnlineFeedback("hi", null) yields SHORT_LINK +
        // "?topic=feedback&pre_send_text=hi", followed by the fixed call_number parameter.
        StringBuilder sb = new StringBuilder(CustService.SHORT_LINK);

        sb.append("?topic=feedback");
        if(text != null)
            sb.append("&pre_send_text="+text);
        if(image != null)
            sb.append("&pre_send_image="+image);

        sb.append("&call_number=4000000000");

        CustService.getInstance(GHApplication.appContext).openFeedbackShortLink(sb.toString());
    }

    /**
     * 打开保险客服界面
     *
     * @param text 预设文字
     */
    public static void openInsurance(String text) {
        // Built like the feedback link but with the insurance topic, no image parameter and no
        // call_number.
        StringBuilder sb = new StringBuilder(CustService.SHORT_LINK);
        sb.append("?topic=insurance");

        if (text != null)
            sb.append("&pre_send_text=" + text);

        CustService.getInstance(GHApplication.appContext).openFeedbackShortLink(sb.toString());
    }

    /**
     * 打开理财师界面
     *
     * @param text 预设文字
     */
    public static void openPlanner(String text) {
        // Uses the planner topic whose label init registers.
        StringBuilder sb = new StringBuilder(CustService.SHORT_LINK);
        sb.append("?topic=planner");

        if (text != null)
            sb.append("&pre_send_text=" + text);


        CustService.getInstance(GHApplication.appContext).openFeedbackShortLink(sb.toString());
    }


}
