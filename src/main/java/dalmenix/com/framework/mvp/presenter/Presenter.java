/*
 * Annotation that names a class through value() on a type; runtime retention lets code read it by
 * reflection.
 */
package dalmenix.com.framework.mvp.presenter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Presenter {
    Class value();

}
