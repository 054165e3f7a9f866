/*
 * Shows the thermometer screen, which acts as a power switch for its device. On start it requests
 * the power value, links the info layout to device settings and the back image to closing, and
 * fills in the device and room names. Releasing a press on the content layout toggles power, sets
 * brightness and temperature to match, clears the shutdown timer values, recolours the image and
 * text, and then calls plushAll followed by plushStop. A device list refresh event renews both
 * names.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import app.net.response.ReplyCodeLoggerFirst
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.ThermometerScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ScreenStyle(
    blackFont = false
)
class ThermometerScreen : BaseOperationScreen<ThermometerScreenLayoutBinding>() {

    fun requestPowerState() {
        readDp("power", "1")
    }

    /**
     * 界面加载完毕
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        requestPowerState()
        here.infoLayout.setOnClickListener {
            openDeviceSetting()
        }

        here.backImage.setOnClickListener {
            closeEx()
        }

        // The listener always returns true, so the layout handles the whole gesture itself. It is
        // dimmed to half alpha while pressed and restored on release or cancel, and move events
        // pass through unchanged.
        here.contentLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1F
                    // The toggle maps 0 to 1 and every other value to 0. For example, a reading of
                    // 1 gives 0 and a reading of 5 also gives 0.
                    var lightState = readDp("power", 1)
                    lightState = if (lightState == 0) {
                        1
                    } else {
                        0
                    }
                    updateDp("power", lightState)
                    // Power on sets brightness and temperature to 100; power off sets both to 0.
                    if (lightState == 1) {
                        updateDp("brightness", 100)
                        updateDp("temperature", 100)
                    } else {
                        updateDp("brightness", 0)
                        updateDp("temperature", 0)
                    }
                    // Any shutdown timer is reset to 0 on every toggle.
                    updateDp("shutdownTimeState", 0)
                    updateDp("shutdownTimeLong", 0)
                    here.thermometerImage.setImageResource(R.drawable.switch_icon1)
                    here.valueText.setTextColor(Color.parseColor("#ffffff"))
                    // The unit text uses white at alpha 0x66, roughly 40 percent, so it sits
                    // behind the fully white value text.
                    here.unitText.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll(ReplyCodeLoggerFirst)
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1F
                }
            }
            true
        }

        // A null device or room gives null text, which the view shows as empty.
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        // Background tint as red, green, blue
        here.colorBackground.setColorRgb(255, 107, 107)
    }

    // 消息接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        // Runs on the main thread and repeats the name setup from mainInit, so later renames or
        // room changes show up here.
        Logger.logInfo("更新信息")
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
    }
}
