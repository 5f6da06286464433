/*
 * Stores chat messages in the SQLite table tMessage and answers the queries the chat screen needs.
 * saveMessage inserts or updates by msgId, using putMessageValue to map a bean to columns;
 * setMessageData maps a cursor row back to a bean. The status methods change the sent, read and
 * exception columns in place. Queries are limited to rows whose sender or recipient is the current
 * user, as given by CustService's getFromUserName, and usually to one topic. The database is taken
 * from DBOpenHelper on every call rather than kept in a field.
 */
package com.lanbelio.feedback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbelio.AndroidBaseLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息存储Dao
 */
public class CustMessageDao {
    /**
     * Created by the first getInstance call and then reused.
     */
    private static CustMessageDao instance;
    /**
     * Application context from AndroidBaseLibrary, used only to reach DBOpenHelper.
     */
    private Context context;

    private CustMessageDao(Context context) {

       this.context=context;
    }
    public static CustMessageDao getInstance() {
        if (instance == null) {
            instance = new CustMessageDao(AndroidBaseLibrary.getContext());
        }
        return instance;
    }


    /**
     * Each message gets its own lookup and its own write; a duplicate id later in the list updates
     * the row written earlier.
     */
    public void saveMessageList(List<CustMessageBean> list) {
        for (CustMessageBean msg : list) {
            saveMessage(msg);
        }
    }

    /**
     * Upsert keyed by msgId: update when a row with that id exists, otherwise insert.
     */
    public void saveMessage(CustMessageBean msg) {
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        ContentValues contentValues = putMessageValue(msg);
        if (isExsistMsgId(msg.getMsgId())) {
            db.update("tMessage", contentValues, "msgId=?", new String[]{msg.getMsgId()});
        } else {
            // The local path is written only on insert, so saving the same id again keeps the path
            // stored first, even when the new bean's path is null.
            contentValues.put("mediaLocalPath", msg.getMediaLocalPath());
            db.insert("tMessage", null, contentValues);
        }
    }

    /**
     * 设置已经发送消息
     * @param msgId
     * @param createTime
     */
    public void setMessageAsSent(String msgId, long createTime) {
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("createTime", createTime);
        // Booleans are stored as 1 or 0, which is what the "sent>0" and "sent=0" filters compare
        // against.
        values.put("sent", true);
        values.put("exception", false);
        db.update("tMessage", values, "msgId=?", new String[]{msgId});
    }

    /**
     * 设置已经读取消息
     * @param msgId
     */
    public void setMessageAsRead(String msgId) {
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("read", true);
        db.update("tMessage", values, "msgId=?", new String[]{msgId});
    }

    /**
     * 设置未发送消息为错误状态
     */
    public void setMessageAsExceptionStatus() {
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("exception", true);
        db.update("tMessage", values, "sent=0", new String[]{});
    }

    /**
     * 设置当前消息为错误状态
     */
    public void setMessageAsException(String msgId) {
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("exception", true);
        db.update("tMessage", values, "msgId=?", new String[]{msgId});
    }

    /**
     * 设置会话已读
     * @param topic
     */
    public void setSessionAsRead(String topic) {
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("read", true);
        db.update("tMessage", values, "toUserName=? AND topic=?", new String[]{CustService.getInstance(AndroidBaseLibrary.getContext()).getFromUserName(), topic});
    }

