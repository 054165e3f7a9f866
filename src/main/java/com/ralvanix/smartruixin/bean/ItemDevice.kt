/*
 * One device entry: name, position, integer state and type codes, id, and a mutable list of
 * ItemDpBean entries.
 */
package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable

data class ItemDevice(
    var deviceName: String = "",
    var position: Int = 0,
    var deviceState: Int = 0,//设备状态
    var deviceType: Int = 0,//设备类型
    var deviceId: String = "",
    var dpList: MutableList<ItemDpBean> = mutableListOf(),
) : BaseSaveable()
