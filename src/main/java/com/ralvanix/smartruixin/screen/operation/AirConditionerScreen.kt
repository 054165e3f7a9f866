/*
 * Drives an air conditioner control screen: it reads named data points with readDp and readLongDp,
 * draws them into the bound layout, and turns taps and seek-bar drags into updateDp or updateDps
 * calls followed by plushAll and usually plushStop. mainInit loads state and subscribes to device
 * pushes, wires one listener class per control, then draws with refreshView(true); later pushes
 * redraw with refreshView(false). The shutdown countdown stores an absolute epoch-millisecond
 * target in shutdownTimeLong, and one java.util.Timer, held in shutdownTimer, redraws the
 * remaining time each second until that target passes. The mode, swing, gear and takeBreath
 * controls and both timer controls refuse input while power reads 0, and refreshView dims them and
 * turns off seek-bar touch.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.callback.DeviceCallback
import app.data.RoomRepository
import app.alraro.FloatTip
import app.model.event.DeviceListRefreshEvent
import app.net.status.LegacyReplyToast01
import app.net.status.LegacyReplyToast05
import app.net.status.LegacyReplyToast09
import app.net.status.LegacyReplyToast14
import app.net.response.ReplyCodeLoggerFirst
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.callback.UiTask
import app.ui.Logger
import app.ui.TaskCallback
import app.ui.TimeFormatter
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.AirConditionerScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import com.ralvanix.smartruixin.weight.LinRoundSeekBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
@ScreenStyle(blackFont = false)
class AirConditionerScreen : BaseOperationScreen<AirConditionerScreenLayoutBinding>() {
    /**
     * Holds the countdown timer, if one is running; startShutdownCountdown and
     * stopShutdownCountdown keep at most one alive by cancelling the old one first.
     */
    var shutdownTimer: Timer? = null
    /**
     * Kept as a field so onDestroy can unsubscribe the same instance that loadDeviceState
     * subscribed.
     */
    var deviceListener: DeviceCallback? = null

    /**
     * loadDeviceState runs first so the listener is subscribed before the first draw;
     * refreshView(true) then places the seek bar with setPositionInit2 instead of setPosition2.
     */
    override fun mainInit() {
        loadDeviceState()
        here.linearLayoutThird.setOnClickListener { this.openDeviceSetting() }
        here.imageView.setOnClickListener { this.closeEx() }
        here.relativeLayout.setOnTouchListener(PowerTouchListener(here, this))
        here.modeTouch.setOnTouchListener(ModeTouchListener(here, this))
        here.swipeTouch.setOnTouchListener(SwingTouchListener(here, this))
        here.dangTouch.setOnTouchListener(GearTouchListener(here, this))
        here.screenTouch.setOnTouchListener(BreathTouchListener(here, this))
        here.extSeekBar.setTouchListener(TemperatureSeekListener(here, this))
        // Quick timer toggle: with no countdown active it arms a one-hour shutdown, otherwise it
        // clears the countdown fields and stops the timer.
        here.imageViewSecond.setOnClickListener {
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }
            val dps = createDps()
            // The new state is the opposite of the stored one and is sent through dps; the branch
            // below reads the same key again with default 0.
            val newState = if (readDp("shutdownTimeState", 1) == 0) 1 else 0
            dps["shutdownTimeState"] = newState.toString()

            if (readDp("shutdownTimeState", 0) == 0) {
                // The target is absolute time, now plus 3,600,000 ms plus 1,000 ms, so
                // startShutdownCountdown can recompute the remainder from the clock on every tick
                // and after the screen is reopened.
                updateDp("shutdownTimeLong", (System.currentTimeMillis() + 3600000 + 1000).toString())
                updateDp("shutdownTimeState", 1)
                updateDp("shutdownTimeLongHour", 1)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
                startShutdownCountdown()
            } else {
                updateDp("shutdownTimeState", 0)
                dps["shutdownTimeLong"] = "0"
                updateDp("shutdownTimeLong", 0)
                updateDp("shutdownTimeLongHour", 0)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
                stopShutdownCountdown()
            }
            // The batched dps goes out after the single updateDp calls, and plushAll then sends
            // the change.
            updateDps(dps)
            plushAll(ReplyCodeLoggerFirst)
            plushStop()
        }
        here.relativeLayoutSecond.setOnClickListener(ShutdownTimerClickListener(here, this))

        refreshView(true)
    }
    
    /**
     * The read results are discarded, so these calls matter only for what readDp does with each
     * default before update() runs.
     */
    fun loadDeviceState() {
        readDp("power", "1")
        readDp("temperature", "20")
        readDp("temperatureNow", "20")
        readDp("mode", "0")
        readDp("swing", "0")
        readDp("gear", "0")
        readDp("takeBreath", "0")
        readDp("shutdownTimeState", "0")
        readLongDp("shutdownTimeLong", 0L)
        readDp("shutdownTimeLongHour", "0")
        readDp("shutdownTimeLongMinute", "0")
        readDp("shutdownTimeLongSecond", "0")
        
        update()

        deviceListener = object : DeviceCallback {
            override fun onDeviceUpdated(bean: DeviceBean) {
                // Writes the pushed bean into the device list at the selected home, room and
                // device indices; a null room or device list throws here.
                val roomList = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!
                val devices = roomList[SmartApp.numData.roomBeanNumber].deviceList!!.list!!
                devices[SmartApp.numData.deviceSelect] = bean
                refreshView(false)
            }

            override fun onOnlineChanged(online: Boolean) {}

            override fun onIdsChanged(ids: List<Int>) {}
        }

        // Any failure, including a null device or listener hitting !!, closes the screen after 300
        // ms and shows a tip instead of leaving it unsubscribed.
        try {
            SmartHomeManager.instance
                .subscribeDevices(device()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            TaskCallback.delay(300, {
                closeEx()
                FloatTip.getInstance().showInfo("设备异常，请重新的打开")
            })
        }
    }

    /**
     * one is true only for the first draw from mainInit, which selects setPositionInit2; device
     * pushes pass false and use setPosition2.
     */
    fun refreshView(one: Boolean) {
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        here.colorBgView.setColorRgb(0, 235, 255)
        
        if (readDp("power", 1) == 1) {
            here.liangTv.text = readDp("temperature", 16).toString()
            // Seek position: 16 degrees at 0, 0.14 degrees per step
            val progress = ((readDp("temperature", 16).toDouble() - 16) / 0.14).toInt()
            if (one) here.extSeekBar.setPositionInit2(progress) else here.extSeekBar.setPosition2(progress)
            // Every powered-on redraw restarts the countdown, so a device push that changes
            // shutdownTimeLong is picked up at once.
            startShutdownCountdown()
            here.extSeekBar.alpha = 1.0f
            here.modeTouch.alpha = 1.0f
            here.swipeTouch.alpha = 1.0f
            here.dangTouch.alpha = 1.0f
            here.screenTouch.alpha = 1.0f
            here.extSeekBar.setHaveTouch(true)
        } else {
            if (one) here.extSeekBar.setPositionInit2(0) else here.extSeekBar.setPosition2(0)
            here.liangTv.text = "0"
            here.extSeekBar.alpha = 0.5f
            here.modeTouch.alpha = 0.5f
            here.swipeTouch.alpha = 0.5f
            here.dangTouch.alpha = 0.5f
            here.screenTouch.alpha = 0.5f
            here.extSeekBar.setHaveTouch(false)
        }

        // Values outside each listed range match no branch and leave the previous label text.
        when (readDp("swing", 0)) {
            0 -> here.swipeTv.text = "手动"
            1 -> here.swipeTv.text = "自动集中"
            2 -> here.swipeTv.text = "自动广角"
        }
        when (readDp("mode", 0)) {
            0 -> here.modeTv.text = "自动模式"
            1 -> here.modeTv.text = "抽湿模式"
            2 -> here.modeTv.text = "冷房模式"
            3 -> here.modeTv.text = "暖房模式"
            4 -> here.modeTv.text = "送风模式"
        }
        when (readDp("gear", 0)) {
            0 -> here.dangTv.text = "低档"
            1 -> here.dangTv.text = "中档"
            2 -> here.dangTv.text = "高档"
            3 -> here.dangTv.text = "强劲"
            4 -> here.dangTv.text = "自动风量"
            5 -> here.dangTv.text = "静音"
        }
        if (readDp("takeBreath", 0) == 0) {
            here.screenTv.text = "换气 关"
        } else {
            here.screenTv.text = "换气 开"
        }
    }

    /**
     * Stops any running timer first, then on the UI thread starts a fresh one only when
     * shutdownTimeState is 1.
     */
    fun startShutdownCountdown() {
        stopShutdownCountdown()
        runUi { ->
            if (readDp("shutdownTimeState", 0) == 1) {
                here.timeTv.text = TimeFormatter.format(readLongDp("shutdownTimeLong", 0) - System.currentTimeMillis())
                here.imageViewSecond.setImageResource(R.drawable.ico_clock_bule)
                here.textViewThird.setTextColor(Color.parseColor("#66ffffff"))
                here.textViewFourth.setTextColor(Color.parseColor("#ffffff"))
                // Ticks start at once and repeat every 1000 ms on the timer's own thread.
                shutdownTimer = Timer()
                shutdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // The target is read again on each tick rather than captured, so a new
                        // shutdownTimeLong takes effect without restarting.
                        val timeLong = readLongDp("shutdownTimeLong", 0)
                        // Once the target has passed, the task stops its own timer and resets the
                        // display through stopShutdownCountdown.
                        if (timeLong - System.currentTimeMillis() < 0) {
                            stopShutdownCountdown()
                            return
                        }
                        // Text changes are posted with runUi because this code runs on the timer
                        // thread.
                        runUi { -> here.timeTv.text = TimeFormatter.format(timeLong - System.currentTimeMillis()) }
                    }
                }, 0, 1000)
            }
        }
    }

    /**
     * Can be called from the timer thread: the display reset goes through runUi, and the cancel
     * runs on the calling thread.
     */
    fun stopShutdownCountdown() {
        runUi {
            here.timeTv.text = "00:00:00"
            here.imageViewSecond.setImageResource(R.drawable.ico_clock)
            here.textViewThird.setTextColor(Color.parseColor("#ffffff"))
            here.textViewFourth.setTextColor(Color.parseColor("#66ffffff"))
        }
        if (shutdownTimer != null) {
            shutdownTimer!!.cancel()
            shutdownTimer = null
        }
    }

    /**
     * The timer is stopped before unsubscribing so no tick touches the layout after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopShutdownCountdown()
        try {
            // A null device or listener, or an unsubscribe that throws, is only logged.
            SmartHomeManager.instance.unsubscribeDevices(deviceNoTi()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            Logger.logError("解绑失败")
        }
    }

    /**
     * Runs on the main thread and updates only the device and room names, leaving the other data
     * points as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
    }

    /**
     * Opens the hour-and-minute picker and, on a choice, arms the shutdown countdown, all only
     * while power is on.
     */
    class ShutdownTimerClickListener(
        private val binding: AirConditionerScreenLayoutBinding,
        private val screen: AirConditionerScreen
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (screen.readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return
            }

            val s = DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen
            s.setButtonClickListener(object : TimerSelectDialogScreen.TimeSelectListener {
                override fun onTimeSelected(dialog: DialogScreen<ViewBinding>, hour: Int, minutes: Int) {
                    val dps = screen.createDps()
                    dps["shutdownTimeState"] = "1"
                    // Example: 1 hour 30 minutes gives now + 3,600,000 + 1,800,000 + 1,000 = now +
                    // 5,401,000 ms. The hour and minute products are Int arithmetic, then added to
                    // the Long time.
                    dps["shutdownTimeLong"] = (System.currentTimeMillis() + hour * 60 * 60 * 1000 + minutes * 60 * 1000 + 1000).toString()
                    dps["shutdownTimeLongHour"] = hour.toString()
                    dps["shutdownTimeLongMinute"] = minutes.toString()
                    dps["shutdownTimeLongSecond"] = "0"

                    // Draws the new remaining time from dps at once, before the data points are
                    // written.
                    screen.runUi(ShutdownTimerUpdateTask(binding, dps))
                    screen.updateDps(dps)
                    screen.plushAll(LegacyReplyToast01)
                    screen.plushStop()
                    // startShutdownCountdown reads shutdownTimeLong through readLongDp, so it is
                    // called after updateDps has been given the new target.
                    screen.startShutdownCountdown()
                    dialog.closeEx()
                    screen.update()
                }
            }).open(screen.fragmentManager)
        }

        /**
         * Draws the active clock state from the picked dps map; the !! holds because the caller
         * always sets shutdownTimeLong.
         */
        class ShutdownTimerUpdateTask(
            private val binding: AirConditionerScreenLayoutBinding,
            private val dps: HashMap<String, String>
        ) : UiTask {
            override fun run() {
                binding.timeTv.text = TimeFormatter.format(dps["shutdownTimeLong"]!!.toLong() - System.currentTimeMillis())
                binding.imageViewSecond.setImageResource(R.drawable.ico_clock_bule)
                binding.textViewThird.setTextColor(Color.parseColor("#66ffffff"))
                binding.textViewFourth.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    /**
     * Power toggle; it dims the control while pressed and acts only on ACTION_UP, so a cancelled
     * gesture changes nothing.
     */
    class PowerTouchListener(
        private val binding: AirConditionerScreenLayoutBinding,
        private val screen: AirConditionerScreen
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    var power = if (screen.readDp("power", 1) == 0) 1 else 0
                    screen.updateDp("power", power)
                    // When turning on, a stored temperature of 0 becomes 20 so the seek bar and
                    // label do not show 0.
                    if (power == 1 && screen.readDp("temperature", 0) == 0) {
                        screen.updateDp("temperature", 20)
                    }
                    screen.refreshView(false)
                    // Toggling power in either direction clears the countdown; with
                    // shutdownTimeLong at 0 any timer still running sees a negative remainder on
                    // its next tick and stops itself.
                    screen.updateDp("shutdownTimeState", 0)
                    screen.updateDp("shutdownTimeLong", 0)
                    binding.imageViewSecond.setImageResource(R.drawable.ico_clock)
                    binding.textViewThird.setTextColor(Color.parseColor("#ffffff"))
                    binding.textViewFourth.setTextColor(Color.parseColor("#66ffffff"))
                    screen.plushAll(LegacyReplyToast05)
                    screen.plushStop()
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
            }
            // Returning true consumes the whole gesture so ACTION_UP is delivered.
            return true
        }
    }

    class ModeTouchListener(
        private val binding: AirConditionerScreenLayoutBinding,
        private val screen: AirConditionerScreen
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // With power off the touch is consumed with no dimming and no change.
            if (screen.readDp("power", 1) == 0) return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    val mode = screen.readDp("mode", 0)
                    // The cycle runs 0, 1, 2, 3, 0; a stored 4, which refreshView can show, also
                    // wraps to 0.
                    val nm = if (mode < 3) mode + 1 else 0
                    screen.updateDp("mode", nm)
                    when (nm) {
                        0 -> binding.modeTv.text = "自动模式"
                        1 -> binding.modeTv.text = "抽湿模式"
                        2 -> binding.modeTv.text = "冷房模式"
                        3 -> binding.modeTv.text = "暖房模式"
                        4 -> binding.modeTv.text = "送风模式"
                    }
                    screen.plushAll(LegacyReplyToast09)
                    screen.plushStop()
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
            }
            return true
        }
    }

    class SwingTouchListener(
        private val binding: AirConditionerScreenLayoutBinding,
        private val screen: AirConditionerScreen
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (screen.readDp("power", 1) == 0) return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    val swing = screen.readDp("swing", 0)
                    // Cycles 0, 1, 2, 0, matching the three labels below.
                    val ns = if (swing < 2) swing + 1 else 0
                    screen.updateDp("swing", ns)
                    when (ns) {
                        0 -> binding.swipeTv.text = "手动"
                        1 -> binding.swipeTv.text = "自动集中"
                        2 -> binding.swipeTv.text = "自动广角"
                    }
                    screen.plushAll(LegacyReplyToast14)
                    screen.plushStop()
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
            }
            return true
        }
    }

    class GearTouchListener(
        private val binding: AirConditionerScreenLayoutBinding,
        private val screen: AirConditionerScreen
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (screen.readDp("power", 1) == 0) return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    val gear = screen.readDp("gear", 0)
                    // Cycles through all six gears 0 to 5, then back to 0.
                    val ng = if (gear < 5) gear + 1 else 0
                    screen.updateDp("gear", ng)
                    when (ng) {
                        0 -> binding.dangTv.text = "低档"
                        1 -> binding.dangTv.text = "中档"
                        2 -> binding.dangTv.text = "高档"
                        3 -> binding.dangTv.text = "强劲"
                        4 -> binding.dangTv.text = "自动风量"
                        5 -> binding.dangTv.text = "静音"
                    }
                    screen.plushAll(ReplyCodeLoggerFirst)
                    screen.plushStop()
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
            }
            return true
        }
    }

    class BreathTouchListener(
        private val binding: AirConditionerScreenLayoutBinding,
        private val screen: AirConditionerScreen
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (screen.readDp("power", 1) == 0) return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    // Flips between 0 and 1; any stored non-zero value counts as on and becomes 0.
                    var takeBreath = if (screen.readDp("takeBreath", 0) == 0) 1 else 0
                    screen.updateDp("takeBreath", takeBreath)
                    if (takeBreath == 0) {
                        binding.screenTv.text = "换气 关"
                    } else {
                        binding.screenTv.text = "换气 开"
                    }
                    screen.plushAll(ReplyCodeLoggerFirst)
                    screen.plushStop()
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
            }
            return true
        }
    }

    /**
     * Time of the last plushAll sent while dragging; 0 means none yet, so the first drag movement
     * sends at once.
     */
    var lastUpdateTime = 0L

    /**
     * Turns seek-bar gestures into temperature and power data points; progress 0 also sets power
     * to 0, so dragging to the start turns the unit off.
     */
    class TemperatureSeekListener(
        private val binding: AirConditionerScreenLayoutBinding,
        private val screen: AirConditionerScreen
    ) : LinRoundSeekBar.TouchListener {
        override fun onTouchUp(progress: Int) {
            // The seek position maps back to degrees rounded to the nearest whole degree. Progress
            // 0 gives 16 and progress 100 gives 30. A round trip keeps the degree: 20 degrees gives
            // progress 28, and 28 gives 19.92, shown as 20.
            val temp = Math.round(progress * 0.14 + 16).toInt()
            val dps = screen.createDps()
            dps["temperature"] = temp.toString()
            // Progress 0 gives temperature 16 with power 0; any progress above 0 gives power 1.
            dps["power"] = (if (progress > 0) 1 else 0).toString()
            binding.liangTv.text = temp.toString()
            screen.updateDps(dps)
            screen.plushAll(ReplyCodeLoggerFirst)
            screen.plushStop()
            screen.update()
        }

        /**
         * On press the value is sent with plushAll but without plushStop or update(), which wait
         * for the release in onTouchUp.
         */
        override fun onTouchDown(progress: Int) {
            val temp = Math.round(progress * 0.14 + 16).toInt()
            val dps = screen.createDps()
            dps["temperature"] = temp.toString()
            binding.liangTv.text = temp.toString()
            dps["power"] = (if (progress > 0) 1 else 0).toString()
            screen.updateDps(dps)
            screen.plushAll(ReplyCodeLoggerFirst)
        }

        /**
         * Every movement updates the data points and label, but sending is throttled.
         */
        override fun onProgressChanged(progress: Int) {
            val temp = Math.round(progress * 0.14 + 16).toInt()
            val dps = screen.createDps()
            dps["temperature"] = temp.toString()
            binding.liangTv.text = temp.toString()
            dps["power"] = (if (progress > 0) 1 else 0).toString()
            screen.updateDps(dps)
            // Throttle: call plushAll at most once every 100 ms
            if (screen.lastUpdateTime == 0L || System.currentTimeMillis() - screen.lastUpdateTime > 100) {
                screen.lastUpdateTime = System.currentTimeMillis()
                screen.plushAll(ReplyCodeLoggerFirst)
            }
        }
    }
}
