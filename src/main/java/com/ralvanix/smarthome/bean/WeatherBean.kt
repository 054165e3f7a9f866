/*
 * Holds a weather reply: status fields plus a list of live readings, with every value kept as a
 * nullable string.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

class WeatherBean:Serializable {
    var status: String? = null
    var count: String? = null
    var info: String? = null
    var infocode: String? = null
    /**
     * This is null until set, so callers must check it before reading entries.
     */
    var lives: List<LivesDTO>? = null

    /**
     * This class must also be Serializable; otherwise serializing a WeatherBean with a non-empty
     * lives list would fail.
     */
    class LivesDTO: Serializable {
        var province: String? = null
        var city: String? = null
        var adcode: String? = null
        var weather: String? = null
        var temperature: String? = null
        var winddirection: String? = null
        var windpower: String? = null
        var humidity: String? = null
        var reporttime: String? = null
    }
}
