/*
 * Keeps one shared GHProperties instance for login, first-run, review and trade-password state,
 * reached only through getIntance.
 */
package com.dalmenix.application.ghconstants;

import com.dalmenix.framework.modules.appconfig.GHProperties;
import com.dalmenix.framework.modules.appconfig.Property;

/**
 * 本地持久化的应用状态：登录标志、首次启动、审核模式等。
 */
public class LocalContantsConfig extends GHProperties {

    /**
     * Created when the class loads; the private constructor blocks a second instance.
     */
    private static final LocalContantsConfig localContantsConfig = new LocalContantsConfig("LocalContantsConfig");

    /**
     * Always returns the same instance.
     */
    public static LocalContantsConfig getIntance() {
        return localContantsConfig;
    }

    /**
     * 是否已登录。
     */
    @Property
    public boolean isLogn;
    /**
     * 是否已经走过首次登录后的手势密码设置。
     */
    @Property
    public boolean isNotFrist;
    /**
     * 审核模式：隐藏广告与部分入口。
     */
    @Property
    public boolean isReviewing;
    /**
     * 存管开户/支付回调带回的 code，下次请求时带上。
     */
    @Property
    public String code;
    /**
     * 交易密码输错次数与剩余次数。
     */
    @Property
    public String failedCount;
    /**
     * Stored as text like failedCount, so callers parse it before doing any arithmetic.
     */
    @Property
    public String leftCount;

    private LocalContantsConfig(String mName) {
        super(mName);
    }

    /**
     * Matches the name passed to the constructor.
     */
    @Override
    public String initTag() {
        return "LocalContantsConfig";
    }

    /**
     * The same value as the other local config classes.
     */
    @Override
    public int initType() {
        return 2;
    }
}
