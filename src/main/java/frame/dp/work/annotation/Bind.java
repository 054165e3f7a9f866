/*
 * Keeps one class on a type at runtime, so reflection can read it while the app runs.
 */
package frame.dp.work.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A class the application (DpApplication) binds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Bind {
    /**
     * With no default, every use of the annotation must name a class.
     */
    Class<?> value();
}
