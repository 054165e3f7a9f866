/*
 * Serializable nullable record of category, device type, name and two read-only icon URLs.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

data class CategoryDeviceBean(
     var categoryId:String?=null,
     var deviceType:String?=null,
     var categoryName:String?=null,
     var name:String?=null,
     val iconUrl:String?=null,
     val iconGroupUrl:String?=null,
) : Serializable
