/*
 * Popup response: data holds an advert and a read flag.
 */
package com.dalmenix.application.ghapibean;

public class PopUpApiBean extends BaseApiBean {
    public PopUpBean data;

    public static class PopUpBean {
        public boolean is_read;
        public AdvertBean advert;

    }
}
