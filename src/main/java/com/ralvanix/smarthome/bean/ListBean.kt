/*
 * Wraps a nullable mutable list in a serializable data class.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

data class ListBean<T> (
    var list: MutableList<T>? = null
) : Serializable
