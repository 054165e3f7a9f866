package app.kit.framework.annotation

/**
 * Marks the app's main activity; nothing reads it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AppCore
