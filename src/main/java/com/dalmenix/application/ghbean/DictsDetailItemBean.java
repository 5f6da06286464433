/*
 * Holder for one dictionary card's detail, with ids, title, body, read, egg and question flags, a
 * creation Date and a nested Category.
 */
package com.dalmenix.application.ghbean;

import java.util.Date;

/*
 * 字典大全详情bean
 */
public class DictsDetailItemBean {
    public int card_id;//卡片id
    public String title;
    /**
     * Created on construction, so category is non-null unless it is later reassigned.
     */
    public Category category = new Category();
    public String dict_name;
    public String body;//主体内容
    public boolean is_read;//是否已读
    public boolean has_egg;//有彩蛋
    public boolean is_egg_explode;//彩蛋是否已炸开
    public boolean has_question;//带有选择题
    public Date creation_time;
    public String dict_id;

    public static class Category {
        public int category_id;
        public String name;
        public String color;
    }
}
