/*
 * Sends a delete request for the screen's linkage in the current home, passing a DeleteCallback
 * that holds this request.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import app.smarthome.sdk.SmartHomeManager
import app.data.HomeRepository

class DeleteRequest(@JvmField val screen: LinkageNewCreateScreen) : () -> Unit {
    override fun invoke() {
        val linkageApi = SmartHomeManager.instance.linkageApi
        // Every id is asserted with !!, so a missing one throws before sending.
        val homeId = HomeRepository.getCurrentHome().homeId!!
        val roomId = screen.linkageBean.roomId!!
        val linkageId = screen.linkageBean.linkageId!!
        linkageApi.deleteLinkage(homeId, roomId, linkageId, DeleteCallback(this))
    }
}
