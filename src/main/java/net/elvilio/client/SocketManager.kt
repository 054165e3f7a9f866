/*
 * Keeps one OkHttp WebSocket to the configured socket URL alive and passes its events to the
 * registered SocketListeners. The OkHttp callbacks in WebSocketEvents only post coded Messages to
 * a Handler: 100 for open, 200 for text, 101 for closed and 404 for failure. The Handler notifies
 * listeners on its own thread, tracks connected and calls connect again when the link is lost.
 * Once open, a 30-second heartbeat sends an r=3/c=200 frame, and a one-second check reconnects
 * unless an r=3/c=250 reply arrived. connect also starts a 3-second retry timer, which stops once
 * connected or once disconnect or release set userClosed.
 */
package net.elvilio.client

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import app.network.ApiService
import app.sdk.SdkLogger
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.JumpBean
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.lang.reflect.Type
import java.util.Timer
import java.util.TimerTask

class SocketManager {

    /**
     * Only disconnect and release change this, and only to true, so after either one connect still
     * opens a socket but schedules no retry timer.
     */
    private var userClosed = false
    /**
     * Set on handler codes 100, 101 and 404 and read by the retry task in connect.
     */
    private var connected = false

    private var httpClient: OkHttpClient? = null
    private var socket: WebSocket? = null
    private var heartbeatTimer: Timer? = null
    private var pingTimer: Timer? = null

    private var reconnectTimer: Timer? = null

    // 服务器已回应心跳
    private var heartbeatAnswered: Boolean = false


