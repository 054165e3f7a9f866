package app.callback

import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GatewayBean
import com.ralvanix.smarthome.bean.HomeBean

/**
 * 功   能: 全屋设备同步回调接口，定义全屋设备同步、控制等操作的回调
 */
interface HomeCallback {
    fun onConnected()              // 连接成功
    fun onSyncFinished()           // 同步完成
    fun onDeviceUpdated(device: DeviceBean)  // 设备状态变化
    fun onDeviceAdded(device: DeviceBean)   // 新增设备
    fun onDeviceRemoved(device: DeviceBean)  // 移除设备
    fun onHomeAdded(home: HomeBean)          // 新增家庭
    fun onHomeEdited(home: HomeBean)       // 编辑家庭
    /**
     * Removal passes only the home id as a String, not a HomeBean, so implementers cannot
     * read any other data of the home being removed.
     */
    fun onHomeRemoved(homeId: String)       // 移除家庭
    fun onDeviceRenamed(homeId: String, device: DeviceBean) // 设备重命名
    fun onDeviceDeleted(homeId: String, device: DeviceBean) // 设备删除
    fun onDeviceMoved(homeId: String, device: DeviceBean)  // 设备移动
    fun onGatewayUpdated(gateway: GatewayBean) // 网关状态更新
    fun onDeviceLost(homeId: String, devId: String) // 设备超过 120 秒未被扫描到
}
