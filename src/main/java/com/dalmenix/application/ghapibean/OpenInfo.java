/*
 * Three account flags: opening allowed, already opened, authorization needed; false when unset.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class OpenInfo implements Serializable{

    public boolean is_can_open_account;
    public boolean is_open_account;
    public boolean need_authorize;
}
