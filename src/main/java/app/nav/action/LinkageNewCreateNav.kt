package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageNewCreateScreen
import lib.screen.core.callback.StopCallback

/**
 * Each onStop sets afterHorAnim true, then opens LinkageNewCreateScreen through MainScreen.only.
 */
object LinkageNewCreateNav : StopCallback {
    override fun onStop() {
        // 跳转到新建联动
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageNewCreateScreen::class.java)
    }
}
