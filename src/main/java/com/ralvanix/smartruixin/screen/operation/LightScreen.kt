/*
 * Drives a light's control screen: touch handlers on a color wheel, two seek bars, a two-axis
 * picker and several switches turn input into dp values. They store those values through the base
 * class's readDp/updateDp/updateDps helpers and call plushAll, and call plushStop once a gesture
 * ends. refreshUi redraws every control from the stored values; it runs at the end of mainInit and
 * again whenever the subscribed DeviceCallback reports an update. A shutdown countdown, keyed on
 * shutdownTimeState and the absolute end time shutdownTimeLong, is shown by a java.util.Timer that
 * ticks each second and is owned by startCountdown and stopCountdown. lastDragTime is one throttle
 * shared by all drag handlers.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.ui.TaskCallback
import app.ui.TimeFormatter
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import app.alraro.FloatTip
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceCallback
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.LightScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import com.ralvanix.smartruixin.weight.ExtSeekBar
import com.ralvanix.smartruixin.weight.ExtSeekBar2
import com.ralvanix.smartruixin.weight.TouchColorView
import com.ralvanix.smartruixin.weight.TouchLinView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

/**
 * 灯的操作
 */
@ScreenStyle(blackFont = false)
class LightScreen : BaseOperationScreen<LightScreenLayoutBinding>() {
    /**
     * Runs initDevice first, so the dp values and the device subscription exist before any
     * listener is attached, then wires every control and ends with refreshUi(true). Each handler
     * keeps the same order: write values (updateDp, or a createDps map passed to updateDps),
     * redraw the affected views, call plushAll, and call plushStop, often with update(), only when
     * the gesture is finished.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        initDevice()
        here.mInitLlSetting.setOnClickListener {
            openDeviceSetting()
        }
        //返回
        here.mInitLlBack.setOnClickListener {
            closeEx()
        }
        //彩色轮盘
        here.touchColorView.setOnTouchColorEvent(object : TouchColorView.OnTouchColorEvent {
            override fun onColorSelected(r: Int, g: Int, b: Int) {
                // Scales each wheel channel by 2.55 and truncates before storing it as a string; r
                // = 100 stores "255", and r = 50 stores "127" (127.5 truncated).
                val tempR = (r.toFloat() * 2.55).toInt().toString()
                val tempG = (g.toFloat() * 2.55).toInt().toString()
                val tempB = (b.toFloat() * 2.55).toInt().toString()
                val dps = createDps()
                dps.put("red", tempR)
                dps.put("green", tempG)
                dps.put("blue", tempB)
                updateDps(dps)
                // The preview uses the unscaled r, g, b, while the stored dps hold the scaled
                // values.
                here.mInitLlBackgroundRgb.setColorRgb(r, g, b)
                // A completed selection always calls plushAll, then plushStop and update(),
                // whereas onColorChanging only calls a throttled plushAll.
                plushAll { }
                plushStop()
                update()
            }

            override fun onColorChanging(r: Int, g: Int, b: Int) {
                here.mInitLlBackgroundRgb.setColorRgb(r, g, b)
                val tempR = (r.toFloat() * 2.55).toInt().toString()
                val tempG = (g.toFloat() * 2.55).toInt().toString()
                val tempB = (b.toFloat() * 2.55).toInt().toString()
                val dps = createDps()
                dps.put("red", tempR)
                dps.put("green", tempG)
                dps.put("blue", tempB)
                updateDps(dps)
                here.mInitLlBackgroundRgb.setColorRgb(r, g, b)
                // lastDragTime is shared with the brightness, temperature and picker handlers, so
                // a drag on any of them calls plushAll at most once per 100 ms; moves at 0, 60 and
                // 130 ms call it at 0 and 130 only. The dps are still written on every move.
                if (lastDragTime == 0L || System.currentTimeMillis() - lastDragTime > 100) {
                    lastDragTime = System.currentTimeMillis()
                    plushAll { }
                }
            }

            // Releasing the wheel centre does nothing on this screen.
            override fun onCenterReleased() {
            }

        })
        //切换彩色轮盘白色轮盘
        here.mInitLlTopPanel.setOnTouchListener { v, event ->
            when (event.action) {
                // Dims the panel on press; the toggle itself waits for release, and a cancelled
                // gesture only restores alpha.
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    // The toggle is refused while power is not 1; a missing power value reads as 1
                    // and lets it proceed.
                    if (readDp("power", 1) != 1) {
                        FloatTip.getInstance().showInfo("灯未打开")
                        return@setOnTouchListener true
                    }
                    if (here.touchColorView.visibility == View.VISIBLE) {
                        here.touchColorView.visibility = View.GONE
                        // rgbSelected mirrors the wheel's visibility so that refreshUi can restore
                        // it: 1 is visible, 0 is gone.
                        updateDp("rgbSelected", 0)
                    } else {
                        here.touchColorView.visibility = View.VISIBLE
                        updateDp("rgbSelected", 1)
                    }
                    update()
                    plushAll { }
                    plushStop()
                }
            }
            // Returning true for every action, ACTION_DOWN included, keeps this view receiving the
            // rest of the gesture, so the ACTION_UP branch is reached.
            return@setOnTouchListener true
        }
        //开关
        here.mInitLlHeadLayout.setOnTouchListener { v, event ->
            when (event.action) {
                // Power toggles on ACTION_DOWN, not on release, so a press that is later cancelled
                // still switches the light; UP and CANCEL only restore alpha and call plushStop. A
                // missing power value reads as 1, so the first press turns the light off.
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                    val tempInt = if (readDp("power", 1) == 0) {
                        1
                    } else {
                        0
                    }
                    updateDp("power", tempInt)
                    if (tempInt == 1) {
                        here.liangTv.text = readDp("brightness", "0")
                        // The label shows 2700 + 33 × step: step 100 shows 6000 and step 0 shows
                        // 2700. The stored text is parsed with toInt(), so a non-numeric value
                        // throws here.
                        here.seTv.text = (2700 + 33 * readDp("temperature", "100").toInt()).toString()
                        here.mInitCpTemperatureSeek.setPositionNoChangeListener(readDp("brightness", 0))
                        here.mInitCpTemperatureBackground.setPositionNoChangeListener(readDp("temperature", 0))
                        here.mInitCpTemperatureSeek.setHasTouch(true)
                        here.mInitCpTemperatureBackground.setHasTouch(true)
                        here.mInitCpVerticalLinPicker.setHasTouch(true)
                        here.linSeekLin.alpha = 1.0f
                    } else {
                        // Off state: the labels show 0 and 2700, both sliders go to 0, and all
                        // three controls stop taking touch while the slider row is dimmed.
                        here.liangTv.text = "0"
                        here.seTv.text = "2700"
                        here.mInitCpTemperatureSeek.setPositionNoChangeListener(0)
                        here.mInitCpTemperatureBackground.setPositionNoChangeListener(0)
                        here.mInitCpTemperatureSeek.setHasTouch(false)
                        here.mInitCpTemperatureBackground.setHasTouch(false)
                        here.mInitCpVerticalLinPicker.setHasTouch(false)
                        here.linSeekLin.alpha = 0.5f
                    }
                    // Both directions clear every shutdown field and stop the countdown, so any
                    // power change cancels a pending timer.
                    updateDp("shutdownTimeState", 0)
                    updateDp("shutdownTimeLong", 0)
                    updateDp("shutdownTimeLongHour", 0)
                    updateDp("shutdownTimeLongMinute", 0)
                    updateDp("shutdownTimeLongSecond", 0)
                    stopCountdown()
                    here.mInitLlShutdownTimeImage.setImageResource(R.drawable.shape_circle_transparent)
                    here.mInitLlShutdownTime.setTextColor(Color.parseColor("#ffffff"))
                    here.mInitLlShutdownTimeInt.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll { }
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                    plushStop()
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    plushStop()
                }
            }
            return@setOnTouchListener true
        }
        //亮度
        here.mInitCpTemperatureSeek.setTouchListener(object : ExtSeekBar.ProgressListener {
            override fun onProgressChanged(pos: Int) {
                val dps = createDps()
                // Brightness 0 is stored and shown as 1. The same clamp is repeated in
                // onStartTracking, onStopTracking and both vertical picker handlers.
                if (pos == 0) {
                    dps.put("brightness", 1.toString())
                    here.liangTv.text = 1.toString()
                } else {
                    dps.put("brightness", pos.toString())
                    here.liangTv.text = pos.toString()
                }
                updateDps(dps)
                if (lastDragTime == 0L || System.currentTimeMillis() - lastDragTime > 100) {
                    lastDragTime = System.currentTimeMillis()
                    plushAll { }
                }
            }

            // The start of a drag calls plushAll without the throttle and leaves lastDragTime
            // unchanged.
            override fun onStartTracking(pos: Int) {
                val dps = createDps()
                if (pos == 0) {
                    dps.put("brightness", 1.toString())
                    here.liangTv.text = 1.toString()
                } else {
                    dps.put("brightness", pos.toString())
                    here.liangTv.text = pos.toString()
                }
                updateDps(dps)
                plushAll { }
            }

            // End of a drag: plushAll, then plushStop, then update(), the same order used by the
            // other finishing handlers.
            override fun onStopTracking(pos: Int) {
                val dps = createDps()
                if (pos == 0) {
                    dps.put("brightness", 1.toString())
                    here.liangTv.text = 1.toString()
                } else {
                    dps.put("brightness", pos.toString())
                    here.liangTv.text = pos.toString()
                }
                updateDps(dps)
                plushAll { }
                plushStop()
                update()
            }
        })
        //色温
        here.mInitCpTemperatureBackground.setTouchListener(object : ExtSeekBar2.ProgressListener {
            override fun onProgressChanged(pos: Int) {
                val dps = createDps()
                dps.put("temperature", pos.toString())
                // The raw step is stored while the label shows 2700 + 33 × pos; pos 50 stores "50"
                // and shows 4350.
                here.seTv.text = (2700 + 33 * pos).toString()
                updateDps(dps)
                if (lastDragTime == 0L || System.currentTimeMillis() - lastDragTime > 100) {
                    lastDragTime = System.currentTimeMillis()
                    plushAll { }
                }
            }

            override fun onStartTracking(pos: Int) {
                val dps = createDps()
                dps.put("temperature", pos.toString())
                here.seTv.text = (2700 + 33 * pos).toString()
                updateDps(dps)
                plushAll { }
            }

            override fun onStopTracking(pos: Int) {
                val dps = createDps()
                dps.put("temperature", pos.toString())
                here.seTv.text = (2700 + 33 * pos).toString()
                updateDps(dps)
                plushAll { }
                plushStop()
                update()
            }
        })
        //定时
        here.mInitLlShutdownTimeImage.setOnClickListener {
            // One-hour quick timer toggle, blocked when power reads 0; a missing power value
            // counts as on.
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }
            val dps = createDps()
            if (readDp("shutdownTimeState", 0) == 0) {
                // The end time is absolute, now + 3,600,000 ms + 1,000 ms, stored as a string; at
                // now = 1,000,000 it stores "4601000". State 2 is set here and becomes 1 further
                // down, after plushAll and plushStop.
                updateDp("shutdownTimeLong", (System.currentTimeMillis() + 60 * 60 * 1000 + 1000).toString())
                updateDp("shutdownTimeState", 2)
                updateDp("shutdownTimeLongHour", 1)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
            } else {
                updateDp("shutdownTimeState", 0)
                // The "0" end time goes both into the dps map, which updateDps sends below, and
                // through updateDp.
                dps.put("shutdownTimeLong", "0")
                updateDp("shutdownTimeLong", 0)
                updateDp("shutdownTimeLongHour", 0)
                updateDp("shutdownTimeLongMinute", 0)
                updateDp("shutdownTimeLongSecond", 0)
            }
            // In the enabling branch nothing has been put into dps by this point; only the
            // cancelling branch adds a value.
            updateDps(dps)
            plushAll { }
            plushStop()
            // Moves state 2 to 1 after the plush calls; startCountdown only draws and ticks when
            // readDp reports state 1.
            if (readDp("shutdownTimeState", 0) == 2) {
                dps.put("shutdownTimeState", 1.toString())
                updateDps(dps)
            }
            // Any nonzero state starts the countdown, and startCountdown itself checks for 1.
            if (readDp("shutdownTimeState", 0) == 0) {
                stopCountdown()
            } else {
                startCountdown()
            }
        }
        //纵向可调整线性调节器
        here.mInitCpVerticalLinPicker.setTouchListener(object : TouchLinView.OnTouchLinListener {
            // The horizontal axis sets temperature and tints the background from warm to white:
            // red is fixed at 255, g = 165 + 0.9 × p and b = 2.55 × p, so p = 0 gives (255, 165,
            // 0) and p = 100 gives (255, 255, 255). Unlike the seek bars, this finishing callback
            // calls plushAll but neither plushStop nor update().
            override fun onHorizontalChanged(progress: Int) {
                val dps = createDps()
                dps.put("temperature", progress.toString())
                here.seTv.text = (progress * 33 + 2700).toString()
                updateDps(dps)
                plushAll { }
                val g = 165 + (0.9f * progress).toInt()
                Logger.logInfo("g:$g")
                here.mInitLlBackgroundRgb.setColorRgb(255, g, (progress * 2.55).toInt())
            }

            override fun onHorizontalChanging(progress: Int) {
                val dps = createDps()
                dps.put("temperature", progress.toString())
                here.seTv.text = (progress * 33 + 2700).toString()
                updateDps(dps)
                if (lastDragTime == 0L || System.currentTimeMillis() - lastDragTime > 100) {
                    lastDragTime = System.currentTimeMillis()
                    plushAll { }
                }
                val g = 165 + (0.9f * progress).toInt()
                Logger.logInfo("g:$g")
                here.mInitLlBackgroundRgb.setColorRgb(255, g, (progress * 2.55).toInt())
            }

            // The vertical axis sets brightness with the same 0-to-1 clamp and fades the blur
            // layer with alpha = 0.6 − 0.002 × p, so p = 100 gives 0.4 and p = 0 gives 0.6. The
            // alpha uses the raw progress, not the clamped value.
            override fun onVerticalChanged(progress: Int) {
                val dps = createDps()
                if (progress == 0) {
                    dps.put("brightness", 1.toString())
                    here.liangTv.text = 1.toString()
                } else {
                    dps.put("brightness", progress.toString())
                    here.liangTv.text = progress.toString()
                }
                updateDps(dps)
                plushAll { }
                here.blurBgLin.alpha = 0.6f - progress.toFloat() * 0.002f
            }

            override fun onVerticalChanging(progress: Int) {
                val dps = createDps()
                if (progress == 0) {
                    dps.put("brightness", 1.toString())
                    here.liangTv.text = 1.toString()
                } else {
                    dps.put("brightness", progress.toString())
                    here.liangTv.text = progress.toString()
                }
                updateDps(dps)
                if (lastDragTime == 0L || System.currentTimeMillis() - lastDragTime > 100) {
                    lastDragTime = System.currentTimeMillis()
                    plushAll { }
                }
                here.blurBgLin.alpha = 0.6f - progress.toFloat() * 0.002f
            }
        })
        //辅助开关
        here.mInitLlSlider.setOnClickListener {
            // Auxiliary light toggle, blocked when power reads 0.
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }
            val dps = createDps()
            // The new value is computed before updateDp below changes the stored one, so dps and
            // the stored state agree: a stored 0 puts "1", and anything else puts "0".
            dps.put("auxiliaryLight", (if (readDp("auxiliaryLight", 0) == 0) 1 else 0).toString())
            //如果是关
            if (readDp("auxiliaryLight", 0) == 0) {
                updateDp("auxiliaryLight", 1)
                here.mInitLlAuxiliaryLightsImage.setImageResource(R.drawable.shape_circle_white)
                here.mInitLlAuxiliaryLight.setTextColor(Color.parseColor("#66ffffff"))
                here.mInitLlAuxiliaryLightInt.setTextColor(Color.parseColor("#ffffff"))
            } else {
                updateDp("auxiliaryLight", 0)
                here.mInitLlAuxiliaryLightsImage.setImageResource(R.drawable.shape_circle_transparent)
                here.mInitLlAuxiliaryLight.setTextColor(Color.parseColor("#ffffff"))
                here.mInitLlAuxiliaryLightInt.setTextColor(Color.parseColor("#66ffffff"))
            }
            updateDps(dps)
            plushAll { }
            plushStop()
        }
        //定时选择
        here.mInitLlTimerSelect.setOnClickListener {
            // The timer dialog is blocked too while power reads 0.
            if (readDp("power", 1) == 0) {
                FloatTip.getInstance().showInfo("灯未打开")
                return@setOnClickListener
            }
            //弹出定时窗口
            val screen = DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen
            screen.setButtonClickListener(object : TimerSelectDialogScreen.TimeSelectListener {
                override fun onTimeSelected(screen: DialogScreen<ViewBinding>, hour: Int, minute: Int) {
                    val dps = createDps()
                    dps.put("shutdownTimeState", 2.toString())
                    // End time = now + hour × 3,600,000 + minute × 60,000 + 1,000 ms; 2 h 30 min
                    // adds 9,001,000 ms. The products are computed in Int before they are added to
                    // the Long time.
                    dps.put("shutdownTimeLong", (System.currentTimeMillis() + hour * 60 * 60 * 1000 + minute * 60 * 1000 + 1000).toString())
                    dps.put("shutdownTimeLongHour", hour.toString())
                    dps.put("shutdownTimeLongMinute", minute.toString())
                    dps.put("shutdownTimeLongSecond", 0.toString())
                    // The label and the active style are drawn from the end time held in dps.
                    runUi {
                        here.timeTv.text = TimeFormatter.format(dps["shutdownTimeLong"]!!.toLong() - System.currentTimeMillis())
                        here.mInitLlShutdownTimeImage.setImageResource(R.drawable.shape_circle_white)
                        here.mInitLlShutdownTime.setTextColor(Color.parseColor("#66ffffff"))
                        here.mInitLlShutdownTimeInt.setTextColor(Color.parseColor("#ffffff"))
                    }
                    // The same two-step state as the quick timer: send with state 2, call plushAll
                    // and plushStop, then store state 1 before startCountdown, which needs 1. The
                    // dialog is closed only after that.
                    updateDps(dps)
                    plushAll { }
                    plushStop()
                    dps.put("shutdownTimeState", 1.toString())
                    updateDps(dps)
                    startCountdown()
                    screen.closeEx()
                    update()
                }

            }).open(fragmentManager)
        }
        //刷新UI
        refreshUi(true)
    }


    /**
     * Redraws every control from the stored dp values. one picks the slider setter: true (from
     * mainInit) uses setPositionNoChangeListener2, and false (from device updates) uses
     * setPositionNoChangeListener. With power on it calls startCountdown, which draws only when
     * the state is 1; with power off it does not call stopCountdown.
     */
    fun refreshUi(one: Boolean) {
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        //辅助开关
        if (readDp("auxiliaryLight", 0) == 1) {
            here.mInitLlAuxiliaryLightsImage.setImageResource(R.drawable.shape_circle_white)
            here.mInitLlAuxiliaryLight.setTextColor(Color.parseColor("#66ffffff"))
            here.mInitLlAuxiliaryLightInt.setTextColor(Color.parseColor("#ffffff"))
        } else {
            here.mInitLlAuxiliaryLightsImage.setImageResource(R.drawable.shape_circle_transparent)
            here.mInitLlAuxiliaryLight.setTextColor(Color.parseColor("#ffffff"))
            here.mInitLlAuxiliaryLightInt.setTextColor(Color.parseColor("#66ffffff"))
        }
        // Power on restores labels, slider positions, picker progress and touch, and treats
        // missing brightness and temperature as 100.
        if (readDp("power", 1) == 1) {
            //亮度
            here.liangTv.text = readDp("brightness", "100")
            if (one) {
                here.mInitCpTemperatureSeek.setPositionNoChangeListener2(readDp("brightness", 100))
                here.mInitCpTemperatureBackground.setPositionNoChangeListener2(readDp("temperature", 100))
            } else {
                here.mInitCpTemperatureSeek.setPositionNoChangeListener(readDp("brightness", 100))
                here.mInitCpTemperatureBackground.setPositionNoChangeListener(readDp("temperature", 100))
            }
            here.mInitCpVerticalLinPicker.setProgress(readDp("brightness", 100), readDp("temperature", 100))
            here.seTv.text = (2700 + 33 * readDp("temperature", "100").toInt()).toString()
            startCountdown()
            here.mInitCpVerticalLinPicker.setHasTouch(true)
            here.mInitCpTemperatureSeek.setHasTouch(true)
            here.mInitCpTemperatureBackground.setHasTouch(true)
            here.linSeekLin.alpha = 1.0f
            // The same fade formula as the picker's vertical axis; brightness 100 gives alpha 0.4.
            here.blurBgLin.alpha = 0.6f - readDp("brightness", 100) * 0.002f
        } else {
            if (one) {
                here.mInitCpTemperatureSeek.setPositionNoChangeListener2(0)
                here.mInitCpTemperatureBackground.setPositionNoChangeListener2(0)
            } else {
                here.mInitCpTemperatureSeek.setPositionNoChangeListener(0)
                here.mInitCpTemperatureBackground.setPositionNoChangeListener(0)
            }
            here.mInitCpVerticalLinPicker.setProgress(0, 0)
            here.liangTv.text = "0"
            here.seTv.text = "2700"
            here.mInitCpVerticalLinPicker.setHasTouch(false)
            here.mInitCpTemperatureSeek.setHasTouch(false)
            here.mInitCpTemperatureBackground.setHasTouch(false)
            here.linSeekLin.alpha = 0.5f
            here.blurBgLin.alpha = 0.6f
        }
        // Wheel visibility follows rgbSelected, which the top panel toggle sets.
        if (readDp("rgbSelected", 0) == 1) {
            here.touchColorView.visibility = View.VISIBLE
        } else {
            here.touchColorView.visibility = View.GONE
        }
        // The background tint always comes from temperature, even when the light is off, and never
        // from the stored red, green and blue; temperature 100 gives white.
        here.mInitLlBackgroundRgb.setColorRgb(255, (readDp("temperature", 100) * 0.9f).toInt() + 165, (readDp("temperature", 100) * 2.55).toInt())
    }

