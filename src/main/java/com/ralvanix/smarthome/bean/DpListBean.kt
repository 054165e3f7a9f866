/*
 * Serializable holder for a nullable string-to-string map, which is null by default.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable
import java.util.HashMap

data class DpListBean(
        var dp:HashMap<String, String>? =null
):Serializable
