/*
 * Sends an update for the existing linkage with the screen's data points and scene name,
 * serialized to JSON as in CreateRequest, passing a SaveCallback that holds this request.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.LinkageDpBean
import com.ralvanix.smarthome.bean.ListBean
import app.data.HomeRepository
import com.google.gson.Gson

class SaveRequest(@JvmField val screen: LinkageNewCreateScreen) : () -> Unit {
    override fun invoke() {
        val listBean = ListBean<LinkageDpBean>()
        listBean.list = screen.linkageDpBeans
        val linkageApi = SmartHomeManager.instance.linkageApi
        val homeId = HomeRepository.getCurrentHome().homeId!!
        val roomId = screen.linkageBean.roomId!!
        // Unlike create, this needs the linkage id; like the other ids it is asserted with !!, so
        // a bean without a linkage id throws here before any request is sent.
        val linkageId = screen.linkageBean.linkageId!!
        val name = screen.sceneName
        val dpBean = Gson().toJson(listBean)
        linkageApi.updateLinkage(
            homeId,
            roomId,
            linkageId,
            name,
            "4000",
            "",
            "0",
            "0",
            "0",
            "",
            "",
            "",
            "0",
            "0",
            "0",
            "0",
            dpBean,
            SaveCallback(this))
    }
}
