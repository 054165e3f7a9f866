package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable

/**
 * 主页和房间的设备数量及选中项
 */
data class NumData(
    var homeBeanNumberMode: Int = 0,//主页设备显示模式
    var homeBeanNumber: Int = 0,//主页设备数量
    var roomSelectId: String = "",
    var roomBeanNumber: Int = 0,//房间设备数量
    var deviceSelectId: String = "",
    var groupSelectId: String = "",
    var deviceSelect: Int = 0,
    var linkageRoomId: String = "FFF",
) : BaseSaveable()
