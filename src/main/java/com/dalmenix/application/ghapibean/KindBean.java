/*
 * Plain holder of a kind's descriptive strings, with expiry days kept as text.
 */
package com.dalmenix.application.ghapibean;

public class KindBean {
    public String uid;
    public String obtention_desc;
    public String expire_days;
    public String benefit_desc;
    public String benefit_rich_desc;
}
