package app.remote.api

import com.ralvanix.smarthome.bean.BaseEn
import app.network.ResultObserver

interface ActionApi {
    /**
     * settings goes as one prebuilt string; callers must serialize it themselves.
     */
    fun changeSetting(
        settings: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )
}
