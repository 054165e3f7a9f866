/*
 * Serializable group pairing a category id and name with its devices.
 */
package com.ralvanix.smartruixin.bean

import com.ralvanix.smarthome.bean.CategoryDeviceBean

import java.io.Serializable

/**
 * The device list is non-null and starts empty, while id and name may be null.
 */
data class CategoryKuaBean(
    var categoryId: String? = null,
    var name: String? = null,
    var categoryDeviceBeans: List<CategoryDeviceBean> = arrayListOf()
) : Serializable
