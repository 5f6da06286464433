/*
 * Process-wide singleton of a GHProperties subclass whose @Property fields carry a Bundle, a
 * target class, a url, a ch string, two tab indexes and two login flags. The single instance is
 * built once at class load and is reached through getIntance.
 */
package com.dalmenix.application.ghconstants;

import android.os.Bundle;

import com.dalmenix.framework.modules.appconfig.GHProperties;
import com.dalmenix.framework.modules.appconfig.Property;

public class LocalLinkedMeBean extends GHProperties {

    /**
     * The name passed here matches the string that initTag returns, and the private constructor
     * keeps this the only instance.
     */
    private static final LocalLinkedMeBean localLinkedBeanConfig = new LocalLinkedMeBean("LocalLinkedBean");

    public static LocalLinkedMeBean getIntance() {
        return localLinkedBeanConfig;
    }

    @Property
    public Bundle bundle;
    @Property
    public Class<?> cl;
    @Property
    public String url;
    @Property
    public String ch;
    @Property
    public int tab;
    @Property
    public int product_tab;

    @Property
    public boolean needLogin;
    @Property
    public boolean needLoginFirst;

    private LocalLinkedMeBean(String mName) {
        super(mName);
    }

    @Override
    public String initTag() {
        return "LocalLinkedBean";
    }

    @Override
    public int initType() {
        return 2;
    }
}
