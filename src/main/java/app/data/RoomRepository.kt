package app.data

import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.core.SmartApp

import app.sdk.SdkLogger

object RoomRepository {

    /**
     * homeBeanNumberMode 0 reads homeListBean, any other value homeListLocalBean, both indexed by
     * homeBeanNumber; the same split recurs below. Only the current home is searched, and the
     * first room holding the device is returned.
     */
    fun findRoomByDeviceId(deviceId: String):RoomBean? {
        val smartApp = SmartApp
        if (smartApp.numData.homeBeanNumberMode == 0) {
            for (j in smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList!!.indices) {
                for (i in 0 until (smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList!![j]!!.deviceList?.list?.size ?: 0)) {
                    val devId =
                        smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList?.get(j)?.deviceList
                            ?.list?.get(i)?.devId
                    if (devId == deviceId) {
                        return smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList!![j]
                    }
                }
            }
        } else {
            for (j in smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!.roomList!!
                    .indices) {
                for (i in 0 until (smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!.roomList!![j]!!.deviceList?.list?.size ?: 0)) {
                    val devId =
                        smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!.roomList?.get(j)?.deviceList
                            ?.list?.get(i)?.devId
                    if (devId == deviceId) {
                        return smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!.roomList!![j]
                    }
                }
            }
        }
        return null
    }

    /**
     * Counts rooms with a null or empty shareRoomId; true only when exactly one exists and the
     * selected room is that one. getSelectedRoom may rewrite the selection as a side effect.
     */
    fun isOnlyOwnRoom(): Boolean {
        var index = 0
        for (roomBean in HomeRepository.getCurrentHome().roomList!!) {
            if (roomBean.shareRoomId == null || roomBean.shareRoomId == "") {
                index++
            }
        }

        if (index == 1 && (getSelectedRoom()!!.shareRoomId == null || getSelectedRoom()!!.shareRoomId == "")) {
            return true
        }

        return false
    }


    fun hasRoom(roomId: String): Boolean {
        val smartApp = SmartApp
        if (smartApp.numData.homeBeanNumberMode == 0) {
            // Only hasRoom bounds-checks homeBeanNumber; the other lookups throw on an
            // out-of-range index. A negative value still throws.
            if (smartApp.numData.homeBeanNumber >= smartApp.userData.homeListBean.size) {
                return false
            }
            for (i in smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!
                .roomList!!.indices) {
                if (smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!
                        .roomList?.get(i)?.roomId == roomId
                ) {
                    return true
                }
            }
        } else {
            if (smartApp.numData.homeBeanNumber >= smartApp.userData.homeListLocalBean.size) {
                return false
            }
            for (i in smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!
                .roomList!!.indices) {
                if (smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!
                        .roomList?.get(i)?.roomId == roomId
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Resolves roomSelectId to its index and caches it in roomBeanNumber. An unknown id falls back
     * to room 0 and overwrites roomSelectId, so the result is never null; an empty room list
     * throws instead.
     */
    fun getSelectedRoom():RoomBean? {
        val smartApp = SmartApp
        if (smartApp.numData.homeBeanNumberMode == 0) {
            for (i in smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList!!.indices) {
                if (smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList?.get(i)?.roomId == smartApp.numData.roomSelectId) {
                    smartApp.numData.roomBeanNumber = i
                    smartApp.numData.roomSelectId =
                        smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList!![smartApp.numData.roomBeanNumber]!!.roomId!!
                    return smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList!![smartApp.numData.roomBeanNumber]
                }
            }
            SdkLogger.log("尝试获取roomId失败，不存在")
            smartApp.numData.roomBeanNumber = 0
            smartApp.numData.roomSelectId =
                smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList!![smartApp.numData.roomBeanNumber]!!.roomId!!
            return smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList!![smartApp.numData.roomBeanNumber]
        } else {
            for (i in smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!
                .roomList!!.indices) {
                if (smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!
                        .roomList?.get(i)?.roomId == smartApp.numData.roomSelectId
                ) {
                    smartApp.numData.roomBeanNumber = i
                    smartApp.numData.roomSelectId =
                        smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!
                            .roomList!![smartApp.numData.roomBeanNumber]!!.roomId!!
                    return smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!
                        .roomList!![smartApp.numData.roomBeanNumber]
                }
            }
            // Same fallback as above, without the log line.
            smartApp.numData.roomBeanNumber = 0
            smartApp.numData.roomSelectId =
                smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!.roomList!![smartApp.numData.roomBeanNumber]!!.roomId!!
            return smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!.roomList!![smartApp.numData.roomBeanNumber]
        }
    }

    /**
     * Unlike getSelectedRoom, returns null when absent and leaves the selection untouched.
     */
    fun findRoomById(roomId: String):RoomBean? {

        val smartApp = SmartApp
        if (smartApp.numData.homeBeanNumberMode == 0) {
            for (i in smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList!!.indices) {
                if (smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!.roomList?.get(i)?.roomId == roomId) {
                    return smartApp.userData.homeListBean[smartApp.numData.homeBeanNumber]!!
                        .roomList!![i]
                }
            }
        } else {
            for (i in smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!
                .roomList!!.indices) {
                if (smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!
                        .roomList?.get(i)?.roomId == roomId
                ) {
                    return smartApp.userData.homeListLocalBean[smartApp.numData.homeBeanNumber]!!
                        .roomList!![i]
                }
            }
        }
        return null
    }
}
