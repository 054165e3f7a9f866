/*
 * Drives a two-gang switch control screen: it reads the device's data points, draws both switch
 * images and a shutdown countdown from them, and writes user changes back. mainInit runs initData
 * first, which subscribes a DeviceCallback, then wires the touch and click listeners and calls
 * refreshView once. Device updates pushed through the callback replace the cached device and
 * redraw the screen. The power button, both switch images and the timer controls change data
 * points with updateDp or updateDps, then call plushAll and plushStop. A java.util.Timer held in
 * timer ticks the remaining time once a second while shutdownTimeState is 1, and stopCountdown,
 * also run from onDestroy, cancels it and resets the timer views.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.DoubleSwitchScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import app.data.RoomRepository
import app.model.event.RoomChangeEvent
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.ui.TaskCallback
import app.ui.TimeFormatter
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceCallback
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont = false)
class DoubleSwitchScreen : BaseOperationScreen<DoubleSwitchScreenLayoutBinding>() {
    /**
     * Null whenever no countdown is ticking; startCountdown cancels any previous Timer before
     * making a new one, and stopCountdown cancels it and sets it back to null.
     */
    var timer: Timer? = null
    /**
     * Kept in a field so onDestroy can unsubscribe the same object that initData subscribed.
     */
    var deviceListener: DeviceCallback? = null
    /**
     * Reads every data point the screen uses, each with a default, before calling update() and
     * before subscribing to device changes.
     */
    fun initData() {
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
        // Only onDeviceUpdated does any work; online changes and id changes are ignored.
        deviceListener = object : DeviceCallback {
            override fun onOnlineChanged(online: Boolean) {
            }

            override fun onDeviceUpdated(deviceBean: DeviceBean) {
                // Replace the selected device in the cached home data with the updated one
                val roomList =
                    SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!
                val deviceList = roomList[SmartApp.numData.roomBeanNumber].deviceList!!
                // homeBeanNumber, roomBeanNumber and deviceSelect pick the selected home, room and
                // device; each !! throws if one of the cached lists is missing.
                deviceList.list!!.set(
                    SmartApp.numData.deviceSelect,
                    deviceBean
                )
                // Redraws the screen from the new data; the false argument is the only difference
                // from the first draw in mainInit.
                refreshView(false)
            }

            override fun onIdsChanged(dpLists: List<Int>) {

            }
        }
        // If device() or its devId is null, the !! throws inside the try and the catch takes over:
        // it waits 300 ms, then closes the screen and shows a tip.
        try {
            SmartHomeManager.instance.subscribeDevices(
                device()?.devId!!,
                deviceListener!!
            )
        } catch (e: Exception) {
            TaskCallback.delay(300L) {
                closeEx()
                FloatTip.getInstance().showInfo("设备异常，请重新的打开")
            }
        }

    }

    /**
     * Power decides everything: with power 1 each switch image follows its own data point and the
     * countdown is restarted; with power 0 both images show closed whatever turnOne and turnTwo
     * hold. Example: power 1, turnOne 1 and turnTwo 0 give left open and right closed.
     */
    fun refreshView(firstJoin: Boolean) {
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        here.bgView.setColorHex("#FFFFFF", "#B9FFB3")
        if (readDp("power", 1) == 1) {
            if (readDp("turnOne", 0) == 1) {
                here.leftSwitchIv.setImageResource(R.mipmap.iv_switch_left_open)
            } else {
                here.leftSwitchIv.setImageResource(R.mipmap.iv_switch_left_close)
            }
            if (readDp("turnTwo", 0) == 1) {
                here.rightSwitchIv.setImageResource(R.mipmap.iv_switch_right_open)
            } else {
                here.rightSwitchIv.setImageResource(R.mipmap.iv_switch_right_close)
            }
            startCountdown()
        } else {
            here.leftSwitchIv.setImageResource(R.mipmap.iv_switch_left_close)
            here.rightSwitchIv.setImageResource(R.mipmap.iv_switch_right_close)
        }
    }


    /**
     * Cancels any running Timer first. A new one is shown and scheduled only when
     * shutdownTimeState is exactly 1; state 0 or 2 leaves the stopped look set by stopCountdown.
     */
    fun startCountdown() {
        stopCountdown()
        runUi {
            if (readDp("shutdownTimeState", 0) == 1) {
                // The remaining time is the stored deadline in epoch milliseconds minus now; for
                // example, a deadline 90,000 ms ahead passes 90,000 to TimeFormatter.
                here.timeTv.text =
                    TimeFormatter.format(readLongDp("shutdownTimeLong", 0) - System.currentTimeMillis())
                here.timerIv.setImageResource(R.mipmap.icon_open_open)
                // The #66 alpha prefix makes the off label about 40% opaque white while the on
                // label is full white, which marks the timer as on.
                here.timerOffTv.setTextColor(Color.parseColor("#66ffffff"))
                here.timerOnTv.setTextColor(Color.parseColor("#ffffff"))
                timer = Timer()
                // The task runs at once and then every 1000 ms on the Timer's own background
                // thread, which is why view changes inside it go through runUi.
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // The deadline is read again on each tick rather than captured once. Once
                        // it is in the past, the tick calls stopCountdown, which cancels this same
                        // Timer and shows 00:00:00.
                        val countdown = readLongDp("shutdownTimeLong", 0)
                        if (countdown - System.currentTimeMillis() < 0) {
                            stopCountdown()
                        } else {
                            runUi { here.timeTv.text = TimeFormatter.format(countdown - System.currentTimeMillis()) }
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun stopCountdown() {
        runUi {
            here.timeTv.text = "00:00:00"
            here.timerIv.setImageResource(R.mipmap.icon_open)
            here.timerOffTv.setTextColor(Color.parseColor("#ffffff"))
            here.timerOnTv.setTextColor(Color.parseColor("#66ffffff"))
        }
        // timer?.let skips the cancel when no Timer exists, so calling this with nothing running
        // only resets the views.
        timer?.let {
            timer?.cancel()
            timer = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // initData must come first: it reads the data points and subscribes before the listeners
        // below and the first refreshView use them.
        initData()
        here.settingBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openDeviceSetting()
            }
        })
        here.backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeEx()
            }
        })
        // The switch acts on ACTION_DOWN, not on a click. Returning true consumes the gesture, so
        // ACTION_UP and ACTION_CANCEL still reach this listener to call plushStop.
        here.leftSwitchIv.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Flips the stored state: 0 becomes 1 and any other value becomes 0.
                        // Turning the left gang on also forces power to 1, but turning it off
                        // leaves power as it is.
                        val turnOneWait = if (readDp("turnOne", 0) == 0) 1 else 0
                        updateDp("turnOne", turnOneWait)
                        if (turnOneWait == 1) {
                            updateDp("power", 1)
                            here.leftSwitchIv.setImageResource(R.mipmap.iv_switch_left_open)
                        } else {
                            here.leftSwitchIv.setImageResource(R.mipmap.iv_switch_left_close)
                        }
                        // Any manual switch change stops the displayed countdown, although the
                        // shutdown data points themselves are not cleared here.
                        stopCountdown()
                        here.timerIv.setImageResource(R.mipmap.icon_open)
                        here.timerOffTv.setTextColor(Color.parseColor("#ffffff"))
                        here.timerOnTv.setTextColor(Color.parseColor("#66ffffff"))
                        plushAll { }
                        // Notifies subscribers of the default EventBus with a RoomChangeEvent
                        // after each switch change.
                        EventBus.getDefault().post(RoomChangeEvent())
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        plushStop()
                    }
                }
                return true
            }
        })
        here.rightSwitchIv.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Same toggle as the left gang, applied to turnTwo and the right image.
                        val turnTwoWait = if (readDp("turnTwo", 0) == 0) 1 else 0
                        updateDp("turnTwo", turnTwoWait)
                        if (turnTwoWait == 1) {
                            updateDp("power", 1)
                            here.rightSwitchIv.setImageResource(R.mipmap.iv_switch_right_open)
                        } else {
                            here.rightSwitchIv.setImageResource(R.mipmap.iv_switch_right_close)
                        }
                        stopCountdown()
                        here.timerIv.setImageResource(R.mipmap.icon_open)
                        here.timerOffTv.setTextColor(Color.parseColor("#ffffff"))
                        here.timerOnTv.setTextColor(Color.parseColor("#66ffffff"))
                        plushAll { }
                        EventBus.getDefault().post(RoomChangeEvent())
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        plushStop()
                    }
                }
                return true
            }
        })
        here.powerBtn.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Dims the button while it is pressed; the alpha goes back to 1 on
                        // ACTION_UP or ACTION_CANCEL.
                        v?.alpha = 0.5f
                        // A power value of 0 becomes 1 and any other value becomes 0. The new
                        // power value is then copied to both turnOne and turnTwo, so both images
                        // always match power after this button.
                        val wait = if (readDp("power", 1) == 0) 1 else 0
                        updateDp("power", wait)
                        if (wait == 1) {
                            updateDp("turnOne", 1)
                            updateDp("turnTwo", 1)
                            here.leftSwitchIv.setImageResource(R.mipmap.iv_switch_left_open)
                            here.rightSwitchIv.setImageResource(R.mipmap.iv_switch_right_open)
                        } else {
                            updateDp("turnOne", 0)
                            updateDp("turnTwo", 0)
                            here.leftSwitchIv.setImageResource(R.mipmap.iv_switch_left_close)
                            here.rightSwitchIv.setImageResource(R.mipmap.iv_switch_right_close)
                        }
                        // Toggling power always clears a pending shutdown timer
                        updateDp("shutdownTimeState", 0)
                        updateDp("shutdownTimeLong", 0)
                        updateDp("shutdownTimeLongHour", 0)
                        updateDp("shutdownTimeLongMinute", 0)
                        updateDp("shutdownTimeLongSecond", 0)
                        stopCountdown()
                        here.timerIv.setImageResource(R.mipmap.icon_open)
                        here.timerOffTv.setTextColor(Color.parseColor("#ffffff"))
                        here.timerOnTv.setTextColor(Color.parseColor("#66ffffff"))
                        plushAll { }
                        EventBus.getDefault().post(RoomChangeEvent())
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v?.alpha = 1.0f
                        plushStop()
                    }
                }
                return true
            }
        })
        // Quick one-hour timer toggle. It is refused with a tip while power is 0; otherwise state
        // 0 starts a timer and any other state cancels it.
        here.timerIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (readDp("power", 1) == 0) {
                    FloatTip.getInstance().showInfo("灯未打开")
                    return
                }
                // The map is built by createDps before the updateDp calls below and is written
                // with updateDps after them.
                val map = createDps()
                if (readDp("shutdownTimeState", 0) == 0) {
                    // Start a one hour shutdown timer
                    updateDp("shutdownTimeLong", (System.currentTimeMillis() + 3600000 + 1000).toString())
                    // State 2 marks a timer that has just been set. The deadline above is now plus
                    // 3,600,000 plus 1,000 ms, which is one hour and one second ahead.
                    updateDp("shutdownTimeState", 2)
                    updateDp("shutdownTimeLongHour", 1)
                    updateDp("shutdownTimeLongMinute", 0)
                    updateDp("shutdownTimeLongSecond", 0)
                } else {
                    updateDp("shutdownTimeState", 0)
                    // Zero is put in the map as well, because updateDps(map) runs after these
                    // updateDp calls.
                    map["shutdownTimeLong"] = "0"
                    updateDp("shutdownTimeLong", 0)
                    updateDp("shutdownTimeLongHour", 0)
                    updateDp("shutdownTimeLongMinute", 0)
                    updateDp("shutdownTimeLongSecond", 0)
                }
                updateDps(map)
                plushAll { }
                plushStop()
                // A newly started timer is sent again with state 1 (running)
                if (readDp("shutdownTimeState", 0) == 2) {
                    map["shutdownTimeState"] = "1"
                    updateDps(map)
                }
                // Redraws the timer views from the final state; startCountdown only shows a
                // countdown if the state now reads 1.
                if (readDp("shutdownTimeState", 0) == 0) {
                    stopCountdown()
                } else {
                    startCountdown()
                }
            }
        })
        // Opens a dialog to choose hours and minutes. Like the quick toggle, it is refused while
        // power is 0.
        here.timerSetBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (readDp("power", 1) == 0) {
                    FloatTip.getInstance().showInfo("灯未打开")
                    return
                }
                (DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen)
                    .setButtonClickListener(object : TimerSelectDialogScreen.TimeSelectListener {
                        override fun onTimeSelected(
                            timerSelectDialogScreen: DialogScreen<androidx.viewbinding.ViewBinding>,
                            hour: Int,
                            minute: Int
                        ) {
                            // here is the binding of this screen, not of the dialog, so runUi
                            // updates this screen's timer views.
                            val map = createDps()
                            map["shutdownTimeState"] = "2"
                            // The deadline is now plus the chosen time plus one second, in epoch
                            // milliseconds. For example, hour 2 and minute 30 give now + 7,200,000
                            // + 1,800,000 + 1,000 = now + 9,001,000.
                            map["shutdownTimeLong"] =
                                (System.currentTimeMillis() + hour * 60 * 60 * 1000 + (minute * 60 * 1000) + 1000).toString()
                            map["shutdownTimeLongHour"] = hour.toString()
                            map["shutdownTimeLongMinute"] = minute.toString()
                            map["shutdownTimeLongSecond"] = "0"
                            // Shows the new remaining time at once, before anything is sent, using
                            // the deadline just put in the map rather than reading it back.
                            runUi {
                                here.timeTv.text = TimeFormatter.format(
                                    (
                                            map["shutdownTimeLong"]!!.toLong()
                                                    - System.currentTimeMillis())
                                )
                                here.timerIv.setImageResource(R.mipmap.icon_open_open)
                                here.timerOffTv.setTextColor(Color.parseColor("#66ffffff"))
                                here.timerOnTv.setTextColor(Color.parseColor("#ffffff"))
                            }
                            // The map is sent twice: first with state 2, then after plushAll and
                            // plushStop with state 1, the same two-step order the quick toggle
                            // uses.
                            updateDps(map)
                            plushAll { }
                            plushStop()
                            map["shutdownTimeState"] = "1"
                            updateDps(map)
                            // Restarts the ticking Timer from the stored state, then closes the
                            // dialog and calls update().
                            startCountdown()
                            timerSelectDialogScreen.closeEx()
                            update()
                        }
                    })
                    .open(fragmentManager)
            }
        })
        refreshView(true)
    }

    /**
     * stopCountdown cancels the Timer after super.onDestroy, so its background thread stops
     * scheduling updates to this screen's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountdown()
        // Unsubscribes the listener added in initData. A null device, devId or listener throws
        // through !! and is only logged, so teardown still finishes.
        try {
            SmartHomeManager.instance.unsubscribeDevices(
                deviceNoTi()?.devId!!,
                deviceListener!!
            )
        } catch (e: Exception) {
            Logger.logError("解绑失败")
        }
    }
}
