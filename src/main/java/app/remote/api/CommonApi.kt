package app.remote.api

import app.attribute.AttributeTable
import app.network.ResultObserver
import app.rx.RxUtils
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryBean
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.VersionBean
import com.ralvanix.smarthome.bean.WeatherBean

/**
 * Requests not tied to one device. Results come back as BaseEn through ResultObserver, except
 * downloadFile.
 */
interface CommonApi {

    /**获取分类*/
    fun getCategories(callbackResult: ResultObserver<BaseEn<ListBean<CategoryBean>>>)

    /**获取天气*/
    fun getWeather(
        cityCode: String,
        callbackResult: ResultObserver<BaseEn<WeatherBean>>
    )

    /**获取最新版本*/
    fun getVersion(callbackResult: ResultObserver<BaseEn<VersionBean>>)

    /**获取分类下的设备列表*/
    fun getCategoryDevices(
        callbackResult: ResultObserver<BaseEn<ListBean<CategoryDeviceBean>>>
    )

    /**发送验证码*/
    fun sendVerifyCode(
        phone: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**意见反馈*/
    fun sendFeedback(
        phone: String, content: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**获取支持的产品列表*/
    fun getSupportedDevices(
        deviceType: String,
        callbackResult: ResultObserver<BaseEn<ListBean<AttributeTable>>>
    )

    /**
     * Downloads the server file fileName to the local path. The outcome comes through
     * RxUtils.DownloadListener, not a ResultObserver.
     */
    fun downloadFile(fileName: String, path: String, callback: RxUtils.DownloadListener)
}
