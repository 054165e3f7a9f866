/*
 * Serializable data class for one attribute record; every field defaults to zero or null, so it
 * can be built without arguments.
 */
package app.attribute

import java.io.Serializable

data class AttributeTable(
    var id: Int = 0,
    var deviceType: String? = null,
    var name: String? = null,
    var note: String? = null,
    var value: String? = null,
    var scope: String? = null,
    var isScroll: String? = null,
    var scopeMini: String? = null,
    var scopeMax: String? = null,
    var nameValue: String? = null,
    var runValue: String? = null,
    var listName: String? = null
) : Serializable
