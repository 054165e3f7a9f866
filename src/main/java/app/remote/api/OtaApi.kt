package app.remote.api

import app.network.ResultObserver
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.OtaBinBean

/**
 * uploadOtaState takes no callback, so the status and Int progress are sent with no result back.
 */
interface OtaApi {

    /**获取ota文件*/
    fun getOtaBins(
        product: String, version: String,
        callbackResult: ResultObserver<BaseEn<ListBean<OtaBinBean>>>
    )

    /**上传升级状态*/
    fun uploadOtaState(
        topic: String, device: String, extra: String,
        status: String, progress: Int
    )
}
