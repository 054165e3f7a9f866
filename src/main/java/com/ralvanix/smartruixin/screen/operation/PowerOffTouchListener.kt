/*
 * Touch handler that flips the "power" data point on press and, in the same step, clears all five
 * shutdown fields and stops the running countdown, so the toggle does not leave a timer behind. It
 * restyles the icons and text to the untimed look and posts a RoomChangeEvent. screen.plushAll
 * runs on ACTION_DOWN and screen.plushStop on ACTION_UP or ACTION_CANCEL. The view drops to half
 * alpha while pressed.
 */
package com.ralvanix.smartruixin.screen.operation

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import app.model.event.RoomChangeEvent
import app.net.response.ReplyCodeLoggerFirst
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SingleSwitchScreenLayoutBinding
import org.greenrobot.eventbus.EventBus

class PowerOffTouchListener(
    private val binding: SingleSwitchScreenLayoutBinding,
    private val screen: SingleSwitchScreen
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = 0.5f

                val power = screen.readDp("power", 1)
                // Any stored value other than 0 counts as on, so 1 becomes 0 and 0 becomes 1.
                val newPowerState = if (power == 0) 1 else 0
                screen.updateDp("power", newPowerState)

                if (newPowerState == 1) {
                    binding.actionIcon.setImageResource(R.mipmap.icon_switch_on)
                } else {
                    binding.actionIcon.setImageResource(R.mipmap.icon_switch_off)
                }
                // Zeroing these fields matches the cleared-timer branch of the close-icon handler
                // in SingleSwitchScreen, where shutdownTimeState 0 means no timer.
                screen.updateDp("shutdownTimeState", 0)
                screen.updateDp("shutdownTimeLong", 0)
                screen.updateDp("shutdownTimeLongHour", 0)
                screen.updateDp("shutdownTimeLongMinute", 0)
                screen.updateDp("shutdownTimeLongSecond", 0)
                screen.stopCountdown()
                binding.closeIcon.setImageResource(R.mipmap.icon_dingshi)
                binding.subtitleText.setTextColor(Color.parseColor("#ffffff"))
                binding.valueText.setTextColor(Color.parseColor("#66ffffff"))
                screen.plushAll(ReplyCodeLoggerFirst)
                EventBus.getDefault().post(RoomChangeEvent())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.alpha = 1f
                screen.plushStop()
            }
        }
        // Returning true keeps this view as the gesture target, so the matching ACTION_UP or
        // ACTION_CANCEL arrives and plushStop runs.
        return true
    }
}
