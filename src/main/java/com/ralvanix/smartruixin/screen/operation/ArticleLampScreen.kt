/*
 * Drives a lamp control screen: it reads the device's data points (DPs) with defaults, subscribes
 * to device updates, and turns each touch on the layout into DP writes that are pushed to the
 * device. Almost every control follows the same order: updateDp or updateDps, then update(), then
 * plushAll with a reply code, then plushStop. Timed shutdown is kept in the shutdownTime* DPs as
 * an absolute end time in milliseconds plus a state flag. startCountdown and stopCountdown share
 * the countdownTimer field, so only one one-second ticker updates the remaining time at a time.
 * The subscription made in initState is released in onDestroy.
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
import com.ralvanix.smartruixin.databinding.ArticleLampScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import com.ralvanix.smartruixin.weight.TouchColorView
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.callback.UiTask
import app.ui.TaskCallback
import app.ui.TimeFormatter
import app.ui.Logger
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceCallback
import app.alraro.FloatTip
import app.data.RoomRepository
import app.model.event.RoomChangeEvent
import app.net.status.LegacyReplyToast02
import app.net.status.LegacyReplyToast06
import app.net.status.LegacyReplyToast10
import app.net.status.LegacyReplyToast12
import app.net.response.ReplyCodeLoggerFirst
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

/**
 * Operation screen for one lamp device; mainInit wires every control, and refreshDeviceInfo
 * redraws the header and restarts the countdown whenever the subscribed device reports a change.
 */
@ScreenStyle(blackFont = false)
class ArticleLampScreen : BaseOperationScreen<ArticleLampScreenLayoutBinding>() {

    /**
     * Listener created in initState and passed to both subscribeDevices and unsubscribeDevices, so
     * it must stay the same instance for the screen's lifetime.
     */
    var deviceListener: DeviceCallback? = null
    /**
     * Current countdown ticker, or null when none is running; startCountdown replaces it and
     * stopCountdown cancels and clears it.
     */
    var countdownTimer: Timer? = null
    /**
     * Wall-clock time of the last colour push while the colour wheel is being dragged; 0 means
     * nothing has been sent yet, so the next drag event is always sent.
     */
    var lastColorSendTime: Long = 0

    /**
     * Loads the DP defaults, registers the device listener and subscribes to updates; mainInit
     * calls it before any listener is attached.
     */
    fun initState() {
        // Each readDp here supplies a default for its key: power on, brightness and temperature
        // 100, white RGB, and no shutdown timer.
        readDp("power", "1")
        readDp("brightness", "100")
        readDp("temperature", "100")
        readDp("auxiliaryLight", "0")
        readDp("red", "255")
        readDp("green", "255")
        readDp("blue", "255")
        readDp("cmd","0")
        readDp("param","0")
        readDp("shutdownTimeState","0")
        readLongDp("shutdownTimeLong",0)
        readDp("shutdownTimeLongHour","0")
        readDp("shutdownTimeLongMinute","0")
        readDp("shutdownTimeLongSecond","0")
        // Refreshes from the DP values just read, before the device listener exists.
        update()


        // Only device updates are handled; online changes and changed DP id lists are ignored.
        deviceListener = object : DeviceCallback {
            override fun onDeviceUpdated(deviceBean: DeviceBean) {
                //更新本地缓存的设备数据
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].apply {
                    // Walks the cached home, room and device indices in SmartApp.numData; the !!
                    // operators throw if the room list, device list or list is null.
                    roomList!![SmartApp.numData.roomBeanNumber].deviceList!!.apply {
                        // Replaces the cached entry in place, so later device() calls are expected
                        // to see the new bean before the redraw below.
                        list!![SmartApp.numData.deviceSelect] = deviceBean
                        refreshDeviceInfo(false)
                    }
                }
            }

            override fun onOnlineChanged(online: Boolean) {}

            override fun onIdsChanged(dpLists: List<Int>) {}
        }


        // device() or devId being null throws at !!, which is caught here along with any failure
        // from subscribeDevices.
        try {
            SmartHomeManager.instance.subscribeDevices(device()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            // After 300 ms the screen closes and shows a floating tip asking the user to open the
            // device again.
            TaskCallback.delay(300, object : TaskCallback.Task {
                override fun run() {
                    closeEx()
                    FloatTip.getInstance().showInfo("设备异常，请重新的打开")
                }
            })
        }
    }

