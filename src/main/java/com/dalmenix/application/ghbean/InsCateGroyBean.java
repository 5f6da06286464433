/*
 * Describes one category entry with a name, id, code, three link fields, a local picture resource
 * id and an is_login flag.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class InsCateGroyBean implements Serializable {
    public String name;
    public String id;
    public String code;
    public String url;
    public String target_url;
    public String linkUrl;
    public int localPic;
    public boolean is_login;
}
