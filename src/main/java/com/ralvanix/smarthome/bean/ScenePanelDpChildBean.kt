/*
 * Extends LinkageDpBean with the type, device type, room and linkage chosen for one scene panel
 * command, plus id lists; each name field starts as 未选择 until a choice is stored.
 */
package com.ralvanix.smarthome.bean

class ScenePanelDpChildBean : LinkageDpBean() {
    var typeParam: String = "0"
    var devTypeParam: String = ""
    var devTypeName: String = "未选择"
    var roomIdParam: String = ""
    var roomName: String = "未选择"
    var linkageIdParam: String = ""
    var linkageName: String = "未选择"

    /**
     * isGroup and typeParam keep their values as strings, both starting at "0".
     */
    var isGroup: String = "0"
    var groupId: String = ""
    var linkageIdList: MutableList<String> = java.util.ArrayList() // 联动或情景的id列表
    var linkageRoomList: MutableList<String> = java.util.ArrayList()
    var devIdList: MutableList<String> = java.util.ArrayList() // 设备id列表
    var typeList: MutableList<String> = java.util.ArrayList() // 设备类型列表
    var dpList: MutableList<String> = java.util.ArrayList()
}
