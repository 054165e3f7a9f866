/*
 * Maps a device id in a home to its new id, with all fields defaulting to empty strings.
 */
package com.ralvanix.smarthome.bean

class NewIdBean {
    var homeId = ""
    var devId = "" // 主id
    var devNewId = "" // 新id
}
