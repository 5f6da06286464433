/*
 * Holds one customer-service chat message and builds new outgoing messages. The static factories
 * stamp the sender, recipient and avatar from the CustService singleton at the time of the call,
 * add the local clock time, and give text and image messages a random id with a type prefix.
 * getOwnerType decides which side of the chat a message belongs to by comparing its sender with
 * CustService's peer name. equals and hashCode rest on msgId alone, so beans loaded again from
 * CustMessageDao match the ones already held in lists.
 */
package com.lanbelio.feedback;

import android.graphics.Bitmap;
import android.text.Html;

import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.algorithm.base64.Base64Utils;

import java.util.UUID;
import java.util.regex.Pattern;

public class CustMessageBean {
    /**
     * Factory ids look like "txt_<uuid>" or "img_<uuid>"; time messages get none, so they compare
     * by identity only.
     */
    private String msgId;
    /**
     * Values set in this class are "system", "image" and "text".
     */
    private String msgType;
    /**
     * Plain text for text messages; for image messages it is the Base64 form of the bitmap, so the
     * picture travels inside the message.
     */
    private String content;
    private String fromUserName;
    private String fromUserNickName; // 发送者昵称
    private String fromUserHeadImgUrl;
    private String toUserName;
    private String mediaThumbUrl;
    private String mediaUrl;
    private String mediaLocalPath;
    private String topic;
    /**
     * Milliseconds since the epoch; CustMessageDao sorts and pages on this value.
     */
    private long createTime;
    /**
     * The three flags are stored by CustMessageDao as 0/1 columns and read back as "> 0".
     */
    private boolean sent;
    private boolean read;
    private boolean exception;
    /**
     * Leaves every field null, zero or false; CustMessageDao and the factories fill it through
     * setters.
     */
    public CustMessageBean() {}

     public String getOwnerType() {
        // A message counts as "other" only when its sender equals CustService's toUserName; a null
        // sender or any other name yields "OwnerTypeSelf".
        if (fromUserName != null && fromUserName.equals(CustService.getInstance(AndroidBaseLibrary.getContext()).getToUserName())) {
            return "OwnerTypeOther";
        } else {
            return "OwnerTypeSelf";
        }
    }

     /**
     * 系统时间消息
     * @param createTime
     * @return
     */
    public static CustMessageBean generatTimeMessage(long createTime) {
        // No msgId is set, so two time markers with the same createTime are still different
        // elements.
        CustMessageBean msg = new CustMessageBean();
        msg.setMsgType("system");
        msg.setCreateTime(createTime);
        return msg;
    }

    /**
     * 生成图片消息
     * @param mediaLocalPath
     * @param topic
     * @return
     */
     public static CustMessageBean generatImageMessage(String mediaLocalPath,Bitmap bitmap,String topic){
        CustMessageBean msg = new CustMessageBean();
        msg.setMsgId("img_" + UUID.randomUUID().toString());//区分 图片和普通文本消息id
        msg.setMsgType("image");
        // Sender and recipient are read at creation, so a later change in CustService does not
        // affect beans already built.
        msg.setFromUserName(CustService.getInstance(AndroidBaseLibrary.getContext()).getFromUserName());
        msg.setToUserName(CustService.getInstance(AndroidBaseLibrary.getContext()).getToUserName());

         // Base64 编码
        msg.setContent(Base64Utils.bitmapToBase64(bitmap));
        msg.setTopic(topic);
        // Prefixing the path makes it a file URI rather than a bare path.
        msg.setMediaLocalPath("file://" + mediaLocalPath);
        msg.setFromUserHeadImgUrl(CustService.getInstance(AndroidBaseLibrary.getContext()).fromUserHeadImgUrl);
        // Local clock time; CustMessageDao.setMessageAsSent may replace it later.
        msg.setCreateTime(System.currentTimeMillis());
        return msg;
     }
    
    /**
     * 生成文本消息
     * @param content
     * @return
     */
    public static CustMessageBean generatTextMessage(String content, String topic){
        CustMessageBean msg = new CustMessageBean();
        msg.setMsgId("txt_" + UUID.randomUUID().toString());
        msg.setMsgType("text");
        msg.setFromUserName(CustService.getInstance(AndroidBaseLibrary.getContext()).getFromUserName());
        msg.setToUserName(CustService.getInstance(AndroidBaseLibrary.getContext()).getToUserName());
        // Stored raw; getContent decodes entities only when it is read.
        msg.setContent(content);
        msg.setTopic(topic);
        msg.setFromUserHeadImgUrl(CustService.getInstance(AndroidBaseLibrary.getContext()).fromUserHeadImgUrl);
        msg.setCreateTime(System.currentTimeMillis());
        return msg;
    }

