/*
 * Animation stop listener that sets MainScreen's afterHorAnim flag to true and then opens
 * LinkageWeatherCreateScreen.
 */
package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageWeatherCreateScreen
import com.github.florent37.viewanimator.AnimationListener

object LinkageWeatherCreateNav : AnimationListener.Stop {
    override fun onStop() {
        // 跳转到天气联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageWeatherCreateScreen::class.java)
    }
}
