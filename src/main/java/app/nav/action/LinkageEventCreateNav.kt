package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageEventCreateScreen
import lib.screen.core.callback.StopCallback

/**
 * Sets afterHorAnim true before open, here targeting LinkageEventCreateScreen on every stop.
 */
object LinkageEventCreateNav : StopCallback {
    override fun onStop() {
        //跳转到事件联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageEventCreateScreen::class.java)
    }
}