    /**
     * Holds the running countdown timer, or null. startCountdown creates it, and stopCountdown
     * cancels and clears it.
     */
    var shutdownTimer: Timer? = null

    //开启定时计数
    fun startCountdown() {
        // Cancels any previous timer and asks runUi to reset the display before the new block
        // below is requested.
        stopCountdown()
        runUi {
            if (readDp("shutdownTimeState", 0) == 1) {
                // Draws the remaining time once right away; the timer then redraws every 1000 ms,
                // starting with no delay.
                here.timeTv.text = TimeFormatter.format(readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis())
                here.mInitLlShutdownTimeImage.setImageResource(R.drawable.shape_circle_white)
                here.mInitLlShutdownTime.setTextColor(Color.parseColor("#66ffffff"))
                here.mInitLlShutdownTimeInt.setTextColor(Color.parseColor("#ffffff"))
                shutdownTimer = Timer()
                shutdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // Reads the end time on each tick, so a value stored later by another
                        // handler is used from the next second. Once the end time has passed, the
                        // tick calls stopCountdown from the timer thread, which cancels this timer
                        // and requests the reset display through runUi.
                        val time: Long = readLongDp("shutdownTimeLong", 0)
                        if (time - System.currentTimeMillis() < 0) {
                            stopCountdown()
                        } else {
                            runUi {
                                here.timeTv.text = TimeFormatter.format(time - System.currentTimeMillis())
                            }
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    //停止定时计数
    @SuppressLint("SetTextI18n")
    fun stopCountdown() {
        // Resets the display to 00:00:00 with the inactive style; the stored shutdownTime dp
        // values are not cleared here.
        runUi {
            here.timeTv.text = "00:00:00"
            here.mInitLlShutdownTimeImage.setImageResource(R.drawable.shape_circle_transparent)
            here.mInitLlShutdownTime.setTextColor(Color.parseColor("#ffffff"))
            here.mInitLlShutdownTimeInt.setTextColor(Color.parseColor("#66ffffff"))
        }
        if (shutdownTimer != null) {
            shutdownTimer!!.cancel()
            shutdownTimer = null
        }
    }

    /**
     * Stops the countdown, then unsubscribes with the same listener given to subscribeDevices. If
     * the device or the listener is null, the !! throws; that error, like any failure of the call,
     * is caught and only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountdown()
        try {
            SmartHomeManager.instance.unsubscribeDevices(deviceNoTi()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            Logger.logError("解绑失败")
        }
    }

    /**
     * Set in initDevice and passed to both subscribeDevices and unsubscribeDevices.
     */
    var deviceListener: DeviceCallback? = null

    /**
     * Reads each dp key this screen uses with its default, calls update(), and only after that
     * builds and subscribes the device listener.
     */
    fun initDevice() {
        readDp("power", "1")
        readDp("rgbSelected", "0")
        readDp("red", "255")
        readDp("green", "255")
        readDp("blue", "255")
        readDp("brightness", "100")
        readDp("temperature", "100")
        readDp("shutdownTimeState", "0")
        readLongDp("shutdownTimeLong", 0L)
        readDp("shutdownTimeLongHour", "0")
        readDp("shutdownTimeLongMinute", "0")
        readDp("shutdownTimeLongSecond", "0")
        readDp("auxiliaryLight", "0")
        update()
        deviceListener = object : DeviceCallback {
            override fun onDeviceUpdated(deviceBean: DeviceBean) {
                // Writes the updated bean into the app-wide nested list at the home, room and
                // device indices kept in SmartApp.numData, then redraws with refreshUi(false). A
                // null list throws at !!, and so does an index out of range.
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber].deviceList!!.list!![SmartApp.numData.deviceSelect] = deviceBean
                refreshUi(false)
            }

            override fun onOnlineChanged(online: Boolean) {

            }

            override fun onIdsChanged(dpLists: List<Int>) {

            }
        }
        try {
            // If devId is null or subscribing throws, the screen closes after 300 ms and shows a
            // tip asking the user to open it again.
            SmartHomeManager.instance.subscribeDevices(device()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            TaskCallback.delay(300L) {
                closeEx()
                FloatTip.getInstance().showInfo("设备异常，请重新的打开")
            }
        }

    }

    /**
     * 设备信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        // Runs on the main thread for each DeviceListRefreshEvent and refreshes only the device
        // and room names, not the controls.
        Logger.logInfo("更新信息")
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
    }

    /**
     * Shared by every throttled drag handler; 0 means no throttled call has happened yet, so the
     * first move always calls plushAll.
     */
    var lastDragTime: Long = 0
}
