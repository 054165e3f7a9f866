/*
 * Builds the washing machine control screen on BaseOperationScreen. mainInit wires the back,
 * settings and power controls, then fills the device and room labels and the background colour. An
 * EventBus subscriber repeats the label step whenever the device list is refreshed. The power
 * listener receives both the binding and this screen, and it does its data reads and writes
 * through the screen.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import com.ralvanix.smartruixin.databinding.WashingMachineScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//洗衣机控制界面
@ScreenStyle(blackFont = false)
class WashingMachineScreen :
    BaseOperationScreen<WashingMachineScreenLayoutBinding>() {

    fun readPowerOnDefault() {
        readDp("power", "1")
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        // Runs first in mainInit, before any listener is attached.
        readPowerOnDefault()
        // Inside run, this refers to the layout binding, so the binding is what gets passed to the
        // power listener next to the qualified screen.
        here.run {
            buttonLayout.setOnClickListener {
                openDeviceSetting()
            }
            backImage.setOnClickListener {
                closeEx()
            }
//            电源
            contentLayout.setOnTouchListener(WashingMachinePowerTouchListener(this, this@WashingMachineScreen))
//            名称
            deviceName.text = device()?.name
//           房间
            positionName.text = RoomRepository.getSelectedRoom()?.name
//            颜色
            colorBg.setColorRgb(81, 158, 255)
        }
    }

    /**
     * Delivered on the main thread, so the labels are set directly. A null device or room gives
     * null text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        here.run {
            //            名称
            deviceName.text = device()?.name
//           房间
            positionName.text = RoomRepository.getSelectedRoom()?.name
        }
    }
}
