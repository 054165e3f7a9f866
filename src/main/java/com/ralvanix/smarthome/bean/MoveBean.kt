/*
 * Pairs an item id with a position, both nullable, in a serializable data class.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

data class MoveBean (
    var id: String? = null,
    var position: String? = null
) : Serializable
