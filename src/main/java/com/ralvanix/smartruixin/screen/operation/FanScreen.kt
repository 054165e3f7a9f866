/*
 * Drives the fan device's screen: mainInit calls readDp for the power point, wires the
 * device-setting and back buttons, and hands header touches to FanPowerToggleListener, with this
 * screen as the target of its data-point reads and writes. It also fills the device and room
 * names, which onMessageEvent refreshes when a device list refresh event arrives.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import com.ralvanix.smartruixin.databinding.FanScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent

@ScreenStyle(blackFont = false)
class FanScreen : BaseOperationScreen<FanScreenLayoutBinding>() {

    fun queryPower() {
        readDp("power", "1")
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        queryPower()
        val binding = here

        binding.listLayout.setOnClickListener {
            openDeviceSetting()
        }
        binding.backImageView.setOnClickListener {
            closeEx()
        }

        binding.headerLayout.setOnTouchListener(FanPowerToggleListener(binding, this))
        // A null device or selected room gives a null text, which leaves the label empty.
        binding.deviceName.text = device()?.name
        binding.positionName.text = RoomRepository.getSelectedRoom()?.name

        binding.colorBackground.setColorRgb(125, 255, 193)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        val binding = here
        binding.deviceName.text = device()?.name
        binding.positionName.text = RoomRepository.getSelectedRoom()?.name
    }

}
