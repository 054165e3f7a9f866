/*
 * Handles taps on a device row in two modes, chosen by the shared RoomChildFragment.editMode flag.
 * In normal mode it records the device id in SmartApp.numData and sets
 * MainScreen.only.afterHorAnim. It then opens a screen by the numeric device type, first copying
 * group entries (isGroupValue "2") into a GroupBean. In edit mode the selection is kept on the
 * DeviceBean's select field, which flips between "0" and "1" with the tick image.
 */
package com.ralvanix.smartruixin.screen.main

import android.view.View
import android.widget.ImageView
import app.screen.dispatch.ScreenRouter
import app.ui.Logger
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.screen.MainScreen
import com.universal.adapter.UniversalViewHolder

// 设备点击事件
internal class DeviceClickListener(private val device: DeviceBean, private val holder: UniversalViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        Logger.logInfo("触发:")
        if (!RoomChildFragment.editMode) {
            Logger.logInfo("打开类型:${device.type}")

            // 保存当前点击选择的设备主键id
            SmartApp.numData.deviceSelectId = device.devId!!
            MainScreen.only.afterHorAnim = true
            if (device.isGroupValue == "2") {

                val bean = GroupBean().apply {
                    name= device.name
                    homeId= device.homeId
                    roomId= device.roomId
                    type= device.type
                    groupId= device.groupId
                    dpList= device.dpList
                }
                // 根据设备类型进入不同类型的场景
                ScreenRouter.openGroupScreen(device.type!!.toInt(), bean)
            } else {
                // 根据设备类型进入不同类型的场景
                ScreenRouter.openScreen(device.type!!.toInt())
            }
        } else {
            val imageView = holder.vbi(R.id.tick) as ImageView
            // "1" becomes "0" and "0" becomes "1"; any other value, including null, becomes "0"
            // and shows the default tick.
            if (device.select == "0") {
                device.select = "1"
            } else {
                device.select = "0"
            }
            if (device.select == "0") {
                imageView.setImageResource(R.mipmap.check_def2)
            } else {
                imageView.setImageResource(R.mipmap.check_click2)
            }
        }
    }

}
