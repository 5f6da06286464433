package com.dalmenix.framework.modules.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *     desc   : 请求方法参数表单分块（multipart/form-data）注解。
 *              content 不为空时直接作为 "form-data;" 之后的内容，否则由 name（和文件的 filename）拼出。
 * </pre>
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Part {
    /**
     * 分块名称
     */
    String name() default "";

    /**
     * 文件名（参数为 File 时需要）
     */
    String filename() default "";

    /**
     * Content-Disposition 中 "form-data;" 之后的完整内容
     */
    String content() default "";
}
