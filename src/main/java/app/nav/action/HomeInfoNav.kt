/*
 * When an animation stops, opens HomeInfoScreen unless one of two guards shows a tip and returns:
 * tab 1 with no local homes, or a logged-out user on any other tab.
 */
package app.nav.action

import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.dialog.SelectHomeDialogScreen
import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.home.HomeInfoScreen
import app.alraro.FloatTip
import com.github.florent37.viewanimator.AnimationListener

object HomeInfoNav : AnimationListener.Stop {
    override fun onStop() {

        //判断选择本地的页面,没有本地家庭提示
        //判断是否登录,如果未登录,请登录,
        when (SelectHomeDialogScreen.currentTab) {
            1 -> {
                if (SmartApp.userData.homeListLocalBean.size == 0) {
                    FloatTip.getInstance().showInfo("本地离线家庭无法选中")
                    return
                }
            }
        }
        // Tab 1 skips the login check, so local offline homes open without signing in.
        if (!SmartApp.userData.userState && SelectHomeDialogScreen.currentTab != 1) {
            FloatTip.getInstance().showInfo("请登录")
            return
        }
        // The flag is set before open so it is already true when the screen opens.
        MainScreen.only.afterHorAnim = true
        MainScreen.only.open(HomeInfoScreen::class.java)
    }
}
