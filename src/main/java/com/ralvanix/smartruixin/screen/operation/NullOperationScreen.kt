/*
 * Shows a placeholder screen: mainInit calls readDp for the power point, wires the device-setting
 * and back actions, labels the device "不支持" (unsupported) with an empty room, and paints the
 * background.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import com.ralvanix.smartruixin.databinding.NullScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent

@ScreenStyle(blackFont = false)
class NullOperationScreen : BaseOperationScreen<NullScreenLayoutBinding>() {

    fun queryPower() {
        readDp("power", "1")
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        queryPower()
        val binding = here

        binding.linearLayout.setOnClickListener {
            openDeviceSetting()
        }
        binding.imageView.setOnClickListener {
            closeEx()
        }

        binding.deviceName.text = "不支持"
        binding.positionName.text = ""

        binding.colorBgView.setColorRgb(200, 255, 200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        val binding = here
        binding.deviceName.text = device()?.name
        binding.positionName.text = RoomRepository.getSelectedRoom()?.name

    }
}
