/*
 * Carries an int award_money in data; the outer class is Serializable.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class ReceiveAwardApiBean extends BaseApiBean implements Serializable {
    public ReceiveAward data;

    public static class ReceiveAward  {
        public int award_money;
    }
}
