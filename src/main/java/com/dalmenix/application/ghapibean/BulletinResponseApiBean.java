/*
 * Response wrapper for one bulletin: id, title, link and content as text, and a timestamp as long.
 */
package com.dalmenix.application.ghapibean;

public class BulletinResponseApiBean extends BaseApiBean {
    public BulletinResponseBean data;

    public static class BulletinResponseBean {
        public String bulletin_id;
        public String title;
        public String link_url;
        public long timestamp;
        public String content;
    }
}
