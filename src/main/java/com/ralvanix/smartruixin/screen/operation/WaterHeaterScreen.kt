/*
 * Builds the water heater control screen on BaseOperationScreen, in the same shape as the washing
 * machine screen but with its own binding, listener and background colour. mainInit hooks up
 * navigation, settings and the power toggle, and it fills the name and room labels. A main-thread
 * EventBus subscriber refreshes those labels after a DeviceListRefreshEvent.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import com.ralvanix.smartruixin.databinding.WaterHeaterScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//热水器控制界面
@ScreenStyle(blackFont = false)
class WaterHeaterScreen :
    BaseOperationScreen<WaterHeaterScreenLayoutBinding>() {

    fun readPowerOnDefault() {
        readDp("power", "1")
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        readPowerOnDefault()
        // Within run, this is the WaterHeaterScreenLayoutBinding, which the power listener needs
        // together with this@WaterHeaterScreen.
        here.run {
            buttonLayout.setOnClickListener {
                openDeviceSetting()
            }
            backImage.setOnClickListener {
                closeEx()
            }
//            电源
            contentLayout.setOnTouchListener(WaterHeaterPowerTouchListener(this, this@WaterHeaterScreen))
//            名称
            deviceName.text = device()?.name
//           房间
            positionName.text = RoomRepository.getSelectedRoom()?.name
//            颜色
            colorBg.setColorRgb(208, 255, 206)
        }
    }

    /**
     * Runs on the main thread, so the labels can be updated directly. A missing device or room
     * leaves null text.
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
