/*
 * Invoked as a function, this logs one info message for each known reply code.
 */
package app.net.response

import app.ui.Logger

/**
 * 根据应答码输出对应的日志
 */
object ReplyCodeLoggerTenth : Function1<Int, Unit> {
    override fun invoke(replyCode: Int) {
        // Codes other than these four match no branch, so nothing is logged.
        when (replyCode) {
            400 -> Logger.logInfo("执行失败")
            200 -> Logger.logInfo("服务器答应")
            250 -> Logger.logInfo("设备答应")
            220 -> Logger.logInfo("网关答应")
        }
    }

}
