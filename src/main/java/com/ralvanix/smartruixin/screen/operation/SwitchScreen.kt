/*
 * Shows the control screen for one switchable device. On start it requests the power value, links
 * the action panel to device settings and the back icon to closing, and fills in the device and
 * room names. Releasing a press on the content panel flips power, sets brightness and temperature
 * to match, zeroes both shutdown timer values, restyles the icon and text, and then calls plushAll
 * before plushStop. Each device list refresh event fills in the names again.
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
import com.ralvanix.smartruixin.databinding.SwitchScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ScreenStyle(
    blackFont = false
)
class SwitchScreen : BaseOperationScreen<SwitchScreenLayoutBinding>() {

    fun requestPowerState() {
        readDp("power", "1")
    }

    /**
     * 界面加载完毕
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        requestPowerState()
        here.actionPanel.setOnClickListener {
            openDeviceSetting()
        }
        here.backIcon.setOnClickListener {
            closeEx()
        }

        // Returning true consumes every event, so this panel never gets click callbacks. Only
        // DOWN, UP and CANCEL are handled, and the alpha is restored on both UP and CANCEL so a
        // cancelled press does not leave the panel dimmed.
        here.contentPanel.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1F
                    // Only 0 becomes 1; any other value becomes 0. For example, 1 gives 0 and 2
                    // also gives 0, so an unexpected value switches the device off.
                    var lightState = readDp("power", 1)
                    lightState = if (lightState == 0) {
                        1
                    } else {
                        0
                    }
                    updateDp("power", lightState)
                    // Brightness and temperature follow power together: 100 for both when on, 0
                    // for both when off.
                    if (lightState == 1) {
                        updateDp("brightness", 100)
                        updateDp("temperature", 100)
                    } else {
                        updateDp("brightness", 0)
                        updateDp("temperature", 0)
                    }
                    // Both shutdown timer values are cleared on every toggle, whichever way power
                    // went.
                    updateDp("shutdownTimeState", 0)
                    updateDp("shutdownTimeLong", 0)
                    here.actionIcon.setImageResource(R.drawable.switch_icon1)
                    here.subtitleText.setTextColor(Color.parseColor("#ffffff"))
                    // #66ffffff is white with alpha 0x66, about 40 percent opacity, so the value
                    // shows dimmer than the subtitle.
                    here.valueText.setTextColor(Color.parseColor("#66ffffff"))
                    plushAll(ReplyCodeLoggerFirst)
                    plushStop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1F
                }
            }
            true
        }

        // If there is no device or no selected room, null is set and the text view shows empty.
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name

        // Background tint as red, green, blue
        here.colorBackground.setColorRgb(185, 255, 179)
    }

    // 消息接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        // The event is delivered on the main thread, so the views can be updated directly.
        Logger.logInfo("更新信息")
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
    }

}
