package com.dalmenix.framework.modules.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *     desc   : GET 请求方法注解，value 为接口路径（可带固定的查询参数，如 "/api/x?a=1"，也可为完整地址）
 * </pre>
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GET {
    /**
     * 接口路径
     */
    String value();
}
