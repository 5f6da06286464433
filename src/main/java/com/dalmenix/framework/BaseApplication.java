/*
 * Abstract application base: on creation it passes itself to GHHelper.with, then calls L.init with
 * the subclass's isLogOpen result.
 */
package com.dalmenix.framework;

import android.app.Application;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.presenter.GHHelper;

/**
 *  为所有子项目提供服务。
 */

public  abstract  class  BaseApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        GHHelper.with(this);
        L.init(isLogOpen(),this);

    }

    public abstract boolean isLogOpen();

}
