/*
 * Looks up rooms of the selected home in SmartApp.userData. numData.homeBeanNumberMode picks the
 * source: 0 means homeListBean, and any other value means homeListLocalBean.
 * numData.homeBeanNumber indexes the home within that source. getSelectedRoom also writes the
 * selection back into numData (roomBeanNumber and roomSelectId), so isOnlyOwnRoom, which calls it,
 * changes that state too. All searches are linear scans returning the first match.
 */
package app.data

import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.core.SmartApp

import app.sdk.SdkLogger

object RoomRepository {

    fun findRoomByDeviceId(deviceId: String):RoomBean? {
        // A room whose deviceList or list is null is scanned zero times through the ?: 0 default,
        // but a null room in roomList throws at the !!.
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            for (j in SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList!!.indices) {
                for (i in 0 until (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList!![j]!!.deviceList?.list?.size ?: 0)) {
                    val devId =
                        SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList?.get(j)?.deviceList
                            ?.list?.get(i)?.devId
                    // The first room holding the device is returned; null comes back only after
                    // every room of the home is checked.
                    if (devId == deviceId) {
                        return SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList!![j]
                    }
                }
            }
        } else {
            for (j in SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!.roomList!!
                    .indices) {
                for (i in 0 until (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!.roomList!![j]!!.deviceList?.list?.size ?: 0)) {
                    val devId =
                        SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!.roomList?.get(j)?.deviceList
                            ?.list?.get(i)?.devId
                    if (devId == deviceId) {
                        return SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!.roomList!![j]
                    }
                }
            }
        }
        return null
    }

    fun isOnlyOwnRoom(): Boolean {
        var index = 0
        // Counts rooms of the current home that have no shareRoomId (null or empty).
        for (roomBean in HomeRepository.getCurrentHome().roomList!!) {
            if (roomBean.shareRoomId == null || roomBean.shareRoomId == "") {
                index++
            }
        }

        // True only when exactly one such room exists and it is the selected one. For example,
        // with room A unshared and room B shared, index is 1, so the result is true with A
        // selected and false with B selected. getSelectedRoom is called twice, and each call may
        // update numData.
        if (index == 1 && (getSelectedRoom()!!.shareRoomId == null || getSelectedRoom()!!.shareRoomId == "")) {
            return true
        }

        return false
    }


    fun hasRoom(roomId: String): Boolean {
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            // A homeBeanNumber past the end of the home list gives false here instead of indexing
            // the list.
            if (SmartApp.numData.homeBeanNumber >= SmartApp.userData.homeListBean.size) {
                return false
            }
            for (i in SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!
                .roomList!!.indices) {
                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!
                        .roomList?.get(i)?.roomId == roomId
                ) {
                    return true
                }
            }
        } else {
            if (SmartApp.numData.homeBeanNumber >= SmartApp.userData.homeListLocalBean.size) {
                return false
            }
            for (i in SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!
                .roomList!!.indices) {
                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!
                        .roomList?.get(i)?.roomId == roomId
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun getSelectedRoom():RoomBean? {
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            for (i in SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList!!.indices) {
                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList?.get(i)?.roomId == SmartApp.numData.roomSelectId) {
                    // Caches the matched index in roomBeanNumber; roomSelectId is re-read from the
                    // room at that index, which equals the value just matched.
                    SmartApp.numData.roomBeanNumber = i
                    SmartApp.numData.roomSelectId =
                        SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList!![SmartApp.numData.roomBeanNumber]!!.roomId!!
                    return SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList!![SmartApp.numData.roomBeanNumber]
                }
            }
            // On a miss the selection falls back to the home's first room. With rooms r1 and r2
            // and roomSelectId "r9", roomBeanNumber becomes 0, roomSelectId becomes "r1" and r1 is
            // returned, so the next call matches directly. The home needs at least one room, or
            // index 0 throws.
            SdkLogger.log("尝试获取roomId失败，不存在")
            SmartApp.numData.roomBeanNumber = 0
            SmartApp.numData.roomSelectId =
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList!![SmartApp.numData.roomBeanNumber]!!.roomId!!
            return SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList!![SmartApp.numData.roomBeanNumber]
        } else {
            for (i in SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!
                .roomList!!.indices) {
                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!
                        .roomList?.get(i)?.roomId == SmartApp.numData.roomSelectId
                ) {
                    SmartApp.numData.roomBeanNumber = i
                    SmartApp.numData.roomSelectId =
                        SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!
                            .roomList!![SmartApp.numData.roomBeanNumber]!!.roomId!!
                    return SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!
                        .roomList!![SmartApp.numData.roomBeanNumber]
                }
            }
            // Same fallback as the mode 0 branch, without the log line.
            SmartApp.numData.roomBeanNumber = 0
            SmartApp.numData.roomSelectId =
                SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!.roomList!![SmartApp.numData.roomBeanNumber]!!.roomId!!
            return SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!.roomList!![SmartApp.numData.roomBeanNumber]
        }
    }

    fun findRoomById(roomId: String):RoomBean? {

        // Unlike getSelectedRoom, this lookup leaves numData untouched and returns null when no
        // room in the home has the id.
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            for (i in SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList!!.indices) {
                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!.roomList?.get(i)?.roomId == roomId) {
                    return SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]!!
                        .roomList!![i]
                }
            }
        } else {
            for (i in SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!
                .roomList!!.indices) {
                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!
                        .roomList?.get(i)?.roomId == roomId
                ) {
                    return SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]!!
                        .roomList!![i]
                }
            }
        }
        return null
    }
}
