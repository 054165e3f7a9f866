/*
 * Handles the tap that starts group creation: in home mode 0 a signed-in user is sent to
 * PeiNetGroupScreen, a signed-out user gets a login tip, and any other mode only shows a tip.
 */
package com.ralvanix.smartruixin.screen.main

import android.view.View
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.distribution.PeiNetGroupScreen
import app.alraro.FloatTip

object AddGroupClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            // With userState false, a null token gets the sign-in tip and a present token gets the
            // sign-in-again tip.
            if (!SmartApp.userData.userState) {
                if (SmartApp.userData.tokenBean == null) {
                    FloatTip.getInstance().showInfo("请登录")
                } else {
                    FloatTip.getInstance().showInfo("请重新登录")
                }
                return
            }
            MainScreen.only.afterHorAnim = true
            MainScreen.only.open(
                PeiNetGroupScreen::class.java
            )
        } else {
            FloatTip.getInstance().showInfo("本地家庭不支持创建组")
        }

    }
}
