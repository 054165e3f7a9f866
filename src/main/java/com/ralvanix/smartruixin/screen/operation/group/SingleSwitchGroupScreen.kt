/*
 * Shows one switch group as a light with a power toggle and a shutdown countdown, keeping all
 * state as named data points read with readDp and written with updateDp or updateDps. Each change
 * follows the same order: write the data points, call plushAll with a reply callback, then call
 * plushStop. The shutdown state uses 0 for no timer, 2 for a timer just set and pushed, and 1 for
 * a timer that counts down locally. The shared timer field holds the single Timer behind the
 * per-second countdown. Its background ticks reach the views only through runUi.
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
import app.net.response.ReplyCodeLoggerFirst as PowerPushCallback
import app.net.response.ReplyCodeLoggerFirst as PowerResetPushCallback
import app.net.response.ReplyCodeLoggerFirst as QuickTimerPushCallback
import app.net.response.ReplyCodeLoggerFirst as TimerPushCallback
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SingleSwitchScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseGroupOperationScreen
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont = false)
class SingleSwitchGroupScreen(groupBean: GroupBean) :
    BaseGroupOperationScreen<SingleSwitchScreenLayoutBinding>(groupBean) {

    var timer: Timer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the Timer so its background thread stops ticking once the screen is gone.
        stopCountdown()
    }

    private fun refreshUi(withAnimation: Boolean) {
        // The binding held in here is the same one passed to the touch and click listeners below.
        val b = here
        b.deviceName.text = group()?.name
        b.positionName.text = RoomRepository.getSelectedRoom()?.name
        b.colorBackground.setColorHex("#FFFFFF", "#B9FFB3")

        // An unset power counts as on. The countdown only ticks if the shutdown state is also 1.
        val power = readDp("power", 1)
        if (power == 1) {
            b.actionIcon.setImageResource(R.mipmap.tkd_icon_light_t0p0053)
            startCountdown()
        } else {
            b.actionIcon.setImageResource(R.mipmap.tkd_icon_light)
        }
    }

    /**
     * Reads every data point this screen uses, each with its fallback, before update() runs. The
     * fallbacks here are strings, while later reads take Int or Long fallbacks.
     */
    private fun loadDefaults() {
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

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        loadDefaults()
        here.actionPanel.setOnClickListener { openGroupSetting() }
        here.backIcon.setOnClickListener { closeEx() }
        // The icon and the content panel both toggle power on touch-down. Only the content panel
        // clears the shutdown data points.
        here.actionIcon.setOnTouchListener(PowerTouchListener(here, this))
        here.contentPanel.setOnTouchListener(PowerOffTouchListener(here, this))
        here.closeIcon.setOnClickListener {
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }

            // Without a running timer a one-hour shutdown is set, otherwise the timer is cleared
            val dps = createDps()
            // With no timer, this sets a one-hour shutdown. For example, now = 1,000,000 ms gives
            // an end of 1,000,000 + 3,600,000 + 1,000 = 4,601,000.
            val state = readDp("shutdownTimeState", 0)
            if (state == 0) {
                updateDp(
                    "shutdownTimeLong",
                    (System.currentTimeMillis() + 60 * 60 * 1000 + 1000).toString()
                )
                updateDp("shutdownTimeState", 2)
                updateDp("shutdownTimeLongHour", 1)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)

            } else {
                updateDp("shutdownTimeState", 0)
                // The dps map is written to as well as the single data points, so updateDps below
                // also carries the cleared end time.
                dps["shutdownTimeLong"] = "0"
                updateDp("shutdownTimeLong", 0)
                updateDp("shutdownTimeLongHour", 0)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
            }
            updateDps(dps)
            plushAll(QuickTimerPushCallback)
            plushStop()

            // A timer is pushed with state 2, then rewritten locally to 1 so startCountdown will
            // tick. The clear path stays at 0 and ends in stopCountdown.
            val after = readDp("shutdownTimeState", 0)
            if (after == 2) {
                dps["shutdownTimeState"] = "1"
                updateDps(dps)
            }
            if (readDp("shutdownTimeState", 0) == 0) stopCountdown()
            else startCountdown()
        }
        here.bottomPanel.setOnClickListener(TimerClickListener(here, this))
        refreshUi(true)
    }

    @SuppressLint("SetTextI18n")
    private fun stopCountdown() {
        runUi(
            object : UiTask {
                override fun run() {
                    here.timeTv.text = "00:00:00"
                    here.closeIcon.setImageResource(R.mipmap.btn_dry)
                    here.subtitleText.setTextColor(Color.parseColor("#ffffff"))
                    here.valueText.setTextColor(Color.parseColor("#66ffffff"))
                }
            }
        )
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    private fun startCountdown() {
        // Clears any earlier Timer first, so that two timers never tick into the same text view.
        stopCountdown()
        runUi(
            object : UiTask {
                override fun run() {
                    val b = here
                    // States 0 and 2 leave the reset display in place.
                    if (readDp("shutdownTimeState", 0) == 1) {
                        val value = readLongDp("shutdownTimeLong", 0L)
                        b.timeTv.text = TimeFormatter.format(value - System.currentTimeMillis())
                        b.closeIcon.setImageResource(R.mipmap.btn_dry_7)
                        b.subtitleText.setTextColor(Color.parseColor("#66ffffff"))
                        b.valueText.setTextColor(Color.parseColor("#ffffff"))
                        timer = Timer()
                        // Ticks every second until the stored shutdown time has passed
                        timer!!.schedule(object : TimerTask() {
                            override fun run() {
                                // The end time is read again on every tick, so a timer cleared
                                // elsewhere to 0 ends on the next tick. For example, an end of
                                // 4,601,000 at now 4,601,001 gives -1, which stops the countdown.
                                val endTime = readLongDp("shutdownTimeLong", 0L)
                                if (endTime - System.currentTimeMillis() < 0) {
                                    stopCountdown()
                                } else {
                                    // TimerTask.run executes on the Timer thread, so the text is
                                    // set through runUi.
                                    runUi {
                                        here.timeTv.text =
                                            TimeFormatter.format(endTime - System.currentTimeMillis())
                                    }
                                }
                            }
                        }, 0, 1000)
                    }
                }
            }
        )
    }

    /**
     * Opens the hour and minute dialog only while the light is on, then stores and pushes the
     * chosen shutdown.
     */
    class TimerClickListener(
        private val binding: SingleSwitchScreenLayoutBinding,
        private val screen: SingleSwitchGroupScreen
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (screen.readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return

            }
            val dialog = DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen
            dialog.setButtonClickListener(
                object : TimerSelectDialogScreen.TimeSelectListener {
                    override fun onTimeSelected(screen: DialogScreen<ViewBinding>, selectHour: Int, selectMinute: Int) {
                        // The callback's own parameter is also named screen, so the outer
                        // listener's screen must be reached through the labelled this.
                        val another = this@TimerClickListener.screen
                        val dps = another.createDps()

                        dps["shutdownTimeState"] = "2"
                        // For example, 1 h 30 min adds 3,600,000 + 1,800,000 + 1,000 = 5,401,000
                        // ms to the current time.
                        dps["shutdownTimeLong"] =
                            "${System.currentTimeMillis() + selectHour * 60 * 60 * 1000 + selectMinute * 60 * 1000 + 1000}"
                        dps["shutdownTimeLongHour"] = "$selectHour"
                        dps["shutdownTimeLongMinute"] = "$selectMinute"
                        dps["shutdownTimeLongSecond"] = "0"
                        // Shows the chosen time at once from the map, before the push.
                        another.runUi(TimerUiUpdate(binding, dps))
                        another.updateDps(dps)
                        another.plushAll(TimerPushCallback)
                        another.plushStop()

                        // This repeats the 2-then-1 sequence of the close icon, so that
                        // startCountdown sees state 1.
                        dps["shutdownTimeState"] = "1"
                        another.updateDps(dps)
                        another.startCountdown()
                        // Here screen is the dialog passed to onTimeSelected, so this closes the
                        // dialog, not the group screen.
                        screen.closeEx()
                        another.update()
                    }
                }
            ).open(screen.fragmentManager)
        }

        /**
         * Paints the active countdown look from a map, which must hold a numeric shutdownTimeLong.
         * The !! and toLong throw if it does not.
         */
        class TimerUiUpdate(
            private val binding: SingleSwitchScreenLayoutBinding,
            private val dps: HashMap<String, String>
        ) : UiTask {
            override fun run() {
                binding.timeTv.text =
                    TimeFormatter.format(dps["shutdownTimeLong"]!!.toLong() - System.currentTimeMillis())
                binding.closeIcon.setImageResource(R.mipmap.btn_dry_7)
                binding.subtitleText.setTextColor(Color.parseColor("#66ffffff"))
                binding.valueText.setTextColor(Color.parseColor("#ffffff"))
            }

        }
    }

    /**
     * Dims the panel while it is pressed. On touch-down it flips power and clears every shutdown
     * data point, resets the countdown display, pushes the change and posts a RoomChangeEvent.
     */
    class PowerOffTouchListener(
        private val binding: SingleSwitchScreenLayoutBinding,
        private val screen: SingleSwitchGroupScreen
    ) : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                // Releasing or cancelling the touch restores the alpha and ends the push with
                // plushStop.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    screen.plushStop()
                }

                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                    // A stored 0 becomes 1, and any other value becomes 0.
                    val power = if (screen.readDp("power", 1) == 0) 1 else 0
                    screen.updateDp("power", power)
                    if (power == 1) {
                        binding.actionIcon.setImageResource(R.mipmap.tkd_icon_light_t0p0053)
                    } else {
                        binding.actionIcon.setImageResource(R.mipmap.tkd_icon_light)
                    }
                    screen.updateDp("shutdownTimeState", 0)
                    screen.updateDp("shutdownTimeLong", 0)
                    screen.updateDp("shutdownTimeLongHour", 0)
                    screen.updateDp("shutdownTimeLongMinute", 0)
                    screen.updateDp("shutdownTimeLongSecond", 0)
                    screen.stopCountdown()
                    binding.closeIcon.setImageResource(R.mipmap.btn_dry)
                    binding.subtitleText.setTextColor(Color.parseColor("#ffffff"))
                    binding.valueText.setTextColor(Color.parseColor("#66ffffff"))
                    screen.plushAll(PowerResetPushCallback)
                    EventBus.getDefault().post(RoomChangeEvent())
                }
            }
            // Consuming every event keeps the following UP or CANCEL events coming to this
            // listener.
            return true
        }
    }

    /**
     * Flips power on touch-down and writes the same value to turnOne. It stops only the local
     * countdown and leaves the shutdown data points as they are.
     */
    class PowerTouchListener(
        private val binding: SingleSwitchScreenLayoutBinding,
        private val screen: SingleSwitchGroupScreen
    ) : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The push that was started on touch-down is ended here, on release or cancel.
                    screen.plushStop()
                }

                MotionEvent.ACTION_DOWN -> {
                    val power = if (screen.readDp("power", 1) == 0) 1 else 0
                    screen.updateDp("power", power)
                    screen.updateDp("turnOne", power)
                    if (power == 1) {
                        binding.actionIcon.setImageResource(R.mipmap.tkd_icon_light_t0p0053)
                    } else {
                        binding.actionIcon.setImageResource(R.mipmap.tkd_icon_light)
                    }
                    screen.stopCountdown()
                    binding.closeIcon.setImageResource(R.mipmap.btn_dry)
                    binding.subtitleText.setTextColor(Color.parseColor("#ffffff"))
                    binding.valueText.setTextColor(Color.parseColor("#66ffffff"))
                    screen.plushAll(PowerPushCallback)
                    EventBus.getDefault().post(RoomChangeEvent())
                }
            }
            // Returning true on touch-down is needed to receive the matching UP or CANCEL event.
            return true
        }
    }
}
