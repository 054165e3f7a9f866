package app.nav.action

import app.model.event.DeviceListRefreshEvent
import lib.screen.core.callback.StopCallback

object PostSecondEventAction : StopCallback {
    override fun onStop() {
        // Posts a fresh DeviceListRefreshEvent each stop; no instance is reused.
        org.greenrobot.eventbus.EventBus.getDefault().post(DeviceListRefreshEvent())
    }
}
