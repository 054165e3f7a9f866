/*
 * Turns the update call's status code into UI feedback: on 200 it posts a CacheEvent, closes the
 * linkage screen, then shows a success tip; any other code only shows a tip.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import app.model.event.CacheEvent
import app.alraro.FloatTip
import org.greenrobot.eventbus.EventBus

class SaveResultHandler(@JvmField val callback: SaveCallback, @JvmField val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            200 -> {
                EventBus.getDefault().post(CacheEvent())
                callback.request.screen.closeEx()
                FloatTip.getInstance().showSuccess("保存成功")
            }
            404 -> FloatTip.getInstance().showInfo("网络异常")
            else -> FloatTip.getInstance().showInfo("保存失败")
        }
    }
}
