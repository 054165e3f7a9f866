package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import app.base.kit.annotation.StatusBarStyle
import app.ui.Logger
import com.ralvanix.smartruixin.databinding.SmoketLampblackMachineScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@StatusBarStyle(blackFont = false)
class SmokeLampblackMachineScreen : BaseOperationScreen<SmoketLampblackMachineScreenLayoutBinding>() {
    /**
     * Only power is seeded; name and room are refreshed from DeviceListRefreshEvent, not from
     * device pushes.
     */
    fun initDeviceState() {
        readDp("power", "1")
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        initDeviceState()
        getHere().actionPanel.setOnClickListener { openDeviceSetting() }
        getHere().backIcon.setOnClickListener { closeEx() }
        getHere().contentPanel.setOnTouchListener(SmokeToggleTouchListener(getHere(), this))
        getHere().deviceName.text = device()?.name
        getHere().positionName.text = RoomRepository.getSelectedRoom()?.name
        getHere().colorBackground.setRgbColor(0xA3, 0xFF, 0x4D)
    }

    /**
     * Runs on the main thread because it writes views, and is delivered only while this screen is
     * registered on EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        getHere().deviceName.text = device()?.name
        getHere().positionName.text = RoomRepository.getSelectedRoom()?.name
    }
}
