/*
 * Child device record listed in PeiNetInfoBean.dpList; deviceType defaults to 1000 and state to
 * 100.
 */
package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable

data class PeiNetChildDevice (
    var deviceId : String = "",//该设备的id
    var nId : String = "",
    var deviceType : Int= 1000,

    var state : Int=100,


) : BaseSaveable()
