package com.alibaba.mobileim.aop;

/**
 * Stand-in for OpenIM's Pointcut: the place a UI customisation plugs into.
 */
public class Pointcut {
}
