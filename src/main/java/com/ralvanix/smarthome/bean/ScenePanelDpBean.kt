package com.ralvanix.smarthome.bean

import java.io.Serializable

/**
 * 功能描述：场景面板
 */
data class ScenePanelDpBean (
    var devId: String = "",
    var homeId: String = "",
    var roomId: String = "",
    var number: String = "",
    var timeYan: String = "", // 延时时间
    var shortCmd: MutableList<ScenePanelDpChildBean> = java.util.ArrayList(), // 短按
    var longCmd: MutableList<ScenePanelDpChildBean> = java.util.ArrayList() // 长按
):Serializable
