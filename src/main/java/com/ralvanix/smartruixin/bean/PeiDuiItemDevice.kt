package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable

//配对设备列表信息
data class PeiDuiItemDevice(
    var leiName: String = "",
    var dpList: List<PeiDuiItemChildDevice> = arrayListOf(),
) : BaseSaveable()
