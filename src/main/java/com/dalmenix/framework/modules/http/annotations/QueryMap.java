package com.dalmenix.framework.modules.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *     desc   : 请求方法参数get查询条数建值对注解
 * </pre>
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryMap {

    /**
     * 是否需要编码
     */
    boolean encodeNames() default false;

    /**
     * 是否需要编码
     */
    boolean encodeValues() default true;
}
