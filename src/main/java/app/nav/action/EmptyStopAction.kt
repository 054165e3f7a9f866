/*
 * Animation stop listener whose onStop does nothing when the animation ends.
 */
package app.nav.action

import com.github.florent37.viewanimator.AnimationListener

object EmptyStopAction : AnimationListener.Stop {
    override fun onStop() {
    }
}
