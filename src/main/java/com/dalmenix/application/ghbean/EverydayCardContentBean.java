/*
 * Serializable card body with title, content, card id and read, egg and question flags.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class EverydayCardContentBean implements Serializable {
    public String title;
    public String content;
    public boolean isRead;
    public boolean has_egg;
    public boolean is_egg_explode;
    public boolean has_question;
    public int card_id;
}
