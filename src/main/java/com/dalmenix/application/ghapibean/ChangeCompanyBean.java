/*
 * Pairs a url with a need flag that defaults to false.
 */
package com.dalmenix.application.ghapibean;

public class ChangeCompanyBean {
    public String url;
    public boolean need;
}
