/*
 * Holds one room as mutable properties with defaults (id 0, others null), so an instance can be
 * built empty and filled in later.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

data class RoomBean(
    var id:Int = 0,
    var roomId: String? = null,
    var homeId: String? = null,
    var name: String? = null,
    var userId: String? = null,
    var shareUserList: String? = null,
    var bgUrl: String? = null,
    var position: String? = null,
    var lat: String? = null,
    var log: String? = null,
    var deviceList: ListBean<DeviceBean>? = null,
    var orderPosition: String? = null,
    var shareRoomId: String? = null,
    var extensions: ExtensionsBean? = null
) : Serializable
