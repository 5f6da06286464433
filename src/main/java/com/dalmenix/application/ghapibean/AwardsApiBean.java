/*
 * Response wrapper for awards split four ways: current goods and cards, and their expired
 * counterparts. Cards carry a money amount and a Card_info with number and password. Goods carry
 * an Address_info with address, name and phone. Times are java.util.Date except
 * GoodExpired.received_time, which is text.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;
import java.util.Date;

public class AwardsApiBean extends BaseApiBean {
    public AwardsBean data;

    public static class AwardsBean {
        public ArrayList<Good> goods;
        public ArrayList<Card> card;
        public ArrayList<GoodExpired> goods_expired;
        public ArrayList<CardExpired> card_expired;
    }

    public static class Card {
        public String name;
        public String award_code;
        public boolean is_received;
        public int card_money;
        public Date expire_time;
        public Date received_time;
        public String image_url;
        public Card_info card;
    }

    public static class CardExpired {
        public String name;
        public String award_code;
        public Date expire_time;
        public int card_money;
        public String image_url;
    }

    public static class Good {
        public String name;
        public String award_code;
        public boolean is_received;
        public Date expire_time;
        public Date received_time;
        public String image_url;
        public Address_info address_info;
    }

    public static class GoodExpired {
        public String name;
        public String award_code;
        public boolean is_received;
        public Date expire_time;
        /**
         * Text rather than Date, unlike received_time on Good and Card, so copying between them
         * needs a conversion.
         */
        public String received_time;
        public String image_url;
    }

    /**
     * Non-static inner class: each instance needs an enclosing AwardsApiBean, so plain Java code
     * can only build it through one, unlike the static nested classes here.
     */
    public class Card_info {
        public String password;
        public String number;
    }

    /**
     * Also a non-static inner class, with the same enclosing-instance rule as Card_info.
     */
    public class Address_info {
        public String address;
        public String name;
        public String phone;
    }
}
