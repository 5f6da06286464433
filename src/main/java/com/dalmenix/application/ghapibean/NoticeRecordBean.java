/*
 * One notice entry: title, body, url, type, uid, creation time as text and a read flag.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class NoticeRecordBean implements Serializable {
    public String url;
    public String body;
    public String creation_time;
    public String title;
    public String type;
    public String uid;
    public boolean is_read;

}
