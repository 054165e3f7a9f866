/*
 * Adapts a Kotlin function to Runnable, invoking it on each run call.
 */
package app.callback

class InvokeRunnable(private val callback: () -> Unit) : Runnable {
    override fun run() {
        callback.invoke()
    }
}
