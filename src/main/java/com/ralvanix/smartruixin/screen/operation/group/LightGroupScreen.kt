/*
 * Drives the control panel for a group of lights. mainInit seeds the data-point keys, wires
 * listeners for power, the colour wheel, the brightness and warmth bars, the two-axis picker, the
 * auxiliary light and the shutdown timer, and ends with refreshUi(true). Each action writes values
 * through updateDp or updateDps and then calls plushAll. Every callback name is an alias of the
 * one ReplyCodeLoggerFirst import, so each plushAll call passes the same object. Drags send at
 * most once per 100 ms through the shared lastColorSendTime. The shutdown countdown runs on a
 * java.util.Timer that ticks every second, and onDestroy cancels it.
 */
package com.ralvanix.smartruixin.screen.operation.group

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.ui.TimeFormatter
import app.model.event.GroupHolder
import app.alraro.FloatTip
import app.net.response.ReplyCodeLoggerFirst as AuxiliaryLightCallback
import app.net.response.ReplyCodeLoggerFirst as BrightnessChangingCallback
import app.net.response.ReplyCodeLoggerFirst as BrightnessStartCallback
import app.net.response.ReplyCodeLoggerFirst as BrightnessStopCallback
import app.net.response.ReplyCodeLoggerFirst as ColorChangingCallback
import app.net.response.ReplyCodeLoggerFirst as ColorSelectedCallback
import app.net.response.ReplyCodeLoggerFirst as LineBrightnessChangedCallback
import app.net.response.ReplyCodeLoggerFirst as LineBrightnessChangingCallback
import app.net.response.ReplyCodeLoggerFirst as LineTemperatureChangedCallback
import app.net.response.ReplyCodeLoggerFirst as LineTemperatureChangingCallback
import app.net.response.ReplyCodeLoggerFirst as PowerToggledCallback
import app.net.response.ReplyCodeLoggerFirst as RgbToggledCallback
import app.net.response.ReplyCodeLoggerFirst as ShutdownTimerCallback
import app.net.response.ReplyCodeLoggerFirst as TemperatureChangingCallback
import app.net.response.ReplyCodeLoggerFirst as TemperatureStartCallback
import app.net.response.ReplyCodeLoggerFirst as TemperatureStopCallback
import app.net.response.ReplyCodeLoggerFirst as TimerSelectedCallback
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.LightScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseGroupOperationScreen
import com.ralvanix.smartruixin.weight.ExtSeekBar
import com.ralvanix.smartruixin.weight.ExtSeekBar2
import com.ralvanix.smartruixin.weight.TouchColorView
import com.ralvanix.smartruixin.weight.TouchLinView
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The GroupBean goes to BaseGroupOperationScreen, and onMessageEvent later replaces groupBean with
 * the group carried by an event.
 */
