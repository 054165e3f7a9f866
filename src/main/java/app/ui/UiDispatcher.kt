package app.ui

import android.os.Handler
import android.os.Looper

/**
 * Runs code on the main thread from any thread.
 */
object UiDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posts [block] to the main thread; called there, it runs after the current message.
     */
    fun runOnUi(block: () -> Unit) {
        handler.post { block() }
    }
}
