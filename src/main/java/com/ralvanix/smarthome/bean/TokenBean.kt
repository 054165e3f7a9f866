package com.ralvanix.smarthome.bean

import java.io.Serializable

/**
 * 功能描述：token信息
 */
data class TokenBean(
        var userId: String = "", // 用户id
        var devId: String = "", // 设备id
        var webId: String = "",
        var token: String = "", // 用户token
        var userBean: UserBean = UserBean() // 用户详情
) : Serializable
