/*
 * Drives a group control screen for a two-channel switch, keeping power, channel one, channel two
 * and a shutdown countdown as data points read and written through the base screen. mainInit seeds
 * defaults, wires the nested listeners and paints the first state. Each listener changes data
 * points, then calls plushAll and later plushStop. The timer state takes the values 0, 2 and 1: 0
 * stops the countdown, 2 marks a freshly set deadline, and only 1 makes startCountdown show and
 * tick the remaining time. shutdownTimer is shared by startCountdown, stopCountdown and onDestroy,
 * and view updates from its background thread go through runUi.
 */
package com.ralvanix.smartruixin.screen.operation.group

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.callback.UiTask
import app.ui.TimeFormatter
import app.data.RoomRepository
import app.model.event.RoomChangeEvent
import app.alraro.FloatTip
import app.net.response.ReplyCodeLoggerFirst as StatusToastEight
import app.net.response.ReplyCodeLoggerFirst as StatusToastNineteen
import app.net.response.ReplyCodeLoggerFirst as StatusToastSixteen
import app.net.response.ReplyCodeLoggerFirst as StatusToastTen
import app.net.response.ReplyCodeLoggerFirst as StatusToastThirteen
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.DoubleSwitchScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseGroupOperationScreen
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont = false)
class DoubleSwitchGroupScreen(groupBean: GroupBean) :
    BaseGroupOperationScreen<DoubleSwitchScreenLayoutBinding>(groupBean) {

    /**
     * Holds the countdown Timer, or null when none is running; startCountdown creates it and
     * stopCountdown cancels and clears it.
     */
    private var shutdownTimer: Timer? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // Defaults are seeded before any listener or refreshUi reads a data point.
        loadDefaultDps()
        with(here) {
            master.setOnClickListener(View.OnClickListener {
                openGroupSetting()
            })
            backButton.setOnClickListener(View.OnClickListener {
                closeEx()
            })
            // The switch and power controls use touch listeners, so each toggle fires when the
            // finger goes down rather than on click.
            switchIcon1.setOnTouchListener(TurnOneTouchListener(here, this@DoubleSwitchGroupScreen))
            switchIcon2.setOnTouchListener(TurnTwoTouchListener(here, this@DoubleSwitchGroupScreen))
            onOffButton.setOnTouchListener(PowerTouchListener(here, this@DoubleSwitchGroupScreen))
            timerIndicatorIcon.setOnClickListener(View.OnClickListener {
                // The timer quick toggle is refused with an info tip while power reads 0.
                if (readDp("power", 1) == 0) {
                    FloatTip.getInstance().showInfo("灯未打开")
                    return@OnClickListener
                }
                createDps().also {
                    // With no timer set, this arms a one-hour shutdown with deadline = now +
                    // 3,600,000 + 1,000 ms (now 1,000,000 gives 4,601,000) and display fields hour
                    // 1, minute 0, second 0; otherwise it writes 0 into every timer field.
                    if (readDp("shutdownTimeState", 0) == 0) {
                        updateDp("shutdownTimeLong", "${System.currentTimeMillis() + 1 * 60 * 60 * 1000 + 1 * 1000}")
                        updateDp("shutdownTimeState", 2)
                        updateDp("shutdownTimeLongHour", 1)
                        updateDp("shutdownTimeLongMinute", 0)
                        updateDp("shutdownTimeLongSecond", 0)
                    } else {
                        updateDp("shutdownTimeState", 0)
                        it["shutdownTimeLong"] = "0"
                        updateDp("shutdownTimeLong", 0)
                        updateDp("shutdownTimeLongHour", 0)
                        updateDp("shutdownTimeLongMinute", 0)
                        updateDp("shutdownTimeLongSecond", 0)
                    }
                }.let {
                    // The map is pushed first, then plushAll and plushStop run; a state of 2 is
                    // then rewritten to 1, because startCountdown only shows and ticks when the
                    // state reads 1.
                    updateDps(it)
                    plushAll(StatusToastSixteen)
                    plushStop()
                    if (readDp("shutdownTimeState", 0) == 2) {
                        it["shutdownTimeState"] = "1"
                        updateDps(it)
                    }
                    // A cleared timer stops the countdown, while state 1 restarts it from the
                    // stored deadline.
                    if (readDp("shutdownTimeState", 0) == 0) {
                        stopCountdown()
                    } else {
                        startCountdown()
                    }
                }
            })
            // Tapping the timer row opens the hour and minute picker through
            // TimerButtonClickListener.
            timerLayout.setOnClickListener(TimerButtonClickListener(here, this@DoubleSwitchGroupScreen))
            refreshUi(true)
        }
    }

    /**
     * Repaints the names, background and switch icons from the stored data points. With power 0,
     * both icons show off whatever the channel values are, and the countdown is resumed only when
     * power is 1. firstInit is not read.
     */
    fun refreshUi(firstInit: Boolean) {
        with(here) {
            deviceName.text = group()?.name
            positionName.text = RoomRepository.getSelectedRoom()?.name
            bgView.setColorHex("#FFFFFF", "#B9FFB3")
            if (readDp("power", 1) == 1) {
                if (readDp("turnOne", 0) == 1) {
                    switchIcon1.setImageResource(R.drawable.onoff_on_icon)
                } else {
                    switchIcon1.setImageResource(R.drawable.onoff_off_icon)
                }
                if (readDp("turnTwo", 0) == 1) {
                    switchIcon2.setImageResource(R.drawable.icon_on)
                } else {
                    switchIcon2.setImageResource(R.drawable.icon_off)
                }
                startCountdown()
            } else {
                switchIcon1.setImageResource(R.drawable.onoff_off_icon)
                switchIcon2.setImageResource(R.drawable.icon_off)
            }
        }
    }

    /**
     * Reads every key the screen uses with a string default, including turnThree, which no other
     * code here reads, then calls update().
     */
    fun loadDefaultDps() {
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
    }

    /**
     * stopCountdown runs first, so a previously started Timer is cancelled before a new one is
     * made inside runUi.
     */
    fun startCountdown() {
        stopCountdown()
        runUi {
            with(here) {
                if (readDp("shutdownTimeState", 0) == 1) {
                    // Shows the remaining time at once: a deadline of 4,601,000 with now at
                    // 1,000,000 passes 3,601,000 ms to TimeFormatter. It then switches the icon
                    // and labels to the running look.
                    timeTv.setText(TimeFormatter.format(readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis()))
                    timerIndicatorIcon.setImageResource(R.drawable.icon_arrow_down)
                    textView.setTextColor(Color.parseColor("#66ffffff"))
                    timerText1.setTextColor(Color.parseColor("#ffffff"))
                    shutdownTimer = Timer()
                    // Ticks every 1,000 ms from delay 0 on the Timer's own thread and rereads the
                    // deadline each tick, so a new deadline is picked up. Once the deadline has
                    // passed, stopCountdown resets the display and cancels this Timer.
                    shutdownTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            val b = readLongDp("shutdownTimeLong", 0L)
                            if (b - System.currentTimeMillis() < 0) {
                                stopCountdown()
                            } else {
                                // The Timer thread must not touch views, so each tick's text goes
                                // through runUi.
                                runUi {
                                    with(here) {
                                        timeTv.setText(TimeFormatter.format(b - System.currentTimeMillis()))
                                    }
                                }
                            }
                        }
                    }, 0, 1000)
                }
            }
        }
    }

    /**
     * Resets the text to zero and the idle look through runUi, so this can be called from the
     * timer thread; the Timer is cancelled and dropped at once. The stored timer data points are
     * left unchanged.
     */
    @SuppressLint("SetTextI18n")
    fun stopCountdown() {
        runUi {
            with(here) {
                timeTv.setText("00:00:00")
                timerIndicatorIcon.setImageResource(R.drawable.icon_arrow_right)
                textView.setTextColor(Color.parseColor("#ffffff"))
                timerText1.setTextColor(Color.parseColor("#66ffffff"))
            }
        }
        shutdownTimer?.cancel()
        shutdownTimer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Timer so it does not keep ticking for a destroyed screen.
        stopCountdown()
    }

    /**
     * When power is on, opens the picker and turns a chosen hour and minute into a running
     * shutdown timer.
     */
    class TimerButtonClickListener(
        private val binding: DoubleSwitchScreenLayoutBinding,
        private val groupScreen: DoubleSwitchGroupScreen
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (groupScreen.readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return
            }
            (DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen).setButtonClickListener(
                object : TimerSelectDialogScreen.TimeSelectListener {
                    override fun onTimeSelected(screen: DialogScreen<androidx.viewbinding.ViewBinding>?, hour: Int, minute: Int) {
                        val clickListener = this@TimerButtonClickListener
                        val binding = clickListener.binding
                        groupScreen.createDps().also {
                            it["shutdownTimeState"] = "2"
                            // For hour 2 and minute 30, the deadline is now + 7,200,000 +
                            // 1,800,000 + 1,000 = now + 9,001,000 ms.
                            it["shutdownTimeLong"] = "${System.currentTimeMillis() + hour * 60 * 60 * 1000 + minute * 60 * 1000 + 1 * 1000}"
                            it["shutdownTimeLongHour"] = "$hour"
                            it["shutdownTimeLongMinute"] = "$minute"
                            it["shutdownTimeLongSecond"] = "0"
                        }.let {
                            // The display is painted from the map before the state turns to 1, so
                            // the remaining time shows before startCountdown takes over.
                            groupScreen.runUi(TimerDisplayRunnable(binding, it))
                            groupScreen.updateDps(it)
                            groupScreen.plushAll(StatusToastNineteen)
                            groupScreen.plushStop()
                            // sent with state 2 first, then stored as running (1)
                            it["shutdownTimeState"] = "1"
                            groupScreen.updateDps(it)
                            groupScreen.startCountdown()
                        }
                        // screen is asserted non-null, the picker is closed, and update() follows.
                        screen!!.closeEx()
                        groupScreen.update()
                    }
                }).open(groupScreen.fragmentManager)
        }

        /**
         * Paints the running look from the map's deadline. The map must hold a numeric
         * shutdownTimeLong, or the non-null assertion or toLong throws.
         */
        class TimerDisplayRunnable(
            private val binding: DoubleSwitchScreenLayoutBinding,
            private val dps: HashMap<String, String>
        ) : UiTask {
            override fun run() {
                with(binding) {
                    timeTv.setText(
                        TimeFormatter.format(
                            dps["shutdownTimeLong"]!!.toLong() - System.currentTimeMillis()
                        )
                    )
                    timerIndicatorIcon.setImageResource(R.drawable.icon_arrow_down)
                    textView.setTextColor(Color.parseColor("#66ffffff"))
                    timerText1.setTextColor(Color.parseColor("#ffffff"))
                }
            }

        }
    }

    /**
     * A press toggles power: turning on sets both channels on, turning off sets both off, and
     * either way all timer data points and the countdown are cleared.
     */
    class PowerTouchListener(
        private val binding: DoubleSwitchScreenLayoutBinding,
        private val groupScreen: DoubleSwitchGroupScreen
    ) : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                // Dimming on down and restoring on up or cancel gives press feedback, and
                // plushStop waits for the release after plushAll ran on down.
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                    val power = if (groupScreen.readDp("power", 1) == 0) 1 else 0
                    groupScreen.updateDp("power", power)
                    if (power == 1) {
                        groupScreen.updateDp("turnOne", 1)
                        groupScreen.updateDp("turnTwo", 1)
                        binding.switchIcon1.setImageResource(R.drawable.onoff_on_icon)
                        binding.switchIcon2.setImageResource(R.drawable.icon_on)
                    } else {
                        groupScreen.updateDp("turnOne", 0)
                        groupScreen.updateDp("turnTwo", 0)
                        binding.switchIcon1.setImageResource(R.drawable.onoff_off_icon)
                        binding.switchIcon2.setImageResource(R.drawable.icon_off)
                    }
                    // Any power change discards a pending shutdown by writing 0 into the state,
                    // the deadline and all three display fields.
                    groupScreen.updateDp("shutdownTimeState", 0)
                    groupScreen.updateDp("shutdownTimeLong", 0)
                    groupScreen.updateDp("shutdownTimeLongHour", 0)
                    groupScreen.updateDp("shutdownTimeLongMinute", 0)
                    groupScreen.updateDp("shutdownTimeLongSecond", 0)
                    groupScreen.stopCountdown()
                    binding.timerIndicatorIcon.setImageResource(R.drawable.icon_arrow_right)
                    binding.textView.setTextColor(Color.parseColor("#ffffff"))
                    binding.timerText1.setTextColor(Color.parseColor("#66ffffff"))
                    groupScreen.plushAll(StatusToastThirteen)
                    // A RoomChangeEvent is posted on the default EventBus after every power
                    // toggle.
                    EventBus.getDefault().post(RoomChangeEvent())
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1.0f
                    groupScreen.plushStop()
                }
            }
            // Returning true consumes the gesture, so UP and CANCEL are delivered here.
            return true
        }

    }

    /**
     * Toggles channel two on press. Switching it on also forces power to 1, while switching it off
     * leaves power and channel one alone.
     */
    class TurnTwoTouchListener(
        private val binding: DoubleSwitchScreenLayoutBinding,
        private val groupScreen: DoubleSwitchGroupScreen
    ) : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val turnTwo = if (groupScreen.readDp("turnTwo", 0) == 0) 1 else 0
                    groupScreen.updateDp("turnTwo", turnTwo)
                    if (turnTwo == 1) {
                        groupScreen.updateDp("power", 1)
                        binding.switchIcon2.setImageResource(R.drawable.icon_on)
                    } else {
                        binding.switchIcon2.setImageResource(R.drawable.icon_off)
                    }
                    // Only the countdown display and Timer are reset here; unlike in
                    // PowerTouchListener, the timer data points are not cleared.
                    groupScreen.stopCountdown()
                    binding.timerIndicatorIcon.setImageResource(R.drawable.icon_arrow_right)
                    binding.textView.setTextColor(Color.parseColor("#ffffff"))
                    binding.timerText1.setTextColor(Color.parseColor("#66ffffff"))
                    groupScreen.plushAll(StatusToastTen)
                    EventBus.getDefault().post(RoomChangeEvent())
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    groupScreen.plushStop()
                }
            }
            return true
        }

    }

    /**
     * Follows the same flow as TurnTwoTouchListener, but for turnOne and switchIcon1, passing
     * StatusToastEight to plushAll.
     */
    class TurnOneTouchListener(
        private val binding: DoubleSwitchScreenLayoutBinding,
        private val groupScreen: DoubleSwitchGroupScreen
    ) : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val turnOne = if (groupScreen.readDp("turnOne", 0) == 0) 1 else 0
                    groupScreen.updateDp("turnOne", turnOne)
                    if (turnOne == 1) {
                        groupScreen.updateDp("power", 1)
                        binding.switchIcon1.setImageResource(R.drawable.onoff_on_icon)
                    } else {
                        binding.switchIcon1.setImageResource(R.drawable.onoff_off_icon)
                    }
                    groupScreen.stopCountdown()
                    binding.timerIndicatorIcon.setImageResource(R.drawable.icon_arrow_right)
                    binding.textView.setTextColor(Color.parseColor("#ffffff"))
                    binding.timerText1.setTextColor(Color.parseColor("#66ffffff"))
                    groupScreen.plushAll(StatusToastEight)
                    EventBus.getDefault().post(RoomChangeEvent())
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    groupScreen.plushStop()
                }
            }
            return true
        }

    }

}
