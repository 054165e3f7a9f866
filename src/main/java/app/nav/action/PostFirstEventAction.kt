package app.nav.action

import app.model.event.HomeListRefreshEvent
import lib.screen.core.callback.StopCallback

object PostFirstEventAction : StopCallback {
    override fun onStop() {
        // Posts a fresh HomeListRefreshEvent each stop; no instance is reused.
        n.a.b.c.c().k(HomeListRefreshEvent())
    }
}
