/*
 * Holds a token grant: type, lifetime, access and refresh tokens, and scope.
 */
package com.dalmenix.application.ghapibean;

public class LoginBean {

    public String token_type;
    /**
     * Lifetime as an int count.
     */
    public int expires_in;
    public String access_token;
    public String refresh_token;
    public String scope;
}
