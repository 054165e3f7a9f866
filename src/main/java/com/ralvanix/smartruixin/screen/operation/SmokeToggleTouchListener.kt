/*
 * Touch handler that toggles the machine's power when the finger lifts, not on press. It sets
 * brightness and temperature to 100 for on and 0 for off, and clears the shutdown fields. The view
 * is dimmed while pressed. ACTION_CANCEL only restores alpha, so a cancelled gesture changes
 * nothing. plushAll and plushStop run back to back within the same ACTION_UP.
 */
package com.ralvanix.smartruixin.screen.operation

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import app.net.response.ReplyCodeLoggerFirst
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SmoketLampblackMachineScreenLayoutBinding

class SmokeToggleTouchListener(
    private val binding: SmoketLampblackMachineScreenLayoutBinding,
    private val screen: SmokeLampblackMachineScreen
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = 0.5f
            }
            MotionEvent.ACTION_UP -> {
                view.alpha = 1f

                val power = screen.readDp("power", 1)
                // Any stored value other than 0 counts as on; for example, 1 becomes 0, and
                // brightness and temperature then become 0.
                val newPowerState = if (power == 0) 1 else 0
                screen.updateDp("power", newPowerState)

                if (newPowerState == 1) {
                    screen.updateDp("brightness", 100)
                    screen.updateDp("temperature", 100)
                } else {
                    screen.updateDp("brightness", 0)
                    screen.updateDp("temperature", 0)
                }
                screen.updateDp("shutdownTimeState", 0)
                screen.updateDp("shutdownTimeLong", 0)

                binding.actionIcon.setImageResource(R.mipmap.icon_dingshi)
                binding.subtitleText.setTextColor(Color.parseColor("#ffffff"))
                binding.valueText.setTextColor(Color.parseColor("#66ffffff"))

                screen.plushAll(ReplyCodeLoggerFirst)
                screen.plushStop()
            }
            MotionEvent.ACTION_CANCEL -> {
                view.alpha = 1f
            }
        }
        // Returning true claims the gesture from ACTION_DOWN, which is what lets ACTION_UP reach
        // this listener at all.
        return true
    }
}
