/*
 * Lets the user pick a communication mode through SelectCommunicationDialogScreen and shows the
 * current mode as text. The choice is stored as a string under "communication" in
 * SmartApp.appData.parameter and saved at once. refreshCommunicationText turns it back into a
 * label, both at start and after each pick.
 */
package com.ralvanix.smartruixin.screen.setting

import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.SettingScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.SelectCommunicationDialogScreen

@ScreenStyle(blackFont = true)
class SettingScreen : BaseScreenKt<SettingScreenLayoutBinding>() {


    override fun mainInit() {
        here.imageView.setOnClickListener { closeEx() }
        here.linearLayout.setOnClickListener {
            (DialogScreen.prepare(SelectCommunicationDialogScreen::class.java) as SelectCommunicationDialogScreen)
                .setTouchListener(
                    object : SelectCommunicationDialogScreen.ValueListener {
                        override fun onValueSelected(value: Int) {
                            SmartApp.appData.parameter["communication"] = "$value"
                            SmartApp.appData.save()
                            refreshCommunicationText()
                        }
                    })
                .open(fragmentManager)

        }
        refreshCommunicationText()
    }

    fun refreshCommunicationText() {
        // A missing value and "0" give the same label, and "1" gives a second one. Any other
        // string gives the third, for example "2" from a pick of 2, or a value that is not a
        // number.
        SmartApp.appData.parameter["communication"]?.let {
            when (SmartApp.appData.parameter["communication"]) {
                "0" -> {
                    here.communicationTv.text = "联网数据通信"
                }
                "1" -> {
                    here.communicationTv.text = "智能交互通信"
                }
                else -> {
                    here.communicationTv.text = "蓝牙离线通信"
                }
            }
        } ?: let {
            here.communicationTv.text = "联网数据通信"
        }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
