/*
 * Called as an (Int) -> Unit function, this logs one info message for reply codes 400, 200, 250
 * and 220.
 */
package app.reply.log

import app.ui.Logger

/**
 * 根据应答码输出对应的日志
 */
object ReplyLogHandlerSecond : (Int) -> Unit {
    override fun invoke(replyCode: Int) {
        // Any other code falls through the when, so nothing is logged.
        when (replyCode) {
            400 -> {
                Logger.logInfo("执行失败")
            }
            200 -> {
                Logger.logInfo("服务器答应")
            }
            250 -> {
                Logger.logInfo("设备答应")
            }
            220 -> {
                Logger.logInfo("网关答应")
            }
        }
    }

}
