/*
 * When the animation stops, sets MainScreen's afterHorAnim flag to true and then opens
 * LinkageManualCreateScreen.
 */
package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageManualCreateScreen
import com.github.florent37.viewanimator.AnimationListener

object LinkageManualCreateNav : AnimationListener.Stop {
    override fun onStop() {
        // 跳转到手动联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageManualCreateScreen::class.java)
    }
}
