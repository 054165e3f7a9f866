/*
 * Runs a control screen for a curtain group. It reads the group's data points (dps) into view
 * state, draws two curtain panels whose width follows a 0–100 position, and sends commands when
 * the buttons, the seek bar or the shutdown-timer controls are used. Each command handler writes
 * dps with updateDp or updateDps, then calls plushAll with a reply code and then plushStop.
 * animTimer steps animValue by one every 20 ms toward a target, and countdownTimer refreshes the
 * remaining shutdown time once a second. Both timers fire off the UI thread and pass their view
 * work to runUi.
 */
package com.ralvanix.smartruixin.screen.operation.group

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.CurtainScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseGroupOperationScreen
import com.ralvanix.smartruixin.weight.CurtainYellowExtSeekBar
import com.github.florent37.viewanimator.ViewAnimator
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.data.RoomRepository
import app.alraro.FloatTip
import app.model.event.DeviceListRefreshEvent
import app.net.response.ReplyCodeLoggerEighth
import app.net.response.ReplyCodeLoggerFourth
import app.net.response.ReplyCodeLoggerSecond
import app.net.response.ReplyCodeLoggerSixth
import app.net.response.ReplyCodeLoggerTenth
import app.net.response.ReplyCodeLoggerFirst as StatusToastFive
import app.net.response.ReplyCodeLoggerFirst as StatusToastTwo
import app.ui.DensityUtil
import app.ui.Logger
import app.ui.TimeFormatter
import app.ui.UiDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont = false)
class CurtainGroupScreen(groupBean: GroupBean)
    : BaseGroupOperationScreen<CurtainScreenLayoutBinding>(groupBean) {
    /**
     * Holds the once-per-second shutdown countdown and is null when none runs. startCountdown
     * cancels any earlier countdown through stopCountdown before it creates a new one.
     */
    var countdownTimer: Timer? = null

    /**
     * Reads each dp the screen uses, with a fallback default, then refreshes. It seeds animValue
     * and animNowValue from the stored position, so the first animation step starts there and not
     * at the field default of 100.
     */
    fun readInitialDps() {
        readDp("powerMode", "1")
        readDp("position", "100")
        readDp("motorPosition", "0")
        readDp("shutdownTimeState", "0")
        readLongDp("shutdownTimeLong", 0L)
        readDp("shutdownTimeLongHour", "0")
        readDp("shutdownTimeLongMinute", "0")
        readDp("shutdownTimeLongSecond", "0")
        update()
        animNowValue = readDp("position", 100)
        animValue = animNowValue
    }

    /**
     * Fills the name and room labels. Then, on the UI thread, it draws the curtains and resumes
     * any countdown saved in the dps.
     */
    fun bindGroupInfo() {
        here.deviceName.text = group()?.name
        val selectedRoom = RoomRepository.getSelectedRoom()
        here.positionName.text = selectedRoom?.name
        UiDispatcher.runOnUi {
            // The countdown is restarted in every mode. startCountdown itself does nothing
            // visible unless shutdownTimeState is 1.
            if (readDp("powerMode", 0) == 1) {
                // When powerMode is 1, a missing position counts as 100; otherwise it counts as 0.
                // A stored position is used either way.
                applyPosition(readDp("position", 100))
                startCountdown()
            } else {
                applyPosition(readDp("position", 0))
                startCountdown()
            }

            val motorPosition = readDp("motorPosition", 0)
            // A value of 0 selects the first motor-direction label and any other value selects the
            // second, matching the toggle on layoutFourth.
            if (motorPosition == 0) {
                here.motorTv.text = "正向"
            } else {
                here.motorTv.text = "反向"
            }
        }
    }

    /**
     * Sets both panels to the width for percentage, then syncs the number label and the seek bar.
     * applyCurtainWidth does only the width step, for animation frames.
     */
    fun applyPosition(percentage: Int) {
        val layoutParams = here.leftCurtain.layoutParams
        val layoutParams1 = here.rightCurtain.layoutParams
        // Each panel is 20% of 140 dp plus 80% scaled by how far percentage is below 100. Example
        // at 3 px per dp (420 px): 100 gives 84 px, 50 gives 168 + 84 = 252 px, and 0 gives 420
        // px. So a higher percentage means narrower panels, and values outside 0–100 push the
        // width past these bounds.
        val position =
            (DensityUtil.dpToPx(dpInitCore, 140.0f) * 0.8 * (100 - percentage) * 0.01 + DensityUtil.dpToPx(
                dpInitCore,
                140.0f
            ) * 0.2).toInt()
        layoutParams.width = position
        layoutParams1.width = position
        here.leftCurtain.layoutParams = layoutParams
        here.rightCurtain.layoutParams = layoutParams1
        updatePositionView(percentage)
    }


    /**
     * Percentage the animation is currently drawing. It moves one unit per tick, and stopAnimation
     * saves it back to position.
     */
    var animValue = 100

    /**
     * Direction selector set by animateCurtain: 0 drives animValue down to 0, and 100 drives it
     * toward animNowValue.
     */
    private var animBigValue = 100

    /**
     * Target for the upward case, taken from the position dp when an animation starts.
     */
    private var animNowValue = 100

    private var timerShow: Timer? = null

    var animTimer: Timer? = null

    /**
     * Replaces any running frame timer, so only one animation runs at a time. With reverse false,
     * animValue falls to 0; with reverse true, it steps toward the stored position from either
     * side. Example: animValue 30 and position 100 take 70 ticks, about 1.4 s at 20 ms per tick.
     * Callers write position before calling, because the target is read here.
     */
    fun animateCurtain(reverse: Boolean) {
        animBigValue = if (reverse == true) {
            100
        } else {
            0
        }
        animNowValue = readDp("position", 100)
        animTimer?.cancel()
        animTimer = null
        animTimer = Timer()
        // The task runs on the Timer thread, so every read or change of animValue and every view
        // update is posted through runUi.
        animTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runUi {
                    var isStop = 0
                    if (animBigValue == 0) {
                        if (animValue <= 0) {
                            isStop = 1
                        } else {
                            animValue--
                            applyCurtainWidth(animValue)
                        }
                    } else {
                        if (animValue < animNowValue) {
                            animValue++
                            applyCurtainWidth(animValue)
                        } else if (animValue <= animNowValue) {
                            isStop = 1
                        } else {
                            animValue--
                            applyCurtainWidth(animValue)
                        }
                    }
                    // Reaching the target cancels this timer from inside its own task, which ends
                    // further ticks.
                    if (isStop == 1) {
                        if (animTimer != null) {
                            animTimer!!.cancel()
                            animTimer = null
                        }
                    }
                }
            }
        }, 20, 20)
    }

    /**
     * Freezes the curtain at the frame the animation has reached and stores that percentage as
     * position. A later animateCurtain(true) then targets that value.
     */
    fun stopAnimation() {
        updateDp("position", animValue)
        animTimer?.cancel()
        animTimer = null
    }

    private fun hideTi() {
        ViewAnimator.animate(here.tipView)
            .alpha(0.0f)
            .duration(200)
            .start()
    }

    /**
     * Updates width frame by frame with the same formula as applyPosition, leaving the label and
     * the seek bar unchanged.
     */
    fun applyCurtainWidth(percentage: Int) {
        val layoutParams = here.leftCurtain.layoutParams
        val layoutParams1 = here.rightCurtain.layoutParams
        val position =
            (DensityUtil.dpToPx(dpInitCore, 140.0f) * 0.8 * (100 - percentage) * 0.01 + DensityUtil.dpToPx(
                dpInitCore,
                140.0f
            ) * 0.2).toInt()
        layoutParams.width = position
        layoutParams1.width = position
        here.leftCurtain.layoutParams = layoutParams
        here.rightCurtain.layoutParams = layoutParams1
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        readInitialDps()
        here.layoutFifth.setOnClickListener { openGroupSetting() }

        here.firstImage.setOnClickListener { closeEx() }

        // Button for position 100. The view dims on press, is restored on release or cancel, and
        // returns true so it keeps getting the rest of the gesture. On release it sets powerMode
        // 0, animates toward 100, clears the shutdown timer to grey styling, then sends.
        here.layoutSecond.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("powerMode", 0)
                    updateDp("position", 100)
                    animateCurtain(true)
                    updatePositionView(100)
                    updateDp("shutdownTimeState", 0)
                    updateDp("shutdownTimeLong", 0)
                    here.imageFourth.setImageResource(R.mipmap.svg_timer_grey)
                    here.textSecond.setTextColor(Color.parseColor("#ffffff"))
                    here.textThird.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll(ReplyCodeLoggerSecond)
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
            }
            true
        }

        // Same touch pattern, but sets powerMode 1 and position 0, and animates down to 0 with
        // reverse false.
        here.layoutFirst.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("powerMode", 1)
                    updateDp("position", 0)
                    animateCurtain(false)
                    updatePositionView(0)
                    updateDp("shutdownTimeState", 0)
                    updateDp("shutdownTimeLong", 0)
                    here.imageFourth.setImageResource(R.mipmap.svg_timer_grey)
                    here.textSecond.setTextColor(Color.parseColor("#ffffff"))
                    here.textThird.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll(ReplyCodeLoggerFourth)
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
            }
            true
        }

        // Stop button: sets powerMode 2 and stores the current animation frame as position. It
        // clears the shutdown timer like the two buttons above.
        here.layoutThird.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("powerMode", 2)
                    stopAnimation()
                    updateDp("shutdownTimeState", 0)
                    updateDp("shutdownTimeLong", 0)
                    here.imageFourth.setImageResource(R.mipmap.svg_timer_grey)
                    here.textSecond.setTextColor(Color.parseColor("#ffffff"))
                    here.textThird.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll(ReplyCodeLoggerSixth)
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
            }
            true
        }

        // Direction toggle: sets powerMode 3 and flips motorPosition between 0 and 1 with the
        // matching label. Position and the timer are left untouched.
        here.layoutFourth.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("powerMode", 3)
                    if (readDp("motorPosition", 0) == 1) {
                        updateDp("motorPosition", 0)
                        here.motorTv.text = "正向"
                    } else {
                        updateDp("motorPosition", 1)
                        here.motorTv.text = "反向"
                    }
                    plushAll(ReplyCodeLoggerEighth)
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
            }
            true
        }

        // Press and release only store position and refresh. Only onMove sets powerMode 0, starts
        // the animation toward the new value and sends a command, so each move event sends one.
        here.curtainSeekBar.setTouchListener(object : CurtainYellowExtSeekBar.YellowTouchListener {
            override fun onRelease(max: Int) {
                val map = createDps()
                map["position"] = max.toString()
                here.rightTv.text = max.toString()
                updateDps(map)
                update()
            }

            override fun onPress(max: Int) {
                val map = createDps()
                map["position"] = max.toString()
                here.rightTv.text = max.toString()
                updateDps(map)
                update()
            }

            override fun onMove(max: Int) {
                val map = createDps()
                map["position"] = max.toString()
                map["powerMode"] = 0.toString()
                here.rightTv.text = max.toString()
                updateDps(map)
                animateCurtain(true)
                plushAll(ReplyCodeLoggerTenth)
                plushStop()
            }
        })

        // Toggles a one-hour shutdown timer
        here.imageFourth.setOnClickListener {
            // When the power dp is 0, only a tip is shown and no dp changes.
            val globalConfig = readDp("power", 1)
            if (globalConfig == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
            } else {
                val dealDps = createDps()
                if (readDp("shutdownTimeState", 0) == 0) {
                    updateDp("powerMode", 4)
                    // The deadline is an absolute epoch time in ms: now + 3,600,000 + 1,000, which
                    // is one hour plus one second.
                    updateDp(
                        "shutdownTimeLong",
                        (1 * 60 * 60 * 1000 + 1000 + System.currentTimeMillis()).toString()
                    )
                    // State 2 marks a timer that is set but not yet sent; it becomes 1 after the
                    // send below.
                    updateDp("shutdownTimeState", 2)
                    updateDp("shutdownTimeLongHour", 1)
                    updateDp("shutdownTimeLongMinute", 0)
                    updateDp("shutdownTimeLongSecond", 0)
                } else {
                    updateDp("powerMode", 4)

                    updateDp("shutdownTimeState", 0)
                    dealDps["shutdownTimeLong"] = "0"
                    updateDp("shutdownTimeLong", 0)

                    updateDp("shutdownTimeLongHour", 0)
                    updateDp("shutdownTimeLongMinute", 0)
                    updateDp("shutdownTimeLongSecond", 0)
                }
                updateDps(dealDps)
                plushAll(StatusToastTwo)
                plushStop()
                // After sending, state 2 is promoted to 1, the only value at which startCountdown
                // shows and runs the countdown.
                if (readDp("shutdownTimeState", 0) == 2) {
                    dealDps["shutdownTimeState"] = 1.toString()
                    updateDps(dealDps)
                }
                // State 0 resets the display; any other state goes through startCountdown, which
                // shows only at state 1.
                if (readDp("shutdownTimeState", 0) == 0) {
                    stopCountdown()
                } else {
                    startCountdown()
                }

            }
        }
        // Opens the duration picker. A chosen time replaces any shutdown timer already running.
        here.mainRelativeLayout.setOnClickListener {
            val timerSelectDialogScreen =
                DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen
            timerSelectDialogScreen.setButtonClickListener(object : TimerSelectDialogScreen.TimeSelectListener {
                override fun onTimeSelected(
                    screen: DialogScreen<ViewBinding>,
                    hour: Int,
                    minute: Int
                ) {
                    val timedSelectedMap = createDps()
                    timedSelectedMap["powerMode"] = 4.toString()
                    timedSelectedMap["shutdownTimeState"] = 2.toString()
                    // Example: 2 h 30 min gives now + 7,200,000 + 1,800,000 + 1,000 = now +
                    // 9,001,000 ms. The sum before the clock is added is Int, so it stays exact
                    // only while the chosen span is under 596 hours.
                    timedSelectedMap["shutdownTimeLong"] = (hour * 60 * 60 * 1000 + minute * 60 * 1000 + 1000 + System.currentTimeMillis()).toString()
                    timedSelectedMap["shutdownTimeLongHour"] = hour.toString()
                    timedSelectedMap["shutdownTimeLongMinute"] = minute.toString()
                    timedSelectedMap["shutdownTimeLongSecond"] = 0.toString()
                    // Shows the new remaining time and the blue timer styling at once, before the
                    // dps are written.
                    runUi {
                        here.timeTv.text = TimeFormatter.format(
                            timedSelectedMap["shutdownTimeLong"]!!.toLong()
                                    - System.currentTimeMillis()
                        )
                        here.imageFourth.setImageResource(R.mipmap.svg_timer_blue)
                        here.textSecond.setTextColor(Color.parseColor("#66ffffff"))
                        here.textThird.setTextColor(Color.parseColor("#ffffff"))

                    }
                    updateDps(timedSelectedMap)
                    plushAll(StatusToastFive)
                    plushStop()
                    // As in the one-hour toggle, state 2 is sent first and then stored as 1, so
                    // startCountdown will run.
                    timedSelectedMap["shutdownTimeState"] = 1.toString()
                    updateDps(timedSelectedMap)
                    startCountdown()
                    screen.closeEx()
                    update()
                }
            }).open(fragmentManager)
        }

        here.colorBackground.setColorHex("#2653D0", "#4E99DA")

        bindGroupInfo()
    }

    /**
     * Shows percentage as text and passes it to the seek bar; the curtain panels are not resized
     * here.
     */
    fun updatePositionView(percentage: Int) {
        here.rightTv.text = percentage.toString()
        here.curtainSeekBar.setNotPosition(percentage)
    }

    /**
     * Always cancels and resets first, so repeated calls never leave two timers running. Only at
     * state 1 does it show the remaining time in blue and start ticking every 1000 ms, beginning
     * immediately.
     */
    fun startCountdown() {
        stopCountdown()
        runUi {
            if (readDp("shutdownTimeState", 0) == 1) {
                here.timeTv.text = TimeFormatter.format(
                    readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis()
                )
                here.imageFourth.setImageResource(R.mipmap.svg_timer_blue)
                here.textSecond.setTextColor(Color.parseColor("#66ffffff"))
                here.textThird.setTextColor(Color.parseColor("#ffffff"))
                countdownTimer = Timer()
                countdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // The deadline is read again on each tick, so a changed shutdownTimeLong
                        // takes effect without restarting the timer.
                        val time =
                            readLongDp("shutdownTimeLong", 0L)
                        // Once the deadline has passed, the timer stops and the display returns to
                        // grey 00:00:00; no dp is changed here.
                        if (time - System.currentTimeMillis() < 0) {
                            stopCountdown()
                            return
                        }
                        runUi {
                            here.timeTv.text =
                                TimeFormatter.format(time - System.currentTimeMillis())
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    /**
     * Cancels the countdown so its task stops updating the views after the screen is gone.
     */
    public override fun onDestroy() {
        super.onDestroy()
        stopCountdown()
    }

    /**
     * EventBus delivers this on the main thread. It refreshes only the name and room labels when
     * the device list changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        here.deviceName.text = group()?.name
        val selectedRoom = RoomRepository.getSelectedRoom()
        here.positionName.text = selectedRoom?.name
    }

    @SuppressLint("SetTextI18n")
    fun stopCountdown() {
        runUi {
            here.timeTv.text = "00:00:00"
            here.imageFourth.setImageResource(R.mipmap.svg_timer_grey)
            here.textSecond.setTextColor(Color.parseColor("#ffffff"))
            here.textThird.setTextColor(Color.parseColor("#66ffffff"))
        }

        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            countdownTimer = null
        }
    }
}
