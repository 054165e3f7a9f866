package app.callback

import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GatewayBean
import com.ralvanix.smarthome.bean.RoomBean

/**
 * 功   能: 房间设备同步回调接口，定义单个房间设备同步、控制等操作的回调
 */
interface RoomCallback {
    /**
     * Room sync reports both a start and a done event. Room removal passes the whole
     * RoomBean, unlike the id-only home removal.
     */
    fun onSyncStarted()            // 同步开始
    fun onSyncDone()               // 同步完成
    fun onDeviceUpdated(device: DeviceBean)  // 设备状态变化
    fun onDeviceAdded(device: DeviceBean)   // 新增设备
    fun onDeviceRemoved(device: DeviceBean)  // 移除设备
    fun onRoomAdded(room: RoomBean)          // 新增房间
    fun onRoomUpdated(room: RoomBean)       // 编辑房间
    fun onRoomRemoved(room: RoomBean)       // 移除房间
    fun onGatewayUpdated(gateway: GatewayBean) // 网关状态更新
}
