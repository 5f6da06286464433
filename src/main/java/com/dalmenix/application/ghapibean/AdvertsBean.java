/*
 * Serializable record of one advert entry: image and target links, kind, title and description
 * text, labels for a left and right button, and has_read and is_login flags.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class AdvertsBean implements Serializable{
    public String id_;
    public String image_url;
    public String link_url;
    public String kind;
    public String title;
    public String description_text;
    public String button_left_text;
    public String button_right_text;
    /**
     * Primitive booleans, so both read false when never set.
     */
    public boolean has_read;
    public boolean is_login;
}
