package app.nav.action

import lib.screen.core.callback.StopCallback

/**
 * StopCallback with an empty body, so stopping with it does nothing.
 */
object EmptyStopAction : StopCallback {
    override fun onStop() {
    }
}
