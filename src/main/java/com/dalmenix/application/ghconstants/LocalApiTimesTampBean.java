/*
 * Keeps one shared instance, built at class load through a private constructor, of the
 * GHProperties subclass that holds the two @Property timestamps. getIntance is the only way to
 * reach it.
 */
package com.dalmenix.application.ghconstants;

import com.dalmenix.framework.modules.appconfig.GHProperties;
import com.dalmenix.framework.modules.appconfig.Property;

/**
 * 接口数据的时间戳，未变化时使用本地缓存。
 */
public class LocalApiTimesTampBean extends GHProperties {

    /**
     * The constructor name and initTag both use the class name.
     */
    private static final LocalApiTimesTampBean localApiTimesTampBean = new LocalApiTimesTampBean("LocalApiTimesTampBean");

    public static LocalApiTimesTampBean getIntance() {
        return localApiTimesTampBean;
    }

    /**
     * 首页 banner 时间戳。
     */
    @Property
    public long bannersTimesTamp;
    /**
     * 首页公告时间戳。
     */
    @Property
    public long announcementTimesTamp;

    private LocalApiTimesTampBean(String mName) {
        super(mName);
    }

    @Override
    public String initTag() {
        return "LocalApiTimesTampBean";
    }

    @Override
    public int initType() {
        // The same type value as the other local config classes in this package.
        return 2;
    }
}
