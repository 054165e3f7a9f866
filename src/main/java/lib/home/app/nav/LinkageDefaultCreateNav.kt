package lib.home.app.nav

import com.github.florent37.viewanimator.AnimationListener
import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageManualCreateScreen

/**
 * The linkage-type sheet's default choice (a tap on the panel outside the items): a manual linkage,
 * the first type, opened like LinkageManualCreateNav.
 */
object LinkageDefaultCreateNav : AnimationListener.Stop {
    override fun onStop() {
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(LinkageManualCreateScreen::class.java)
    }
}
