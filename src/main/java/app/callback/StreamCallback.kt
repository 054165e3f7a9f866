package app.callback

/**
 * 功   能: 流数据回调接口
 */
interface StreamCallback {
    /** 流数据开始回调 */
    fun start()

    /** 流数据进度回调 */
    fun onProgress(progressPercent: Int)

    /** 流数据结束回调 */
    fun onComplete()

    /** 流数据消息回调 */
    fun onMessage(data: String)
}
