/*
 * Animation stop listener that sets MainScreen's afterHorAnim flag to true before opening
 * LinkageNewCreateScreen.
 */
package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageNewCreateScreen
import com.github.florent37.viewanimator.AnimationListener

object LinkageNewCreateNav : AnimationListener.Stop {
    override fun onStop() {
        // 跳转到新建联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageNewCreateScreen::class.java)
    }
}
