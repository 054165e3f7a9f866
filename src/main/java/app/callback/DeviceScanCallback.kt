package app.callback

import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.DeviceScanBean

/**
 * 功   能: 设备扫描回调接口，用于接收扫描过程中发现的设备信息
 */
interface DeviceScanCallback {
    /** 扫描到单个设备回调 */
    fun onDeviceFound(device: DeviceScanBean)

    /** 扫描到设备列表回调 */
    fun onDevicesFound(devices: List<DeviceScanBean>)

    /** 绑定设备回调 */
    fun onDeviceBound(device: DeviceBean)

    /** 设备扫描完成回调 */
    fun onScanFinished(devices: MutableList<DeviceScanBean>)
}