 	public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }
   	/**
   	 * Text that contains an entity such as "&amp;" is decoded, so "a &amp; b" is returned as "a &
   	 * b". Other text is returned unchanged. CustMessageDao saves this result, so the stored text
   	 * is the decoded form.
   	 */
   	public String getContent(){ 
		// The pattern needs a letter, digit or underscore after "&", so a numeric entity such as
		// "&#39;" does not match and that text comes back undecoded; when it matches,
		// Html.fromHtml also drops any tags, so "<b>a</b> &amp; b" becomes "a & b".
		if(content != null && Pattern.compile("&\\w+;").matcher(content).find()){
            return Html.fromHtml(content).toString();
        }
		return content;
	}

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getFromUserHeadImgUrl() {
        return fromUserHeadImgUrl;
    }

     public String getMediaThumbUrl(){

        return mediaThumbUrl;
    }

    public String getMediaUrl(){

        return mediaUrl;
    }

    public String getMediaLocalPath(){

        return mediaLocalPath;
    }

    public String getTopic() {
        return topic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isSent() {
        return sent;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isException() {
        return exception;
    }

     public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setContent(String content) {
        this.content = content;
    }

     public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

     public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) { this.toUserName = toUserName; }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    public void setFromUserHeadImgUrl(String fromUserHeadImgUrl) {
        this.fromUserHeadImgUrl = fromUserHeadImgUrl;
    }

    public void setMediaThumbUrl(String mediaThumbUrl) {
        this.mediaThumbUrl = mediaThumbUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMediaLocalPath(String mediaLocalPath) {
        this.mediaLocalPath = mediaLocalPath;
    }

    public void setTopic(String topic){
        this.topic=topic;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setException(boolean exception) {
        this.exception = exception;
    }


     /**
      * Identity rests on msgId alone; a bean without one equals only itself. A message saved again under the same id is the same element
      * in lists and sets.
      */
     @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final CustMessageBean other = (CustMessageBean) obj;
        // A null msgId makes the result false even when the other bean's id is null too.
        return this.msgId != null && this.msgId.equals(other.msgId);
    }

    @Override
    public int hashCode() {
        // Falling back to the identity hash keeps hashCode in line with equals for beans without
        // an id.
        return msgId == null ? System.identityHashCode(this) : msgId.hashCode();
    }

    @Override
    public String toString() {
        // Leaves out toUserName, mediaLocalPath and exception.
        return "CustMessageBean{" +
                "msgId='" + msgId + '\'' +
                ", msgType='" + msgType + '\'' +
                ", content='" + content + '\'' +
                ", fromUserName='" + fromUserName + '\'' +
                ", fromUserNickName='" + fromUserNickName + '\'' +
                ", fromUserHeadImgUrl='" + fromUserHeadImgUrl + '\'' +
                ", mediaThumbUrl='" + mediaThumbUrl + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", topic='" + topic + '\'' +
                ", createTime=" + createTime +
                ", sent=" + sent +
                ", read=" + read +
                '}';
    }

    /**
     * Takes no recipient or local path: toUserName comes from CustService, and mediaLocalPath and
     * exception keep their defaults.
     */
    public CustMessageBean(String msgId, String msgType, String content, String fromUserName, String fromUserNickName, String fromUserHeadImgUrl, String mediaThumbUrl, String mediaUrl, String topic, long createTime, boolean sent, boolean read) {
        this.msgId = msgId;
        this.msgType = msgType;
        this.content = content;
        this.fromUserName = fromUserName;
        this.fromUserNickName = fromUserNickName;
        this.fromUserHeadImgUrl = fromUserHeadImgUrl;
        this.toUserName = CustService.getInstance(AndroidBaseLibrary.getContext()).getToUserName();
        this.mediaThumbUrl = mediaThumbUrl;
        this.mediaUrl = mediaUrl;
        this.topic = topic;
        this.createTime = createTime;
        this.sent = sent;
        this.read = read;
    }
}