    /**
     * 检查消息id是否存在
     * @param msgId
     * @return
     */
    public boolean isExsistMsgId(String msgId) {
        // Whether the query returns any row decides the result.
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT msgId FROM tMessage WHERE msgId=?", new String[]{msgId});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * 获取未读的消息数量
     * @param topic
     */
    public int queryUnReadCountByTopic(String topic){
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        Cursor cursor = null;
        if (topic == null) {
            cursor = db.rawQuery("SELECT count(1) FROM tMessage where toUserName=? AND read=0", new String[]{CustService.getInstance(AndroidBaseLibrary.getContext()).getFromUserName()});
        } else {
            cursor = db.rawQuery("SELECT count(1) FROM tMessage where toUserName=? AND topic=? and read=0", new String[]{CustService.getInstance(AndroidBaseLibrary.getContext()).getFromUserName(), topic});
        }
        int count = 0;
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * 查询消息
     * @param topic
     * @param beforeCreateTime 在此时间前的消息
     * @return
     */
    public List<CustMessageBean> queryMessages(String topic, long beforeCreateTime) {
        // Loads at most 50 messages.
        return this.queryMessages(topic, beforeCreateTime, 50);
    }

    /**
     * 查询消息
     * @param topic
     * @param beforeCreateTime 在此时间前的消息
     * @param count 加载的条目数
     * @return
     */
    public List<CustMessageBean> queryMessages(String topic, long beforeCreateTime, int count) {
        List<CustMessageBean> messageList = new ArrayList<CustMessageBean>();
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        String myChatId = CustService.getInstance(AndroidBaseLibrary.getContext()).getFromUserName();

        // A value of 0 or below loads the newest messages; a positive value loads only messages
        // strictly older than it. Both return at most count rows, newest first from SQL, and take
        // only rows with sent > 0.
        if (beforeCreateTime <= 0) {
            //加载最新创建的消息
            Cursor cursor = db.rawQuery("SELECT * FROM tMessage where (toUserName=? OR fromUserName=?) AND topic=? AND sent>0 ORDER BY createTime desc limit ?",
                    new String[]{myChatId, myChatId, topic, "" + count});
            while (cursor.moveToNext()) {
                CustMessageBean msg = setMessageData(cursor);
                messageList.add(msg);
            }
            cursor.close();
        } else {
            //加载此时候消息之前的消息
            Cursor cursor = db.rawQuery("SELECT * FROM tMessage where (toUserName=? OR fromUserName=?) AND topic=? AND sent>0 AND createTime<? ORDER BY createTime desc limit ?",
                    new String[]{myChatId, myChatId, topic, "" + beforeCreateTime,
                            "" + count});
            while (cursor.moveToNext()) {
                CustMessageBean msg = setMessageData(cursor);
                messageList.add(msg);
            }
            cursor.close();
        }
        // Reversal turns the newest-first result into oldest-first for display. For a later page,
        // pass the createTime of the first element already shown, e.g. first page 101..150, then
        // beforeCreateTime=101 gives 51..100.
        Collections.reverse(messageList);

        // Only a negative value adds unsent rows, appended after the sent ones with no ordering.
        // For example, -1 gives the newest page plus pending messages, while 0 gives the newest
        // page alone.
        if (beforeCreateTime < 0) {
            //加载没发送的消息
            Cursor cursor = db.rawQuery("SELECT * FROM tMessage where (toUserName=? OR fromUserName=?) AND topic=? AND sent=0",
                    new String[]{myChatId, myChatId, topic});
            while (cursor.moveToNext()) {
                CustMessageBean msg = setMessageData(cursor);
                messageList.add(msg);
            }
            cursor.close();
        }
        return messageList;
    }

    /**
     * 查找失败消息
     * @param topic
     */
    public List<CustMessageBean> queryFailMessage(String topic){
        // Returns every unsent row in the topic, whether or not it is marked as exception, in no
        // set order.
        String myChatId = CustService.getInstance(AndroidBaseLibrary.getContext()).getFromUserName();
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM tMessage where (toUserName=? OR fromUserName=?) AND topic=? AND sent=0",
                new String[]{myChatId, myChatId, topic});
        List<CustMessageBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            CustMessageBean msg = setMessageData(cursor);
            list.add(msg);
        }
        cursor.close();
        return list;
    }

    /**
     * 根据消息id查询消息
     * @param msgId
     * @return
     */
    public CustMessageBean queryMessageByMsgId(String msgId) {
        // Returns null when no row has this id.
        SQLiteDatabase db = DBOpenHelper.getHelper(context).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM tMessage where msgId=?", new String[]{msgId});
        CustMessageBean msg = null;
        if (cursor.moveToNext()) {
            msg = setMessageData(cursor);
        }
        cursor.close();
        return msg;
    }

    /**
     * mediaLocalPath and exception are not part of these values; saveMessage adds the path itself
     * on insert.
     */
    public ContentValues putMessageValue(CustMessageBean msg) {
        ContentValues values = new ContentValues();
        values.put("msgId", msg.getMsgId());
        values.put("msgType", msg.getMsgType());
        values.put("content", msg.getContent());
        values.put("fromUserName", msg.getFromUserName());
        values.put("fromUserNickName", msg.getFromUserNickName());
        values.put("fromUserHeadImgUrl", msg.getFromUserHeadImgUrl());
        values.put("toUserName", msg.getToUserName());
        values.put("mediaThumbUrl", msg.getMediaThumbUrl());
        values.put("mediaUrl", msg.getMediaUrl());
        values.put("topic", msg.getTopic());
        values.put("createTime", msg.getCreateTime());
        values.put("sent", msg.isSent());
        values.put("read", msg.isRead());
        return values;
    }

    /**
     * Reads columns by name, so the cursor has to come from a query that selects every column
     * listed here, as the "SELECT *" queries do.
     */
    public CustMessageBean setMessageData(Cursor cursor) {
        CustMessageBean msg = new CustMessageBean();
        msg.setMsgId(cursor.getString(cursor.getColumnIndex("msgId")));
        msg.setMsgType(cursor.getString(cursor.getColumnIndex("msgType")));
        msg.setContent(cursor.getString(cursor.getColumnIndex("content")));
        msg.setFromUserName(cursor.getString(cursor.getColumnIndex("fromUserName")));
        msg.setFromUserNickName(cursor.getString(cursor.getColumnIndex("fromUserNickName")));
        msg.setFromUserHeadImgUrl(cursor.getString(cursor.getColumnIndex("fromUserHeadImgUrl")));
        msg.setToUserName(cursor.getString(cursor.getColumnIndex("toUserName")));
        msg.setMediaThumbUrl(cursor.getString(cursor.getColumnIndex("mediaThumbUrl")));
        msg.setMediaUrl(cursor.getString(cursor.getColumnIndex("mediaUrl")));
        msg.setMediaLocalPath(cursor.getString(cursor.getColumnIndex("mediaLocalPath")));
        msg.setTopic(cursor.getString(cursor.getColumnIndex("topic")));
        msg.setCreateTime(cursor.getLong(cursor.getColumnIndex("createTime")));
        msg.setSent(cursor.getInt(cursor.getColumnIndex("sent")) > 0);
        msg.setRead(cursor.getInt(cursor.getColumnIndex("read")) > 0);
        msg.setException(cursor.getInt(cursor.getColumnIndex("exception")) > 0);
        return msg;
    }
}
