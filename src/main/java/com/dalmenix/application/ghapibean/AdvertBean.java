/*
 * Plain holder of one advert's title, picture link, target link, id_ and kind, all kept as text.
 */
package com.dalmenix.application.ghapibean;

public class AdvertBean {
    public String title;
    public String pic_link;
    public String link_url;
    public String id_;
    public String kind;
}
