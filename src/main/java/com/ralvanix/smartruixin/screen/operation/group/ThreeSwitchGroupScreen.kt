/*
 * Runs a group control screen for three switches, a master power button and a shutdown countdown.
 * All state lives in keys read and written through readDp, readLongDp, updateDp and updateDps from
 * the base class: power, turnOne, turnTwo, turnThree, shutdownTimeState, and shutdownTimeLong, an
 * epoch-millisecond deadline, plus its hour, minute and second fields. mainInit loads the keys,
 * wires the listeners, then calls refreshSwitches to paint the icons and start the countdown. Each
 * switch or power press flips state, stops the countdown, calls plushAll on press and plushStop on
 * release, and posts a RoomChangeEvent. The countdown is a java.util.Timer in countdownTimer,
 * which stopCountdown cancels, and onDestroy calls stopCountdown.
 */
package com.ralvanix.smartruixin.screen.operation.group

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.ThreeSwitchScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseGroupOperationScreen
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.TimeFormatter
import app.alraro.FloatTip
import app.data.RoomRepository
import app.model.event.RoomChangeEvent
import app.net.response.ReplyCodeLoggerFirst as StatusToastEleven
import app.net.response.ReplyCodeLoggerFirst as StatusToastFourteen
import app.net.response.ReplyCodeLoggerFirst as StatusToastSeventeen
import app.net.response.ReplyCodeLoggerFirst as StatusToastTwenty
import app.net.response.ReplyCodeLoggerFirst as StatusToastTwentyThree
import app.net.response.ReplyCodeLoggerFirst as StatusToastTwentySix
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

/**
 * Screen for one GroupBean; its layout views are reached through here as
 * ThreeSwitchScreenLayoutBinding fields.
 */
@ScreenStyle(blackFont = false)
class ThreeSwitchGroupScreen(groupBean: GroupBean) : BaseGroupOperationScreen<ThreeSwitchScreenLayoutBinding>(groupBean) {

    /**
     * Reads each key with a fallback and discards the results, then calls update(). The fallbacks
     * are strings, except shutdownTimeLong, which goes through readLongDp with 0. mainInit calls
     * this before any listener or paint.
     */
    fun loadDefaults() {
        readDp("power", "1")
        readDp("turnOne", "0")
        readDp("turnTwo", "0")
        readDp("turnThree", "0")
        readDp("shutdownTimeState", "0")
        readLongDp("shutdownTimeLong", 0)
        readDp("shutdownTimeLongHour", "0")
        readDp("shutdownTimeLongMinute", "0")
        readDp("shutdownTimeLongSecond", "0")
        update()
    }

    /**
     * Per-switch icons follow turnOne, turnTwo and turnThree only while power is 1; otherwise all
     * three show closed whatever those keys hold. The countdown is restarted only in the powered
     * branch.
     */
    fun refreshSwitches(one: Boolean) {
        here.deviceName.text = group()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        here.colorBackground.setColorHex("#FFFFFF", "#B9FFB3")
        // The fallback of 1 means a missing power key counts as on.
        val power = readDp("power", 1)
        if (power == 1) {
            val turnOne = readDp("turnOne", 0)
            if (turnOne == 1) here.firstSwitch.setImageResource(R.drawable.switch_one_open_icon)
            else here.firstSwitch.setImageResource(R.drawable.switch_one_close_icon)
            val turnTwo = readDp("turnTwo", 0)
            if (turnTwo == 1) here.secondSwitch.setImageResource(R.drawable.switch_two_open_icon)
            else here.secondSwitch.setImageResource(R.drawable.switch_two_close_icon)
            val turnThree = readDp("turnThree", 0)
            if (turnThree == 1) here.thirdSwitch.setImageResource(R.drawable.switch_three_open_icon)
            else here.thirdSwitch.setImageResource(R.drawable.switch_three_close_icon)
            startCountdown()
        } else {
            here.firstSwitch.setImageResource(R.drawable.switch_one_close_icon)
            here.secondSwitch.setImageResource(R.drawable.switch_two_close_icon)
            here.thirdSwitch.setImageResource(R.drawable.switch_three_close_icon)
        }
    }

