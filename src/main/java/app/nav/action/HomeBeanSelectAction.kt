/*
 * When an animation stops, commits the home picked in SelectHomeDialogScreen as the current one:
 * the dialog's tab becomes the mode and the matching index becomes the number, both are persisted,
 * HomeRepository normalizes the homes, and a HomeListRefreshEvent is posted so listeners reload.
 */
package app.nav.action

import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.dialog.SelectHomeDialogScreen
import app.data.HomeRepository
import app.model.event.HomeListRefreshEvent
import app.alraro.FloatTip
import com.github.florent37.viewanimator.AnimationListener

object HomeBeanSelectAction : AnimationListener.Stop {
    override fun onStop() {
        //判断选择本地的页面,没有本地家庭提示
        when (SelectHomeDialogScreen.currentTab) {
            1 -> {
                // On tab 1 with no local homes, a tip is shown and nothing is changed or saved.
                if (SmartApp.userData.homeListLocalBean.size == 0) {
                    FloatTip.getInstance().showInfo("本地离线家庭无法选中")
                    return
                }
            }
        }
        //选中当前家庭
        SmartApp.numData.homeBeanNumberMode =
            SelectHomeDialogScreen.currentTab
        // Mode 0 takes the online list index; any other mode takes the local index.
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            SmartApp.numData.homeBeanNumber = SelectHomeDialogScreen.selectedHomeIndex
        } else {
            SmartApp.numData.homeBeanNumber =
                SelectHomeDialogScreen.selectedLocalHomeIndex
        }
        // Save runs before normalizing and posting, so both see the new selection.
        SmartApp.numData.save()
        HomeRepository.normalizeHomes()
        org.greenrobot.eventbus.EventBus.getDefault().post(HomeListRefreshEvent())
    }
}
