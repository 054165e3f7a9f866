/*
 * Sets up app-wide services at startup: local storage first, then the SDK, then bundled version
 * info and a default communication setting are written into appData and saved. appData must
 * already be assigned when initApp runs, because reading an unassigned lateinit throws. The
 * companion fields hold state shared with other screens, such as the home index the splash screen
 * reads.
 */
package com.ralvanix.smartruixin.core

import app.data.DataStore
import app.data.HomeRepository
import app.kit.framework.annotation.InitOrder
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.core.kotlin.DpApplicationKt
import com.ralvanix.smarthome.bean.VersionBean
import com.ralvanix.smartruixin.bean.AppData
import com.ralvanix.smartruixin.bean.NumData
import com.ralvanix.smartruixin.bean.UserData

@InitOrder(2)
class SmartApp : DpApplicationKt() {
    companion object {
        lateinit var appData: AppData      //App数据
        lateinit var userData: UserData    //用户数据
        lateinit var numData: NumData      //用来记录索引的数据
        var wifiState = false              //当前是否连接Wi-Fi
    }

    override fun initApp() {
        //初始化本地存储
        DataStore.init(this)
        //初始化SDK
        SmartHomeManager.init(this, if(appData.parameter["developer"] == null){0} else{(appData.parameter["developer"]!! as String).toInt()})
        appData.versionBean = VersionBean().apply {
            androidVersion = 76
            androidDownAddress = "smarthome1.6.6.apk"
            androidCodeName = "1.6.6 (0113)"
            androidContent = """Version 1.6.6:
--- fix:
---  1.组合场景，编辑场景名字异常的问题"""
        }
        // "communication" is written only when absent, so a saved value is kept across launches.
        if(appData.parameter["communication"] == null){ appData.parameter.put("communication", "1") }
        appData.save()

        HomeRepository.normalizeHomes()
    }
}
