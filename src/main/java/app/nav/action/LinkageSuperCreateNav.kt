/*
 * Animation stop listener that sets MainScreen's afterHorAnim flag to true, then opens
 * LinkageSuperCreateScreen.
 */
package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageSuperCreateScreen
import com.github.florent37.viewanimator.AnimationListener

object LinkageSuperCreateNav : AnimationListener.Stop {
    override fun onStop() {
        // 跳转到高级联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageSuperCreateScreen::class.java)
    }
}
