/*
 * Child entry held in PeiDuiItemDevice.dpList; the fields default to empty strings and zero.
 */
package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable

data class PeiDuiItemChildDevice(
    var DeviceName: String = "",
    var id: String = "",
    var img: Int = 0,
) : BaseSaveable()