    //设备数据更新
    fun refreshDeviceInfo(one: Boolean) {
        // Header text comes from the cached device and the selected room; the gradient colours are
        // fixed and do not depend on any DP.
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        here.colorBgView.setColorHex("#7A6EFF", "#A2A2A2")

        //开关状态
        if (readDp("power", 1) == 1) {
            // The countdown is restarted only while power reads 1; when power is off the current
            // ticker and display are left as they are.
            startCountdown()
        }
    }

    /**
     * Shows and ticks the shutdown countdown, but only while shutdownTimeState reads 1; any other
     * state leaves the display that stopCountdown just reset.
     */
    fun startCountdown() {
        // Cancels any earlier Timer first so two tickers never write timeTv at once.
        stopCountdown()
        runUi(object : UiTask {
            override fun run() {
                // 检查倒计时状态，如果是开启状态则启动倒计时
                if (readDp("shutdownTimeState",0) == 1) {
                    // Shows the remaining time right away instead of waiting for the first tick;
                    // remaining time is shutdownTimeLong minus now.
                    here.timeTv.text = TimeFormatter.format(readLongDp("shutdownTimeLong", 0) - System.currentTimeMillis())
                    here.imageViewSixth.setImageResource(R.drawable.switch_on_ico)

                    here.textViewSecond.setTextColor(Color.parseColor("#66ffffff"))
                    here.textViewThird.setTextColor(Color.parseColor("#ffffff"))

                    // Ticks immediately and then every 1000 ms on the Timer's own thread, which is
                    // why the label update is wrapped in runUi.
                    countdownTimer = Timer()
                    countdownTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // The end time is re-read on each tick, so a new shutdownTimeLong
                            // takes effect without restarting the timer; once it is in the past,
                            // stopCountdown resets the display and cancels this Timer from inside
                            // its own task.
                            val endTime = readLongDp("shutdownTimeLong",0)
                            if (endTime-System.currentTimeMillis()<0){
                                stopCountdown()
                            }else{
                                runUi(object : UiTask {
                                    override fun run() {
                                        here.timeTv.text = TimeFormatter.format(endTime - System.currentTimeMillis())
                                    }
                                })
                            }
                        }

                    }, 0, 1000)
                }
            }
        })

    }
    // 停止倒计时
    @SuppressLint("SetTextI18n")
    fun stopCountdown() {
        // Resets the label to zero and swaps the switch icon and text emphasis back to the off
        // look; runUi lets this be called from the Timer thread as well as the UI thread.
        runUi(object : UiTask {
            override fun run() {
                here.timeTv.text = "00:00:00"
                here.imageViewSixth.setImageResource(R.drawable.switch_off_ico)

                here.textViewSecond.setTextColor(Color.parseColor("#ffffff"))
                here.textViewThird.setTextColor(Color.parseColor("#66ffffff"))
            }
        })

        // Cancelling the Timer here also ends a ticker that calls stopCountdown from its own
        // run().
        countdownTimer?.cancel()
        countdownTimer = null
    }



    /**
     * Returning true from the touch listeners below makes them receive the whole gesture, which
     * the lint suppression allows for.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {

        initState()
        here.linearLayoutFourteenth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openDeviceSetting()
            }
        })

        here.imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                closeEx()
            }
        })

        // Colour wheel callbacks send red, green and blue with cmd 4 and param 0.
        here.touchColorView.setOnTouchColorEvent(object : TouchColorView.OnTouchColorEvent {
            override fun onColorChanging(r: Int, g: Int, b: Int) {
                // Each channel is scaled by 2.55 and truncated toward zero; for example 50 gives
                // about 127.5, which becomes "127".
                val rStr = (r.toFloat() * 2.55).toInt().toString()
                val gStr = (g.toFloat() * 2.55).toInt().toString()
                val bStr = (b.toFloat() * 2.55).toInt().toString()

                createDps().apply {
                    put("red", rStr)
                    put("green", gStr)
                    put("blue", bStr)

                    put("cmd", "4")
                    put("param", "0")

                    // The DP values are stored on every drag event, but the push below is
                    // rate-limited.
                    updateDps(this)

                    // Pushes at most one update per 100 ms while dragging; for example, events 0,
                    // 60 and 130 ms after a push send only the one at 130 ms, because 60 is not
                    // over 100.
                    if (lastColorSendTime == 0L ||
                        System.currentTimeMillis() - lastColorSendTime > 100
                    ) {
                        lastColorSendTime = System.currentTimeMillis()
                        plushAll(ReplyCodeLoggerFirst)
                    }
                }
            }

            // Called when a colour is chosen; it repeats the same conversion as onColorChanging
            // but always pushes, then finishes with plushStop and update().
            override fun onColorSelected(r: Int, g: Int, b: Int) {
                val rStr = (r.toFloat() * 2.55).toInt().toString()
                val gStr = (g.toFloat() * 2.55).toInt().toString()
                val bStr = (b.toFloat() * 2.55).toInt().toString()

                createDps().apply {
                    put("red", rStr)
                    put("green", gStr)
                    put("blue", bStr)

                    put("cmd", "4")
                    put("param", "0")

                    updateDps(this)


                    // Unlike drag events, this push is not rate-limited, so the final colour is
                    // always sent.
                    plushAll(LegacyReplyToast02)
                    plushStop()

                    update()
                }
            }

            override fun onCenterReleased() {}
        })

        // Press dims the view to half opacity; release restores it and sends cmd 2 with param 4.
        // Cancel only restores the opacity, so a press dragged away sends nothing.
        here.linearLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 2)
                        updateDp("param", 4)
                        update()
                        plushAll(LegacyReplyToast06)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                // Returning true keeps this view receiving the gesture, so ACTION_UP arrives and
                // triggers the send.
                return true
            }
        })

        // Same press pattern as above, sending cmd 2 with param 3 and a different reply code.
        here.linearLayoutSecond.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 2)
                        updateDp("param", 3)
                        update()
                        plushAll(LegacyReplyToast10)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })


        // Same press pattern, sending cmd 4 with param 4; it shares cmd 4 with the colour wheel
        // but uses param 4 instead of 0.
        here.linearLayoutThird.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 4)
                        updateDp("param", 4)
                        update()
                        plushAll(LegacyReplyToast12)
                        plushStop()

                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })

        // Toggles the colour wheel's visibility and records the choice in rgbSelected as 1 when
        // shown and 0 when hidden; no plushAll is called, so this DP is only updated locally.
        here.linearLayoutFifth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        // The current visibility decides the new state, so each release flips it.
                        if (here.touchColorView.visibility==View.VISIBLE){
                            here.touchColorView.visibility = View.GONE
                            updateDp("rgbSelected", 0)
                        }else{
                            here.touchColorView.visibility = View.VISIBLE
                            updateDp("rgbSelected", 1)

                        }
                        update()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })

        // Only gives press feedback; release sends no DP.
        here.linearLayoutFourth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })

        // These four buttons share cmd 7 and differ only in param 1 to 4.
        here.linearLayoutSixth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 7)
                        updateDp("param", 1)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })


        here.linearLayoutSeventh.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 7)
                        updateDp("param", 2)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })

        here.linearLayoutEighth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 7)
                        updateDp("param", 3)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })

        here.linearLayoutNinth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 7)
                        updateDp("param", 4)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })

        // These four buttons share cmd 8 and differ only in param 1 to 4.
        here.linearLayoutTenth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 8)
                        updateDp("param", 1)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })


        here.linearLayoutEleventh.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 8)
                        updateDp("param", 2)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })

        here.linearLayoutTwelfth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 8)
                        updateDp("param", 3)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })

        here.linearLayoutThirteenth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        updateDp("cmd", 8)
                        updateDp("param", 4)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                    }

                }
                return true
            }
        })




        // The touch area is this view, but the dimming feedback is drawn on a separate image; the
        // up and down areas send cmd 2 with param 1 and 2.
        here.viewFifth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        here.topCenterTouchImg.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        here.topCenterTouchImg.alpha = 1F
                        updateDp("cmd", 2)
                        updateDp("param", 1)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        here.topCenterTouchImg.alpha = 1F
                    }

                }
                return true
            }
        })

        here.view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        here.bottomCenterTouchImg.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        here.bottomCenterTouchImg.alpha = 1F
                        updateDp("cmd", 2)
                        updateDp("param", 2)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        here.bottomCenterTouchImg.alpha = 1F
                    }

                }
                return true
            }
        })


        // Left and right areas send cmd 3 with param 1 and 2, and the centre area below sends cmd
        // 3 with param 0.
        here.viewSecond.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        here.leftCenterTouchImg.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        here.leftCenterTouchImg.alpha = 1F
                        updateDp("cmd", 3)
                        updateDp("param", 1)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        here.leftCenterTouchImg.alpha = 1F
                    }

                }
                return true
            }
        })

        here.viewFourth.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        here.rightCenterTouchImg.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        here.rightCenterTouchImg.alpha = 1F
                        updateDp("cmd", 3)
                        updateDp("param", 2)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        here.rightCenterTouchImg.alpha = 1F
                    }

                }
                return true
            }
        })

        here.viewThird.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        here.okCenterTouchImg.alpha = 0.5F
                    }

                    MotionEvent.ACTION_UP -> {
                        here.okCenterTouchImg.alpha = 1F
                        updateDp("cmd", 3)
                        updateDp("param", 0)
                        update()
                        plushAll(ReplyCodeLoggerFirst)
                        plushStop()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        here.okCenterTouchImg.alpha = 1F
                    }

                }
                return true
            }
        })


        // Power toggles on ACTION_DOWN, not on release, so the DP changes and is pushed even if
        // the gesture is later cancelled.
        here.relativeLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5F
                        //切换开关，并清除定时关机
                        updateDp("power", if (readDp("power", 1) == 0) 1 else 0)
                        // Any power change also clears the shutdown timer, so a timer set before
                        // switching off or on does not carry over.
                        updateDp("shutdownTimeState", 0)
                        updateDp("shutdownTimeLong", 0)
                        updateDp("shutdownTimeLongHour", 0)
                        updateDp("shutdownTimeLongMinute", 0)
                        updateDp("shutdownTimeLongSecond", 0)
                        stopCountdown()
                        // Sets the off look directly, as well as through stopCountdown's queued
                        // runUi.
                        here.imageViewSixth.setImageResource(R.drawable.switch_off_ico)
                        here.textViewSecond.setTextColor(Color.parseColor("#ffffff"))
                        here.textViewThird.setTextColor(Color.parseColor("#66ffffff"))
                        // Starts the push on press; plushStop follows on ACTION_UP or
                        // ACTION_CANCEL, so every press is closed by whichever ends the gesture.
                        plushAll(ReplyCodeLoggerFirst)
                        // Tells other screens listening for RoomChangeEvent that the device state
                        // changed.
                        EventBus.getDefault().post(RoomChangeEvent())
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1F
                        plushStop()
                    }


                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1F
                        plushStop()
                    }

                }
                return true
            }
        })


        // Toggles a one-hour shutdown timer: from state 0 it arms the timer, and from any other
        // state it clears it.
        here.imageViewSixth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                createDps().apply {
                    // The branch is chosen from the stored state before any change is made in this
                    // click.
                    if(readDp("shutdownTimeState",0) == 0){
                        // The end time is now + 3,600,000 + 1000 ms, so for example now = 0 gives
                        // 3,601,000, and the first tick still shows at least a full hour left.
                        updateDp(
                            "shutdownTimeLong",
                            (System.currentTimeMillis() + 60 * 60 * 1000 + 1000).toString()
                        )
                        // State 2 marks a timer that has just been set; it is changed to 1 after
                        // the push below.
                        updateDp("shutdownTimeState", 2)
                        updateDp("shutdownTimeLongHour",1)
                        updateDp("shutdownTimeLongMinute",0)
                        updateDp("shutdownTimeLongSecond",0)
                    } else {
                        updateDp("shutdownTimeState", 0)
                        // shutdownTimeLong is put into the map as well as written through
                        // updateDp, so updateDps(this) carries it as "0".
                        put("shutdownTimeLong", "0")
                        updateDp("shutdownTimeLong",0)
                        updateDp("shutdownTimeLongHour",0)
                        updateDp("shutdownTimeLongMinute",0)
                        updateDp("shutdownTimeLongSecond",0)
                    }
                    // In the arming branch the map built by createDps has had nothing put into it
                    // yet, so the values there are only the ones written through updateDp.
                    updateDps(this)
                    plushAll(ReplyCodeLoggerFirst)
                    plushStop()

                    // 设置为开启状态，并刷新倒计时
                    if (readDp("shutdownTimeState",0) == 2) {
                        // Changing 2 to 1 after the push is needed because startCountdown only
                        // shows the timer when the state reads 1.
                        put("shutdownTimeState", "1")
                        updateDps(this)
                    }
                    // State 0 stops the ticker; any other state restarts it through
                    // startCountdown, which again checks for 1.
                    if (readDp("shutdownTimeState",0) == 0) {
                        stopCountdown()
                    } else {
                        startCountdown()
                    }
                }
            }
        })

        // Opens the timer picker; the chosen hours and minutes set an end time, and the timer is
        // armed with the same 2-then-1 state sequence as the one-hour button.
        here.relativeLayoutSecond.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                //弹出对话框
                (DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen)
                    .setButtonClickListener(object : TimerSelectDialogScreen.TimeSelectListener {
                        // hourIndex and minuteIndex are used directly as hours and minutes.
                        override fun onTimeSelected(screen: DialogScreen<ViewBinding?>, hourIndex: Int, minuteIndex: Int) {
                            createDps().apply {
                                // 构建倒计时DPs
                                put(
                                    "shutdownTimeState",
                                    "2"
                                )
                                // End time is now + hours·3,600,000 + minutes·60,000 + 1000 ms;
                                // for example 2 h 30 min gives now + 9,001,000.
                                put(
                                    "shutdownTimeLong",
                                    (System.currentTimeMillis() + hourIndex * 60 * 60 * 1000 + minuteIndex * 60 * 1000 + 1000).toString()
                                )
                                put(
                                    "shutdownTimeLongHour",
                                    hourIndex.toString()
                                )
                                put(
                                    "shutdownTimeLongMinute",
                                    minuteIndex.toString()
                                )
                                put(
                                    "shutdownTimeLongSecond",
                                    "0"
                                )

                                // --- 立即更新本地并显示倒计时 ---
                                runUi(object : UiTask {
                                    override fun run() {
                                        // Reads the end time back from the map that runUi's task
                                        // captured; the key is always set just above, so the !!
                                        // only fails if toLong cannot parse it.
                                        val endTime = get("shutdownTimeLong")!!.toLong()
                                        here.timeTv.text = TimeFormatter.format(endTime - System.currentTimeMillis())
                                        here.imageViewSixth.setImageResource(R.drawable.switch_on_ico)
                                        here.textViewSecond.setTextColor(Color.parseColor("#66ffffff"))
                                        here.textViewThird.setTextColor(Color.parseColor("#ffffff"))
                                    }
                                })

                                // The device first receives state 2 with the new end time,
                                // matching the one-hour button.
                                updateDps(this)
                                plushAll(ReplyCodeLoggerFirst)
                                plushStop()

                                // Overwriting the state in the same map and storing it again lets
                                // startCountdown see 1 and begin ticking.
                                put(
                                    "shutdownTimeState",
                                    "1"
                                )
                                updateDps(this)
                                startCountdown()

                                // 关闭当前对话框
                                screen.closeEx()
                                // Closes the dialog before the final refresh, which runs after the
                                // countdown has been started.
                                update()
                            }
                        }
                    })
                    .open(fragmentManager)
            }

        })
        // First redraw of the header and countdown, made after every listener is attached.
        refreshDeviceInfo(true)
    }


    /**
     * Stops the countdown so its Timer thread does not outlive the screen, then drops the device
     * subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountdown()

        try {
            // The same deviceListener instance given to subscribeDevices is passed back here; a
            // null id or listener throws at !! and only an error log is written.
            SmartHomeManager.instance
                .unsubscribeDevices(deviceNoTi()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            Logger.logError("解绑失败")
        }
    }
}
