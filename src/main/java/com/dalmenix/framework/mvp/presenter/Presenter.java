package com.dalmenix.framework.mvp.presenter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Presenter
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Presenter {
    /**
     * Runtime retention lets this value be read by reflection from the annotated type. The first
     * class is the one that is created.
     */
    Class[] value();
}
