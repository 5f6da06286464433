/*
 * Holds one public boolean, isLogin, false by default; no constructor is declared.
 */
package com.dalmenix.application.ghevent;

public class LogEvent {
    public boolean isLogin;
}
