package app.shrink.annotation.api.keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a class that a shrinker must keep by name. */
@Target(ElementType.TYPE)
public @interface KeepClass {
}
