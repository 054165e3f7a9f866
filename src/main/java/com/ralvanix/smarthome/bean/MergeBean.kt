/*
 * Carries a home, a main device, and the device ids merged into it.
 */
package com.ralvanix.smarthome.bean

class MergeBean {
    var homeId = ""
    var devId = "" // 主id
    var devYuId = "" // 主id原id
    var devList: MutableList<String> = mutableListOf() // 要合过去的设备
}
