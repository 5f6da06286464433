/*
 * Holds a points response: data carries the point balance, sign-in flag and sign-in points, all
 * Serializable.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class MyPointApiBean extends BaseApiBean implements Serializable {
    public MyPointApiBeanContent data;

    public static class MyPointApiBeanContent implements Serializable {
        public int point;
        public boolean is_signin;
        public int sign_point;

    }

}
