/*
 * Stop listener that sets MainScreen's afterHorAnim flag and opens PeiNetScreen; its body is
 * identical to PeiNetDistributionNavA.
 */
package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.distribution.PeiNetScreen
import com.github.florent37.viewanimator.AnimationListener

object PeiNetDistributionNavB : AnimationListener.Stop {
    override fun onStop() {
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(PeiNetScreen::class.java)
    }
}
