/*
 * Wraps general server calls that are not tied to one device, such as lookups, feedback,
 * verification codes and file download. Each one is a SmartHomeManager.jobTask call passed to an
 * RxUtils helper together with the caller's observer or listener. The helper differs by call: most
 * use RxUtils.subscribe, one uses request, and the download uses RxUtils.download. All carry the
 * auth header except the download.
 */
package app.device.remote

import app.attribute.AttributeTable
import app.network.ApiService
import app.network.ResultObserver
import app.remote.api.CommonApi
import app.rx.RxUtils
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryBean
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.VersionBean
import com.ralvanix.smarthome.bean.WeatherBean

class RemoteApiImpl : CommonApi {

    /**
     * The URL of the server file fileName goes to downloadFile, and the result is written to path
     * through downloadListener.
     */
    override fun downloadFile(fileName: String, path: String, downloadListener: RxUtils.DownloadListener) {
        // The download URL is built by SmartHomeManager.instance.fileUrl from the bare file name,
        // and unlike every other call in this class, no auth header is passed.
        RxUtils.download(
            SmartHomeManager.jobTask.downloadFile(
                SmartHomeManager.instance.fileUrl(fileName)
            ), path, downloadListener
        )
    }

    override fun getCategories(observable: ResultObserver<BaseEn<ListBean<CategoryBean>>>) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.listCategories(ApiService.config.authHeader()), observable
        )
    }

    override fun getWeather(city: String, observable: ResultObserver<BaseEn<WeatherBean>>) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.getWeatherInfo(ApiService.config.authHeader(), city), observable
        )
    }

    override fun getVersion(observable: ResultObserver<BaseEn<VersionBean>>) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.getLatestVersion(ApiService.config.authHeader()), observable
        )
    }

    override fun getCategoryDevices(observable: ResultObserver<BaseEn<ListBean<CategoryDeviceBean>>>) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.listCategoryDevices(ApiService.config.authHeader()), observable
        )
    }

    override fun sendVerifyCode(
        number: String, observable: ResultObserver<BaseEn<Any>>
    ) {
        // This is the only call in this class that goes through RxUtils.request instead of
        // RxUtils.subscribe.
        RxUtils.request(
            SmartHomeManager.jobTask.sendVerificationCode(ApiService.config.authHeader(), number), observable
        )
    }

    override fun sendFeedback(
        callMsg: String, content: String, observable: ResultObserver<BaseEn<Any>>
    ) {
        // callMsg and content are passed to createFeedback in the same order as this method's
        // parameters.
        RxUtils.subscribe(
            SmartHomeManager.jobTask.createFeedback(ApiService.config.authHeader(), callMsg, content),
            observable
        )
    }

    override fun getSupportedDevices(deviceType: String, observable: ResultObserver<BaseEn<ListBean<AttributeTable>>>) {
        // The deviceType string is passed unchanged to listAttributeTables, and the observer
        // receives a list of AttributeTable entries.
        RxUtils.subscribe(
            SmartHomeManager.jobTask.listAttributeTables(ApiService.config.authHeader(), deviceType),
            observable
        )
    }
}
