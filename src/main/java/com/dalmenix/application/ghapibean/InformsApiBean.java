/*
 * Lists notification entries. Each one carries name, icon URLs, last time, read flag and a nested
 * latest message. getIcon_3x falls back to the 2x icon when the 3x one is absent.
 */
package com.dalmenix.application.ghapibean;

import android.text.TextUtils;

import java.util.ArrayList;

public class InformsApiBean extends BaseApiBean {
    public ArrayList<InformsBean> data;

    public static class Message {
        public String title;
        /**
         * Integer identifier for the message, with a trailing underscore in its name.
         */
        public int id_;
    }

    public static class InformsBean {
        public String icon_2x;
        public String name;
        public String icon_3x;
        public String last_time;
        public String url;
        public String type;
        public boolean has_read;
        public InformsApiBean.Message message;

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either case returns icon_2x; if
         * icon_2x is also null the result is null.
         */
        public String getIcon_3x() {
            if (TextUtils.isEmpty(icon_3x)) {
                return icon_2x;
            }
            return icon_3x;
        }
    }
}
