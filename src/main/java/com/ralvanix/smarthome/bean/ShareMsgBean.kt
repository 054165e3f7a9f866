package com.ralvanix.smarthome.bean

import java.io.Serializable

/**
 * 功能描述：分享的消息体
 */
data class ShareMsgBean(
        var userId: String = "",
        var mUserId: String = "",
        var homeId: String = "",
        var roomId: String = "",
        var devId: String = "",
        var mHomeId: String = "",
        var mRoomId: String = "",
        var name: String = "",
        var userNickName: String = "" // 昵称
) : Serializable
