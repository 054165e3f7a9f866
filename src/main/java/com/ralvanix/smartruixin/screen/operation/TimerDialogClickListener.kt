/*
 * Click handler that, while power is on, opens TimerSelectDialogScreen and turns the chosen hours
 * and minutes into a shutdown deadline. The selection is written with shutdownTimeState 2 and sent
 * between plushAll and plushStop. The state is then rewritten to 1 before startCountdown runs,
 * because the countdown ticks only for state 1. TimerDisplayRunnable updates the display at once
 * from the same map.
 */
package com.ralvanix.smartruixin.screen.operation

import android.view.View
import androidx.viewbinding.ViewBinding
import app.alraro.FloatTip
import app.net.response.ReplyCodeLoggerFirst
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smartruixin.databinding.SingleSwitchScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen

class TimerDialogClickListener(
    private val binding: SingleSwitchScreenLayoutBinding,
    private val screen: SingleSwitchScreen
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (screen.readDp("power", 1) == 0) {
            FloatTip.getInstance().showInfo("灯未打开")
            return
        }
        (DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen)
            .setButtonClickListener(object : TimerSelectDialogScreen.TimeSelectListener {
                override fun onTimeSelected(dialog: DialogScreen<ViewBinding>, hour: Int, minute: Int) {
                    val map = screen.createDps()
                    //数据包括展示
                    map["shutdownTimeState"] = 2.toString()
                    // The deadline is now plus the chosen time plus 1000 ms; for example, 2 h 30
                    // min puts it 9,001,000 ms ahead. The products are Int, so they stay exact
                    // only for hours below 597.
                    map["shutdownTimeLong"] = (System.currentTimeMillis() + (hour * 60 * 60 * 1000) + (minute * 60 * 1000) + 1000).toString()
                    map["shutdownTimeLongHour"] = hour.toString()
                    map["shutdownTimeLongMinute"] = minute.toString()
                    map["shutdownTimeLongSecond"] = 0.toString()
                    screen.runUi(TimerDisplayRunnable(binding, map))


                    //发送
                    screen.updateDps(map)
                    screen.plushAll(ReplyCodeLoggerFirst)
                    screen.plushStop()
                    map["shutdownTimeState"] = 1.toString()
                    screen.updateDps(map)
                    screen.startCountdown()
                    // The dialog closes only after the state-1 write and the countdown start.
                    dialog.closeEx()
                    screen.update()
                }
            }).open(screen.getFragmentManager())
    }
}
