/*
 * Holds whether an account merge is needed and the title and content text to show for it.
 */
package com.dalmenix.application.ghapibean;

/**
 * 说明:服务器合并账户
 */

public class MergeAccountBean {
    public boolean need;
    public MergeText text;

    public class MergeText {
        public String title;
        public String content;
    }
}
