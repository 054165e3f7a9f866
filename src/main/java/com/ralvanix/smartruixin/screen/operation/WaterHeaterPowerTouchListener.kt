/*
 * Toggles the water heater's power on release of a touch on the given view, and shows the press by
 * halving the view's alpha. On ACTION_UP it flips the power value read through the screen, matches
 * brightness and temperature at 100 for on or 0 for off, and zeroes shutdownTimeState and
 * shutdownTimeLong. It then resets the icon and text colours in the binding, and finishes with
 * plushAll followed by plushStop on the WaterHeaterScreen, which handles every data read and
 * write.
 */
package com.ralvanix.smartruixin.screen.operation

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import app.net.status.LegacyReplyToast08
import com.ralvanix.smartruixin.databinding.WaterHeaterScreenLayoutBinding
import com.ralvanix.smartruixin.R

/* 热水器电源 */
class WaterHeaterPowerTouchListener(
    private val binding: WaterHeaterScreenLayoutBinding,
    private val waterHeaterScreen: WaterHeaterScreen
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
                    waterHeaterScreen.readDp("power", 1)
                // Any nonzero value means on and maps to 0. For example, a reading of 1 writes 0,
                // and a reading of 0 writes 1.
                if (temp != 0) {
                    tempInt = 0
                }
                waterHeaterScreen.updateDp("power", tempInt)
//            做一次亮度和温度调节
                if (tempInt == 1) {
                    waterHeaterScreen.updateDp("brightness", 100)
                    waterHeaterScreen.updateDp("temperature", 100)
                } else {
                    waterHeaterScreen.updateDp("brightness", 0)
                    waterHeaterScreen.updateDp("temperature", 0)
                }
//                关闭定时关闭
                waterHeaterScreen.updateDp("shutdownTimeState", 0)
                waterHeaterScreen.updateDp("shutdownTimeLong", 0)
//                更新按钮的图片，以及状态的显示
                binding.iconImage.setImageResource(R.mipmap.power_button_icon)
                binding.statusText.setTextColor(Color.parseColor("#ffffff"))
                binding.modeText.setTextColor(Color.parseColor("#66ffffff"))
                // Called after all updateDp writes and the view changes, and before plushStop.
                waterHeaterScreen.plushAll(LegacyReplyToast08)

                waterHeaterScreen.plushStop()
            }
            MotionEvent.ACTION_DOWN -> {
                view.alpha = 0.5F
            }
        }
        // Consuming ACTION_DOWN by returning true is what lets the matching UP or CANCEL reach
        // this listener.
        return true
    }

}
