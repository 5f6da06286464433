package com.jungly.gridpasswordview;

/**
 * Stand-in for GridPasswordView's PasswordType: which keyboard and characters the cells take.
 */
public enum PasswordType {
    NUMBER, TEXT, TEXTVISIBLE, TEXTWEB
}
