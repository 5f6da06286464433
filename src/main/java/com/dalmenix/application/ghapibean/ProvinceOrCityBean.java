/*
 * One province or city: code, name and a long revision number.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class ProvinceOrCityBean implements Serializable {
    public long revision;
    public String code;
    public String name;
}
