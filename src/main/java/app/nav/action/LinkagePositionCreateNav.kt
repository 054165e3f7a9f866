/*
 * When the animation stops, sets MainScreen's afterHorAnim flag to true and then opens
 * LinkagePositionCreateScreen.
 */
package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkagePositionCreateScreen
import com.github.florent37.viewanimator.AnimationListener

object LinkagePositionCreateNav : AnimationListener.Stop {
    override fun onStop() {
        //跳转到位置联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkagePositionCreateScreen::class.java)
    }
}
