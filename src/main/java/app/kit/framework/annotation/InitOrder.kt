package app.kit.framework.annotation

/**
 * Marks the application class with its start order; nothing reads it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class InitOrder(val value: Int)
