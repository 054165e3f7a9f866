/*
 * Drives a curtain control screen. Buttons and a seek bar write data-point values (position,
 * powerMode, motorPosition and the shutdown timer fields) through the base screen's updateDp and
 * updateDps, and the two curtain images are resized to show the position. Position changes are
 * animated by a 20 ms Timer that moves currentPosition one step per tick toward 0 or toward the
 * stored position, handing each step to the UI thread with runUi. A device listener, subscribed
 * during mainInit and removed in onDestroy, copies incoming device values into the same data
 * points at most once per five seconds. The shutdown timer stores an absolute end time in
 * milliseconds, and startCountdown and stopCountdown own a one-second Timer that renders the
 * remaining time.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.CurtainScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import com.ralvanix.smartruixin.weight.CurtainYellowExtSeekBar
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceCallback
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.callback.UiTask
import app.ui.DensityUtil
import app.ui.Logger
import app.ui.TaskCallback
import app.ui.TimeFormatter
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont = false)
class CurtainScreen : BaseOperationScreen<CurtainScreenLayoutBinding>() {

    /**
     * Drives the curtain animation. Only one runs at a time because animateCurtain and
     * savePositionAndStop cancel it before replacing or clearing it.
     */
    private var animTimer: Timer? = null
    /**
     * Animation direction: 0 means close toward position 0, and any other value means move toward
     * animNowValue.
     */
    private var animBigValue: Int = 100
    /**
     * Position currently drawn by the curtain images, on a 0 to 100 scale where 100 gives the
     * narrowest images. Each animation tick moves it by one.
     */
    private var currentPosition = 100
    /**
     * Target of an opening animation, read from the stored position each time an animation starts.
     */
    private var animNowValue: Int = 100
    /**
     * Starts a stepping animation. After 20 ms, and then every 20 ms, one step moves
     * currentPosition by 1 and resizes the images, and the timer stops once the target is reached.
     * Going from 30 to 100 takes 70 ticks, about 1.4 seconds.
     */
    private fun animateCurtain(isOpen: Boolean) {
        animBigValue = if (isOpen) 100 else 0

        animNowValue = readDp("position", 100)

        // Cancelling first keeps two timers from stepping currentPosition at the same time.
        animTimer?.cancel()
        animTimer = null

        animTimer = Timer()
        animTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The timer runs on its own thread, so each step is handed to runUi before it
                // touches any view.
                runUi(object : UiTask {
                    override fun run() {
                        var shouldStop = false

                        // Closing ignores the stored position and always runs down to 0.
                        if (animBigValue == 0) {
                            // 位置逐步减小直到0
                            if (currentPosition > 0) {
                                currentPosition -= 1
                                setCurtainWidth(currentPosition)
                            } else {
                                shouldStop = true
                            }
                        } else {
                            // 位置逐步增加直到目标位置
                            if (currentPosition < animNowValue) {
                                currentPosition += 1
                                setCurtainWidth(currentPosition)
                            } else if (currentPosition > animNowValue) {
                                // 如果当前位置大于目标位置，继续减小
                                currentPosition -= 1
                                setCurtainWidth(currentPosition)
                            } else {
                                shouldStop = true
                            }
                        }

                        // 如果应该停止，则取消定时器
                        if (shouldStop && animTimer != null) {
                            animTimer?.cancel()
                            animTimer = null
                        }
                    }
                })
            }
        }, 20, 20)
    }

    /**
     * Saves the position currently drawn, which may be mid-animation, as the position data point,
     * then freezes the animation there. The stop button uses this.
     */
    private fun savePositionAndStop() {
        updateDp("position", currentPosition)

        animTimer?.let {
            it.cancel()
            animTimer = null
        }
    }

    private fun fadeOutPanel() { //界面消失动画
        ViewAnimator.animate(here.divider)
            .alpha(0f)
            .duration(200)
            .start()
    }

    /**
     * Reads every data point the screen uses with its default and calls update(). It then seeds
     * the animation from the stored position and subscribes the device listener.
     */
    private fun initDpsAndListeners() {
        // 初始化DP值
        readDp("powerMode", "1")
        readDp("position", "100")
        readDp("motorPosition", "0")
        readDp("shutdownTimeState", "0")
        readLongDp("shutdownTimeLong", 0)
        readDp("shutdownTimeLongHour", "0")
        readDp("shutdownTimeLongMinute", "0")
        readDp("shutdownTimeLongSecond", "0")
        update()

        // 设置初始位置
        animNowValue = readDp("position", 100)
        // Starting currentPosition at the stored value keeps the first animation from jumping from
        // the field default of 100.
        currentPosition = animNowValue
        // 设置设备监听器
        deviceListener = object : DeviceCallback {
            // Replaces the selected device in the global home, room and device list, indexed by
            // the SmartApp.numData selections, then redraws names and curtain state. The !! calls
            // throw if any of those lists is null.
            override fun onDeviceUpdated(deviceBean: DeviceBean) {
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber].deviceList!!.list!![SmartApp.numData.deviceSelect] =
                    deviceBean
                refreshNames()
            }

            // Copies device values into data points. dpLists must hold at least four entries,
            // because indexes 1 to 3 are read as powerMode, position and motorPosition.
            override fun onIdsChanged(dpLists: List<Int>) {
                // The communication parameter is stored as a String, parsed to Int, and treated as
                // 0 when absent. A non-numeric string throws NumberFormatException.
                val communication = if (SmartApp.appData.parameter["communication"] != null) {
                    (SmartApp.appData.parameter["communication"]!! as String).toInt()
                } else {
                    0
                }

                // Incoming values are applied only when communication is nonzero or
                // homeBeanNumberMode is 1.
                if ((0 != communication) || (SmartApp.numData.homeBeanNumberMode == 1)) {
                    // Throttle: a change is applied at most once per 5000 ms, and changes inside
                    // that window are dropped rather than queued. If the last change was applied
                    // at t=10000, one arriving at t=14000 is ignored and one at t=15001 is
                    // applied.
                    if (lastSendTime == 0L || System.currentTimeMillis() - lastSendTime > 5000) {
                        lastSendTime = System.currentTimeMillis()
                        // Views are touched only inside this Runnable posted to mainHandler.
                        mainHandler.post(object : Runnable {
                            override fun run() {
                                updateDp("powerMode", dpLists[1])
                                updateDp("position", dpLists[2])
                                here.rightTv.setText(dpLists[2].toString())
                                // Sets the images and percent text to the reported position
                                // immediately. animateCurtain(true) then steps currentPosition
                                // toward the same stored value.
                                updateCurtainViews(dpLists[2])
                                animateCurtain(true)
                                updateDp("motorPosition", dpLists[3])
                                if (readDp("motorPosition", 0) == 0) {
                                    here.motorTv.setText("正向")
                                } else {
                                    here.motorTv.setText("反向")
                                }
                                // Shows the divider and fades it out again roughly 1.2 seconds
                                // later.
                                fadeInAndScheduleHide()
                            }
                        })
                    }
                }
            }

            override fun onOnlineChanged(online: Boolean) {
            }
        }
        // Any exception here, including a null device id or listener hitting !!, closes the screen
        // after 300 ms and shows a tip instead of propagating.
        try {
            SmartHomeManager.instance.subscribeDevices(
                device()?.devId!!,
                deviceListener!!
            )
        } catch (e: Exception) {
            TaskCallback.delay(300, object : TaskCallback.Task {
                override fun run() {
                    closeEx()
                    FloatTip.getInstance().showInfo("设备异常，请重新的打开")
                }
            })
        }
    }

    /**
     * Wires every control after reading the data points. The four button layouts share one touch
     * pattern: dim to 0.5 alpha on down, act and restore alpha on up, and only restore on cancel.
     * Each returns true so the touch is consumed.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        // === 设备初始化 ===
        initDpsAndListeners()

        // === 基础UI设置 ===
        here.apply {
            // 设置点击事件
            layoutFifth.setOnClickListener {
                openDeviceSetting()
            }

            firstImage.setOnClickListener {
                closeEx()
            }

            // === 设置触摸事件 ===
            layoutSecond.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                    // This layout opens the curtain: powerMode 0, position 100 and an opening
                    // animation. Any shutdown timer is also cleared and its indicator reset.
                    MotionEvent.ACTION_UP -> {
                        view.alpha = 1.0f
                        updateDp("powerMode", 0)
                        updateDp("position", 100)
                        animateCurtain(true)
                        updatePercentText(100)
                        updateDp("shutdownTimeState", 0)
                        updateDp("shutdownTimeLong", 0)
                        imageFourth.setImageResource(R.mipmap.icon_timing)
                        textSecond.setTextColor(Color.parseColor("#ffffff"))
                        textThird.setTextColor(Color.parseColor("#66ffffff"))
                        // Every control ends with the same plushAll and plushStop pair after
                        // changing data points.
                        plushAll { }
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
                }
                true
            }

            layoutFirst.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                    // This layout closes the curtain: powerMode 1, position 0, and an animation
                    // that runs down to 0.
                    MotionEvent.ACTION_UP -> {
                        view.alpha = 1.0f
                        updateDp("powerMode", 1)
                        updateDp("position", 0)
                        animateCurtain(false)
                        updatePercentText(0)
                        updateDp("shutdownTimeState", 0)
                        updateDp("shutdownTimeLong", 0)
                        imageFourth.setImageResource(R.mipmap.icon_timing)
                        textSecond.setTextColor(Color.parseColor("#ffffff"))
                        textThird.setTextColor(Color.parseColor("#66ffffff"))
                        plushAll { }
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
                }
                true
            }

            layoutThird.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                    // Stop: sets powerMode 2 and stores the animated position as the position. The
                    // timer is cleared as with the other buttons.
                    MotionEvent.ACTION_UP -> {
                        view.alpha = 1.0f
                        updateDp("powerMode", 2)
                        savePositionAndStop()
                        updateDp("shutdownTimeState", 0)
                        updateDp("shutdownTimeLong", 0)
                        imageFourth.setImageResource(R.mipmap.icon_timing)
                        textSecond.setTextColor(Color.parseColor("#ffffff"))
                        textThird.setTextColor(Color.parseColor("#66ffffff"))
                        plushAll { }
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
                }
                true
            }

            layoutFourth.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                    // Toggles the motor direction. A stored 1 becomes 0, any other value becomes
                    // 1, and the label is updated to match.
                    MotionEvent.ACTION_UP -> {
                        view.alpha = 1.0f
                        updateDp("powerMode", 3)
                        if (readDp("motorPosition", 0) == 1) {
                            updateDp("motorPosition", 0)
                            motorTv.text = ("正向")
                        } else {
                            updateDp("motorPosition", 1)
                            motorTv.text = ("反向")
                        }
                        plushAll { }
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
                }
                true
            }

            // === 设置滑动控制 ===
            curtainSeekBar.setTouchListener(object :
                CurtainYellowExtSeekBar.YellowTouchListener {
                // Press and release store the slider value and call update() without animating.
                // Only onMove also sets powerMode 0 and animates.
                override fun onRelease(value: Int) {
                    val dpMap = createDps()
                    dpMap["position"] = value.toString()
                    rightTv.text = value.toString()
                    updateDps(dpMap)
                    update()
                }

                override fun onPress(value: Int) {
                    val dpMap = createDps()
                    dpMap["position"] = value.toString()
                    rightTv.text = value.toString()
                    updateDps(dpMap)
                    update()
                }

                override fun onMove(value: Int) {
                    val dpMap = createDps()
                    dpMap["position"] = value.toString()
                    dpMap["powerMode"] = 0.toString()
                    rightTv.text = value.toString()
                    updateDps(dpMap)
                    // Each move event restarts the animation. The animation targets the position
                    // just stored, provided readDp sees the value written by updateDps.
                    animateCurtain(true)
                    plushAll { }
                    plushStop()
                }
            })
            // === 设置定时按钮 ===
            imageFourth.setOnClickListener {
                // Only a stored 0 blocks the action; the default of 1 lets the toggle proceed.
                if (readDp("power", 1) == 0) {
                    FloatTip.getInstance().showInfo("灯未打开")
                    return@setOnClickListener
                }
                val dpMap = createDps()
                // Toggle: with no timer running, a one-hour shutdown is set; otherwise all timer
                // fields are cleared.
                if (readDp("shutdownTimeState", 0) == 0) {
                    updateDp("powerMode", 4)
                    // The end time is absolute: now plus 3,600,000 ms plus 1,000 ms. With now=0,
                    // the stored value is 3,601,000.
                    updateDp(
                        "shutdownTimeLong",
                        (System.currentTimeMillis() + 3600000 + 1000).toString()
                    )
                    updateDp("shutdownTimeState", 2)
                    updateDp("shutdownTimeLongHour", 1)
                    updateDp("shutdownTimeLongMinute", 0)
                    updateDp("shutdownTimeLongSecond", 0)
                } else {
                    updateDp("powerMode", 4)
                    updateDp("shutdownTimeState", 0)
                    dpMap["shutdownTimeLong"] = 0.toString()
                    updateDp("shutdownTimeLong", 0)
                    updateDp("shutdownTimeLongHour", 0)
                    updateDp("shutdownTimeLongMinute", 0)
                    updateDp("shutdownTimeLongSecond", 0)
                }
                updateDps(dpMap)
                plushAll { }
                plushStop()
                // State 2 is written first and replaced by 1 after the push. startCountdown shows
                // the timer only while the state reads 1.
                if (readDp("shutdownTimeState", 0) == 2) {
                    dpMap["shutdownTimeState"] = 1.toString()
                    updateDps(dpMap)
                }
                // Any nonzero state starts the countdown.
                if (readDp("shutdownTimeState", 0) == 0) {
                    stopCountdown()
                } else {
                    startCountdown()
                }
            }

            // === 设置时间选择 ===
            mainRelativeLayout.setOnClickListener {
                // Opens the hour and minute picker. Its button builds one map holding powerMode 4,
                // state 2 and an absolute end time.
                val dialogScreen =
                    DialogScreen.prepare(TimerSelectDialogScreen::class.java)
                val timerDialogScreen = dialogScreen as TimerSelectDialogScreen
                timerDialogScreen.setButtonClickListener { dialog, selectedHour, selectedMinute ->
                    val dps = createDps()
                    dps["powerMode"] = 4.toString()
                    dps["shutdownTimeState"] = 2.toString()
                    // Picking 2 h 30 min adds 2*3,600,000 + 30*60,000 + 1,000 = 9,001,000 ms to
                    // the current time.
                    dps["shutdownTimeLong"] =
                        (System.currentTimeMillis() + selectedHour * 60 * 60 * 1000 + selectedMinute * 60 * 1000 + 1000).toString()
                    dps["shutdownTimeLongHour"] = selectedHour.toString()
                    dps["shutdownTimeLongMinute"] = selectedMinute.toString()
                    dps["shutdownTimeLongSecond"] = 0.toString()
                    runUi(object : UiTask {
                        override fun run() {
                            timeTv.text =
                                (TimeFormatter.format(
                                    dps["shutdownTimeLong"]!!
                                        .toLong() - System.currentTimeMillis()
                                ))
                            imageFourth.setImageResource(R.mipmap.icon_timing_enter)
                            textSecond.setTextColor(Color.parseColor("#66ffffff"))
                            textThird.setTextColor(Color.parseColor("#ffffff"))
                        }
                    })
                    updateDps(dps)
                    plushAll { }
                    plushStop()
                    // This uses the same two-step state change as the timer button: state 2 is
                    // pushed, then state 1 is stored so that startCountdown displays the timer.
                    dps["shutdownTimeState"] = 1.toString()
                    updateDps(dps)
                    startCountdown()
                    dialog.closeEx()
                    update()
                }.open(fragmentManager)
            }

            colorBackground.setColorHex("#2653D0", "#4E99DA")

            refreshNames()
        }

    }

    /**
     * Shows the device and room names, then posts to mainHandler to redraw the curtain from the
     * stored position and resume the countdown. It also sets the motor label from motorPosition,
     * treating 0 as one direction and any other value as the other.
     */
    private fun refreshNames() {
        here.apply {
            deviceName.text = device()?.name
            positionName.text = RoomRepository.getSelectedRoom()?.name

            mainHandler.post(object : Runnable {
                override fun run() {
                    // powerMode 1 falls back to position 100, other modes fall back to 0. The
                    // countdown is resumed in every mode.
                    if (readDp("powerMode", 0) == 1) {
                        updateCurtainViews(readDp("position", 100))
                        startCountdown()
                    } else {
                        updateCurtainViews(readDp("position", 0))
                        startCountdown()
                    }

                    if (readDp("motorPosition", 0) == 0) {
                        motorTv.setText("正向")
                    } else {
                        motorTv.setText("反向")
                    }
                }
            })
        }
    }

    /**
     * Sizes both curtain images from a position and updates the percent text and seek bar. Each
     * width is 20% of the 140 dp base plus 80% of it scaled by (100 - value)/100. If dpToPx
     * returns 420, value 50 gives 168 + 84 = 252 px, value 100 gives 84 and value 0 gives 420.
     */
    private fun updateCurtainViews(value: Int) {
        here.apply {
            val layoutParamsImage2 = leftCurtain.layoutParams
            val layoutParamsImage3 = rightCurtain.layoutParams

            layoutParamsImage2.width = (DensityUtil.dpToPx(
                dpInitCore,
                140f
            ) * 0.8 * (100 - value) * 0.01 + DensityUtil.dpToPx(
                dpInitCore,
                140f
            ) * 0.2).toInt()
            // Both images always share one width.
            layoutParamsImage3.width = layoutParamsImage2.width

            // Assigning the params back is what makes the views lay out again with the new width.
            leftCurtain.layoutParams = layoutParamsImage2
            rightCurtain.layoutParams = layoutParamsImage3

            updatePercentText(value)
        }
    }

    /**
     * Stops the countdown and unsubscribes the listener. A failure here, such as a null device id,
     * is only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountdown()
        try {
            SmartHomeManager.instance.unsubscribeDevices(
                deviceNoTi()?.devId!!,
                deviceListener!!
            )
        } catch (e: Exception) {
            Logger.logError("解绑失败")
        }
    }

    /**
     * Receives list refresh events on the main thread and refreshes only the names, not the
     * curtain state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        here.apply {
            deviceName.text = device()?.name
            positionName.text = RoomRepository.getSelectedRoom()?.name
        }
    }

    /**
     * Uses the same width formula as updateCurtainViews but leaves the text and seek bar alone. It
     * is called on each animation tick, so the percent text keeps the target value while the
     * images move.
     */
    private fun setCurtainWidth(position: Int) {
        here.apply {
            val layoutParamsImage2 = leftCurtain.layoutParams
            val layoutParamsImage3 = rightCurtain.layoutParams

            layoutParamsImage2.width = (DensityUtil.dpToPx(
                dpInitCore,
                140f
            ) * 0.8 * (100 - position) * 0.01 + DensityUtil.dpToPx(
                dpInitCore,
                140f
            ) * 0.2).toInt()
            layoutParamsImage3.width = layoutParamsImage2.width

            leftCurtain.layoutParams = layoutParamsImage2
            rightCurtain.layoutParams = layoutParamsImage3
        }
    }

    /**
     * Writes the percent to rightTv and passes it to the seek bar's setNotPosition.
     */
    private fun updatePercentText(percent: Int) {
        here.apply {
            rightTv.text = percent.toString()
            curtainSeekBar.setNotPosition(percent)
        }
    }

    /**
     * Fades the divider in over 200 ms. When that animation stops, it starts a 1000 ms hideTimer
     * that fades the divider out. A repeat call cancels any pending hide, so rapid calls keep the
     * divider visible.
     */
    private fun fadeInAndScheduleHide() {
        hideTimer?.let {
            it.cancel()
            hideTimer = null
        }

        ViewAnimator.animate(here.divider)
            .alpha(1f)
            .duration(200)
            .onStop(object : AnimationListener.Stop {
                override fun onStop() {
                    hideTimer?.let {
                        it.cancel()
                        hideTimer = null
                    }

                    hideTimer = Timer()
                    hideTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            runUi(object : UiTask {
                                override fun run() {
                                    fadeOutPanel()
                                }
                            })
                        }
                    }, 1000)
                }
            })
            .start()
    }

    /**
     * Restarts the shutdown countdown, calling stopCountdown first so only one countdown timer is
     * kept. If shutdownTimeState reads 1, it shows the remaining time and starts a timer that
     * redraws it every second; any other state leaves the reset display.
     */
    private fun startCountdown() {
        stopCountdown()
        runUi(object : UiTask {
            override fun run() {
                here.apply {
                    if (readDp("shutdownTimeState", 0) == 1) {
                        timeTv.text =
                            TimeFormatter.format(
                                readLongDp(
                                    "shutdownTimeLong",
                                    0L
                                ) - System.currentTimeMillis()
                            )
                        imageFourth.setImageResource(R.mipmap.icon_timing_enter)
                        textSecond.setTextColor(Color.parseColor("#66ffffff"))
                        textThird.setTextColor(Color.parseColor("#ffffff"))
                        // The timer is created inside the UI task and stored in the field, so a
                        // later stopCountdown cancels this instance.
                        countdownTimer = Timer()
                        countdownTimer!!.schedule(object : TimerTask() {
                            override fun run() {
                                // The end time is reread on each tick, so a newly stored end time
                                // takes effect without restarting the timer.
                                val endTime = readLongDp(
                                    "shutdownTimeLong",
                                    0
                                )
                                // Once the end time passes, the timer stops itself and the display
                                // resets to 00:00:00.
                                if ((endTime - System.currentTimeMillis()) < 0) {
                                    stopCountdown()
                                } else {
                                    runUi(object : UiTask {
                                        override fun run() {
                                            here.timeTv.text =
                                                TimeFormatter.format(endTime - System.currentTimeMillis())
                                        }
                                    })
                                }
                            }
                        }, 0, 1000)
                    }
                }
            }
        })
    }

    /**
     * Resets the timer text, icon and colours, then cancels the countdown timer if one exists.
     * When no timer exists, only the reset happens.
     */
    @SuppressLint("SetTextI18n")
    private fun stopCountdown() {
        runUi(object : UiTask {
            override fun run() {
                here.apply {
                    timeTv.text = "00:00:00"
                    imageFourth.setImageResource(R.mipmap.icon_timing)
                    textSecond.setTextColor(Color.parseColor("#ffffff"))
                    textThird.setTextColor(Color.parseColor("#66ffffff"))
                }
            }
        })

        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
    }

    /**
     * Ticks once per second while a shutdown timer is shown. Only startCountdown and stopCountdown
     * create or clear it.
     */
    private var countdownTimer: Timer? = null
    /**
     * Pending fade-out of the divider, replaced on each fadeInAndScheduleHide call.
     */
    private var hideTimer: Timer? = null

    /**
     * Listener created and subscribed in initDpsAndListeners; onDestroy unsubscribes this same
     * instance.
     */
    private var deviceListener: DeviceCallback? = null
}
