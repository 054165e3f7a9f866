/*
 * Groups a device's attribute tables with the home, room, linkage and device ids they belong to,
 * plus a delay and a selection flag.
 */
package com.ralvanix.smarthome.bean

import app.attribute.AttributeTable
import java.io.Serializable

open class LinkageDpBean : Serializable {
    var dpBeans = mutableListOf<AttributeTable>()
    var delayTime // 延时
            : String? = null
    var select // 是否点击
            = false
    var homeId: String? = null
    var linkageId: String? = null
    var roomId: String? = null
    var devId: String? = null
    var devType: String? = null
}
