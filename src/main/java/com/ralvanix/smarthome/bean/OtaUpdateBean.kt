/*
 * Identifies the home, room and device an update targets, plus its type.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

class OtaUpdateBean : Serializable {
    var id: Int = 0
    var homeId: String? = null
    var roomId: String? = null
    var devId: String? = null
    var type: String? = null
}
