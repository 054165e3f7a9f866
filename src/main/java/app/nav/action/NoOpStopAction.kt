/*
 * Animation stop listener with an empty onStop, so the end of the animation triggers nothing.
 */
package app.nav.action

import com.github.florent37.viewanimator.AnimationListener

object NoOpStopAction : AnimationListener.Stop {
    override fun onStop() {}
}
