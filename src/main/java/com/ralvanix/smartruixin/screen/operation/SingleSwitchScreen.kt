/*
 * Operation screen for a single-switch device that keeps its power state and a timed shutdown in
 * data points, read and written through BaseOperationScreen. mainInit loads the stored points,
 * subscribes to device updates, wires the touch and click listeners and draws the screen through
 * refreshUi. The deadline in shutdownTimeLong is an absolute epoch time in milliseconds. A
 * shutdownTimeState of 0 means no timer; 2 is written before the first send and 1 after it, and
 * only 1 makes startCountdown tick. shutdownTimer is shared by startCountdown, stopCountdown, the
 * touch listeners and onDestroy.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import app.data.RoomRepository
import app.alraro.FloatTip
import app.net.response.ReplyCodeLoggerFirst
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.ui.TaskCallback
import app.ui.TimeFormatter
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceCallback
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.SingleSwitchScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont = false)
class SingleSwitchScreen : BaseOperationScreen<SingleSwitchScreenLayoutBinding>() {
    /**
     * Set only inside startCountdown's UI block and cleared by stopCountdown; it ticks on the
     * Timer's own thread.
     */
    var shutdownTimer: Timer? = null
    /**
     * Kept so onDestroy can unsubscribe the same callback instance that initDeviceState
     * registered.
     */
    var deviceListener: DeviceCallback? = null

    /**
     * Each point is read with a default before update(): power defaults to on and every timer
     * field to 0.
     */
    fun initDeviceState() {
        readDp("power", "1")
        readDp("turnOne", "0")
        readDp("turnTwo", "0")
        readDp("turnThree", "0")
        readDp("shutdownTimeState", "0")
        readLongDp("shutdownTimeLong", 0L)
        readDp("shutdownTimeLongHour", "0")
        readDp("shutdownTimeLongMinute", "0")
        readDp("shutdownTimeLongSecond", "0")
        update()

        deviceListener = object : DeviceCallback {
            override fun onDeviceUpdated(deviceBean: DeviceBean) {
                // The three indices pick the current home, room and device in the app-wide user
                // data. The updated bean replaces that entry before the redraw, so an index out of
                // range throws here.
                val homeBean = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]
                homeBean.roomList!![SmartApp.numData.roomBeanNumber].deviceList!!.list!![SmartApp.numData.deviceSelect] = deviceBean
                refreshUi(false)
            }

            override fun onOnlineChanged(online: Boolean) {
            }

            override fun onIdsChanged(dpLists: List<Int>) {
            }
        }
        // A null device id or listener makes the !! throw, and any exception from subscribing is
        // caught below.
        try {
            SmartHomeManager.instance.subscribeDevices(device()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            // After a 300 ms delay, the screen closes and a tip asks the user to open it again.
            TaskCallback.delay(300) {
                closeEx()
                FloatTip.getInstance().showInfo("设备异常，请重新的打开")
            }
        }
    }

    fun refreshUi(first: Boolean) {
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        here.colorBackground.setColorHex("#FFFFFF", "#B9FFB3")

        // The countdown restarts only while power is on, and startCountdown still requires
        // shutdownTimeState 1.
        if (readDp("power", 1) == 1) {
            here.actionIcon.setImageResource(R.mipmap.icon_switch_on)
            startCountdown()
        } else {
            here.actionIcon.setImageResource(R.mipmap.icon_switch_off)
        }
    }

    fun startCountdown() {
        // Cancelling first stops a redraw from leaving an earlier timer running beside the new
        // one.
        stopCountdown()

        runUi {
            if (readDp("shutdownTimeState", 0) == 1) {
                // Remaining time is the deadline minus now; for example, a deadline 90,000 ms
                // ahead is formatted as 90 seconds left.
                here.timeTv.text = TimeFormatter.format(readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis())
                here.closeIcon.setImageResource(R.mipmap.icon_cancel_timing_activity)
                here.subtitleText.setTextColor(Color.parseColor("#66ffffff"))
                here.valueText.setTextColor(Color.parseColor("#ffffff"))

                shutdownTimer = Timer()
                // The first tick is immediate and later ticks come every 1000 ms. Each tick reads
                // the deadline again, so a deadline newly written by the dialog or the close icon
                // is picked up.
                shutdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        val b = readLongDp("shutdownTimeLong", 0L)
                        // Once the deadline has passed, stopCountdown resets the text to 00:00:00
                        // and cancels this same timer from its own thread.
                        if (b - System.currentTimeMillis() < 0) {
                            stopCountdown()
                        } else {
                            runUi {
                                here.timeTv.text = TimeFormatter.format(b - System.currentTimeMillis())
                            }
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun stopCountdown() {
        // The view reset goes through runUi because stopCountdown is also called from the Timer
        // thread. The timer itself is cancelled at once, outside runUi.
        runUi {
            here.timeTv.text = "00:00:00"
            here.closeIcon.setImageResource(R.mipmap.icon_dingshi)
            here.subtitleText.setTextColor(Color.parseColor("#ffffff"))
            here.valueText.setTextColor(Color.parseColor("#66ffffff"))
        }

        if (shutdownTimer != null) {
            shutdownTimer!!.cancel()
            shutdownTimer = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        initDeviceState()

        here.actionPanel.setOnClickListener { openDeviceSetting() }
        here.backIcon.setOnClickListener { closeEx() }

        here.actionIcon.setOnTouchListener(PowerToggleTouchListener(here, this))
        here.contentPanel.setOnTouchListener(PowerOffTouchListener(here, this))

        here.closeIcon.setOnClickListener(View.OnClickListener {
            // A timer can only be set while power is on.
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@OnClickListener
            }
            val map = createDps()

            //定时关闭打开状态
            if (readDp("shutdownTimeState", 0) == 0) {
                // With no timer set, the deadline becomes now plus 3,601,000 ms (one hour and one
                // second), and the display fields become 1:00:00.
                updateDp("shutdownTimeLong", (System.currentTimeMillis() + 60 * 60 * 1000 + 1000).toString())
                updateDp("shutdownTimeState", 2)

                updateDp("shutdownTimeLongHour", 1)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
            } else {
                // Any other state, 1 or 2, cancels the timer and clears the deadline both in the
                // map and in the stored point.
                updateDp("shutdownTimeState", 0)
                map["shutdownTimeLong"] = 0.toString()

                updateDp("shutdownTimeLong", 0)
                updateDp("shutdownTimeLongHour", 0)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
            }
            // updateDps, plushAll and plushStop run while the stored state is still 2. Only
            // afterwards is state 1 written through the map, and 1 is the value startCountdown
            // waits for.
            updateDps(map)
            plushAll(ReplyCodeLoggerFirst)
            plushStop()
            if (readDp("shutdownTimeState", 0) == 2) {
                map["shutdownTimeState"] = 1.toString()
                updateDps(map)
            }

            // Stop or start follows the state now stored, so a cleared timer resets the display
            // and a new one begins ticking.
            if (readDp("shutdownTimeState", 0) == 0) {
                stopCountdown()
            } else {
                startCountdown()
            }
        })

        here.bottomPanel.setOnClickListener(TimerDialogClickListener(here, this))

        refreshUi(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the Timer first stops its thread from posting to views after destruction.
        stopCountdown()

        try {
            // Unsubscribes the callback registered in initDeviceState. A null id or listener, or a
            // failing call, is only logged.
            SmartHomeManager.instance.unsubscribeDevices(deviceNoTi()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            Logger.logError("解绑失败")
        }
    }
}
