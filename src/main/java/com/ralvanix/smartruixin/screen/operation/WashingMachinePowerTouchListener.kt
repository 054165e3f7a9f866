/*
 * Toggles the washing machine's power when a finger lifts off the touched view, and dims the view
 * to half opacity while it is pressed. On release it reads power through the screen, writes the
 * opposite value, and sets brightness and temperature to 100 or 0 to match. It then clears both
 * shutdown-timer fields, restyles the icon and text colours in the binding, and calls plushAll and
 * then plushStop on the screen. All reads and writes go through the WashingMachineScreen passed
 * in, and the listener keeps no state of its own.
 */
package com.ralvanix.smartruixin.screen.operation

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import app.net.status.LegacyReplyToast04
import com.ralvanix.smartruixin.databinding.WashingMachineScreenLayoutBinding
import com.ralvanix.smartruixin.R

/* 洗衣机电源 */
class WashingMachinePowerTouchListener(
    private val binding: WashingMachineScreenLayoutBinding,
    private val washingMachineScreen: WashingMachineScreen
) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> {
                view.alpha = 1F
            }
            MotionEvent.ACTION_UP -> {
                view.alpha = 1F
                var tempInt = 1
// 初始化，控制电源
                val temp =
                    washingMachineScreen.readDp("power", 1)
                // Any nonzero reading counts as on and becomes 0. For example, power 1 writes 0,
                // while power 0 leaves tempInt at 1 and switches the machine on.
                if (temp != 0) {
                    tempInt = 0
                }
                washingMachineScreen.updateDp("power", tempInt)
//            做一次亮度和温度调节
                if (tempInt == 1) {
                    washingMachineScreen.updateDp("brightness", 100)
                    washingMachineScreen.updateDp("temperature", 100)
                } else {
                    washingMachineScreen.updateDp("brightness", 0)
                    washingMachineScreen.updateDp("temperature", 0)
                }
//                关闭定时关闭
                washingMachineScreen.updateDp("shutdownTimeState", 0)
                washingMachineScreen.updateDp("shutdownTimeLong", 0)
//                更新按钮的图片，以及状态的显示
                binding.iconImage.setImageResource(R.mipmap.power_button_icon)
                binding.statusText.setTextColor(Color.parseColor("#ffffff"))
                binding.modeText.setTextColor(Color.parseColor("#66ffffff"))
                washingMachineScreen.plushAll(LegacyReplyToast04)

                washingMachineScreen.plushStop()
            }
            MotionEvent.ACTION_DOWN -> {
                view.alpha = 0.5F
            }
        }
        // Returning true for every action, ACTION_DOWN included, makes this view keep receiving
        // the later UP or CANCEL events.
        return true
    }

}
