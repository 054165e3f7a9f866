package com.ralvanix.smarthome.bean

import java.io.Serializable
import java.util.HashMap

/**
 * Every nested field type, including GatewayBean and ExtensionsBean, must also be Serializable, or
 * serializing a DeviceBean fails at runtime. Flags such as isGroupValue and select are string
 * codes, so compare them with "1" rather than treating them as booleans.
 */
data class DeviceBean(
    var id: Int = 0,
    var devId: String? = null,// 设备ID
    var groupId: String? = null,// 分组ID
    var devYuId: String? = null,// 云端设备ID
    var name: String? = null,// 自定义设备名称
    var isGroupValue: String = "0",/**0表示普通，1表示选中，2表示为绑定设备列表**/
    var groupDevId: String? = null,// 绑定的设备id
    var gatewayId: String? = null,// 子设备归属于的网关ID
    var homeId: String? = null,// 子设备归属的家庭ID
    var roomId: String? = null,// 房间ID
    var userId: String? = null,// 用户ID
    var type: String? = null,// 设备类型
    var shareUserList: String? = null,//共享该设备的用户列表（采用,分隔）
    var iconUrl: String? = null,// 设备图标地址
    var dpList: HashMap<String, String>? = null,// 设备数据点
    var heartbeat: String? = null,// 心跳
    var version: String? = null,// 版本号
    var state: String? = null,// 状态
    var position: String? = null,// 定位
    var lat: String? = null,// 纬度
    var log: String? = null,// 经度
    var orderPosition: String? = null,// 位置排序
    var isGatewayIdHas: String? = null,// 是否具备网关功能
    var gatewayBean: GatewayBean? = null,//子设备属于的网关信息
    //***********共享设备********************
    var shareDeviceId: String? = null,//设备共享ID

    var select: String = "0",/**0表示没选中，1表示选中**/
    var extensions: ExtensionsBean? = null
) : Serializable

class DeviceGroupListBean : Serializable {
    /**
     * Null means no list was set, which is distinct from an empty list.
     */
    var deviceBeans: List<DeviceGroupListItemBean>? = null

}


class DeviceGroupListItemBean : Serializable {
    var devId: String? = null
    var groupId: String? = null

}

class DeviceOtaBean : Serializable {
    var id: Int = 0//升级包的ID 1表示固件，2表示固件图片
    var pro: String? = null//升级进度
    var devId: String? = null//设备id
    var state: String? = null//设备升级的状态：进入升级状态的返回 0，升级成功返回 1，失败返回 2。90-100 是手表同步表盘的返回状态
}

/**
 * Here select is a real Boolean, unlike the string code used by DeviceBean.
 */
data class DeviceScanBean(
    var homeId: String? = null,// 家庭ID
    var devId: String? = null,// 设备ID
    var type: String? = null,// 设备类型
    var version: String? = null,// 版本号
    var onLine: String? = null,// 是否在线
    var select: Boolean = false// 是否选中
) : Serializable
