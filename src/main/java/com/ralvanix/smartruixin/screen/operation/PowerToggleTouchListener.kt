/*
 * Touch handler for the switch icon that flips "power" on press and copies the new value into
 * "turnOne", then stops the countdown and resets the timer styling. Unlike PowerOffTouchListener,
 * it leaves the stored shutdown fields as they are and does not change the view's alpha. plushAll
 * runs on ACTION_DOWN and plushStop on ACTION_UP or ACTION_CANCEL.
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

class PowerToggleTouchListener(
    private val binding: SingleSwitchScreenLayoutBinding,
    private val screen: SingleSwitchScreen
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val power = screen.readDp("power", 1)
                val newPowerState = if (power == 0) 1 else 0
                screen.updateDp("power", newPowerState)
                // "turnOne" always ends equal to the new power value; for example, power 1 gives 0
                // for both.
                screen.updateDp("turnOne", newPowerState)

                if (newPowerState == 1) {
                    binding.actionIcon.setImageResource(R.mipmap.icon_switch_on)
                } else {
                    binding.actionIcon.setImageResource(R.mipmap.icon_switch_off)
                }
                // Only the display and the timer stop here. Because shutdownTimeState is not
                // cleared, a later refreshUi with power on can start the countdown again.
                screen.stopCountdown()
                binding.closeIcon.setImageResource(R.mipmap.icon_dingshi)
                binding.subtitleText.setTextColor(Color.parseColor("#ffffff"))
                binding.valueText.setTextColor(Color.parseColor("#66ffffff"))
                screen.plushAll(ReplyCodeLoggerFirst)
                EventBus.getDefault().post(RoomChangeEvent())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                screen.plushStop()
            }
        }
        return true
    }
}
