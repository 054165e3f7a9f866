/*
 * When the animation stops, sets MainScreen's afterHorAnim flag to true, then opens
 * LinkageTimerCreateScreen.
 */
package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageTimerCreateScreen
import com.github.florent37.viewanimator.AnimationListener

object LinkageTimerCreateNav : AnimationListener.Stop {
    override fun onStop() {
        //跳转到定时联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageTimerCreateScreen::class.java)
    }
}
