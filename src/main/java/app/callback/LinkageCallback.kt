/*
 * Three callbacks report a linkage being added, updated or removed, and each may receive null.
 */
package app.callback

import com.ralvanix.smarthome.bean.LinkageBean

/**
 * 功   能: 联动回调接口，定义联动新增、更新、移除事件的回调
 */
interface LinkageCallback {
    fun onLinkageAdded(linkage: LinkageBean?)
    fun onLinkageUpdated(linkage: LinkageBean?)
    fun onLinkageRemoved(linkage: LinkageBean?)
}
