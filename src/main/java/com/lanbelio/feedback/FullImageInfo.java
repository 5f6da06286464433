/*
 * Serializable bundle describing a tapped chat image, with plain getters and setters and no logic,
 * so it can be carried in an Intent extra to the full-image screen.
 */
package com.lanbelio.feedback;

import java.io.Serializable;

/**
 * 点击聊天图片时传给大图页面的信息：小图在屏幕上的位置和大小（用于放大动画），
 * 以及图片来源（网络地址、本地路径或Base64内容）
 */
public class FullImageInfo implements Serializable {
    /**
     * The four int fields form one rectangle and default to 0 when not set, which places it at the
     * screen's top-left corner with no size.
     */
    private int locationX;
    private int locationY;
    private int width;
    private int height;
    /**
     * Three alternative sources; each defaults to null, and this class does not choose between
     * them.
     */
    private String imageUrl;
    private String mediaLocalPath;
    private String content;

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMediaLocalPath() {
        return mediaLocalPath;
    }

    public void setMediaLocalPath(String mediaLocalPath) {
        this.mediaLocalPath = mediaLocalPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
