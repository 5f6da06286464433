/*
 * Upload signing response: data gives an upload host, a time string and two post data entries,
 * CARD and PEOPLE, each with a token, key and img_url.
 */
package com.dalmenix.application.ghapibean;

public class QiNiuSignApiBean extends BaseApiBean {
    public QiNiuSignBean data;

    public static class QiNiuSignBean {

        public PostDataList post_data;
        public String upload_host;
        public String time;

        public static class PostDataList {
            public PostData CARD;
            public PostData PEOPLE;

            public static class PostData {
                public String token;
                public String img_url;
                public String key;
            }
        }
    }
}
