/*
 * Marks a method so reflection can read, at runtime, which BackgroundType it asks for.
 */
package com.dalmenix.framework.modules.threadpool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *     desc   : 线程池使用优先级。
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)//利用反射获得注解的信息（编译在类加载到虚拟机中）
@Target({ElementType.METHOD})//注解所修饰的对象范围
public @interface Background {
    // A bare @Background means HTTP.
    public BackgroundType value() default BackgroundType.HTTP;
}
