/*
 * A serializable pair of a name and an integer score.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class ManagerBean implements Serializable {
    public String name;
    public int score;

}
