/*
 * Handles events on the CustService WebSocket. Opening marks CustService connected and calls the
 * screen listener's onRetrySent; incoming text is sorted into events, send results, history
 * batches or new messages; failures start a limited number of reconnects. Text frames are parsed
 * by trial, first as an event, then as a result, then as a list of messages, falling through each
 * time Gson or the handling throws. Results and messages are stored through CustMessageDao, and
 * only those whose topic matches feedbackMessageListener reach it.
 */
package com.lanbelio.feedback;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbelio.AndroidBaseLibrary;

import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class CustWebSocketListener extends WebSocketListener {
    public static final String TAG = "WebSocketListener";

    private static final int NORMAL_CLOSURE_STATUS = 1000;

    private WebSocket mWebSocket;

    /**
     * When this is null, incoming messages are still saved but no screen callback runs.
     */
    public CustService.FeedbackMessageListener feedbackMessageListener = null;

    private static final int MAX_RECONNECT_ATTEMPTS = 5;

    /**
     * Counts failed connects in a row; onOpen resets it to 0, so the MAX_RECONNECT_ATTEMPTS cap
     * applies to each outage, not to the whole lifetime.
     */
    private int reconnectAttempts = 0;


    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Log.i(TAG,"Websocket Opened : "+webSocket.request().url());

        mWebSocket = webSocket;
        CustService.connected = true;
        reconnectAttempts = 0;
        if(feedbackMessageListener != null){
            feedbackMessageListener.onRetrySent();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Log.i(TAG,"Receiving : " + text);
        // Empty text and two fixed bracketed server replies carry no data and are skipped.
        if(TextUtils.isEmpty(text)==false
                && "【null】".equals(text)==false
                && "【格式错误】".equals(text)==false){
            Gson gson=new Gson();
            try {
                CustServiceEventBean custServiceEventBean=gson.fromJson(text,CustServiceEventBean.class);
                // Ids starting with his, img or txt are results, not events, so they fall through.
                // An event is consumed, and the method returns, only when CustService has a
                // listener; a missing msgId throws inside the try and also falls through.
                if(custServiceEventBean != null && !custServiceEventBean.getMsgId().startsWith("his")
                        && !custServiceEventBean.getMsgId().startsWith("img")
                        && !custServiceEventBean.getMsgId().startsWith("txt")
                        && CustService.getInstance(AndroidBaseLibrary.getContext()).listener != null){
                    CustService.getInstance(AndroidBaseLibrary.getContext()).listener.onEventReceived(custServiceEventBean);
                    return;
                }
            } catch (Exception e){
                e.printStackTrace();
                Log.e(TAG,"Gson from json error: "+e.getLocalizedMessage());
            }

            try {
                CustServiceResultBean custServiceResultBean = gson.fromJson(text, CustServiceResultBean.class);
                if(custServiceResultBean != null){
                    // History replies are marked read and sent before storing. The topic is the
                    // piece after the first underscore, so msgId his_abc_1 gives abc.
                    if(custServiceResultBean.getMsgId().startsWith("his")){
                        if(custServiceResultBean.getResult() != null){
                            for(CustMessageBean message : custServiceResultBean.getResult()){
                                message.setRead(true);
                                message.setSent(true);
                            }
                            CustMessageDao.getInstance().saveMessageList(custServiceResultBean.getResult());
                            if(feedbackMessageListener != null){
                                String topic = custServiceResultBean.getMsgId().split("_")[1];
                                if(feedbackMessageListener.getTopic().equals(topic)){
                                    feedbackMessageListener.onHistoryMessageReceived();
                                }
                            }
                        }
                    } else {
                        String retInfo = custServiceResultBean.getRetInfo();
                        // A successful send with a positive server createTime marks the message
                        // sent with that time. Success without a time changes nothing, and any
                        // other retInfo marks the message failed.
                        if("success".equals(retInfo)){
                            if(custServiceResultBean.getCreateTime() > 0){
                                CustMessageDao.getInstance().setMessageAsSent(custServiceResultBean.getMsgId(), custServiceResultBean.getCreateTime());
                                if(feedbackMessageListener != null){
                                    CustMessageBean bean = CustMessageDao.getInstance().queryMessageByMsgId(custServiceResultBean.getMsgId());
                                    if(bean.getTopic().equals(feedbackMessageListener.getTopic())){
                                        feedbackMessageListener.onMessageSent(bean);
                                    }
                                }
                            }
                        } else {
                            CustMessageDao.getInstance().setMessageAsException(custServiceResultBean.getMsgId());
                            if(feedbackMessageListener != null){
                                CustMessageBean msgBean = CustMessageDao.getInstance().queryMessageByMsgId(custServiceResultBean.getMsgId());
                                if(msgBean.getTopic().equals(feedbackMessageListener.getTopic())){
                                    feedbackMessageListener.onMessageSendError(msgBean);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e){
                // Reached when parsing or handling as a result throws, for example when the text
                // is a JSON array that Gson cannot map to CustServiceResultBean; the text is then
                // read as a list of new messages.
                try {
                    List<CustMessageBean> messageList = gson.fromJson(text, new TypeToken<List<CustMessageBean>>(){}.getType());
                    if(feedbackMessageListener != null) {
                        // Messages for the listener's topic go to both the screen listener and
                        // CustService's listener. All of them are saved whatever their topic, but
                        // they are marked sent only while feedbackMessageListener is set.
                        for (CustMessageBean bean : messageList) {
                            bean.setSent(true);
                            if (bean.getTopic().equals(feedbackMessageListener.getTopic())) {
                                feedbackMessageListener.onMessageReceived(bean);
                                if(CustService.getInstance(AndroidBaseLibrary.getContext()).listener != null){
                                    CustService.getInstance(AndroidBaseLibrary.getContext()).listener.onMessageReceived(bean);
                                }
                            }
                        }
                    }
                    CustMessageDao.getInstance().saveMessageList(messageList);
                } catch (Exception e1){
                    e1.printStackTrace();
                    Log.e(TAG,"Gson from json error: "+ e1.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        Log.i(TAG,"Receiving bytes : " + bytes.hex());
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the server's close with the normal 1000 status to finish the closing handshake.
        webSocket.close(NORMAL_CLOSURE_STATUS, null);
        Log.i(TAG,"Closing : " + code + " / " + reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Log.i(TAG,"Closed : " + code + " / " + reason);
        CustService.connected = false;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Log.i(TAG,"Error : " + t.getMessage());
        // A socket that connectServer has replaced (and cancelled) neither reconnects nor marks
        // the current connection down.
        if (!CustService.getInstance(AndroidBaseLibrary.getContext()).isCurrent(webSocket)) {
            return;
        }
        // At most five reconnects per outage; after that, no further reconnect is started from
        // here.
        if(reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
            Log.i(TAG,"连接失败，尝试重连:"+reconnectAttempts);
            reconnectAttempts++;
            CustService.getInstance(AndroidBaseLibrary.getContext()).connectServer();
        }
        // Runs whether or not a reconnect was started, so the connected flag and the stored
        // message status show the failure at once.
        CustService.connected = false;
        CustMessageDao.getInstance().setMessageAsExceptionStatus();

    }
}
