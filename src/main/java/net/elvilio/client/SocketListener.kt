package net.elvilio.client

/**
 * WebSocket监听器
 */
interface SocketListener {
    /**
     * 连接成功
     */

    fun onConnected()

    /**
     * 断开连接
     */
    fun onDisconnected()

    /**
     * 连接错误
     */

    fun onFailure()

    /**
     * 消息
     */
    fun onMessage(text: String)


}
