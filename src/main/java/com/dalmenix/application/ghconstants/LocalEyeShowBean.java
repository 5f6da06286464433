/*
 * Keeps one shared GHProperties instance for the asset visibility switch, reached through
 * getIntance.
 */
package com.dalmenix.application.ghconstants;

import com.dalmenix.framework.modules.appconfig.GHProperties;
import com.dalmenix.framework.modules.appconfig.Property;

/**
 * 首页资产“眼睛”开关（隐藏金额），本地持久化。
 */
public class LocalEyeShowBean extends GHProperties {

    /**
     * Built once at class load through the private constructor.
     */
    private static final LocalEyeShowBean localEyeShowBean = new LocalEyeShowBean("LocalEyeShowBean");

    public static LocalEyeShowBean getIntance() {
        return localEyeShowBean;
    }

    /**
     * A boolean field, so it reads false until it is set.
     */
    @Property
    public boolean isShowAssetsCheck;

    private LocalEyeShowBean(String mName) {
        super(mName);
    }

    @Override
    public String initTag() {
        return "LocalEyeShowBean";
    }

    @Override
    public int initType() {
        return 2;
    }
}
