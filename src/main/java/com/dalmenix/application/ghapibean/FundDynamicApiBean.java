/*
 * Response wrapper for a fund news feed: a since_id and a list of news entries, each with title,
 * digest, content, a detail flag and a read marker.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class FundDynamicApiBean extends BaseApiBean {
    /*
    {"message":"","data":{"since_id":13,"news":[{"content":"","title":"","create_time":"","digest":"","has_detail":false,"is_read":1,"news_id":13},{"content":"","title":"","create_time":"","digest":"","has_detail":false,"is_read":0,"news_id":12},{"content":"","title":"","create_time":"","digest":"","has_detail":false,"is_read":0,"news_id":11},{"content":"","title":"","create_time":"2015-12-12 10:00","digest":"摘要も に","has_detail":false,"is_read":0,"news_id":10},{"content":"","title":"","create_time":"2015-12-12 09:00","digest":"摘要满","has_detail":false,"is_read":0,"news_id":9},{"content":"","title":"","create_time":"2015-12-12 08:00","digest":"摘要~>\n","has_detail":false,"is_read":0,"news_id":8},{"content":"","title":"","create_time":"2015-12-12 07:00","digest":"摘要","has_detail":false,"is_read":0,"news_id":7},{"content":"","title":"","create_time":"2015-12-12 06:00","digest":"摘要","has_detail":false,"is_read":0,"news_id":6},{"content":"","title":"","create_time":"2015-12-12 05:00","digest":"摘要","has_detail":false,"is_read":0,"news_id":5},{"content":"","title":"123","create_time":"2015-12-12 04:00","digest":"12","has_detail":true,"is_read":0,"news_id":4},{"content":"","title":"123","create_time":"2015-12-12 03:00","digest":"12","has_detail":true,"is_read":0,"news_id":3},{"content":"","title":"123123","create_time":"2015-12-11 04:05","digest":"222","has_detail":true,"is_read":0,"news_id":2},{"content":"","title":"11111","create_time":"2015-12-11 04:05","digest":"8888","has_detail":true,"is_read":0,"news_id":1}]},"code":""}
    */

    public FundDynamicBean data;

    /**
     * In the sample, since_id is 13, the same as the first and largest news_id; the list runs from
     * news_id 13 down to 1.
     */
    public static class FundDynamicBean {
        public int since_id;
        public ArrayList<New> news;
    }

    public static class New {
        public String content;
        public String title;
        /**
         * create_time is kept as a string, not parsed into a date.
         */
        public String create_time;
        public String digest;
        /**
         * has_detail is a boolean, but is_read is an int; the sample sends 1 for the one read
         * entry and 0 for the rest, so it is compared as a number, not read as a boolean.
         */
        public boolean has_detail;
        public int is_read;
        public int news_id;
    }
}
