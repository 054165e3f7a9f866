/*
 * Starts OTA work in two ways: startOta wraps the device, room, home and id values in a BaseEn
 * envelope and pushes it as JSON through the shared SocketManager with no reply path, while
 * getOtaBins builds a jobTask request tagged with ApiService.appId and hands it to
 * RxUtils.subscribe, which reports to the caller's observer.
 */
package app.device.remote

import app.network.ApiService
import app.network.ResultObserver
import app.remote.api.OtaApi
import app.rx.RxUtils
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.OtaBinBean
import com.ralvanix.smarthome.bean.OtaUpdateBean
import net.elvilio.client.SocketManager

class OtaApiImpl : OtaApi {

    /**
     * 开始OTA升级
     * @param devId String
     * @param type String
     * @param roomId String
     * @param homeId String
     * @param id Int
     */
    override fun startOta(devId: String, type: String, roomId: String, homeId: String, id: Int) {
        // No listener is stored here, so startOta gives its caller no result or error.
        var en = BaseEn<OtaUpdateBean>()
        en.r = 20100
        en.c = 100
        val otaUpdateBean = OtaUpdateBean()
        otaUpdateBean.id = id
        otaUpdateBean.roomId = roomId
        otaUpdateBean.type = type
        otaUpdateBean.devId = devId
        otaUpdateBean.homeId = homeId
        en.d = otaUpdateBean
       SocketManager.getInstance().sendJson(en)
    }

    /**
     * 获取设备OTA升级版本
     * @param devId String
     * @param type String
     * @param observable ResultObserver<BaseEn<ListBean<OtaBinBean>>>
     */
    override fun getOtaBins(devId: String, type: String, observable: ResultObserver<BaseEn<ListBean<OtaBinBean>>>) {
        RxUtils.subscribe(SmartHomeManager.jobTask.listDeviceTypeOta(ApiService.appId, devId, type), observable)
    }
}
