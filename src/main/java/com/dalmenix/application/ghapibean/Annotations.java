/*
 * Serializable pair of flags, has_coupons and is_points_obtained, both false by default.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class Annotations implements Serializable {
    public boolean has_coupons;
    public boolean is_points_obtained;
}
