/*
 * Turns the delete call's status code into UI feedback; on 200 the success tip is shown before the
 * CacheEvent is posted and the screen closed, unlike create and save.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import app.model.event.CacheEvent
import app.alraro.FloatTip
import org.greenrobot.eventbus.EventBus

class DeleteResultHandler(@JvmField val callback: DeleteCallback, @JvmField val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            200 -> {
                FloatTip.getInstance().showSuccess("删除成功")
                EventBus.getDefault().post(CacheEvent())
                callback.request.screen.closeEx()
            }
            404 -> FloatTip.getInstance().showInfo("网络异常")
            else -> FloatTip.getInstance().showInfo("获取失败")
        }
    }
}
