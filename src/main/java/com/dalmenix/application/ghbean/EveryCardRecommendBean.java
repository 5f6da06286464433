/*
 * Serializable data for a recommended daily card. It holds category, title, content, read and egg
 * flags and a since date, plus separate month, week and day strings.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class EveryCardRecommendBean implements Serializable {
    public String color;
    public String dict_name;
    public String title;
    public String content;
    public int category_id;
    public String name;
    public String since_date;
    public int card_id;
    public boolean has_egg;
    public boolean is_egg_explode;
    public boolean is_read;
    public boolean has_question;

    public String month;
    public String week;
    public String day;
}
