/*
 * Drives the hot water bottle device's screen: mainInit calls readDp for the power point, makes
 * the button row open device settings and the icon image close the screen, hands control-panel
 * touches to HotWaterBottlePowerToggleListener, and fills the device and room names.
 * onMessageEvent refreshes those two names on the main thread whenever a device list refresh event
 * is posted.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import com.ralvanix.smartruixin.databinding.HotWaterBottleScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent

@ScreenStyle(blackFont = false)
class HotWaterBottleScreen : BaseOperationScreen<HotWaterBottleScreenLayoutBinding>() {

    fun queryPower() {
        readDp("power", "1")
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        queryPower()
        val binding: HotWaterBottleScreenLayoutBinding = here

        binding.buttonRow.setOnClickListener {
            openDeviceSetting()
        }

        binding.iconImage.setOnClickListener {
            closeEx()
        }

        // The listener is given this screen, and every readDp and updateDp it makes is called on
        // it.
        binding.controlPanel.setOnTouchListener(HotWaterBottlePowerToggleListener(binding, this))
        binding.deviceName.text = device()?.name
        binding.positionName.text = RoomRepository.getSelectedRoom()?.name
        binding.colorBackground.setColorRgb(0, 227, 255)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        val binding: HotWaterBottleScreenLayoutBinding = here
        binding.deviceName.text = device()?.name
        binding.positionName.text = RoomRepository.getSelectedRoom()?.name

    }
}
