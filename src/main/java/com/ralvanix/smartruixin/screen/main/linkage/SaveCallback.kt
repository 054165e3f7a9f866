/*
 * Takes the update-linkage outcome and passes only its status code, wrapped in a
 * SaveResultHandler, to LoadingHelper.dismiss.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.LinkageBean
import app.network.ResultObserver
import app.alraro.LoadingHelper

class SaveCallback(@JvmField val request: SaveRequest) : ResultObserver<BaseEn<LinkageBean>>() {
    override fun onResult(linkageBeanBaseEn: BaseEn<LinkageBean>?, throwable: Throwable?, code: Int) {
        LoadingHelper.dismiss(SaveResultHandler(this, code))
    }
}
