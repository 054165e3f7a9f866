package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable

/**
 * dp点对象
 */
data class ItemDpBean(
    var i: Int = 0,//整形数据
    var f: Float = 0f,//浮点数据
    var l: Long = 0L,
    var s: String = "",
    var b: Boolean = false,
) : BaseSaveable()
