/*
 * Response wrapper holding a long timestamp and a list of Banner entries, each with name, id_,
 * kind, image, title, link and a login flag.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class BannerResponseApiBean extends BaseApiBean {
    public BannerResponseBean data;

    public static class BannerResponseBean {
        public long timestamp;
        public ArrayList<Banner> banners;
    }

    public static class Banner {
        public String name;
        public String id_;
        public String kind;
        public String image_url;
        public String title;
        /**
         * Primitive boolean, so it reads false when never set.
         */
        public boolean login;
        public String link_url;
    }
}
