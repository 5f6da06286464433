/*
 * Four display strings for a product state: st, text, color and tip.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class ProductStateBean  implements Serializable{

    public String st;
    public String text;
    public String color;
    public String tip;
}
