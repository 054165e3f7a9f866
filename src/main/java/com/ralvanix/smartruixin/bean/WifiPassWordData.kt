package com.ralvanix.smartruixin.bean

import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.dpwork.param.DialogParam

//wifi密码窗口数据
data class WifiPassWordData(
    var categoryDeviceBean: CategoryDeviceBean? = null,
    var auto: Int = 0
) : DialogParam()
