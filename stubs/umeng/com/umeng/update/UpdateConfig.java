package com.umeng.update;

/**
 * Stand-in for Umeng's UpdateConfig: the update agent's debug switch, only kept.
 */
public class UpdateConfig {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
