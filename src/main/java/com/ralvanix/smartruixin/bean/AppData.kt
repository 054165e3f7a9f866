/*
 * Holds app-wide state: a start flag, coordinates, Wi-Fi name and password, a string parameter
 * map, two version records and the device list.
 */
package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.VersionBean

import java.util.HashMap

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; it extends
 * BaseSaveable.
 */
data class AppData(
    var isStart: Boolean = false,
    var latitude: Double = 0.0,// 纬度
    var longitude: Double = 0.0, // 经度
    var wifiName: String = "", // wifi
    var wifiPassWord: String = "", // wifi密码
    var parameter: HashMap<String, String> = HashMap(),
    var versionBean: VersionBean? = null,//版本信息
    var versionLastBean: VersionBean? = null,//版本信息
    var categoryDeviceBeans: MutableList<CategoryDeviceBean> = arrayListOf()//设备
) : BaseSaveable()
