/*
 * A timer task: each run sends SmartHomeManager's stored token over the socket in a BaseEn with r
 * = 1103, and sends nothing when there is no token or it is empty.
 */
package app.smarthome.sdk

import net.elvilio.client.SocketManager
import app.sdk.SdkLogger
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.TokenBean
import java.util.TimerTask

class SocketLoginTask : TimerTask() {
    override fun run() {
        if (SmartHomeManager.tokenBean != null && SmartHomeManager.tokenBean!!.token != "") {
            val baseEn: BaseEn<TokenBean?> = BaseEn()
            baseEn.r = 1103
            baseEn.d = SmartHomeManager.tokenBean
            SocketManager.instance.sendJson(baseEn)
            SdkLogger.log("Service: 请求登录WSS服务器")
        }
    }
}
