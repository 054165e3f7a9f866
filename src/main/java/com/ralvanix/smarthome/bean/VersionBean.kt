/*
 * Describes one app release record, with separate version number, name, notes, download address
 * and forced-update fields for Android and Apple.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable
import java.util.Date

/**
 * Numeric fields default to 0, while text, nested and date fields default to null and may stay
 * absent.
 */
data class VersionBean(
    var id: Int = 0,
    var androidVersion: Int = 0,
    var androidCodeName: String? = null,
    var androidContent: String? = null,
    var androidDownAddress: String? = null,
    var androidForcedUpdate: Int = 0,
    var appleVersion: Int = 0,
    var appleCodeName: String? = null,
    var appleContent: String? = null,
    var appleDownAddress: String? = null,
    var appleForcedUpdate: Int = 0,
    var extensions: ExtensionsBean? = null,
    var createTime: Date? = null,
    var modifyTime: Date? = null
) : Serializable
