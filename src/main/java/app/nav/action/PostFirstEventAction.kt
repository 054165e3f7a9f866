package app.nav.action

import app.model.event.HomeListRefreshEvent
import lib.screen.core.callback.StopCallback

object PostFirstEventAction : StopCallback {
    override fun onStop() {
        // Posts a fresh HomeListRefreshEvent each stop; no instance is reused.
        org.greenrobot.eventbus.EventBus.getDefault().post(HomeListRefreshEvent())
    }
}
