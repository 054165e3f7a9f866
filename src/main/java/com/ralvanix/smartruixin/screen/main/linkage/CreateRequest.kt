/*
 * Sends a create-linkage request built from the screen's data points, scene name and room, passing
 * a CreateCallback that holds this request so the result can reach the screen.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.LinkageDpBean
import com.ralvanix.smarthome.bean.ListBean
import app.data.HomeRepository
import com.google.gson.Gson

class CreateRequest(@JvmField val screen: LinkageNewCreateScreen) : () -> Unit {
    override fun invoke() {
        val listBean = ListBean<LinkageDpBean>()
        listBean.list = screen.linkageDpBeans
        val linkageApi = SmartHomeManager.instance.linkageApi
        // Both ids are asserted with !!, so a missing home or room id throws before any request is
        // sent.
        val homeId = HomeRepository.getCurrentHome().homeId!!
        val roomId = screen.linkageBean.roomId!!
        val name = screen.sceneName
        val dpBean = Gson().toJson(listBean)
        linkageApi.createLinkage(
            homeId,
            roomId,
            name,
            "4000",
            "0",
            "0",
            "0",
            "",
            "",
            "",
            "0",
            "0",
            "0",
            "",
            dpBean,
            CreateCallback(this))
    }
}
