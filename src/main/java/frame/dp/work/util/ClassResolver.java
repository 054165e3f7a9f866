package frame.dp.work.util;

public class ClassResolver {
    /**
     * The root screen class; an activity with no UI annotation and no default screen is an error.
     */
    public static Class<?> resolve(Class<?> cls) {
        if (cls == null) {
            throw new IllegalStateException("No root screen: name it with @UI on the activity");
        }
        return cls;
    }
}
