/*
 * Serializable data holder pairing a nullable category id with a nullable name.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

data class CategoryBean(
     var categoryId:String?=null,
     var name:String?=null
) : Serializable
