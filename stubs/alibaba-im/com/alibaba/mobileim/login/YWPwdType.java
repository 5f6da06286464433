package com.alibaba.mobileim.login;

/**
 * Stand-in for OpenIM's YWPwdType: what kind of secret a login carries (annoy: a guest account).
 */
public enum YWPwdType {
    password, annoy
}
