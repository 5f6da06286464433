/*
 * Marks a method with a boolean flag that reflection can read at runtime.
 */
package dalmenix.com.framework.modules.threadpool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *     desc   : 能够返回上一个处理状态。
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GHStack {
    // Omitting the value yields true.
    public boolean value() default true;
}
