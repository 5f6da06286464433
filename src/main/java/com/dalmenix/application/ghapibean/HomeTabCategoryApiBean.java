/*
 * Home tab category response; data is self-typed and holds the category list and messages.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

public class HomeTabCategoryApiBean extends BaseApiBean {

    public HomeTabCategoryApiBean data;

    public List<Categories> categories;
    /**
     * Reuses the Msg type from SubscribeApiBean instead of defining its own.
     */
    public List<SubscribeApiBean.Msg> messages;

    public class Categories {
        public String category;
        public String category_name;
        public String icon;
        public String url;
    }
}
