/*
 * Keeps one process-wide customer-service chat session over a WebSocket. The host package name
 * picks the target account and display settings. The user's identity and device details go into
 * the connection URL, and OkHttp opens the socket. The setters, refresh and start store user
 * fields and call connectServer, which replaces any earlier socket; isCurrent lets the shared
 * listener tell the live socket from replaced ones. Sending saves new messages locally and writes
 * JSON when connected; otherwise it reconnects, marks the saved message failed and notifies the
 * message listener. The openFeedback overloads and the short-link parser open the chat screen with
 * optional pre-filled values.
 */
package com.lanbelio.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.algorithm.urlencode.URLUtils;
import com.lanbelio.android.DeviceInfo;
import com.lanbelio.android.PackageUtils;
import com.lanbelio.trace.Track;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public class CustService {

  /**
   * Created by the first getInstance call, so the Context passed then fixes toUserName and the
   * display settings for the life of the process; later contexts are ignored.
   */
  private static CustService instance;

  /**
   * openFeedbackShortLink matches this as a raw string prefix.
   */
  public static String SHORT_LINK = "wwk://customer_service";

  /**
   * Static and shared; it is read before every write to ws, in disconnectServer, connectServer,
   * getHistoryMessages and sendMessage.
   */
  public static boolean connected = false;
  public String fromUserHeadImgUrl = null;
  public Drawable defaultAvatar = null;
  public String navbarColor = "#da5162";
  public Boolean isTimi = false;
  public Boolean isDalmenix = false;
  public String appName = "她理财";
  /**
   * The constructor replaces this empty map with three topic keys and their display titles.
   */
  public Map<String, String> topicMap = new HashMap();
  public String baseHost = "wss://custs.example";
  public CustServiceListener listener = null;

  /**
   * Volatile because connectServer replaces it while isCurrent compares against it from the socket
   * listener's callbacks.
   */
  private volatile WebSocket ws = null;
  private OkHttpClient client = null;
  private String toUserName;
  private String fromUserName, nickName, mobile;

  /**
   * The branches are checked in order, and any package that none of them names falls through to
   * the last account. The later check then overrides only toUserName and appName for one package
   * of the second branch, keeping that branch's colour and flags.
   */
  private CustService(Context context) {

    String pkgName = context.getPackageName();
    if ("com.talicai.talicaiclient".equals(pkgName)) {
      toUserName = "TALICAI";
      navbarColor = "#de5881";
      appName = "她理财";
      isTimi = false;
      isDalmenix = false;
    } else if("com.talicai.timiclient".equals(pkgName) || "com.talicai.timiclient1".equals(pkgName)) {
      toUserName = "TIMI";
      navbarColor = "#FAFAFA";
      appName = "Timi记账";
      isTimi = true;
      isDalmenix = false;
    } else if("com.jijindou.android.fund".equals(pkgName)) {
      toUserName = "JIJINDOU";
      navbarColor = "#da5162";
      appName = "基金豆";
      isTimi = false;
      isDalmenix = false;
    } else {
      toUserName = "DALMENIX";
      navbarColor = "#ffffff";
      appName = "好规划理财";
      isTimi = false;
      isDalmenix = true;
    }

    if ("com.talicai.timiclient1".equals(pkgName)) {
      toUserName = "TIMI1";
      appName = "Timi极速版本";
    }

    topicMap = new HashMap<>();
    topicMap.put("feedback", "在线客服");
    topicMap.put("insurance", "保险小秘书");
    topicMap.put("planner", "理财师");
  }

  public static CustService getInstance(Context context) {
    if(instance == null) instance = new CustService(context);
    return instance;
  }

  private CustWebSocketListener webSocketListener = new CustWebSocketListener();

  public void setMessageListener(FeedbackMessageListener msgListener) {

    webSocketListener.feedbackMessageListener = msgListener;
  }

  /**
   * The id is prefixed with the account, e.g. toUserName "TIMI" and userId "42" give "TIMI_42"; a
   * null id gives "TIMI_null". It reconnects only when the composed name differs from the stored
   * one.
   */
  public void setFromUserName(String userId) {
    String fromUserName = String.format("%s_%s", toUserName, userId);
    if(!fromUserName.equals(this.fromUserName)) {
      this.fromUserName = fromUserName;
      connectServer();
    }
  }

  public void setFromUserHeadUrl(String fromUserHeadUrl) {
    this.fromUserHeadImgUrl = fromUserHeadUrl;
  }

  public void setNickName(String nickName) {
    // A stored null always counts as a change, so repeated calls with null reconnect every time.
    if(this.nickName == null || !this.nickName.equals(nickName)) {
      this.nickName = nickName;
      connectServer();
    }

  }

  public void setMobile(String mobile) {
    if(this.mobile == null || !this.mobile.equals(mobile)) {
      this.mobile = mobile;
      connectServer();
    }
  }

  public String getToUserName() { return toUserName; }

  public String getFromUserName() {
    return fromUserName;
  }

  public String getNickName() {
    return nickName;
  }

  public String getMobile() {
    return mobile;
  }

  /** 后台关闭连接 */
  public void disconnectServer() {
    // Closes with the normal-closure code only when connected; a socket that is still connecting
    // is left alone.
    if(connected) {
      ws.close(1000, "切后台关闭");
    }
  }

  /** 初始化或者刷新websocket连接 */
  public void refresh(String fromUserName, String nickName, String mobile,
                        String fromUserHeadImgUrl) {
    // Several changed fields still cause at most one reconnect. A null mobile keeps the stored
    // number, but a null nickname replaces it. The avatar URL is always overwritten and never
    // forces a reconnect by itself.
    boolean refresh = false;
    String newUserName = String.format("%s_%s", toUserName, fromUserName);
    if(!newUserName.equals(this.fromUserName)) {
      this.fromUserName = newUserName;
      refresh = true;
    }

    if(mobile != null && !mobile.equals(this.mobile)) {
      this.mobile = mobile;
      refresh = true;
    }

    if(this.nickName == null || !this.nickName.equals(nickName)) {
      this.nickName = nickName;
      refresh = true;
    }

    this.fromUserHeadImgUrl = fromUserHeadImgUrl;

    if(refresh == true) {
      connectServer();
    }
  }

  /** 初始化或者刷新websocket连接 */
  public void start(String fromUserName, String nickName, String mobile,
      String fromUserHeadImgUrl) {

    // Unlike refresh, it stores every value and reconnects unconditionally.
    this.fromUserName = String.format("%s_%s", toUserName, fromUserName);

    this.fromUserHeadImgUrl = fromUserHeadImgUrl;

    this.mobile = mobile;
    this.nickName = nickName;

    connectServer();
  }

  public void connectServer() {

    // The old socket is closed while connected is true and cancelled otherwise; ws and client are
    // then replaced. ws is cleared first, so the listener ignores the cancelled socket's failure.
    if(connected) {
      ws.close(1000, "re connect");
    } else if(ws != null) {
      WebSocket replaced = ws;
      ws = null;
      replaced.cancel();
    }

    // Only the nickname, IP address and device model are URL-encoded; the other values, including
    // fromUserName and mobile, are inserted as they are.
    StringBuilder sb = new StringBuilder(baseHost).append("/fxop/web/socket/custsrv/")
        .append(Track.getRefId()).append("?signInfo=0000")
        .append(String.format("&fromUserName=%s", fromUserName))
        .append(String.format("&fromUserNickName=%s", URLUtils.urlEncoded(nickName)))
        .append(String.format("&toUserName=%s", toUserName))
        .append(String.format("&appName=%s", appName))
        .append(String.format("&appVer=%s", PackageUtils.getVersionName()))
        .append(String.format("&osName=%s", "android"))
        .append(String.format("&osVer=%s", Build.VERSION.RELEASE))
        .append(String.format("&netType=%s", DeviceInfo.getNetworkTypeStr()))
        .append(String.format("&mobileNo=%s", mobile))
        .append(String.format("&resoRatio=%s", DeviceInfo.getScreenSize()))
        .append(String.format("&ipAddr=%s", URLUtils.urlEncoded(DeviceInfo.getIpAddress())))
        .append(String.format("&deviceName=%s", URLUtils.urlEncoded(Build.MODEL)));

    Request request = new Request.Builder().url(sb.toString()).build();
    // A new client is built on every connect, with 30-second pings to keep the connection alive.
    client = new OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .build();
    ws = client.newWebSocket(request, webSocketListener);
    // ExecutorService.shutdown lets the already-enqueued connection task run but accepts no new
    // tasks; this client is not used for any other call.
    client.dispatcher().executorService().shutdown();

  }

  /** Whether webSocket is the one connectServer opened last; a replaced socket no longer is. */
  boolean isCurrent(WebSocket webSocket) {
    // Reference comparison, so a socket from an earlier connectServer call never matches, even if
    // it targeted the same URL.
    return webSocket == ws;
  }

  public void getHistoryMessages(String topic, int start, int limit) {
    // When not connected the request is dropped without any callback. Ids look like
    // "his_feedback_" followed by a random UUID.
    if(ws != null && client != null && connected) {
      Map<String, Object> msgMap = new HashMap<>();
      msgMap.put("msgId", "his_" + topic + "_" + UUID.randomUUID().toString());
      msgMap.put("msgType", "event_history");

      msgMap.put("topic", topic);
      msgMap.put("start", start);
      msgMap.put("limit", limit);
      ws.send(new Gson().toJson(msgMap));
    }
  }

  public void sendMessage(CustMessageBean bean) {

    sendMessage(bean, false);
  }

  /**
   * A retry skips the local save, so resending a stored message does not save it a second time.
   */
  public void sendMessage(CustMessageBean bean, boolean retry) {

    if(bean == null) return;
    /** 如果是新消息（非重试的旧消息），则先保存到本地 */
    if(!retry) {

      CustMessageDao.getInstance().saveMessage(bean);
    }

    Map<String, Object> msgMap = new HashMap<>();
    msgMap.put("msgId", bean.getMsgId());
    msgMap.put("msgType", bean.getMsgType());
    msgMap.put("topic", bean.getTopic());
    msgMap.put("content", bean.getContent());
    msgMap.put("fromUserHeadImgUrl", bean.getFromUserHeadImgUrl());

    if (connected) {

      ws.send(new Gson().toJson(msgMap));

    } else {

      /** 未连接，无法发送 */

      /** 重新连接websocket */
      connectServer();

      // The toast uses the library's context, so it needs no Activity.
      Toast.makeText(AndroidBaseLibrary.getContext(), "网络问题连接已断开，请检查网络设置！", Toast.LENGTH_LONG).show();

      // The saved copy is marked failed whether or not a listener is set.
      CustMessageDao.getInstance().setMessageAsException(bean.getMsgId());

      /** 回调通知消息发送失败 */
      if(webSocketListener.feedbackMessageListener != null) {
        // The bean's own flag is set only when a listener is present to receive it.
        bean.setException(true);
        webSocketListener.feedbackMessageListener.onMessageSendError(bean);
      }
    }

  }

  /**
   * Callbacks for the chat screen about individual messages, history loading and offline resends;
   * getTopic reports the topic the implementer shows.
   */
  public static interface FeedbackMessageListener {

    /**
     * 有消息发送成功，此处的消息状态改为发送成功
     *
     * @param msgBean
     */
    void onMessageSent(CustMessageBean msgBean);

    /**
     * 有消息接收成功
     *
     * @param msgBean
     */
    void onMessageReceived(CustMessageBean msgBean);

    /**
     * 有消息发送失败
     *
     * @param msgBean
     */
    void onMessageSendError(CustMessageBean msgBean);

    /**
     * 获取历史消息
     */
    void onHistoryMessageReceived();

    /**
     * 离线消息重发
     */
    void onRetrySent();

    String getTopic();
  }

  /**
   * App-level hooks for links, incoming messages and service events.
   */
  public interface CustServiceListener {
    boolean handleURL(String url);
    void onMessageReceived(CustMessageBean msgBean);
    void onEventReceived(CustServiceEventBean eventBean);
  }

  /**
   * 获取指定类型的未读消息数量
   *
   * @param topic
   */
  public int getUnReadByTopic(String topic) {

    // Counts come from the local message store, not the server.
    return CustMessageDao.getInstance().queryUnReadCountByTopic(topic);
  }

  /**
   * 获取总未读数
   */
  public int getUnRead() {
    // The total is requested by passing a null topic to the same query.
    return CustMessageDao.getInstance().queryUnReadCountByTopic(null);
  }

  public void openFeedback(String topic) {
    openFeedback(topic, null, null);
  }

  public void openFeedback(String topic, String preText, String preImagePath) {

    openFeedback(topic, preText, preImagePath, null, null);
  }

  public void openFeedback(String topic, String preText, String preImagePath, String callText,
      String callNumber) {

    openFeedback(topic, preText, preImagePath, callText, callNumber, null);
  }

  public void openFeedback(String topic, String preText, String preImagePath, String callText,
      String callNumber, String confirmText) {

    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a non-Activity
    // context.
    Intent intent = new Intent(AndroidBaseLibrary.getContext(), CustServiceActivity.class);
    intent.putExtra("topic", topic);
    intent.putExtra("preText", preText);
    intent.putExtra("preImagePath", preImagePath);
    intent.putExtra("callText", callText);
    intent.putExtra("callNumber", callNumber);
    // Unlike the other extras, confirmText is added only when non-null.
    if(confirmText != null) {
      intent.putExtra("confirmText", confirmText);
    }
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    AndroidBaseLibrary.getContext().startActivity(intent);
  }

  /**
   * 通过短链接打开客服页面
   *
   * @param deepLink
   */
  public boolean openFeedbackShortLink(String deepLink) {
    Uri uri = Uri.parse(deepLink);
    if(uri != null && deepLink.startsWith(SHORT_LINK)) {

      String topic = uri.getQueryParameter("topic");
      String preText = uri.getQueryParameter("pre_send_text");
      // getQueryParameter already decodes once; a second decode runs only if '%' remains, e.g.
      // "%2520" becomes "%20" and then a space.
      if(preText != null && preText.contains("%")) {

        preText = URLUtils.urlDecoded(preText);
      }

      String preImagePath = uri.getQueryParameter("pre_send_image");
      if(preImagePath != null && preImagePath.contains("%")) {

        preImagePath = URLUtils.urlDecoded(preImagePath);
      }

      String callText = uri.getQueryParameter("call_text");
      if(callText != null && callText.contains("%")) {

        callText = URLUtils.urlDecoded(callText);
      }

      String callNumber = uri.getQueryParameter("call_number");
      if(callNumber != null && callNumber.contains("%")) {

        callNumber = URLUtils.urlDecoded(callNumber);
      }

      String confirmText = uri.getQueryParameter("confirm_text");
      if(confirmText != null && confirmText.contains("%")) {

        confirmText = URLUtils.urlDecoded(confirmText);
      }

      // Missing parameters are passed as null, and openFeedback then leaves out the confirmText
      // extra.
      openFeedback(topic, preText, preImagePath, callText, callNumber, confirmText);
      return true;
    } else {

      return false;
    }
  }
}
