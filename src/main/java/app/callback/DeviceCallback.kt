package app.callback

import com.ralvanix.smarthome.bean.DeviceBean

/**
 * 功   能: 设备变化回调接口，用于监听设备列表变化和在线状态变化
 */
interface DeviceCallback {
    /**
     * 设备列表中单个设备状态变化
     */
    fun onDeviceUpdated(device: DeviceBean)

    /**
     * 设备 ID 列表变化
     */
    fun onIdsChanged(ids: List<Int>)

    /**
     * 设备在线状态变化
     */
    fun onOnlineChanged(online: Boolean)
}
