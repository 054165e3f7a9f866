/*
 * Animation stop listener that sets MainScreen's afterHorAnim flag to true, then opens
 * LinkageEventCreateScreen.
 */
package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageEventCreateScreen
import com.github.florent37.viewanimator.AnimationListener

object LinkageEventCreateNav : AnimationListener.Stop {
    override fun onStop() {
        //跳转到事件联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageEventCreateScreen::class.java)
    }
}
