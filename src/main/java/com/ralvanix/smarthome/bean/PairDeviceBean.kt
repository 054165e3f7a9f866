package com.ralvanix.smarthome.bean

/**
 * 配对结果
 */
data class PairDeviceBean(
    var rCode: String = "",
    var token: String = "",
    var userId: String = "",
    var ip: String = "",
    var port: String = "",
    var homeId: String = "",
    var roomId: String = "",
    var type: String = "",
    var gatewayId: String = "",
    var version: String = "",
    var devices: MutableList<DeviceScanBean>? = null
)
