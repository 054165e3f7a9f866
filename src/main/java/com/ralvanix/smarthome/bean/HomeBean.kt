/*
 * Holds one home's details as a mutable data class. Every field has a default, so it can be built
 * empty and filled in later.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

/**
 * Java serialization of a non-null roomList or extensions works only if RoomBean and
 * ExtensionsBean are serializable too.
 */
data class HomeBean(
    var id: Int = 0,
    var homeId: String?=null,
    var name: String?=null,
    var userId: String? = null,
    var shareUserList: String?=null,
    var bgUrl:String?=null,
    var position: String? = null,//具体地址
    var city: String?=null,//所在城市
    var lat: String?=null,//纬度
    var log:String?=null,//经度
    var gatewayId: String?=null,//网关id
    var weatherBean: String? = null,//天气数据
    var roomList: MutableList<RoomBean>?=null,//房间列表
    var shareHomeId: String?=null,//家庭分享id
    var extensions: ExtensionsBean? = null
) : Serializable
