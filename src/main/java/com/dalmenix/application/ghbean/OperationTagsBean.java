/*
 * Serializable tag description: text plus background and border colour strings.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class OperationTagsBean implements Serializable {

    public String text;
    public String bg_color;
    public String border_color;

}
