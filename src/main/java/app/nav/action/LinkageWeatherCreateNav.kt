package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageWeatherCreateScreen
import lib.screen.core.callback.StopCallback

/**
 * Sets afterHorAnim true before open, here targeting LinkageWeatherCreateScreen on every stop.
 */
object LinkageWeatherCreateNav : StopCallback {
    override fun onStop() {
        // 跳转到天气联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageWeatherCreateScreen::class.java)
    }
}
