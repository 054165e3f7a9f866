/*
 * Turns a tap on the hot water bottle screen's control panel into a power toggle. A release inside
 * the panel flips the power data point, sets brightness and temperature to 100 or 0 to match, and
 * zeroes both shutdown-timer points. It then restyles the close image and two text labels and
 * calls the screen's plushAll then plushStop.
 */
package com.ralvanix.smartruixin.screen.operation

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.ralvanix.smartruixin.databinding.HotWaterBottleScreenLayoutBinding
import app.net.response.ReplyCodeLoggerFirst
import com.ralvanix.smartruixin.R

class HotWaterBottlePowerToggleListener(val binding: HotWaterBottleScreenLayoutBinding, val screen: HotWaterBottleScreen) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Press dims the panel. Cancel, or a release outside it, only restores it, so dragging off never toggles power.
            MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
            MotionEvent.ACTION_CANCEL -> view.alpha = 1f
            MotionEvent.ACTION_UP -> {
                view.alpha = 1f
                // x and y are relative to the panel, so a release at y = -5 falls outside and
                // returns without writing.
                if (event.x < 0 || event.y < 0 || event.x > view.width || event.y > view.height) return true
                // Toggle power and reset the dependent data points
                val dpValue = screen.readDp("power", 1)
                // A read of 0 becomes 1 and every other value becomes 0.
                val newDpValue = if (dpValue == 0) 1 else 0
                screen.updateDp("power", newDpValue)
                if (newDpValue == 1) {
                    screen.updateDp("brightness", 100)
                    screen.updateDp("temperature", 100)
                } else {
                    screen.updateDp("brightness", 0)
                    screen.updateDp("temperature", 0)
                }
                screen.updateDp("shutdownTimeState", 0)
                screen.updateDp("shutdownTimeLong", 0)
                // The same icon and colours are set whichever state was written.
                binding.closeImage.setImageResource(R.mipmap.power_button_icon)
                binding.temperatureText.setTextColor(Color.parseColor("#ffffff"))
                binding.volumeText.setTextColor(Color.parseColor("#66ffffff"))
                screen.plushAll(ReplyCodeLoggerFirst)
                screen.plushStop()
            }
        }
        return true
    }
}
