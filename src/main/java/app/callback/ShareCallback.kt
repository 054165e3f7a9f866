package app.callback

import com.ralvanix.smarthome.bean.ShareMsgBean

/**
 * 功   能: 共享事件统一通知回调接口
 */
interface ShareCallback {
    /**
     * messageType and code arrive as raw Int codes.
     */
    fun onShareMessage(messageType: Int, code: Int, message: ShareMsgBean)
}
