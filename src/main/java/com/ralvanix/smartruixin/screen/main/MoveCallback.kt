/*
 * Handles the server reply to a device move request for one RoomChildFragment, on the thread
 * LoadingHelper.dismiss runs its block on. On code 200 it writes the returned device list into the
 * current room of SmartApp.userData and normalizes homes. It then reloads the room from
 * DeviceManager, drops entries whose isGroupValue is "1", and refreshes dpAdapter. Unlike
 * DeleteCallback, it posts no DeviceListRefreshEvent, never switches to the empty adapter, and
 * refreshes only on success.
 */
package com.ralvanix.smartruixin.screen.main

import app.data.DeviceManager
import app.data.HomeRepository
import app.alraro.FloatTip
import app.network.ResultObserver
import app.alraro.LoadingHelper
import app.ui.Logger
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.core.SmartApp

internal class MoveCallback(private val fragment: RoomChildFragment) :
    ResultObserver<BaseEn<ListBean<DeviceBean>>>() {

    override fun onResult(en: BaseEn<ListBean<DeviceBean>>?, e1: Throwable?, i: Int) {
        LoadingHelper.dismiss {
            // This is reset before the when, so edit mode ends for every code, including failures.
            RoomChildFragment.editMode = false

            when (i) {
                200 -> {
                    FloatTip.getInstance().showSuccess("移动成功")
                    Logger.logInfo("移动成功")

                    // Write the server response back into the current room
                    val liveDeviceListBean = SmartApp.userData.homeListBean
                    val liveHomeBeanNumber = SmartApp.numData.homeBeanNumber
                    val currentHomeObj = liveDeviceListBean[liveHomeBeanNumber]
                    val currentRoomObj = currentHomeObj.roomList?.get(fragment.roomNum)!!
                    // A 200 reply must carry en and en.d; a null in either throws inside the
                    // dismiss block.
                    currentRoomObj.deviceList = en!!.d!!

                    HomeRepository.normalizeHomes()

                    // Reload the room's devices for the adapter
                    val updatedHomeObj = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]
                    val updatedRoomObj = updatedHomeObj.roomList!![fragment.roomNum]
                    fragment.devices.clear()
                    fragment.devices.addAll(DeviceManager.getRoomDevices(updatedRoomObj.roomId!!))

                    val displayNonAuto = ArrayList<DeviceBean>()
                    for (dev in fragment.devices) {
                        if (dev.isGroupValue != "1") {
                            displayNonAuto.add(dev)
                        }
                    }
                    fragment.devices.clear()
                    fragment.devices.addAll(displayNonAuto)
                    // Only the 200 branch notifies the adapter, so after a 404 or other code the
                    // list is not redrawn even though editMode has already been cleared.
                    fragment.dpAdapter.notifyDataSetChanged()
                }
                404 -> {
                    FloatTip.getInstance().showInfo("网络异常")
                    Logger.logInfo("网络异常")
                }
                else -> {
                    FloatTip.getInstance().showInfo("移动失败")
                    Logger.logInfo("移动失败")
                }
            }
        }
    }
}
