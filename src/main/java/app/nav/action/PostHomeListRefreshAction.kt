/*
 * Stop listener that posts a new HomeListRefreshEvent on the default EventBus when the animation
 * ends.
 */
package app.nav.action

import app.model.event.HomeListRefreshEvent
import com.github.florent37.viewanimator.AnimationListener

object PostHomeListRefreshAction : AnimationListener.Stop {
    override fun onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().post(HomeListRefreshEvent())
    }
}
