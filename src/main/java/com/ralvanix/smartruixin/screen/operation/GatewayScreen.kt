/*
 * Shows the gateway screen: mainInit calls readDp for the test point, wires the back and
 * device-setting buttons, fills the gateway's name and room, paints the background and writes a
 * device-count summary. Pressing the icon calls plushAll and releasing or cancelling calls
 * plushStop, so the two bracket the press instead of both following a release as in the power
 * toggle listeners. onMessageEvent later refreshes the names from device() and RoomRepository.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.GatewayScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.data.DeviceManager
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import app.net.response.ReplyCodeLoggerFirst

@ScreenStyle(blackFont = false)
class GatewayScreen : BaseOperationScreen<GatewayScreenLayoutBinding>() {

    fun queryTestState() {
        readDp("test", "1")
    }


    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        queryTestState()
        val binding: GatewayScreenLayoutBinding = here
        binding.backImageView.setOnClickListener {
            closeEx()
        }
        binding.listLayout.setOnClickListener {
            openDeviceSetting()
        }
        val gatewayBean = device()?.gatewayBean
        // Names are filled only when the device has a gatewayBean; otherwise both labels are left
        // as they were.
        if (gatewayBean != null) {
            binding.deviceName.text = gatewayBean.name
            // The room comes from the home and room indexes held in SmartApp.numData, not from
            // RoomRepository as in onMessageEvent.
            binding.positionName.text = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(SmartApp.numData.roomBeanNumber)!!.name
        }

        binding.colorBackground.setColorRgb(120, 255, 120)

        val dm: DeviceManager = DeviceManager

        val deviceCount: Int = dm.getSelectedRoomDevices().size
        val gatewayCount: Int = dm.getGateways().size
        val onlineCount: Int = dm.getActiveDevices().size
        // Offline is derived, not queried: 10 room devices with 7 active gives 3.
        val offlineCount: Int = deviceCount - onlineCount
        // The summary shows total devices and gateways on one line, online and offline counts on
        // the next.
        binding.infoTv.text = "全部设备${deviceCount}台，网关${gatewayCount}台\n在线${onlineCount}台，离线${offlineCount}台"

        binding.iconImageView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f // 点击变化透明度
                    plushAll(ReplyCodeLoggerFirst)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f // 恢复透明度
                    plushStop()
                }
            }
            true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
        val binding: GatewayScreenLayoutBinding = here
        binding.deviceName.text = device()?.name
        binding.positionName.text = RoomRepository.getSelectedRoom()?.name
    }


    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
