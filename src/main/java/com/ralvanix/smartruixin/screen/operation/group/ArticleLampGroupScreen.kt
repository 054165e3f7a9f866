/*
 * Drives a control panel for a lamp group: it starts the group's data points from fixed values and
 * wires each on-screen control to write values. Those values are a cmd/param pair, RGB colour,
 * power or shutdown-timer keys, which are then pushed with plushAll and plushStop. It also shows a
 * live shutdown countdown. mainInit runs loadDefaultDps first, then registers every listener, then
 * calls refreshView, which starts the countdown only when power reads 1. Countdown state is split
 * between the timer field and the shutdownTime* data points: startCountdown shows a countdown only
 * when shutdownTimeState is 1, and stopCountdown plus onDestroy cancel the Timer.
 */
package com.ralvanix.smartruixin.screen.operation.group

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.ArticleLampScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseGroupOperationScreen
import com.ralvanix.smartruixin.weight.TouchColorView
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.TimeFormatter
import app.data.RoomRepository
import app.model.event.RoomChangeEvent
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont = false)
class ArticleLampGroupScreen(groupBean: GroupBean) :
    BaseGroupOperationScreen<ArticleLampScreenLayoutBinding>(groupBean) {

    /**
     * The one running countdown Timer, or null when none is scheduled; startCountdown and
     * stopCountdown are the only code that assigns it.
     */
    private var timer: Timer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the Timer thread from ticking once a second and writing to the
        // views after the screen is gone.
        stopCountdown()
    }

    /**
     * Time of the last colour push during a drag; 0 means nothing has been sent yet, so the first
     * change always goes out.
     */
    private var lastColorSendTime: Long = 0

    /**
     * Reads every key the screen uses, each paired with a starting value: power 1, brightness 100,
     * each colour channel 255, and cmd, param, mode and all timer keys 0. It then calls update()
     * once so the whole set is handled together.
     */
    fun loadDefaultDps() {
        readDp("power","1")
        readDp("rgbWhite","0")
        readDp("rgbSelected","0")
        readDp("brightness","100")
        readDp("red","255")
        readDp("green","255")
        readDp("blue","255")
        readDp("cmd","0")
        readDp("param","0")
        readDp("mode","0")
        readDp("shutdownTimeState","0")
        // shutdownTimeLong goes through the Long overload because it holds an absolute
        // epoch-millisecond deadline, too large for the Int reads used elsewhere.
        readLongDp("shutdownTimeLong",0)
        readDp("shutdownTimeLongHour","0")
        readDp("shutdownTimeLongMinute","0")
        readDp("shutdownTimeLongSecond","0")
        update()
    }

    /**
     * Sets the group and room names and the background colours. It restarts the countdown only
     * when power reads 1, so a group that is switched off never shows a running timer.
     */
    fun refreshView(one: Boolean) {
        here.deviceName.text = group()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        here.colorBgView.setColorHex("#7A6EFF","#A2A2A2")
        if(readDp("power",1) == 1){
            startCountdown()
        }
    }

    /**
     * Calling stopCountdown first cancels any previous Timer, so repeated calls never leave two
     * Timers updating timeTv at once.
     */
    fun startCountdown() {
        stopCountdown()
        runUi {
            // State 1 is the only value that shows a countdown. The click handlers briefly write 2
            // and switch it to 1 before calling here, so a deadline still at 2 would not display.
            if (readDp("shutdownTimeState",0) == 1) {
                            // Remaining time is the stored deadline minus now. For example, a
                            // deadline of 4,601,000 read at 1,000,000 formats 3,601,000 ms.
                            val timeText = TimeFormatter.format(readLongDp("shutdownTimeLong",0) - System.currentTimeMillis())
                            here.timeTv.text = timeText
                            here.imageViewSixth.setImageResource(R.drawable.device_timing_closed)
                here.textViewSecond.setTextColor(Color.parseColor("#66ffffff"))
                here.textViewThird.setTextColor(Color.parseColor("#ffffff"))
                            // A fixed-rate task with no initial delay and a period of 1000 ms, so
                            // timeTv changes once a second. The task runs on the Timer's own
                            // thread, which is why view writes go back through runUi.
                            timer = Timer()
                            timer!!.schedule(object : TimerTask() {
                                override fun run() {
                                    // The deadline is read again on every tick, so a new
                                    // shutdownTimeLong written by a click takes effect on the next
                                    // second without rescheduling.
                                    val shutdownTime = readLongDp("shutdownTimeLong",0)
                                    // Once the deadline has passed, stopCountdown cancels this
                                    // Timer and resets the display to 00:00:00, so the label never
                                    // shows a negative remainder.
                                    if (shutdownTime - System.currentTimeMillis() < 0) {
                                        stopCountdown()
                                        return
                                    }
                                    runUi {
                                        val timeText = TimeFormatter.format(shutdownTime - System.currentTimeMillis())
                                        here.timeTv.text = timeText
                                    }
                                }
                            }, 0, 1000)
            }
        }
    }

    /**
     * Resets the timer icon, the two label colours and the "00:00:00" text, then cancels and drops
     * the Timer. It is safe to call when no Timer exists, which startCountdown relies on.
     */
    @SuppressLint("SetTextI18n")
    fun stopCountdown() {
        runUi {
            here.timeTv.text = "00:00:00"
            here.imageViewSixth.setImageResource(R.drawable.device_timing)
            here.textViewSecond.setTextColor(Color.parseColor("#ffffff"))
            here.textViewThird.setTextColor(Color.parseColor("#66ffffff"))
        }
        // timer is cleared after cancel so a later startCountdown or null check sees no active
        // countdown.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        loadDefaultDps()
        here.linearLayoutFourteenth.setOnClickListener {
            this@ArticleLampGroupScreen.openGroupSetting()
        }
        here.imageView.setOnClickListener {
            this@ArticleLampGroupScreen.closeEx()
        }
        // Colour events arrive in two phases. onColorChanging fires repeatedly during a drag and
        // is throttled; onColorSelected fires once at the end and always pushes.
        here.touchColorView.setOnTouchColorEvent(object : TouchColorView.OnTouchColorEvent{
            override fun onColorChanging(
                red: Int,
                green: Int,
                blue: Int
            ) {
                // Each channel is scaled by 2.55 and truncated. An input of 100 becomes 255, and
                // 50 becomes 127 because 127.5 is cut down by toInt.
                val mRed = (red * 2.55).toInt()
                val mGreen = (green * 2.55).toInt()
                val mBlue = (blue * 2.55).toInt()
                val updateDps = createDps()
                updateDps["red"] = mRed.toString()
                updateDps["green"] = mGreen.toString()
                updateDps["blue"] = mBlue.toString()
                // cmd 4 with param 0 goes with every colour change, in both the dragging and the
                // final callback.
                updateDps["cmd"] = 4.toString()
                updateDps["param"] = 0.toString()
                // Values are stored on every move event, but the push below is rate-limited, so
                // the latest colour is always stored even when not sent.
                updateDps(updateDps)
                // Sends at most about once per 100 ms. A push at 1000 ms blocks a move at 1050 ms,
                // but a move at 1101 ms is sent and becomes the new reference time.
                if (lastColorSendTime == 0L || System.currentTimeMillis() - lastColorSendTime > 100) {
                    lastColorSendTime = System.currentTimeMillis()
                    plushAll { }
                }
            }

            override fun onColorSelected(
                red: Int,
                green: Int,
                blue: Int
            ) {
                val mRed = (red * 2.55).toInt()
                val mGreen = (green * 2.55).toInt()
                val mBlue = (blue * 2.55).toInt()
                val updateDps = createDps()
                updateDps["red"] = mRed.toString()
                updateDps["green"] = mGreen.toString()
                updateDps["blue"] = mBlue.toString()
                updateDps["cmd"] = 4.toString()
                updateDps["param"] = 0.toString()
                updateDps(updateDps)
                // The final colour is always pushed and then stopped, even if a throttled push
                // went out a moment earlier.
                plushAll { }
                plushStop()
                update()
            }

            override fun onCenterReleased() {

            }
        })
        // Each of these buttons uses the same touch pattern. ACTION_DOWN dims the view, ACTION_UP
        // restores it and writes its own cmd/param pair before update, plushAll and plushStop.
        // ACTION_CANCEL only restores it, so dragging off a button sends nothing.
        here.linearLayout.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",2)
                    updateDp("param",4)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
            }
            // Returning true consumes ACTION_DOWN, which Android requires for the later ACTION_UP
            // of the same gesture to reach this listener.
            true
        }
        here.linearLayoutSecond.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",2)
                    updateDp("param",3)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
            }
            true
        }
        here.linearLayoutThird.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",4)
                    updateDp("param",4)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f

                }
            }
            true
        }
        // Toggles whether the colour wheel is shown and records the choice in rgbSelected. It
        // calls update() but does not push, so only stored state changes.
        here.linearLayoutFifth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    // 当前可见性，0可见，8隐藏
                    if (here.touchColorView.visibility == View.VISIBLE) { // 可见则隐藏
                        here.touchColorView.visibility = View.GONE
                        updateDp("rgbSelected",0)
                    } else { // 隐藏则显示
                        here.touchColorView.visibility = View.VISIBLE
                        updateDp("rgbSelected",1)
                    }
                    update()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        here.linearLayoutFourth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        here.linearLayoutSixth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                // The linearLayoutSixth to Ninth buttons all send cmd 7 with param 1 to 4, and
                // linearLayoutTenth to Thirteenth send cmd 8 with param 1 to 4.
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",7)
                    updateDp("param",1)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        here.linearLayoutSeventh.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",7)
                    updateDp("param",2)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        here.linearLayoutEighth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",7)
                    updateDp("param",3)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        here.linearLayoutNinth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",7)
                    updateDp("param",4)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        here.linearLayoutTenth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",8)
                    updateDp("param",1)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        here.linearLayoutEleventh.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",8)
                    updateDp("param",2)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        here.linearLayoutTwelfth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",8)
                    updateDp("param",3)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        here.linearLayoutThirteenth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    updateDp("cmd",8)
                    updateDp("param",4)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f }
            }
            true
        }
        // These four direction areas and the centre area dim a separate overlay image rather than
        // the touched view itself, so the highlight appears on the drawn arrow.
        here.viewFifth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    here.topCenterTouchImg.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    here.topCenterTouchImg.alpha = 1f
                    // viewFifth and view send cmd 2 with param 1 and 2, viewSecond and viewFourth
                    // send cmd 3 with param 1 and 2, and viewThird sends cmd 3 with param 0.
                    updateDp("cmd",2)
                    updateDp("param",1)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    here.topCenterTouchImg.alpha = 1f }
            }
            true
        }

        here.view.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    here.bottomCenterTouchImg.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    here.bottomCenterTouchImg.alpha = 1f
                    updateDp("cmd",2)
                    updateDp("param",2)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    here.bottomCenterTouchImg.alpha = 1f
                }
            }
            true
        }

        here.viewSecond.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    here.leftCenterTouchImg.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    here.leftCenterTouchImg.alpha = 1f
                    updateDp("cmd",3)
                    updateDp("param",1)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    here.leftCenterTouchImg.alpha = 1f
                }
            }
            true
        }

        here.viewFourth.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    here.rightCenterTouchImg.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    here.rightCenterTouchImg.alpha = 1f
                    updateDp("cmd",3)
                    updateDp("param",2)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    here.rightCenterTouchImg.alpha = 1f
                }
            }
            true
        }

        here.viewThird.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    here.okCenterTouchImg.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    here.okCenterTouchImg.alpha = 1f
                    updateDp("cmd",3)
                    updateDp("param",0)
                    update()
                    plushAll { }
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    here.okCenterTouchImg.alpha = 1f
                }
            }
            true
        }

        // Power toggles on ACTION_DOWN, not on release. ACTION_UP and ACTION_CANCEL only restore
        // the alpha and call plushStop, so even a cancelled press has already flipped the power.
        here.relativeLayout.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                    val power = readDp("power",1)
                    // Only a stored 0 turns power on. Any other value, including 1, becomes 0.
                    val i = if (power == 0) 1 else 0
                    updateDp("power",i)
                    // Flipping power in either direction clears the whole shutdown timer, so no
                    // countdown survives a power change.
                    updateDp("shutdownTimeState",0)
                    updateDp("shutdownTimeLong",0)
                    updateDp("shutdownTimeLongHour",0)
                    updateDp("shutdownTimeLongMinute",0)
                    updateDp("shutdownTimeLongSecond",0)
                    stopCountdown()
                    here.imageViewSixth.setImageResource(R.drawable.device_timing)
                    here.textViewSecond.setTextColor(Color.parseColor("#ffffff"))
                    here.textViewThird.setTextColor(Color.parseColor("#66ffffff"))

                    plushAll { }
                    // A RoomChangeEvent is posted on the default EventBus after the push, so any
                    // subscriber can react to the power change.
                    EventBus.getDefault().post(RoomChangeEvent())
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                    plushStop()
                }
            }
            true
        }

        // Tapping the timer icon switches between two states. With no timer (state 0) it sets a
        // one-hour shutdown; with any other state it clears the timer.
        here.imageViewSixth.setOnClickListener {
            val updateDps = this.createDps()
            if(readDp("shutdownTimeState",0) == 0){
                // The deadline is now plus 3,600,000 ms plus one more second. At now = 1,000,000
                // it stores 4,601,000, so the first remainder shown is a little over an hour.
                updateDp("shutdownTimeLong",(System.currentTimeMillis() + 3600000 + 1000).toString())
                updateDp("shutdownTimeState",2)
                updateDp("shutdownTimeLongHour",1)
                updateDp("shutdownTimeLongMinute",0)
                updateDp("shutdownTimeLongSecond",0)
            }else{
                updateDp("shutdownTimeState",0)
                // Only this branch puts a value into the local map, so the later
                // updateDps(updateDps) carries shutdownTimeLong "0" here but no timer keys after
                // the one-hour branch.
                updateDps["shutdownTimeLong"] = "0"
                updateDp("shutdownTimeLong",0)
                updateDp("shutdownTimeLongHour",0)
                updateDp("shutdownTimeLongMinute",0)
                updateDp("shutdownTimeLongSecond",0)
            }
            this.updateDps(updateDps)
            plushAll { }
            plushStop()
            // State 2 is still set when plushAll runs. It is then moved to 1, the only value
            // startCountdown will display.
            if (readDp("shutdownTimeState",0) == 2) {
                updateDps["shutdownTimeState"] = 1.toString()
                this.updateDps(updateDps)
            }
            // 关闭倒计时
            if (readDp("shutdownTimeState",0) == 0) {
                stopCountdown()
            } else startCountdown()
        }

        // Opens the time picker. When it reports an hour and minute, this stores a new shutdown
        // deadline, pushes it and starts the countdown.
        here.relativeLayoutSecond.setOnClickListener {

            val tab2Screen: TimerSelectDialogScreen = DialogScreen.prepare(
                TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen
            tab2Screen.setButtonClickListener(object : TimerSelectDialogScreen.TimeSelectListener {
                override fun onTimeSelected(
                    screen: DialogScreen<ViewBinding>?,
                    hour: Int,
                    minute: Int
                ) {
                    val updateDps = createDps()
                    updateDps["shutdownTimeState"] = 2.toString()
                    // The offset is computed in Int before it is added to the Long time. For
                    // example, 2 h 30 min gives 7,200,000 + 1,800,000 + 1,000 = 9,001,000 ms. The
                    // hour product fits in an Int only up to 596 hours.
                    updateDps["shutdownTimeLong"] =
                        (System.currentTimeMillis() + hour * 60 * 60 * 1000 + minute * 60 * 1000 + 1000).toString()
                    updateDps["shutdownTimeLongHour"] = hour.toString()
                    updateDps["shutdownTimeLongMinute"] = minute.toString()
                    updateDps["shutdownTimeLongSecond"] = 0.toString()
                    // The label and icon are set straight from the new deadline, before anything
                    // is stored, so the picked time shows at once.
                    runUi {
                        val timeText =
                            TimeFormatter.format(
                                updateDps["shutdownTimeLong"]!!
                                    .toLong() - System.currentTimeMillis()
                            )
                        here.timeTv.text = timeText
                        here.imageViewSixth.setImageResource(R.drawable.device_timing_closed)
                        here.textViewSecond.setTextColor(Color.parseColor("#66ffffff"))
                        here.textViewThird.setTextColor(Color.parseColor("#ffffff"))
                    }
                    updateDps(updateDps)
                    plushAll { }
                    plushStop()
                    // As with the icon tap, state 2 is pushed first and then set to 1 locally,
                    // because startCountdown only runs a countdown for state 1.
                    updateDps["shutdownTimeState"] = 1.toString()
                    updateDps(updateDps)
                    startCountdown()
                    // The dialog passes itself as screen, and the !! throws if that is null.
                    // update() runs after the dialog is closed.
                    screen!!.closeEx()
                    update()
                }
            }).open(getFragmentManager())
        }
        refreshView(true)
    }
}
