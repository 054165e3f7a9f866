/*
 * Mutable serializable record for a group, built with the no-argument constructor and then filled
 * through its properties.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable
import java.util.HashMap

/**
 * A plain class rather than a data class, so equals, hashCode and toString keep the identity-based
 * defaults.
 */
class GroupBean :Serializable{

    var id: Int = 0
    var groupId: String? = null
    var homeId: String? = null
    var roomId: String? = null
    var userId: String? = null
    var name: String? = null
    var type: String? = null
    var shareGroupId: String? = null
    var shareUserList: String? = null
    var iconUrl: String? = null
    var dpList: HashMap<String, String>? = null
    var position: String? = null
    var extensions: ExtensionsBean? = null
}