@ScreenStyle(blackFont = false)
class LightGroupScreen(groupBean: GroupBean) :
    BaseGroupOperationScreen<LightScreenLayoutBinding>(groupBean) {

    /**
     * Calls readDp with every key the screen uses and its starting value, then calls update(). The
     * starting state is power on, colour wheel hidden, white RGB, brightness and temperature 100,
     * no shutdown timer and auxiliary light off. Every result is discarded, so any effect comes
     * from readDp itself.
     */
    fun initDefaultDps() {
        readDp("power", "1")// 默认开灯
        readDp("rgbSelected", "0")// rgb状态,1代表显示彩灯
        readDp("red", "255")
        readDp("green", "255")
        readDp("blue", "255")
        readDp("brightness", "100")
        readDp("temperature", "100")
        readDp("shutdownTimeState", "0")// 关灯定时状态
        // shutdownTimeLong holds an absolute deadline in epoch milliseconds, so it goes through
        // readLongDp. startShutdownTimer subtracts System.currentTimeMillis() from it to get the
        // time left.
        readLongDp("shutdownTimeLong", 0)
        readDp("shutdownTimeLongHour", "0")
        readDp("shutdownTimeLongMinute", "0")
        readDp("shutdownTimeLongSecond", "0")
        readDp("auxiliaryLight", "0")
        update()
    }

    /**
     * Rebuilds the panel from stored values: the auxiliary light indicator, the bar positions and
     * whether they take touch, the colour wheel's visibility and the background tint. first picks
     * the ...NoChangeListener2 setters over the plain ones, and mainInit passes true.
     */
    fun refreshUi(first: Boolean) {
        here.deviceName.text = group().name
        here.positionName.text = ""
        // The image and text colours here match the pairs the sliderLayout click sets, so a redraw
        // and a tap show the same state.
        if (readDp("auxiliaryLight", 0) == 1) {
            here.previewImage.setImageResource(R.mipmap.shutdown_mode_checked)
            here.percentText.setTextColor(Color.parseColor("#66ffffff"))
            here.captionText.setTextColor(Color.parseColor("#ffffff"))
        } else {
            here.previewImage.setImageResource(R.mipmap.shutdown_mode_off)
            here.percentText.setTextColor(Color.parseColor("#ffffff"))
            here.captionText.setTextColor(Color.parseColor("#66ffffff"))
        }

        // Here only a stored 1 counts as on. The headerLayout toggle treats any value other than 0
        // as on.
        if (readDp("power", 1) == 1) {// 开灯
            here.liangTv.text = readDp("brightness", "100")
            if (first) {
                here.brightnessSeekBar.setPositionNoChangeListener2(readDp("brightness", 100))
                here.warmthSeekBar.setPositionNoChangeListener2(readDp("temperature", 100))
            } else {
                here.brightnessSeekBar.setPositionNoChangeListener(readDp("brightness", 100))
                here.warmthSeekBar.setPositionNoChangeListener(readDp("temperature", 100))
            }
            // The picker takes brightness on the vertical axis and temperature on the horizontal
            // axis, matching its listener below.
            here.linePicker.setProgress(
                readDp("brightness", 100),
                readDp("temperature", 100)
            )
            // Maps temperature to the displayed figure: 0 gives 2700, 50 gives 4350, 100 gives
            // 6000.
            here.seTv.text = "${readDp("temperature", "100").toInt()*33+2700}"

            // startShutdownTimer first cancels any running Timer, so calling refreshUi again does
            // not stack countdowns.
            startShutdownTimer()

            here.linePicker.setHasTouch(true)
            here.brightnessSeekBar.setHasTouch(true)
            here.warmthSeekBar.setHasTouch(true)
            here.linSeekLin.alpha = 1.0f
            // Brightness 100 gives about 0.4 and brightness 0 gives 0.6, so a brighter light shows
            // less overlay.
            here.blurBgLin.alpha = 0.6f - readDp("brightness", 100) * 0.002f
        } else {// 关灯
            // The off branch only moves the bars to 0 and locks them. The stored brightness and
            // temperature stay as they were, so powering on shows them again.
            if (first) {
                here.brightnessSeekBar.setPositionNoChangeListener2(0)
                here.warmthSeekBar.setPositionNoChangeListener2(0)
            } else {
                here.brightnessSeekBar.setPositionNoChangeListener(0)
                here.warmthSeekBar.setPositionNoChangeListener(0)
            }
            here.linePicker.setProgress(0, 0)

            here.liangTv.text = "0"
            // 2700 is what the temperature formula gives at 0.
            here.seTv.text = "2700"

            here.linePicker.setHasTouch(false)
            here.brightnessSeekBar.setHasTouch(false)
            here.warmthSeekBar.setHasTouch(false)
            here.linSeekLin.alpha = 0.5f
            here.blurBgLin.alpha = 0.6f
        }
        if (readDp("rgbSelected", 0) == 1) {// 彩灯
            here.touchColorView.visibility = View.VISIBLE
        } else {
            here.touchColorView.visibility = View.GONE
        }
        // The tint comes from temperature t as (255, t*0.9+165, t*2.55). t=50 gives (255,210,127).
        // t=100 gives (255,255,254), because the double 2.55 is slightly below 2.55 and toInt
        // truncates. The stored red, green and blue are not used here.
        here.colorBackground.setColorRgb(255,(readDp("temperature", 100) * 0.9f).toInt() + 165,
            (readDp("temperature", 100) * 2.55).toInt())
    }

    /**
     * null while no countdown runs. It is assigned inside a runUi block and cleared by
     * cancelShutdownTimer, which can also run on the Timer's own thread.
     */
    var shutdownTimer: Timer? = null

    fun startShutdownTimer() {
        // 取消可能存在的旧定时器
        cancelShutdownTimer()
        // The state check and the Timer creation both happen inside runUi, so shutdownTimeState is
        // read when the block runs.
        runUi {
            if (readDp("shutdownTimeState", 0) == 1) {// 倒计时
                here.timeTv.text = TimeFormatter.format(
                    readLongDp("shutdownTimeLong", 0) - System.currentTimeMillis()
                )
                here.modeImage.setImageResource(R.mipmap.shutdown_mode_checked)
                here.labelText.setTextColor(Color.parseColor("#66ffffff"))
                here.valueText.setTextColor(Color.parseColor("#ffffff"))
                shutdownTimer = Timer()
                // With delay 0 and period 1000, the task runs at once and then every second on the
                // Timer's background thread. That is why the view update inside goes through
                // runUi.
                shutdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // The deadline is read again on every tick rather than captured once when
                        // the timer starts.
                        val shutdownTimeLong = readLongDp("shutdownTimeLong", 0)
                        // When the deadline has passed, the task cancels its own Timer and the
                        // display resets to 00:00:00. shutdownTimeState is not changed here.
                        if (shutdownTimeLong - System.currentTimeMillis() < 0) {
                            cancelShutdownTimer()
                            return  // 时间到了，取消定时器
                        }
                        runUi {
                            here.timeTv.text = TimeFormatter.format(
                                shutdownTimeLong - System.currentTimeMillis()
                            )
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    /**
     * Resets the countdown display even when no Timer exists. The views are touched only inside
     * runUi, so the Timer thread can call this too.
     */
    @SuppressLint("SetTextI18n")
    fun cancelShutdownTimer() {
        runUi {
            here.timeTv.text = "00:00:00"
            here.modeImage.setImageResource(R.mipmap.shutdown_mode_off)
            here.labelText.setTextColor(Color.parseColor("#ffffff"))
            here.valueText.setTextColor(Color.parseColor("#66ffffff"))
        }
        // The field is nulled after cancel because a cancelled java.util.Timer cannot schedule
        // again, so the next start needs a new one.
        shutdownTimer?.let {
            it.cancel()
            shutdownTimer = null
        }
    }

    /**
     * One timestamp throttles the colour, brightness, temperature and picker drags together, and 0
     * means nothing has been sent yet. If a brightness send happens at 1000 ms, a temperature move
     * at 1050 ms is stored but not sent, and a move at 1101 ms is sent.
     */
    var lastColorSendTime = 0L

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        initDefaultDps()
        here.buttonLayout.setOnClickListener {
            openGroupSetting()
        }
        here.iconImage.setOnClickListener {
            closeEx()
        }
        here.touchColorView.setOnTouchColorEvent(object : TouchColorView.OnTouchColorEvent {
            // A finished pick scales each channel by 2.55 before storing it: 50 becomes 127 and
            // 100 becomes 254. The background gets the unscaled values. This handler sends without
            // throttling and then calls plushStop and update().
            override fun onColorSelected(red: Int, green: Int, blue: Int) {
                val redInt = red.toFloat()
                val greenInt = green.toFloat()
                val blueInt = blue.toFloat()
                val red1 = (redInt * 2.55).toInt()
                val green1 = (greenInt * 2.55).toInt()
                val blue1 = (blueInt * 2.55).toInt()
                val map = createDps()
                map["red"] = red1.toString()
                map["green"] = green1.toString()
                map["blue"] = blue1.toString()
                updateDps(map)
                here.colorBackground.setColorRgb(red, green, blue)
                plushAll(ColorSelectedCallback)
                plushStop()
                update()
            }

            // Each move is stored, but plushAll runs only when the shared stamp allows it. This
            // handler never calls plushStop or update().
            override fun onColorChanging(red: Int, green: Int, blue: Int) {
                here.colorBackground.setColorRgb(red, green, blue)
                val redInt = red.toFloat()
                val greenInt = green.toFloat()
                val blueInt = blue.toFloat()
                val red1 = (redInt * 2.55).toInt()
                val green1 = (greenInt * 2.55).toInt()
                val blue1 = (blueInt * 2.55).toInt()
                val map = createDps()
                map["red"] = red1.toString()
                map["green"] = green1.toString()
                map["blue"] = blue1.toString()
                updateDps(map)
                here.colorBackground.setColorRgb(red, green, blue)
                if (lastColorSendTime == 0L || System.currentTimeMillis() - lastColorSendTime > 100) {
                    lastColorSendTime = System.currentTimeMillis()
                    plushAll(ColorChangingCallback)
                }
            }

            // Left empty: releasing the centre writes and sends nothing.
            override fun onCenterReleased() {

            }

        })

        // Dims on press and acts only on ACTION_UP. Returning true consumes ACTION_DOWN, which
        // Android requires before it delivers the rest of the gesture.
        here.topPanel.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }

                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    if (readDp("power", 1) == 1) {
                        // The toggle follows the wheel's current visibility rather than the stored
                        // rgbSelected value, and it writes the new state back to rgbSelected.
                        if (here.touchColorView.visibility == View.VISIBLE) {
                            here.touchColorView.visibility = View.GONE
                            updateDp("rgbSelected", 0)
                        } else {
                            here.touchColorView.visibility = View.VISIBLE
                            updateDp("rgbSelected", 1)
                        }
                        update()

                        plushAll(RgbToggledCallback)
                        plushStop()
                    } else {
                        // When the light is off, only a tip is shown and nothing is stored or
                        // sent.
                        FloatTip.getInstance().showInfo("灯未打开")
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1.0f
                }
            }
            return@setOnTouchListener true
        }

        // Power flips on ACTION_DOWN, not on release. ACTION_UP and ACTION_CANCEL restore the
        // alpha and send plushStop, which pairs with the plushAll sent on the press.
        here.headerLayout.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                    // A stored 0 becomes 1, and any other value becomes 0.
                    val state = if (readDp("power", 1) == 0) 1 else 0
                    updateDp("power", state)
                    if (state == 1) {
                        // The fallbacks here are "0" and 0, while refreshUi uses 100.
                        here.liangTv.text = readDp("brightness", "0")
                        here.seTv.text = "${readDp("temperature", "100").toInt()*33+2700}"
                        here.brightnessSeekBar.setPositionNoChangeListener(readDp("brightness", 0))
                        here.warmthSeekBar.setPositionNoChangeListener(readDp("temperature", 0))

                        here.brightnessSeekBar.setHasTouch(true)
                        here.warmthSeekBar.setHasTouch(true)
                        here.linePicker.setHasTouch(true)
                        here.linSeekLin.alpha = 1.0f
                    } else {
                        here.liangTv.text = "0"
                        here.seTv.text = "2700"

                        here.brightnessSeekBar.setPositionNoChangeListener(0)
                        here.warmthSeekBar.setPositionNoChangeListener(0)

                        here.brightnessSeekBar.setHasTouch(false)
                        here.warmthSeekBar.setHasTouch(false)
                        here.linePicker.setHasTouch(false)
                        here.linSeekLin.alpha = 0.5f
                    }
                    // Every power change clears all five timer keys and stops the countdown, so a
                    // shutdown timer never carries over a power toggle.
                    updateDp("shutdownTimeState", 0)//关灯定时状态
                    updateDp("shutdownTimeLong", 0)//关灯定时时间
                    updateDp("shutdownTimeLongHour", 0)
                    updateDp("shutdownTimeLongMinute", 0)
                    updateDp("shutdownTimeLongSecond", 0)
                    cancelShutdownTimer()
                    here.modeImage.setImageResource(R.mipmap.shutdown_mode_off)
                    here.labelText.setTextColor(Color.parseColor("#ffffff"))
                    here.valueText.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll(PowerToggledCallback)
                }

                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    plushStop()
                }

                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1.0f
                    // A cancelled gesture still sends plushStop, so the press's plushAll is always
                    // followed by a stop.
                    plushStop()
                }
            }
            return@setOnTouchListener true
        }
        // Brightness 0 is stored and shown as 1, so the lowest value sent is 1. For example,
        // progress 0 gives "1" and 37 gives "37". The start sends without throttling, moves are
        // throttled, and the stop sends and then calls plushStop and update().
        here.brightnessSeekBar.setTouchListener(object : ExtSeekBar.ProgressListener {
            override fun onProgressChanged(progress: Int) {
                val map = createDps()
                if (progress == 0) {
                    map["brightness"] = 1.toString()
                    here.liangTv.text = 1.toString()
                } else {
                    map["brightness"] = progress.toString()
                    here.liangTv.text = progress.toString()
                }
                updateDps(map)
                if (lastColorSendTime == 0L || System.currentTimeMillis() - lastColorSendTime > 100) {
                    lastColorSendTime = System.currentTimeMillis()
                    plushAll(BrightnessChangingCallback)
                }
            }

            override fun onStartTracking(progress: Int) {
                val map = createDps()
                if (progress == 0) {
                    map["brightness"] = 1.toString()
                    here.liangTv.text = 1.toString()
                } else {
                    map["brightness"] = progress.toString()
                    here.liangTv.text = progress.toString()
                }
                updateDps(map)
                // onStartTracking does not set lastColorSendTime, so the first move right after it
                // can send as well.
                plushAll(BrightnessStartCallback)
            }

            override fun onStopTracking(progress: Int) {
                val map = createDps()
                if (progress == 0) {
                    map["brightness"] = 1.toString()
                    here.liangTv.text = 1.toString()
                } else {
                    map["brightness"] = progress.toString()
                    here.liangTv.text = progress.toString()
                }
                updateDps(map)
                plushAll(BrightnessStopCallback)
                plushStop()
                update()
            }
        })

        // Temperature is stored without clamping, so 0 is stored as 0 and shown as 2700.
        here.warmthSeekBar.setTouchListener(object : ExtSeekBar2.ProgressListener {
            override fun onProgressChanged(progress: Int) {
                val map = createDps()
                map["temperature"] = progress.toString()
                here.seTv.text = "${progress*33+2700}"
                updateDps(map)
                if (lastColorSendTime == 0L || System.currentTimeMillis() - lastColorSendTime > 100) {
                    lastColorSendTime = System.currentTimeMillis()
                    plushAll(TemperatureChangingCallback)
                }
            }

            override fun onStartTracking(progress: Int) {
                val map = createDps()
                map["temperature"] = progress.toString()
                here.seTv.text = "${progress*33+2700}"
                updateDps(map)
                plushAll(TemperatureStartCallback)
            }

            override fun onStopTracking(progress: Int) {
                val map = createDps()
                map["temperature"] = progress.toString()
                here.seTv.text = "${progress*33+2700}"
                updateDps(map)
                plushAll(TemperatureStopCallback)
                plushStop()
                update()
            }
        })

        // A quick toggle that sets a one-hour shutdown timer or cancels the current one. It shows
        // a tip instead when the light is off.
        here.modeImage.setOnClickListener {
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }
            // In the set branch nothing is put into this map before the first updateDps, because
            // that branch writes each key through updateDp. Only the cancel branch puts
            // shutdownTimeLong into it.
            val map = createDps()
            if (readDp("shutdownTimeState", 0) == 0) {// 无定时，默认定时1小时
                // The deadline is now plus 3,601,000 ms, which is one hour plus one second. The
                // state is first written as 2.
                updateDp("shutdownTimeLong", (System.currentTimeMillis() + 3600000 + 1000).toString())
                updateDp("shutdownTimeState", 2)
                updateDp("shutdownTimeLongHour", 1)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
            } else {// 有定时，取消
                updateDp("shutdownTimeState", 0)
                map["shutdownTimeLong"] = 0.toString()
                updateDp("shutdownTimeLong", 0)
                updateDp("shutdownTimeLongHour", 0)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
            }
            updateDps(map)
            plushAll(ShutdownTimerCallback)
            plushStop()

            // 上面只是设置定时命令，还需要打开定时
            if (readDp("shutdownTimeState", 0) == 2) {
                // This runs after the send, and no plushAll follows it in this handler.
                map["shutdownTimeState"] = 1.toString()
                updateDps(map)
            }

            // startShutdownTimer shows a countdown only if readDp then returns 1 for
            // shutdownTimeState.
            if (readDp("shutdownTimeState", 0) == 0) {
                cancelShutdownTimer()
            } else {
                startShutdownTimer()
            }
        }
        // Vertical moves set brightness, clamped to at least 1, and horizontal moves set
        // temperature. The ...Changing callbacks are throttled. The ...Changed callbacks send
        // every time but call neither plushStop nor update().
        here.linePicker.setTouchListener(object : TouchLinView.OnTouchLinListener {
            override fun onVerticalChanging(progress: Int) {
                val map = createDps()
                if (progress == 0) {
                    map["brightness"] = 1.toString()
                    here.liangTv.text = 1.toString()
                } else {
                    map["brightness"] = progress.toString()
                    here.liangTv.text = progress.toString()
                }
                updateDps(map)
                if (lastColorSendTime == 0L || System.currentTimeMillis() - lastColorSendTime > 100) {
                    lastColorSendTime = System.currentTimeMillis()
                    plushAll(LineBrightnessChangingCallback)
                }
                // The overlay uses the raw progress, so 0 gives 0.6 even though 1 is stored.
                here.blurBgLin.alpha = 0.6f - progress * 0.002f
            }

            override fun onHorizontalChanging(progress: Int) {
                val map = createDps()
                map["temperature"] = progress.toString()
                here.seTv.text = "${progress*33+2700}"
                updateDps(map)
                if (lastColorSendTime == 0L || System.currentTimeMillis() - lastColorSendTime > 100) {
                    lastColorSendTime = System.currentTimeMillis()
                    plushAll(LineTemperatureChangingCallback)
                }
                // The tint formula matches refreshUi: progress 50 gives g=210 and blue 127, and
                // 100 gives g=255 and blue 254.
                val g = (progress * 0.9f).toInt() + 165
                Logger.logInfo("g:$g")
                here.colorBackground.setColorRgb(
                    255,g,
                    (progress * 2.55).toInt()
                )
            }

            override fun onVerticalChanged(progress: Int) {
                val map = createDps()
                if (progress == 0) {
                    map["brightness"] = 1.toString()
                    here.liangTv.text = 1.toString()
                } else {
                    map["brightness"] = progress.toString()
                    here.liangTv.text = progress.toString()
                }
                updateDps(map)
                plushAll(LineBrightnessChangedCallback)
                here.blurBgLin.alpha = 0.6f - progress * 0.002f
            }

            override fun onHorizontalChanged(progress: Int) {
                val map = createDps()
                map["temperature"] = progress.toString()
                here.seTv.text = "${progress*33+2700}"
                updateDps(map)
                plushAll(LineTemperatureChangedCallback)
                val g = (progress * 0.9f).toInt() + 165
                Logger.logInfo("g:$g")
                here.colorBackground.setColorRgb(255, g,
                    (progress * 2.55).toInt())
            }
        })



        // Flips the auxiliary light when the power is on. The map value is computed before
        // updateDp changes the key, so both carry the new value; for example, a stored 0 puts "1"
        // in the map and 1 in updateDp.
        here.sliderLayout.setOnClickListener {
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }
            val map = createDps()
            map["auxiliaryLight"] = (if (readDp("auxiliaryLight", 0) == 0) 1 else 0).toString()
            if (readDp("auxiliaryLight", 0) == 0) {
                updateDp("auxiliaryLight", 1)
                here.previewImage.setImageResource(R.mipmap.shutdown_mode_checked)
                here.percentText.setTextColor(Color.parseColor("#66ffffff"))
                here.captionText.setTextColor(Color.parseColor("#ffffff"))
            } else {
                updateDp("auxiliaryLight", 0)
                here.previewImage.setImageResource(R.mipmap.shutdown_mode_off)
                here.percentText.setTextColor(Color.parseColor("#ffffff"))
                here.captionText.setTextColor(Color.parseColor("#66ffffff"))
            }
            updateDps(map)
            plushAll(AuxiliaryLightCallback)
            plushStop()
        }
        here.modeLayout.setOnClickListener {
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }
            // The as cast throws ClassCastException if prepare returns any other type.
            val prepareResult =
                DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen
            (prepareResult).setButtonClickListener(
                object : TimerSelectDialogScreen.TimeSelectListener {

                    override fun onTimeSelected(
                        dialog: DialogScreen<ViewBinding>?,
                        hours: Int,
                        minutes: Int
                    ) {
                        val map = createDps()
                        map["shutdownTimeState"] = 2.toString()
                        // hours 1 and minutes 30 give a deadline of now plus 5,401,000 ms. The
                        // hour and minute products are Int arithmetic and are added to the Long
                        // clock value only afterwards.
                        map["shutdownTimeLong"] =
                            (System.currentTimeMillis() + hours * 60 * 60 * 1000 + minutes * 60 * 1000 + 1000).toString()
                        map["shutdownTimeLongHour"] = hours.toString()
                        map["shutdownTimeLongMinute"] = minutes.toString()
                        map["shutdownTimeLongSecond"] = 0.toString()
                        // The countdown shows at once from the map's deadline, and
                        // startShutdownTimer redraws it on every tick after that.
                        runUi {
                            here.timeTv.text = TimeFormatter.format(
                                map["shutdownTimeLong"]!!.toLong() - System.currentTimeMillis())
                            here.modeImage.setImageResource(R.mipmap.shutdown_mode_checked)
                            here.labelText.setTextColor(Color.parseColor("#66ffffff"))
                            here.valueText.setTextColor(Color.parseColor("#ffffff"))
                        }
                        updateDps(map)
                        plushAll(TimerSelectedCallback)
                        plushStop()

                        // 上面只是设置定时命令，还需要打开定时
                        map["shutdownTimeState"] = 1.toString()
                        updateDps(map)

                        // This runs after state 1 has been written, because startShutdownTimer
                        // checks shutdownTimeState for 1.
                        startShutdownTimer()
                        // The dialog's !! throws if the dialog passes null.
                        dialog!!.closeEx()
                        update()
                    }
                })
                .open(fragmentManager)
        }

        refreshUi(true)

    }

    /**
     * Cancelling here stops the Timer's background thread from ticking after the screen has gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelShutdownTimer()
    }

    /**
     * Delivered on the main thread through EventBus. It replaces groupBean and redraws only the
     * name; the other controls keep their current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GroupHolder) {
        groupBean = event.group
        here.deviceName.text = group().name
    }

}
