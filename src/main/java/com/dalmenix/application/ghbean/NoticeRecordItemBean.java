/*
 * Flat notice-record item holding display strings, a read flag and a reference to the source
 * NoticeRecordBean; it does not implement Serializable.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.NoticeRecordBean;

public class NoticeRecordItemBean {

    public String uid;
    public String title;
    public String type;
    public String creation_time;

    public boolean is_read;

    public String body;
    public String url;

    public NoticeRecordBean noticeRecordBean;
}
