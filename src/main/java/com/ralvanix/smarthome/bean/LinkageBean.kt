/*
 * Holds one linkage record as a data class whose every property has a default, so it can be built
 * empty and filled in later, and it implements Serializable.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

/**
 * Lists are wrapped in ListBean rather than held directly, and the time, day, weather and position
 * values are all kept as nullable strings.
 */
data class LinkageBean (
    var id: Int = 0,
    var linkageId: String? = null,
    var userId: String? = null,
    var homeId: String? = null,
    var roomId: String? = null,
    var params: ListBean<String>? = null,
    var linkageType: String? = null,
    var name: String? = null,
    var linkageDpBeanEvent: String? = null,
    var linkageList: ListBean<LinkageDpBean>? = null,
    var oneDo: String? = null,
    var weekPower: String? = null,
    var doDay: String? = null,
    var weatherType: String? = null,
    var positionLevelArrive: String? = null,
    var position: String? = null,
    var linkageStartTime: String? = null,
    var linkageEndTime: String? = null,
    var delayTime: String? = null,
    var orderPosition: String? = null,
    var shareUserList: String? = null
) : Serializable
