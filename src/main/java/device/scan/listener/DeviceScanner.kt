/*
 * Declares the operations a device-discovery backend exposes, keyed by home, room, product,
 * gateway and device identifiers. Discovery and binding variants take a caller-supplied mutable
 * list of DeviceScanBean. startScanWithCallback reports its state through a ScanCallback instead.
 * Pause, resume, reset and stop control a scan already running.
 */
package device.scan.listener

import com.ralvanix.smarthome.bean.DeviceScanBean

interface DeviceScanner {

    fun startDiscovery(homeId: String, roomId: String, productId: String, gatewayId: String, devices: MutableList<DeviceScanBean>)

    fun searchSubDevices(homeId: String)

    fun pauseScan()

    fun resumeScan()

    fun resetScan()

    fun startBinding(
        homeId: String,
        roomId: String,
        productId: String,
        gatewayId: String,
        deviceId: String,
        bindingDevices: MutableList<DeviceScanBean>
    )

    fun sendCommand(deviceId: String, productId: String, value: String)

    fun bindDevice(homeId: String, roomId: String, deviceId: String, token: String)

    /**
     * 开始扫描，通过回调通知扫描状态
     */
    fun startScanWithCallback(
        productId: String,
        gatewayId: String,
        deviceId: String,
        homeId: String,
        roomId: String,
        callback: ScanCallback
    )

    fun stop()
}
