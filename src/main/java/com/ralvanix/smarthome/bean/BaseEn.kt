/*
 * Generic serializable wrapper holding two integers, a nullable payload and a message.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

class BaseEn<T : Any?> : Serializable {
    var c = 0
    var d: T? = null
    var m: String? = null
    var r = 0
}
