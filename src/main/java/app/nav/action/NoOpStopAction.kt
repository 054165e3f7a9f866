package app.nav.action

import lib.screen.core.callback.StopCallback

/**
 * StopCallback whose onStop is empty, so stopping with it does nothing.
 */
object NoOpStopAction : StopCallback {
    override fun onStop() {}
}
