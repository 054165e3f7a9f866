/*
 * Logs one fixed info message per known reply status code, and the object can be passed directly
 * as an (Int) -> Unit callback.
 */
package app.net.status

import app.ui.Logger

object LegacyReplyToast02 : (Int) -> Unit {

    override fun invoke(status: Int) {
        // Any code other than these four logs nothing.
        when (status) {
            200 -> {
                Logger.logInfo("服务器答应")
            }
            220 -> {
                Logger.logInfo("网关答应")
            }
            250 -> {
                Logger.logInfo("设备答应")
            }
            400 -> {
                Logger.logInfo("执行失败")
            }
            else -> {
            }
        }
    }
}
