/*
 * Reads and rewrites the device lists kept in SmartApp.userData. The mode flag
 * SmartApp.numData.homeBeanNumberMode chooses the source: 0 reads homeListBean, and any other
 * value reads homeListLocalBean. The readers walk home, then rooms, then deviceList.list, and copy
 * the same DeviceBean objects into a new list. getGateways, hasGateways, getActiveDevices and
 * findDeviceById build on those readers. The shared indices homeBeanNumber and roomBeanNumber pick
 * the current home and room, so they must be set before any call. The writers replace entries in
 * place; setDeviceAt and updateDevice then call userData.save(), while replaceDeviceInRooms leaves
 * saving to a later caller.
 */
package app.data

import android.annotation.SuppressLint
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GatewayBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smartruixin.core.SmartApp

import java.util.ArrayList

/**
 * Holds no state of its own; every method reads or writes the shared SmartApp.userData and
 * SmartApp.numData.
 */
object DeviceManager {

    /**
     * 通过设备ID查找设备
     */
    fun findDeviceById(deviceId: String): DeviceBean? {
        // Builds the whole device list of the current home again on each call and returns the
        // first device with an equal devId, or null when none matches or the current home cannot
        // be read.
        return getAllDevices().find { it.devId == deviceId }
    }

    /**
     * 获取所有设备（从当前家庭）
     */
    fun getAllDevices(): MutableList<DeviceBean> {
        // A new list is built on each call, so callers can add to it or remove from it without
        // changing the rooms' own lists, though its elements are the stored objects.
        val allDevices: MutableList<DeviceBean> = ArrayList<DeviceBean>()
        if (SmartApp.numData.homeBeanNumberMode == 0) { // 0:云端，1：本地
            if (SmartApp.userData.homeListBean.size == 0) {
                return allDevices
            }
            // The index must be below the list size; for example, size 2 with homeBeanNumber 2
            // returns an empty list rather than indexing past the end.
            if (SmartApp.userData.homeListBean.size <= SmartApp.numData.homeBeanNumber) {
                return allDevices
            }
            if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList == null) {
                return allDevices
            }
            // Rooms may be null entries, and rooms whose deviceList or list is null add nothing;
            // devices keep room order and then list order, and a device listed in two rooms
            // appears twice.
            for (bean in SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!) {
                if (bean?.deviceList != null && bean.deviceList?.list != null) {
                    bean.deviceList?.list!!.forEach { allDevices.add(it) }
                }
            }
        } else {
            // The local branch repeats the same guards and flattening on homeListLocalBean.
            if (SmartApp.userData.homeListLocalBean.size == 0) {
                return allDevices
            }
            if (SmartApp.userData.homeListLocalBean.size <= SmartApp.numData.homeBeanNumber) {
                return allDevices
            }
            if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList == null) {
                return allDevices
            }
            for (bean in SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!) {
                if (bean?.deviceList != null && bean.deviceList?.list != null) {
                    bean.deviceList?.list!!.forEach { allDevices.add(it) }
                }
            }
        }
        return allDevices
    }

    /**
     * 根据家庭ID获取此家庭所有设备
     */
    fun getDevicesByHome(homeId: String): MutableList<DeviceBean> {
        // Picks homes by homeId across the whole list instead of by the current index, but still
        // follows the current mode flag.
        val allDevices: MutableList<DeviceBean> = ArrayList<DeviceBean>()

        if (SmartApp.numData.homeBeanNumberMode == 0) { // 0:云端，1：本地
            if (SmartApp.userData.homeListBean.size == 0) {
                return allDevices
            }
            // The range check on homeBeanNumber still applies, so with 3 homes and homeBeanNumber
            // 3 the result is empty even when homeId matches home 0.
            if (SmartApp.userData.homeListBean.size <= SmartApp.numData.homeBeanNumber) {
                return allDevices
            }
            // Every home with this homeId adds its devices, but a matching home with a null
            // roomList returns at once, which drops devices gathered from earlier matches and
            // skips later ones.
            for (k in SmartApp.userData.homeListBean.indices) {
                if (homeId == SmartApp.userData.homeListBean[k].homeId) {
                    if (SmartApp.userData.homeListBean[k].roomList == null) {
                        return allDevices
                    }
                    for (bean in SmartApp.userData.homeListBean[k].roomList!!) {
                        if (bean?.deviceList != null && bean.deviceList?.list != null) {
                            bean.deviceList?.list!!.forEach { allDevices.add(it) }
                        }
                    }
                }
            }
        } else {
            if (SmartApp.userData.homeListLocalBean.size == 0) {
                return allDevices
            }
            if (SmartApp.userData.homeListLocalBean.size <= SmartApp.numData.homeBeanNumber) {
                return allDevices
            }
            // Same search over the local home list, with the same early return on a null roomList.
            for (k in SmartApp.userData.homeListLocalBean.indices) {
                if (homeId == SmartApp.userData.homeListLocalBean[k].homeId) {
                    if (SmartApp.userData.homeListLocalBean[k].roomList == null) {
                        return allDevices
                    }
                    for (bean in SmartApp.userData.homeListLocalBean[k].roomList!!) {
                        if (bean?.deviceList != null && bean.deviceList?.list != null) {
                            bean.deviceList?.list!!.forEach { allDevices.add(it) }
                        }
                    }
                }
            }
        }


        return allDevices
    }

    /**
     * 获取所有网关
     */
    fun getGateways(): MutableList<GatewayBean> {
        val gateways = mutableListOf<GatewayBean>()
        // Only devices in non-shared rooms of the current home are checked; a device with a null
        // gatewayBean adds nothing, and a gateway shared by two devices is added twice.
        getNonSharedRoomDevices().forEach { device ->
            device.gatewayBean?.let {gateway ->
                gateways.add(gateway)
            }
        }
        return gateways
    }

    /**
     * 获取当前家庭中非共享房间的所有设备
     */
    fun getNonSharedRoomDevices(): MutableList<DeviceBean> {
        // Collects devices only from rooms with a null or empty shareRoomId; any exception inside
        // is printed and the devices gathered so far are returned.
        val allDevices: MutableList<DeviceBean> = ArrayList<DeviceBean>()
        try {
            if (SmartApp.numData.homeBeanNumberMode == 0) { // 0:云端，1：本地
                if (SmartApp.userData.homeListBean.size == 0) {
                    return allDevices
                }
                if (SmartApp.userData.homeListBean.size <= SmartApp.numData.homeBeanNumber) {
                    return allDevices
                }
                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList == null) {
                    return allDevices
                }
                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!.isEmpty()) {
                    return allDevices
                }
                // Gate on the currently selected room: if it has no deviceList, the whole home
                // yields an empty list; an out-of-range roomBeanNumber makes get throw, and the
                // catch below returns the empty list.
                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList
                    ?.get(SmartApp.numData.roomBeanNumber)?.deviceList == null
                ) {
                    return allDevices
                }
                // A room counts as shared when shareRoomId is non-null and non-empty, so a
                // shareRoomId of "" is treated as not shared.
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!.forEach { roomBean ->
                    if (roomBean.shareRoomId == null || roomBean.shareRoomId == "") {
                        // A non-shared room whose device list is null is skipped.
                        roomBean.deviceList?.list?.forEach { device ->
                            allDevices.add(device)
                        }
                    }
                }
            } else {
                if (SmartApp.userData.homeListLocalBean.size == 0) {
                    return allDevices
                }
                if (SmartApp.userData.homeListLocalBean.size <= SmartApp.numData.homeBeanNumber) {
                    return allDevices
                }
                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList == null) {
                    return allDevices
                }
                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.isEmpty()) {
                    return allDevices
                }
                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList
                        ?.get(
                            SmartApp.numData.roomBeanNumber
                        )?.deviceList == null
                ) {
                    return allDevices
                }
                SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.forEach { roomBean ->
                    if (roomBean.shareRoomId == null || roomBean.shareRoomId == "") {
                        // The nested null checks skip a room with no deviceList or no list, as the
                        // safe calls do in the cloud branch.
                        if (roomBean.deviceList != null) {
                            if (roomBean.deviceList?.list != null) {
                                roomBean.deviceList?.list!!.forEach { device ->
                                    allDevices.add(device)
                                }
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){
            // The exception is only logged, so callers cannot tell a failure from a home with no
            // devices.
            e.printStackTrace()
        }
        return allDevices
    }

    /**
     * 获取当前家庭所有房间的设备（当前选中房间没有设备列表时返回空列表）
     */
    fun getSelectedRoomDevices(): MutableList<DeviceBean> {
        // Returns devices from every room of the current home, shared or not; the selected room
        // only decides whether anything is returned at all.
        val allDevices: MutableList<DeviceBean> = ArrayList<DeviceBean>()
        try {
            if (SmartApp.numData.homeBeanNumberMode == 0) { // 0:云端，1：本地
                if (SmartApp.userData.homeListBean.size == 0) {
                    return allDevices
                }
                if (SmartApp.userData.homeListBean.size <= SmartApp.numData.homeBeanNumber) {
                    return allDevices
                }
                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList == null) {
                    return allDevices
                }
                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!.isEmpty()) {
                    return allDevices
                }
                // Same selected-room gate as in getNonSharedRoomDevices, and an out-of-range
                // roomBeanNumber is handled the same way by the catch.
                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList
                        ?.get(
                            SmartApp.numData.roomBeanNumber
                        )?.deviceList == null
                ) {
                    return allDevices
                }
                // Unlike getNonSharedRoomDevices, no shareRoomId filter is applied here.
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!.forEach { roomBean ->
                    roomBean.deviceList?.list?.forEach { device ->
                        allDevices.add(device)
                    }
                }
            } else {
                if (SmartApp.userData.homeListLocalBean.size == 0) {
                    return allDevices
                }
                if (SmartApp.userData.homeListLocalBean.size <= SmartApp.numData.homeBeanNumber) {
                    return allDevices
                }
                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList == null) {
                    return allDevices
                }
                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.isEmpty()) {
                    return allDevices
                }
                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList
                        ?.get(
                            SmartApp.numData.roomBeanNumber
                        )?.deviceList == null
                ) {
                    return allDevices
                }
                SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.forEach { roomBean ->
                    if (roomBean.deviceList != null) {
                        if (roomBean.deviceList?.list != null) {
                            roomBean.deviceList?.list!!.forEach { device ->
                                allDevices.add(device)
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return allDevices
    }



    // 功能: 检查是否有网关设备
    /**
     * 检查是否有网关设备
     */
    fun hasGateways(): Boolean {
        // Builds the full gateway list only to test whether it is empty, so only gateways of
        // devices in non-shared rooms count.
        return getGateways().isNotEmpty()
    }


    // 功能: 获取当前选中的设备
    /**
     *  获取当前选中的设备
     */
    @SuppressLint("SuspiciousIndentation")
    fun getSelectedDevice(): DeviceBean? {
        var device: DeviceBean? = null
        // Searches only the room returned by RoomRepository for the device whose devId equals
        // numData.deviceSelectId.
        val selectedRoom = RoomRepository.getSelectedRoom()
        if (selectedRoom != null) {
            // The bound is 0 when deviceList or list is null, so the loop does not run and null is
            // returned.
            for (i in 0 until (selectedRoom.deviceList?.list?.size ?: 0)) {
                val getdeviceSelectId =
                    selectedRoom.deviceList!!.list?.get(i)?.devId
                if (getdeviceSelectId == SmartApp.numData.deviceSelectId) {
                    // Side effect: the matched position is stored in numData.deviceSelect; when
                    // nothing matches, deviceSelect keeps its old value.
                    SmartApp.numData.deviceSelect = i
                        device = selectedRoom.deviceList!!.list?.get(i)
                    break
                }
            }
        }
        return device
    }

    // 功能: 获取所有在线设备
    /**
     * 获取所有在线设备
     */
    fun getActiveDevices(): MutableList<DeviceBean> {
        val activeDevices = mutableListOf<DeviceBean>()
        // Keeps devices whose state parses to 1; a null state is skipped, while a non-numeric
        // state makes Integer.parseInt throw NumberFormatException out of this method.
        getAllDevices().forEach { device ->
            device.state?.let {state ->
                if (Integer.parseInt(state) == 1) {
                    activeDevices.add(device)
                }
            }
        }
        return activeDevices
    }

    /**
     ** 根据房间ID获取房间内的设备
     */
    fun getRoomDevices(roomId: String): MutableList<DeviceBean> {
        val roomDevices = ArrayList<DeviceBean>()
        // Unlike the other readers, this returns the room's stored list itself, so changes made by
        // the caller change the stored data.
        if (SmartApp.numData.homeBeanNumberMode == 0) { // 0:云端，1：本地
            // The homeId check indexes the home list only after the size checks pass.
            if (SmartApp.userData.homeListBean.size == 0
                || SmartApp.userData.homeListBean.size <= SmartApp.numData.homeBeanNumber
                || SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].homeId == "0000"
            ) {
                // Also returns an empty list when the current home's homeId equals "0000".
                return roomDevices
            }
            if (SmartApp.userData.homeListBean.size <= SmartApp.numData.homeBeanNumber) {
                return roomDevices
            }
            // roomList must be non-null for the current home, since the !! throws
            // NullPointerException otherwise.
            SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!.forEach { room ->
                if (room.roomId == roomId) {
                    if (room.deviceList != null && room.deviceList!!.list != null) {
                        // The return inside the inline forEach leaves getRoomDevices itself; the
                        // first room with an equal roomId wins.
                        return room.deviceList!!.list!!
                    }
                    // A matching room without a device list gives a new empty list, not one tied
                    // to the room.
                    return ArrayList()
                }
            }
        } else {
            if (SmartApp.userData.homeListLocalBean.size == 0
                || SmartApp.userData.homeListLocalBean.size <= SmartApp.numData.homeBeanNumber
                || SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].homeId == "0000"
            ) {
                return roomDevices
            }
            if (SmartApp.userData.homeListLocalBean.size <= SmartApp.numData.homeBeanNumber) {
                return roomDevices
            }
            SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.forEach { room ->
                if (room.roomId == roomId) {
                    if (room.deviceList != null && room.deviceList!!.list != null) {
                        // Same non-local return of the stored list for the local home list.
                        return room.deviceList!!.list!!
                    }
                    return ArrayList()
                }
            }
        }
        // Reached only when no room in the current home has this roomId.
        return roomDevices

    }

    // 功能: 保存指定索引的设备数据
    /**
     * 保存指定索引的设备数据
     */
    fun setDeviceAt(index: Int, deviceBean: DeviceBean) {
        if (SmartApp.numData.homeBeanNumberMode == 0) { // 0:云端，1：本地
            // Writes into the room at roomBeanNumber of the current home; index must lie inside
            // that list, or set throws, and a null roomList, deviceList or list throws
            // NullPointerException.
            val mList = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber].deviceList
                ?.list!!
            mList[index] = deviceBean
        } else {
            val mList = SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber].deviceList
                ?.list!!
            mList[index] = deviceBean
        }
        // Persists all of userData; it is reached only after the replacement above succeeds, since
        // exceptions are not caught.
        SmartApp.userData.save()
    }

    /**
     * 通过 devId 匹配所有设备信息并更新数据
     */
    fun updateDevice(deviceBean: DeviceBean) {
        if (SmartApp.numData.homeBeanNumberMode == 0) { // 0:云端，1：本地
            // Every device with an equal devId, in any room of the current home, is replaced by
            // the same deviceBean object, so a device in two rooms ends up as one shared instance.
            SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!.forEachIndexed { indexRoom, roomBean ->
                roomBean.deviceList?.list?.forEachIndexed { deviceIndex, device ->
                    // 通过devId进行匹配
                    if (device.devId == deviceBean.devId) {
                        // Looks up the list again by index, which reaches the same list that
                        // roomBean.deviceList.list gave; set keeps the size, so the loop's indices
                        // stay valid.
                        SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![indexRoom].deviceList?.list!!.set(deviceIndex, deviceBean)
                    }
                }
            }
        } else {
            SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.forEachIndexed { indexRoom, roomBean ->
                roomBean.deviceList?.list?.forEachIndexed { deviceIndex, device ->
                    // 通过devId进行匹配
                    if (device.devId == deviceBean.devId) {
                        // Same in-place replacement for the local home list.
                        SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![indexRoom].deviceList?.list!!.set(deviceIndex, deviceBean)
                    }
                }
            }
        }
        // 保存更新后的数据
        SmartApp.userData.save()
    }

    /**
     * 通过 devId 匹配设备并替换数据（不保存）
     */
    fun replaceDeviceInRooms(deviceBean: DeviceBean) {
        // Same replacement as updateDevice but without save(). The change lives only in
        // memory until something else calls save().
        if (SmartApp.numData.homeBeanNumberMode == 0) { // 0:云端，1：本地
            // Matches by devId and replaces in the current home's cloud rooms, just like
            // updateDevice.
            SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!.forEachIndexed { indexRoom, roomBean ->
                roomBean.deviceList?.list?.forEachIndexed { deviceIndex, device ->
                    // 通过devId进行匹配
                    if (device.devId == deviceBean.devId) {
                        SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![indexRoom].deviceList!!.list?.set(deviceIndex, deviceBean)
                    }
                }
            }
        } else {
            // Local-mode version of the same replacement, also without saving.
            SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.forEachIndexed { indexRoom, roomBean ->
                roomBean.deviceList?.list?.forEachIndexed { deviceIndex, device ->
                    // 通过devId进行匹配
                    if (device.devId == deviceBean.devId) {
                        SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![indexRoom].deviceList!!.list?.set(deviceIndex, deviceBean)
                    }
                }
            }
        }
    }
}
