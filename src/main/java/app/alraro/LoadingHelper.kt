package app.alraro

import android.view.View
import android.view.Window
import app.ui.UiDispatcher

/**
 * A loading overlay around a piece of work: show it and start the work, then dismiss it and go on.
 */
object LoadingHelper {
    private var window: Window? = null
    private var view: View? = null

    /**
     * Puts the overlay with [msg] over [window] (in place of one still showing), then runs [block].
     */
    fun show(msg: String, window: Window, block: () -> Unit) {
        view?.let { LoadingView.getInstance().removeLoadingView(this.window!!, it) }
        this.window = window
        view = LoadingView.getInstance().showLoading(window, msg)
        block()
    }

    /**
     * From any thread: takes the overlay down on the main thread, then runs [block] there.
     */
    fun dismiss(block: () -> Unit = {}) {
        val window = this.window
        val view = this.view
        this.window = null
        this.view = null
        UiDispatcher.runOnUi {
            if (window != null && view != null) {
                LoadingView.getInstance().removeLoadingView(window, view)
            }
            block()
        }
    }
}
