package app.remote.api

import app.network.ResultObserver
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.OtaBinBean

/**
 * startOta takes no callback, so nothing comes back from the call itself.
 */
interface OtaApi {

    /**获取ota文件*/
    fun getOtaBins(
        devId: String, type: String,
        callbackResult: ResultObserver<BaseEn<ListBean<OtaBinBean>>>
    )

    /**开始OTA升级*/
    fun startOta(
        devId: String, type: String, roomId: String,
        homeId: String, id: Int
    )
}
