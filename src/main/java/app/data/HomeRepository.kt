/*
 * Selects, checks and sorts the user's homes held in SmartApp.userData. homeBeanNumberMode picks
 * the list: 0 means homeListBean and any other value means homeListLocalBean, while homeBeanNumber
 * indexes the current home within it. The normalize methods reorder each home's rooms, and each
 * room's devices, by numeric orderPosition and renumber them 0, 1, 2 before writing the lists
 * back, with or without saving. A home counts as shared when shareHomeId is neither null nor
 * empty.
 */
package app.data

import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.core.SmartApp

object HomeRepository {

    /**
     * An empty list yields a new HomeBean; otherwise homeBeanNumber must be a valid index or the
     * list access throws.
     */
    fun getCurrentHome(): HomeBean {
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            if (SmartApp.userData.homeListBean.size == 0) {
                return HomeBean()
            }
            return SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]
        } else {
            if (SmartApp.userData.homeListLocalBean.size == 0) {
                return HomeBean()
            }
            return SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber]
        }
    }

    /**
     * Replaces every home's roomList with a sorted copy, then saves user data.
     */
    fun normalizeHomes(): MutableList<HomeBean> {
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            val homeList = SmartApp.userData.homeListBean
            for (homeBean in homeList) {
                homeBean.roomList = sortRooms(homeBean.roomList as MutableList<RoomBean>)
            }
            SmartApp.userData.homeListBean = homeList
            SmartApp.userData.save()
            return homeList
        } else {
            val homeList = SmartApp.userData.homeListLocalBean
            for (homeBean in homeList) {
                homeBean.roomList = sortRooms(homeBean.roomList as MutableList<RoomBean>)
            }
            SmartApp.userData.homeListLocalBean = homeList
            SmartApp.userData.save()
            return homeList
        }
    }

    /**
     * Same as normalizeHomes but without saving, leaving persistence to a later save.
     */
    fun normalizeHomesInMemory(): MutableList<HomeBean> {
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            val homeList = SmartApp.userData.homeListBean
            for (homeBean in homeList) {
                homeBean.roomList = sortRooms(homeBean.roomList as MutableList<RoomBean>)
            }
            SmartApp.userData.homeListBean = homeList
            return homeList
        } else {
            val homeList = SmartApp.userData.homeListLocalBean
            for (homeBean in homeList) {
                homeBean.roomList = sortRooms(homeBean.roomList as MutableList<RoomBean>)
            }
            SmartApp.userData.homeListLocalBean = homeList
            return homeList
        }
    }

    /**
     * An empty list gives false and a single home gives true whether shared or not. With more
     * homes, exactly one must lack a shareHomeId and the current home must be that one. Example:
     * three homes, one own and two shared: true if current is the own one, false if it is shared.
     */
    fun isOnlyOwnHome(): Boolean {
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            if (SmartApp.userData.homeListBean.size == 0) {
                return false
            } else if (SmartApp.userData.homeListBean.size == 1) {
                return true
            } else {
                var ownHomeCount = 0
                for (homeBean in SmartApp.userData.homeListBean) {
                    if (homeBean.shareHomeId == null || homeBean.shareHomeId == "") {
                        ownHomeCount++
                    }
                }
                return ownHomeCount == 1 && (getCurrentHome().shareHomeId == null || getCurrentHome().shareHomeId == "")
            }
        } else {
            if (SmartApp.userData.homeListLocalBean.size == 0) {
                return false
            } else if (SmartApp.userData.homeListLocalBean.size == 1) {
                return true
            } else {
                var ownHomeCount = 0
                for (homeBean in SmartApp.userData.homeListLocalBean) {
                    if (homeBean.shareHomeId == null || homeBean.shareHomeId == "") {
                        ownHomeCount++
                    }
                }
                return ownHomeCount == 1 && (getCurrentHome().shareHomeId == null || getCurrentHome().shareHomeId == "")
            }
        }
    }

    fun isSharedHome(): Boolean {
        return getCurrentHome().shareHomeId != null && getCurrentHome().shareHomeId != ""
    }

    /**
     * Sorts the given list in place, then copies it into a new list; null or empty input gives a
     * new empty list.
     */
    private fun sortDevices(deviceList: MutableList<DeviceBean>?): MutableList<DeviceBean> {
        val devices: MutableList<DeviceBean> = ArrayList<DeviceBean>()
        if (deviceList == null || deviceList.size == 0) {
            return devices
        }
        // bubble sort by orderPosition
        for (i in 0 until deviceList.size - 1) {
            for (j in 0 until deviceList.size - 1 - i) {
                if (deviceList[j].orderPosition == null || deviceList[j].orderPosition == "") {
                    deviceList[j].orderPosition = "0"
                }
                if (deviceList[j + 1].orderPosition == null || deviceList[j + 1].orderPosition == "") {
                    break
                }
                if (deviceList[j].orderPosition!!
                        .toInt() > deviceList[j + 1].orderPosition!!.toInt()
                ) {
                    val temp: DeviceBean = deviceList[j]
                    deviceList[j] = deviceList[j + 1]
                    deviceList[j + 1] = temp
                }
            }
        }
        // Overwrites each orderPosition with its index, so the sorted items become "0", "1", "2".
        for (i in deviceList.indices) {
            deviceList[i].orderPosition = i.toString()
        }
        // For each index i, picks the item whose orderPosition equals i, which rebuilds the
        // renumbered order in the new list.
        for (i in deviceList.indices) {
            for (j in deviceList.indices) {
                if (deviceList[j].orderPosition == null) {
                    return devices
                }
                if (deviceList[j].orderPosition!!.toInt() == i) {
                    devices.add(deviceList[j])
                }
            }
        }
        return devices
    }

    /**
     * Like sortDevices, but only a null at j is set to "0"; an empty string, or a null at j+1,
     * throws in the comparison. While rebuilding, each room that has a deviceList gets its devices
     * sorted and renumbered too.
     */
    private fun sortRooms(roomList: MutableList<RoomBean>?): MutableList<RoomBean> {
        val rooms: MutableList<RoomBean> = ArrayList<RoomBean>()
        if (roomList == null) {
            return rooms
        }
        // bubble sort by orderPosition
        for (i in 0 until roomList.size - 1) {
            for (j in 0 until roomList.size - 1 - i) {
                if (roomList[j].orderPosition == null) {
                    roomList[j].orderPosition = "0"
                }
                if (roomList[j].orderPosition!!.toInt() > roomList[j + 1].orderPosition!!.toInt()) {
                    val temp: RoomBean = roomList[j]
                    roomList[j] = roomList[j + 1]
                    roomList[j + 1] = temp
                }
            }
        }
        for (i in roomList.indices) {
            roomList[i].orderPosition = i.toString()
        }
        for (i in roomList.indices) {
            for (j in roomList.indices) {
                if (roomList[j].orderPosition == null) {
                    return rooms
                }
                if (roomList[j].orderPosition!!.toInt() == i) {
                    if (roomList[j].deviceList != null) {
                        roomList[j].deviceList!!.list = sortDevices(
                            (if ((roomList[j].deviceList != null)
                            ) roomList[j].deviceList!!.list
                            else null)!!
                        )
                    }
                    rooms.add(roomList[j])
                }
            }
        }
        return rooms
    }

    /**
     * Replaces only homeListBean in place and saves; homeListLocalBean is left untouched, and the
     * cast lets any null entries through.
     */
    fun replaceHomes(homeBeans: MutableList<HomeBean?>) {
        SmartApp.userData.homeListBean.clear()
        SmartApp.userData.homeListBean.addAll(homeBeans as Collection<HomeBean>)
        SmartApp.userData.save()
    }
}
