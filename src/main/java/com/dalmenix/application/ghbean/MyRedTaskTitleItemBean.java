/*
 * Serializable item that carries only a name string for a title entry.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class MyRedTaskTitleItemBean implements Serializable {
    public String name;
}
