/*
 * A Serializable holder of two public strings, link_url and image_url, with no methods.
 */
package com.dalmenix.application.ghevent;

import java.io.Serializable;

public class CardShareSuccessBean implements Serializable {
    public String link_url;
    public String image_url;
}
