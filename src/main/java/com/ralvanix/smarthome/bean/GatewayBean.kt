/*
 * Serializable data record for a gateway. Every field is mutable and defaults to zero or null, so
 * an instance can be built empty and then filled field by field.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable
import java.util.HashMap

data class GatewayBean(
        var id: Int = 0,
       var gatewayId: String?=null,
       var name: String?=null,
       var homeId: String?=null,
       var type: String?=null,
        var roomId: String?=null,
       var userId: String?=null,
        var groupId: String?=null,
       var shareUserList: String?=null,
        var iconUrl:String?=null,
        var dpList: HashMap<String, String>? =null,
    var heartbeat: String?=null,
   var version: String?=null,
   var state: String?=null,
   var position: String?=null,
   var lat: String?=null,
   var log: String?=null,
   var orderPosition: String?=null,

   var extensions: ExtensionsBean?=null



): Serializable
