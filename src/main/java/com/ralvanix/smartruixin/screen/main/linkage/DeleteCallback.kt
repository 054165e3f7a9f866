/*
 * Takes the delete-linkage outcome and passes only its status code, wrapped in a
 * DeleteResultHandler, to LoadingHelper.dismiss.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import com.ralvanix.smarthome.bean.BaseEn
import app.network.ResultObserver
import app.alraro.LoadingHelper

class DeleteCallback(@JvmField val request: DeleteRequest) : ResultObserver<BaseEn<Any>>() {
    override fun onResult(baseEn: BaseEn<Any>?, throwable: Throwable?, code: Int) {
        LoadingHelper.dismiss(DeleteResultHandler(this, code))
    }
}
