/*
 * Stop listener that posts a new DeviceListRefreshEvent on the default EventBus when the animation
 * ends.
 */
package app.nav.action

import app.model.event.DeviceListRefreshEvent
import com.github.florent37.viewanimator.AnimationListener

object PostDeviceListRefreshAction : AnimationListener.Stop {
    override fun onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().post(DeviceListRefreshEvent())
    }
}
