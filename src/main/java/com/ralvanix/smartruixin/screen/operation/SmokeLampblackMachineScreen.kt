/*
 * Operation screen for a smoke-lampblack machine whose only control is a press-to-toggle on
 * contentPanel, handled by SmokeToggleTouchListener. mainInit reads the stored power point, wires
 * the navigation clicks and fills in the device and room names and the background colour.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import com.ralvanix.smartruixin.databinding.SmoketLampblackMachineScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ScreenStyle(blackFont = false)
class SmokeLampblackMachineScreen : BaseOperationScreen<SmoketLampblackMachineScreenLayoutBinding>() {
    fun initDeviceState() {
        readDp("power", "1")
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        initDeviceState()
        here.actionPanel.setOnClickListener { openDeviceSetting() }
        here.backIcon.setOnClickListener { closeEx() }
        here.contentPanel.setOnTouchListener(SmokeToggleTouchListener(here, this))
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        here.colorBackground.setColorRgb(0xA3, 0xFF, 0x4D)
    }

    /**
     * Runs on the main thread for each DeviceListRefreshEvent delivered to this screen and
     * rewrites the device and room names from current data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
    }
}
