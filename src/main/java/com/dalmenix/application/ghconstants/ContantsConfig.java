/*
 * Holds process-wide static settings and flags that any class can read or reassign. None of them
 * are saved, so each returns to its initial value when the process restarts. UPDATEURL and
 * WEBTOKENFORSTART are computed once from HTTPURL's initial value when the class loads, so
 * changing HTTPURL alone leaves them on the old server. WEBTOKENFORSTART quotes HTTPURL literally
 * and needs a slash after it, so the bare root does not match. NUMBER accepts 12, 12.5 and 12.50
 * but rejects 12. and 12.505.
 */
package com.dalmenix.application.ghconstants;

import android.os.Bundle;

/**
 * 全局常量与运行时开关（进程内，不持久化）。
 */
public class ContantsConfig {

    /**
     * 服务器地址，默认正式环境；调试时由服务器选择框改写，启动时可由系统属性 gh.httpurl 改写（见 GHApplication）。
     */
    public static String HTTPURL = "https://www.finance-app.example";

    /**
     * 升级接口（com.lanbelio.update.IUpdate）的根地址，随 HTTPURL 一起设置。
     */
    public static String UPDATEURL = HTTPURL + "/update/";

    /**
     * 本站网页地址（正则）：网页打开或跳转到这些地址时带上登录 token（Authorization 头），随 HTTPURL 一起设置。
     */
    public static String WEBTOKENFORSTART = "^" + java.util.regex.Pattern.quote(HTTPURL) + "/.*";

    /**
     * 调试包：启动页显示服务器选择框。
     */
    public static boolean isDebug = false;

    /**
     * 当前是否连接测试服务器。
     */
    public static boolean isTest = false;

    /**
     * 产品帮助页地址，由最近加载的产品详情写入。
     */
    public static String helpUrl;

    /**
     * 需要刷新（例如注册、认证之后返回）。
     */
    public static boolean isFresh = false;

    /**
     * 积分商城当前积分。
     */
    public static int integral;

    /**
     * 邀请好友页面路径（拼在 HTTPURL 后）。
     */
    public static String INVITE = "/hybrid/invite";

    /**
     * 金额格式：整数或最多两位小数。
     */
    public static String NUMBER = "^[0-9]+(\\.[0-9]{1,2})?$";

    /**
     * 登录成功后要打开的页面及其参数。
     */
    public static Class<?> loginShowActivity;
    /**
     * Read together with loginShowActivity; both start as null.
     */
    public static Bundle loginShowActivityBundle;
}
