/*
 * Holds two on/off switches, "developer" and "showId", stored as "0"/"1" strings in
 * SmartApp.appData.parameter. Each panel tap flips its value, saves appData and calls
 * refreshSwitches so the icons match. The developer switch also re-runs
 * SmartHomeManager.initServices and opens ReStartAppDialogScreen. The showId switch posts a
 * PairingEvent on the default EventBus.
 */
package com.ralvanix.smartruixin.screen.setting

import app.model.event.PairingEvent
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ShiyanScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.ReStartAppDialogScreen
import org.greenrobot.eventbus.EventBus

@ScreenStyle(blackFont = true)
class ShiYanShiYiScreen : BaseScreenKt<ShiyanScreenLayoutBinding>() {

    override fun mainInit() {
        here.iconImage.setOnClickListener { closeEx() }
        here.firstPanel.setOnClickListener {
            // The let ignores its argument and just runs the block. A missing value or "0" becomes
            // "1", and anything else, even an unexpected string such as "2", becomes "0". After
            // one tap the value is therefore always "0" or "1", so the toInt below cannot fail.
            SmartApp.appData.parameter["developer"].let {
                if (SmartApp.appData.parameter["developer"] == null || SmartApp.appData.parameter["developer"] == "0") {
                    SmartApp.appData.parameter["developer"] = "1"
                } else {
                    SmartApp.appData.parameter["developer"] = "0"
                }
                SmartApp.appData.save()
                // Re-initialise the SDK with the new developer flag
                SmartHomeManager.initServices(SmartApp.appData.parameter["developer"]!!.toInt())
                // The icons refresh before the restart dialog opens, so the new state shows behind
                // it.
                refreshSwitches()
                DialogScreen.prepare(ReStartAppDialogScreen::class.java).open(fragmentManager)
            }
        }
        here.thirdPanel.setOnClickListener {
            SmartApp.appData.parameter["showId"].let {
                if (SmartApp.appData.parameter["showId"] == null || SmartApp.appData.parameter["showId"] == "0") {
                    SmartApp.appData.parameter["showId"] = "1"
                } else {
                    SmartApp.appData.parameter["showId"] = "0"
                }
                SmartApp.appData.save()
                refreshSwitches()
                EventBus.getDefault().post(PairingEvent())
            }
        }
        refreshSwitches()
    }

    fun refreshSwitches() {
        // firstPanel's setting drives secondIcon, and thirdPanel's setting drives thirdIcon. A
        // missing value or "0" shows one image, and any other value shows the other.
        SmartApp.appData.parameter["developer"].let {
            if (SmartApp.appData.parameter["developer"] == null || SmartApp.appData.parameter["developer"] == "0") {
                here.secondIcon.setImageResource(R.mipmap.x2)
            } else {
                here.secondIcon.setImageResource(R.mipmap.x1)
            }
        }

        SmartApp.appData.parameter["showId"].let {
            if (SmartApp.appData.parameter["showId"] == null || SmartApp.appData.parameter["showId"] == "0") {
                here.thirdIcon.setImageResource(R.mipmap.x2)
            } else {
                here.thirdIcon.setImageResource(R.mipmap.x1)
            }
        }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
