/*
 * Deletes a gateway by its id through SmartHomeManager.jobTask with the auth header, and
 * RxUtils.request delivers the result to the given observer.
 */
package app.device.remote

import app.network.ApiService
import app.network.ResultObserver
import app.remote.api.ActionApi
import app.rx.RxUtils
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn

class GatewayApiImpl : ActionApi {

    override fun deleteGateway(gatewayId: String, observable: ResultObserver<BaseEn<Any>>) {
        RxUtils.request(
            SmartHomeManager.jobTask.deleteGateway(ApiService.config.authHeader(), gatewayId),
            observable
        )
    }
}