    /**
     * The one active countdown Timer, or null when none runs; startCountdown replaces it and
     * stopCountdown cancels and clears it.
     */
    @JvmField
    var countdownTimer: Timer? = null

    /**
     * Stops any earlier timer first, so at most one is scheduled through this field. The timer
     * starts only when shutdownTimeState reads 1; states 0 and 2 leave the idle display that
     * stopCountdown set.
     */
    fun startCountdown() {
        stopCountdown()
        runUi {
            if (readDp("shutdownTimeState", 0) == 1) {
                val shutdownTimeLong = readLongDp("shutdownTimeLong", 0)
                // Shows deadline minus now; a deadline 3,600,000 ms ahead passes 3600000 to
                // TimeFormatter.format.
                here.timeTv.text = TimeFormatter.format(shutdownTimeLong - System.currentTimeMillis())
                here.stateIcon.setImageResource(R.drawable.timing_open_icon)
                here.firstText.setTextColor(Color.parseColor("#66ffffff"))
                here.secondText.setTextColor(Color.parseColor("#ffffff"))
                // Fixed-delay task, first run immediately, then about once per second.
                countdownTimer = Timer()
                countdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // The deadline is read again on every tick, so a new value written to
                        // shutdownTimeLong is picked up without rescheduling.
                        val shutdownTimeLongTask = readLongDp("shutdownTimeLong", 0)
                        val systemInterval = shutdownTimeLongTask - System.currentTimeMillis()
                        // Once the deadline has passed, the task cancels its own timer through
                        // stopCountdown; Timer lets a task cancel from inside run, and this run is
                        // its last.
                        if (systemInterval < 0) {
                            stopCountdown()
                            return
                        }
                        // The task runs on the Timer's own thread, so the label change is passed
                        // to runUi.
                        runUi {
                            here.timeTv.text = TimeFormatter.format(shutdownTimeLongTask - System.currentTimeMillis())
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    /**
     * Resets the label to zero, the icon to idle and the two text colours, then cancels and clears
     * the timer. It does nothing to the timer when none is set, so every path can call it.
     */
    @SuppressLint("SetTextI18n")
    fun stopCountdown() {
        runUi {
            here.timeTv.text = "00:00:00"
            here.stateIcon.setImageResource(R.drawable.timing_close_icon)
            here.firstText.setTextColor(Color.parseColor("#ffffff"))
            here.secondText.setTextColor(Color.parseColor("#66ffffff"))
        }
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
    }

    /**
     * Order matters: keys are loaded first, listeners are wired next, and refreshSwitches paints
     * last.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        loadDefaults()
        here.switchLayout.setOnClickListener {
            openGroupSetting()
        }
        here.backImage.setOnClickListener {
            closeEx()
        }
        // Acts on ACTION_DOWN, so the toggle fires on press. Returning true consumes every event,
        // so ACTION_UP or ACTION_CANCEL arrives and plushStop follows the plushAll.
        here.firstSwitch.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Toggle: 0 becomes 1 and any other value becomes 0.
                    val turnOne = if (readDp("turnOne", 0) == 0) 1 else 0
                    updateDp("turnOne", turnOne)
                    // Turning a switch on also sets power to 1; turning one off leaves power as it
                    // is, even when all three end up off.
                    if (turnOne == 1) {
                        updateDp("power", 1)
                        here.firstSwitch.setImageResource(R.drawable.switch_one_open_icon)
                    } else {
                        here.firstSwitch.setImageResource(R.drawable.switch_one_close_icon)
                    }

                    // A switch press stops the countdown display but leaves the shutdown keys as
                    // they are; only the power button clears them.
                    stopCountdown()
                    here.stateIcon.setImageResource(R.drawable.timing_close_icon)
                    here.firstText.setTextColor(Color.parseColor("#ffffff"))
                    here.secondText.setTextColor(Color.parseColor("#66ffffff"))
                    // The StatusToast names are all aliases of ReplyCodeLoggerFirst, so every
                    // plushAll call in this screen passes the same value.
                    plushAll(StatusToastEleven)
                    // Posted on the default EventBus so subscribers elsewhere can react to the
                    // change.
                    EventBus.getDefault().post(RoomChangeEvent())
                }
                MotionEvent.ACTION_UP -> {
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    plushStop()
                }
            }
            true
        }
        // Same press, toggle and release pattern as the first switch, on turnTwo.
        here.secondSwitch.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val turnTwo = if (readDp("turnTwo", 0) == 0) 1 else 0
                    updateDp("turnTwo", turnTwo)
                    if (turnTwo == 1) {
                        updateDp("power", 1)
                        here.secondSwitch.setImageResource(R.drawable.switch_two_open_icon)
                    } else {
                        here.secondSwitch.setImageResource(R.drawable.switch_two_close_icon)
                    }

                    stopCountdown()
                    here.stateIcon.setImageResource(R.drawable.timing_close_icon)
                    here.firstText.setTextColor(Color.parseColor("#ffffff"))
                    here.secondText.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll(StatusToastFourteen)
                    EventBus.getDefault().post(RoomChangeEvent())
                }
                MotionEvent.ACTION_UP -> plushStop()
                MotionEvent.ACTION_CANCEL -> plushStop()
            }
            true
        }
        // Same pattern again, on turnThree.
        here.thirdSwitch.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val turnThree = if (readDp("turnThree", 0) == 0) 1 else 0
                    updateDp("turnThree", turnThree)
                    if (turnThree == 1) {
                        updateDp("power", 1)
                        here.thirdSwitch.setImageResource(R.drawable.switch_three_open_icon)
                    } else {
                        here.thirdSwitch.setImageResource(R.drawable.switch_three_close_icon)
                    }
                    stopCountdown()
                    here.stateIcon.setImageResource(R.drawable.timing_close_icon)
                    here.firstText.setTextColor(Color.parseColor("#ffffff"))
                    here.secondText.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll(StatusToastSeventeen)
                    EventBus.getDefault().post(RoomChangeEvent())
                }
                MotionEvent.ACTION_UP -> plushStop()
                MotionEvent.ACTION_CANCEL -> plushStop()
            }
            true
        }
        // The button is dimmed to half alpha while pressed and restored on release or cancel.
        here.powerButton.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                    // A missing power key counts as 1, so the first press on a fresh group turns
                    // power off.
                    val power = if (readDp("power", 1) == 0) 1 else 0
                    updateDp("power", power)
                    // Power drives all three switches: on opens every switch and off closes every
                    // switch, in both the keys and the icons.
                    if (power == 1) {
                        updateDp("turnOne", 1)
                        updateDp("turnTwo", 1)
                        updateDp("turnThree", 1)
                        here.firstSwitch.setImageResource(R.drawable.switch_one_open_icon)
                        here.secondSwitch.setImageResource(R.drawable.switch_two_open_icon)
                        here.thirdSwitch.setImageResource(R.drawable.switch_three_open_icon)
                    } else {
                        updateDp("turnOne", 0)
                        updateDp("turnTwo", 0)
                        updateDp("turnThree", 0)
                        here.firstSwitch.setImageResource(R.drawable.switch_one_close_icon)
                        here.secondSwitch.setImageResource(R.drawable.switch_two_close_icon)
                        here.thirdSwitch.setImageResource(R.drawable.switch_three_close_icon)
                    }
                    // Every power press also clears all five shutdown keys, so any scheduled
                    // shutdown is dropped.
                    updateDp("shutdownTimeState", 0)
                    updateDp("shutdownTimeLong", 0)
                    updateDp("shutdownTimeLongHour", 0)
                    updateDp("shutdownTimeLongMinute", 0)
                    updateDp("shutdownTimeLongSecond", 0)
                    stopCountdown()
                    here.stateIcon.setImageResource(R.drawable.timing_close_icon)
                    here.firstText.setTextColor(Color.parseColor("#ffffff"))
                    here.secondText.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll(StatusToastTwenty)
                    EventBus.getDefault().post(RoomChangeEvent())
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                    plushStop()
                }
            }
            true
        }
        // Quick toggle for a one-hour shutdown. While power is 0 it only shows an info tip and
        // returns.
        here.stateIcon.setOnClickListener {
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }
            val map = createDps()
            if (readDp("shutdownTimeState", 0) == 0) {
                // Deadline is now + 3,600,000 + 1,000 ms, that is now + 3,601,000, stored as a
                // string. The state is first set to 2.
                updateDp("shutdownTimeLong", (System.currentTimeMillis() + 60 * 1 * 60 * 1000 + 1_000).toString())
                updateDp("shutdownTimeState", 2)
                updateDp("shutdownTimeLongHour", 1)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
            } else {
                updateDp("shutdownTimeState", 0)
                map["shutdownTimeLong"] = "0"
                updateDp("shutdownTimeLong", 0)
                updateDp("shutdownTimeLongHour", 0)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
            }
            // With no press or release here, plushAll and plushStop are called back to back.
            updateDps(map)
            plushAll(StatusToastTwentyThree)
            plushStop()
            // When the state was just set to 2, the map is sent again with shutdownTimeState set
            // to 1, so the push goes out in two steps.
            if (readDp("shutdownTimeState", 0) == 2) {
                map["shutdownTimeState"] = 1.toString()
                updateDps(map)
            }
            // startCountdown runs the timer only if shutdownTimeState now reads 1.
            if (readDp("shutdownTimeState", 0) == 0) {
                stopCountdown()
            } else {
                startCountdown()
            }
        }
        // Opens the timer picker dialog, guarded by the same power check as the quick toggle.
        here.bottomLayout.setOnClickListener {
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }
            (DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen).setButtonClickListener(
                object : TimerSelectDialogScreen.TimeSelectListener {
                    override fun onTimeSelected(screen: DialogScreen<ViewBinding>, hours: Int, minutes: Int) {
                        val map = createDps()
                        map["shutdownTimeState"] = 2.toString()
                        // Example: 2 hours and 30 minutes give now + 7,200,000 + 1,800,000 + 1,000
                        // = now + 9,001,000 ms. The hour and minute terms are Int arithmetic,
                        // added to the Long from currentTimeMillis.
                        map["shutdownTimeLong"] = (System.currentTimeMillis() + hours * 60 * 60 * 1000 + minutes * 60 * 1000 + 1_000).toString()
                        map["shutdownTimeLongHour"] = hours.toString()
                        map["shutdownTimeLongMinute"] = minutes.toString()
                        map["shutdownTimeLongSecond"] = 0.toString()
                        // Shows the new remaining time and the active icon and colours right away,
                        // before the keys are pushed.
                        runUi {
                            here.timeTv.text = TimeFormatter.format(map["shutdownTimeLong"]!!.toLong() - System.currentTimeMillis())
                            here.stateIcon.setImageResource(R.drawable.timing_open_icon)
                            here.firstText.setTextColor(Color.parseColor("#66ffffff"))
                            here.secondText.setTextColor(Color.parseColor("#ffffff"))
                        }
                        // Same two-step push as the quick toggle: state 2 is sent with plushAll
                        // and plushStop, then state 1. After that the countdown starts, the dialog
                        // closes and update() runs.
                        updateDps(map)
                        plushAll(StatusToastTwentySix)
                        plushStop()
                        map["shutdownTimeState"] = 1.toString()
                        updateDps(map)
                        startCountdown()
                        screen.closeEx()
                        update()
                    }
                }
            ).open(fragmentManager)
        }
        refreshSwitches(true)
    }

    /**
     * Stops the countdown so the timer task does not keep writing to views after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountdown()
    }
}
