package app.callback

/**
 * 功   能: 状态监听接口，通过状态码驱动实现方刷新自身状态
 */
fun interface StateListener {

    /**
     * Empty named companion, so the interface exposes a StateListener.Holder object.
     */
    companion object Holder

    /**
     * 状态刷新回调
     */
    fun notifyState(status: Int)
}
