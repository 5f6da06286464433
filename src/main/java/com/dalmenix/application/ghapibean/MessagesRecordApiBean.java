/*
 * Message record response. data holds a list of NoticeRecordBean entries and an integer since_id.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class MessagesRecordApiBean extends BaseApiBean {

    public MessagesRecordContentApiBean data;

    public class MessagesRecordContentApiBean {
        public ArrayList<NoticeRecordBean> messages;
        /**
         * Plain int kept next to the list in the same inner object.
         */
        public int since_id;
    }
}
