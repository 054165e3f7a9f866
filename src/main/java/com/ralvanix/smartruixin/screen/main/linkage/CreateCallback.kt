/*
 * Takes the create-linkage outcome and passes only its status code, wrapped in a
 * CreateResultHandler, to LoadingHelper.dismiss; the body and throwable go unused.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.LinkageBean
import app.network.ResultObserver
import app.alraro.LoadingHelper

class CreateCallback(@JvmField val request: CreateRequest) : ResultObserver<BaseEn<LinkageBean>>() {
    override fun onResult(
        linkageBeanBaseEn: BaseEn<LinkageBean>?,
        throwable: Throwable?,
        code: Int,
    ) {
        LoadingHelper.dismiss(CreateResultHandler(this, code))
    }
}
