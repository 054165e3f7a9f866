/*
 * UI task that draws a newly set timer from a data-point map. The remaining time is the
 * shutdownTimeLong deadline minus now, and the icon and text colours switch to the timing style
 * that startCountdown uses. The map must hold a numeric shutdownTimeLong, or run throws.
 */
package com.ralvanix.smartruixin.screen.operation

import android.graphics.Color
import com.ralvanix.dpwork.callback.UiTask
import app.ui.TimeFormatter
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SingleSwitchScreenLayoutBinding
import java.util.HashMap

class TimerDisplayRunnable(
    private val binding: SingleSwitchScreenLayoutBinding,
    private val map: HashMap<String, String>
) : UiTask {
    override fun run() {
        binding.timeTv.text = TimeFormatter.format(map["shutdownTimeLong"]!!.toLong() - System.currentTimeMillis())
        binding.closeIcon.setImageResource(R.mipmap.icon_cancel_timing_activity)
        binding.subtitleText.setTextColor(Color.parseColor("#66ffffff"))
        binding.valueText.setTextColor(Color.parseColor("#ffffff"))
    }
}
