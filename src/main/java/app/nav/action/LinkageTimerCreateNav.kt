package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageTimerCreateScreen
import lib.screen.core.callback.StopCallback

/**
 * Sets afterHorAnim true before open, here targeting LinkageTimerCreateScreen on every stop.
 */
object LinkageTimerCreateNav : StopCallback {
    override fun onStop() {
        //跳转到定时联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageTimerCreateScreen::class.java)
    }
}
