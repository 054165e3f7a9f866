/*
 * On animation stop, sets MainScreen's afterHorAnim flag and opens RoomInfoScreen through the
 * shared MainScreen.only instance.
 */
package app.nav.action

import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.room.RoomInfoScreen
import com.github.florent37.viewanimator.AnimationListener

object RoomInfoNav : AnimationListener.Stop {
    override fun onStop() {
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(RoomInfoScreen::class.java)
    }
}
