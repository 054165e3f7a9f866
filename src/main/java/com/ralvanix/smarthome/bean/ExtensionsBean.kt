/*
 * Wraps a nullable string map, which is nested as the extensions field of the gateway and group
 * beans.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable
import java.util.HashMap

data class ExtensionsBean(var extensions:HashMap<String, String>? =null) : Serializable
