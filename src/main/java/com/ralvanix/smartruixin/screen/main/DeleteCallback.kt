/*
 * Handles the server reply to a device delete request for one RoomChildFragment. On code 200 it
 * stores the returned device list in the current room of SmartApp.userData and normalizes the
 * homes. It then rebuilds fragment.devices from DeviceManager, minus entries whose isGroupValue is
 * "1", and falls back to the empty adapter when none remain. Codes 404 and others only show and
 * log a message, and every code ends with an adapter refresh and a DeviceListRefreshEvent. The
 * room is found through SmartApp.numData.homeBeanNumber and fragment.roomNum, so both must still
 * point at valid entries when the reply arrives.
 */
package com.ralvanix.smartruixin.screen.main

import app.data.DeviceManager
import app.data.HomeRepository
import app.alraro.FloatTip
import app.model.event.DeviceListRefreshEvent
import app.network.ResultObserver
import app.alraro.LoadingHelper
import app.ui.Logger
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.core.SmartApp
import org.greenrobot.eventbus.EventBus

internal class DeleteCallback(private val fragment: RoomChildFragment) :
    ResultObserver<BaseEn<ListBean<DeviceBean>>>() {

    override fun onResult(en: BaseEn<ListBean<DeviceBean>>?, e1: Throwable?, i: Int) {
        // All fragment, adapter and shared-state changes go through LoadingHelper.dismiss (main thread) rather than the
        // thread that delivered the result.
        LoadingHelper.dismiss {
            // editMode is the shared flag that DeviceClickListener reads, so after any reply the
            // next tap opens a device again instead of toggling its tick.
            RoomChildFragment.editMode = false

            when (i) {
                200 -> {
                    FloatTip.getInstance().showSuccess("删除成功")
                    Logger.logInfo("删除成功")

                    // Write the server response back into the current room
                    val liveDeviceListBean = SmartApp.userData.homeListBean
                    val liveHomeBeanNumber = SmartApp.numData.homeBeanNumber
                    val currentHomeObj = liveDeviceListBean[liveHomeBeanNumber]
                    // A home without a room list, or a null en or en.d on a 200 reply, throws
                    // here.
                    val currentRoomObj = currentHomeObj.roomList?.get(fragment.roomNum)!!
                    currentRoomObj.deviceList = en!!.d!!

                    // The home and room are read again from SmartApp after this call instead of
                    // reusing currentHomeObj, so the reload sees what normalizeHomes left in
                    // homeListBean.
                    HomeRepository.normalizeHomes()

                    // Reload the room's devices for the adapter
                    val updatedHomeObj = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]
                    val updatedRoomObj = updatedHomeObj.roomList!![fragment.roomNum]
                    fragment.devices.clear()
                    // The adapter's list comes from DeviceManager by roomId, not straight from en.
                    fragment.devices.addAll(DeviceManager.getRoomDevices(updatedRoomObj.roomId!!))

                    // Drop devices whose group value is "1"
                    val displayNonAuto = ArrayList<DeviceBean>()
                    // For devices with isGroupValue "0", "1" and "2", only "0" and "2" stay; "2"
                    // marks the group entries that DeviceClickListener opens as groups.
                    for (dev in fragment.devices) {
                        if (dev.isGroupValue != "1") {
                            displayNonAuto.add(dev)
                        }
                    }
                    fragment.devices.clear()
                    fragment.devices.addAll(displayNonAuto)
                    if (fragment.devices.size == 0) {
                        fragment.setupEmptyAdapter()
                    }
                }
                404 -> {
                    FloatTip.getInstance().showInfo("网络异常")
                    Logger.logInfo("网络异常")
                }
                else -> {
                    FloatTip.getInstance().showInfo("删除失败")
                    Logger.logInfo("删除失败")
                }
            }

            // This runs after the when for every code, so the list is redrawn even when a failed
            // delete changed nothing.
            fragment.dpAdapter.notifyDataSetChanged()

            // Posted for every result code
            EventBus.getDefault().post(DeviceListRefreshEvent())
        }
    }
}