    /**
     * Kept free of duplicates by addListener and notified in registration order.
     */
    private val listeners: MutableList<SocketListener> = ArrayList<SocketListener>()

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                // Any earlier heartbeat timer is cancelled first so only one runs; the first beat
                // fires 30000 ms after opening and then every 30000 ms.
                100 -> {
                    for (index in listeners.indices) {
                        listeners[index].onConnected()
                    }
                    connected = true
                    if (heartbeatTimer != null) {
                        heartbeatTimer!!.cancel()
                        heartbeatTimer = null
                    }
                    heartbeatTimer = Timer()
                    heartbeatTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            val baseEn = BaseEn<Any?>()
                            baseEn.r = 3
                            baseEn.c = 200
                            baseEn.d = JumpBean(System.currentTimeMillis())
                            val toJson = Gson().toJson(baseEn)
                            send(toJson)
                            SdkLogger.log("心跳:${System.currentTimeMillis()}")
                            // Cleared after each beat, so only a reply within the next second
                            // counts. Example: a beat at 30 s is checked at 31 s, and without a
                            // reply the socket is closed and reopened.
                            heartbeatAnswered = false
                            checkHeartbeat()
                        }
                    }, 30000, 30000)
                }

                // onClosed has already nulled socket, so this connect builds a fresh WebSocket.
                101 -> {


                    for (index in listeners.indices) {
                        listeners[index].onDisconnected()
                    }
                    connected = false
                    SdkLogger.log("通信服务器被断开，重新连接")
                    connect()
                }

                200 -> {

                    // A TypeToken subclass keeps the generic argument that a plain class literal
                    // would lose to erasure.
                    val type: Type = BaseEnToken().type

                    val parseJson = Gson().fromJson<BaseEn<Any>>(msg.obj.toString(), type)

                    if (parseJson.r == 3 && parseJson.c == 250) {
                        heartbeatAnswered = true
                    }

                    // Listeners get the raw text of every message, heartbeat replies included.
                    for (index in listeners.indices) {

                        listeners[index].onMessage(msg.obj.toString())

                    }
                }


                404 -> {
                    for (index in listeners.indices) {
                        listeners[index].onFailure()
                    }
                    connected = false
                    SdkLogger.log("通信服务器连接失败，重新连接")
                    connect()
                }


            }
        }
    }

    /**
     * userClosed is set first so a running retry task cancels itself. Nulling socket here makes
     * the later onClosed fail its identity check, so no 101 reconnect follows.
     */
    @Synchronized
    fun disconnect() {
        userClosed = true
        if (heartbeatTimer != null) {
            heartbeatTimer!!.cancel()
            heartbeatTimer = null
        }
        if (pingTimer != null) {
            pingTimer!!.cancel()
            pingTimer = null
        }
        if (socket != null) {
            socket!!.close(1000, "Goodbye!")
            socket = null
        }
    }

    @Synchronized
    fun connect() {
        // The client is created lazily and reused; after release nulls it, the next connect builds
        // a new one.
        if (httpClient == null) {
            httpClient = OkHttpClient()
        }
        // A new socket is opened only when none exists, so a retry during a still-pending
        // handshake just rearms the timer.
        if (socket == null) {
            val request: Request = Request.Builder().url(ApiService.config.socketUrl()).build()
            val listener = WebSocketEvents()
            socket = httpClient!!.newWebSocket(request, listener)
        }
        // Cancelling the previous timer keeps at most one retry timer alive.
        if (reconnectTimer != null) {
            reconnectTimer!!.cancel()
            reconnectTimer = null
        }
        if (!userClosed){
            reconnectTimer = Timer()
            // First check 3000 ms after the call, then every 3000 ms; calling connect from inside
            // the task replaces this timer with a new one.
            reconnectTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    if (userClosed) {
                        if (reconnectTimer != null) {
                            reconnectTimer!!.cancel()
                            reconnectTimer = null
                        }
                        SdkLogger.log("主动关闭重连监听")
                        return
                    }
                    if (connected == false) {
                        connect()
                        SdkLogger.log("连接通信服务器中")
                    } else {
                        SdkLogger.log("重新检测连接状态，通信服务器已经连接，解除监听")
                        if (reconnectTimer != null) {
                            reconnectTimer!!.cancel()
                            reconnectTimer = null
                        }
                    }
                }
            }, 3000, 3000)

        }
    }

    /**
     * Stops OkHttp's dispatcher threads; it neither closes the socket nor cancels the timers.
     */
    @Synchronized
    fun release() {
        userClosed = true
        if (httpClient != null) {
            httpClient!!.dispatcher.executorService.shutdown()
            httpClient = null
        }
    }

    fun addListener(wsListener: SocketListener) {
        if (!listeners.contains(wsListener)) {
            listeners.add(wsListener)
        }
    }

    fun removeListener(listener: SocketListener?) {
        listeners.remove(listener)
    }


    /**
     * One-shot check 1000 ms after a heartbeat. The old socket is closed and nulled before
     * connect, so a new one is opened, and the old socket's callbacks fail the identity check and
     * post nothing.
     */
    fun checkHeartbeat() {
        if (pingTimer != null) {
            pingTimer!!.cancel()
            pingTimer = null
        }
        pingTimer = Timer()
        pingTimer!!.schedule(object : TimerTask() {
            override fun run() {
                if (!heartbeatAnswered) {
                    SdkLogger.log("心跳失败，断开，等待重连")
                    if (socket != null) {
                        socket!!.close(1000, "Goodbye!")
                        socket = null
                    }
                    connect()
                }
            }
        }, 1000)
    }

    /**
     * Frames are dropped without notice while no socket exists.
     */
    @Synchronized
    fun send(str: String) {
        if (socket != null) {
            socket!!.send(str)
        }
    }

    /**
     * Serializes any object with Gson; exceptions are caught and only printed.
     */
    @Synchronized
    fun sendJson(json: Any) {
        try {
            if (socket != null) {
                val toJson = Gson().toJson(json)
                socket!!.send(toJson)
            }
        } catch (e: Exception) {
            print("sendAny error")
        }
    }

    /**
     * Runs on OkHttp's threads; apart from the socket bookkeeping in onClosed and onFailure, all
     * work goes through the handler.
     */
    private inner class WebSocketEvents : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            SdkLogger.log("连接成功")
            val msg = Message()
            msg.what = 100
            handler.sendMessage(msg)
        }

        /**
         * Binary frames are ignored.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val msg = Message()
            msg.what = 200
            msg.obj = text
            handler.sendMessage(msg)
        }

        /**
         * Replies to the peer's close with the normal code 1000 so the close handshake finishes
         * and onClosed follows.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            SdkLogger.log("连接断开中")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            SdkLogger.log("连接断开")
            // Events from a socket that was already replaced or dropped are ignored.
            if (socket !== webSocket) {
                return
            }
            if (socket != null) {
                socket!!.close(1000, "Goodbye!")
                socket = null
            }
            val msg = Message()
            msg.what = 101
            handler.sendMessage(msg)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            SdkLogger.log("连接失败")
            if (socket !== webSocket) {
                return
            }
            if (socket != null) {
                socket!!.close(1000, "Goodbye!")
                socket = null
            }
            val msg = Message()
            msg.what = 404
            handler.sendMessage(msg)
        }
    }

    companion object {
        /**
         * A mutable shared instance; getInstance returns whatever is currently assigned.
         */
        @JvmField var instance: SocketManager = SocketManager()

        fun getInstance(): SocketManager {
            return instance
        }
    }


}
