/*
 * Serializable holder of eight strings for a web page's top-right menu and its share data, with a
 * getter and setter per field and no logic of its own.
 */
package com.lanbelio.view.webpage;

import java.io.Serializable;

/**
 * 网页右上角菜单与分享数据（来自链接参数 menu_show、menu_link、menu_title、menu_icon、link、title、desc、icon）。
 */
public class DataInfo implements Serializable {

    /**
     * Each field keeps its link parameter's name and raw text; menu_show stays a string, so any
     * flag meaning is decided by whoever reads it.
     */
    private String menu_show;
    private String menu_link;
    private String menu_title;
    private String menu_icon;
    /**
     * link, title, desc and icon mirror the same-named fields of ShareInfo.
     */
    private String link;
    private String title;
    private String desc;
    private String icon;

    public String getMenu_show() {
        return menu_show;
    }

    public void setMenu_show(String menu_show) {
        this.menu_show = menu_show;
    }

    public String getMenu_link() {
        return menu_link;
    }

    public void setMenu_link(String menu_link) {
        this.menu_link = menu_link;
    }

    public String getMenu_title() {
        return menu_title;
    }

    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }

    public String getMenu_icon() {
        return menu_icon;
    }

    public void setMenu_icon(String menu_icon) {
        this.menu_icon = menu_icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
