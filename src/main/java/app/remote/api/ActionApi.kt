/*
 * Declares the gateway action contract; deleteGateway reports its outcome through a
 * ResultObserver.
 */
package app.remote.api

import com.ralvanix.smarthome.bean.BaseEn
import app.network.ResultObserver

interface ActionApi {
    /**
     * Deletes the gateway with gatewayId.
     */
    fun deleteGateway(
        gatewayId: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )
}
