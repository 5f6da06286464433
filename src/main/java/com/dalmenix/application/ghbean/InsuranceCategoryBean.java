/*
 * Holds one insurance category with its name, numeric uid, code, image link and target link.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class InsuranceCategoryBean implements Serializable {

    /**
     * 名称
     */
    public String name;

    public int uid;

    public String code;

    public String image_url;

    public String link_url;
}
