/*
 * Holds one user's profile, account and location fields as a serializable data class; every field
 * has a default, so an instance can be built with no arguments.
 */
package com.ralvanix.smarthome.bean

import java.io.Serializable

/**
 * Serializable lets a whole instance go through Java serialization.
 */
data class UserBean(
    var id: Int = 0,
    var userId: String = "",
    var username: String = "",
    var headerPath: String? = null,
    var bgPath: String? = null,
    var nickname: String = "",
    var signature: String = "",
    var isSuper: String = "",    //判断当前账户是游客还是正式用户
    var position:String = "",    //用户当前的位置信息
    var lat:String = "",         //用户当前位置的坐标信息  - 纬度
    var log:String = "",         //用户当前位置的坐标信息  - 经度
    var loginIsEffective:String = "", //登录有效时间

    var email:String = ""         //邮箱




) : Serializable
