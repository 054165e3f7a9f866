/*
 * Describes one update binary entry: its name, number, url and text values, mostly as nullable
 * strings, and it is serializable.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

class OtaBinBean : Serializable {
    var id: Int = 0
    var name: String? = null
    var num = 0
    var url: String? = null
    var numValue: String? = null
    var helpValue: String? = null
    var type: String? = null
}
