/*
 * Wires the remote API components, a WebSocket connection and a Bluetooth LE scanning path into
 * one HomeService, and fans incoming events out to listener registries kept per id. Companion.init
 * creates the single instance, loads the stored token, assigns every API implementation and then
 * calls initServices, which chooses endpoints, rebuilds the HTTP client and opens the socket.
 * attachActivity must run after init to start Bluetooth scanning and the lost-device timer. Socket
 * text goes to MessageDispatcher together with the listener maps, while advertisement packets are
 * checked, descrambled and parsed here before reaching home and device listeners.
 */
package app.smarthome.sdk

import android.app.Activity
import android.app.Application
import android.util.Log
import app.config.AdvertiseConfig
import app.config.ServiceConfig
import com.telvotor.bluetooth.BlueCo
import app.dove.core.Dove
import app.dove.core.nest.Nest
import app.callback.DeviceCallback
import app.callback.DeviceScanCallback
import app.callback.HomeCallback
import app.callback.HomeService
import app.callback.LinkageCallback
import app.callback.RoomCallback
import app.callback.ShareCallback
import app.callback.StateListener
import app.callback.StreamCallback
import app.callback.UserCallback
import app.device.remote.DeviceControlImpl
import app.device.remote.GatewayApiImpl
import app.device.remote.GroupApiImpl
import app.device.remote.HomeApiImpl
import app.device.remote.LinkageApiImpl
import app.device.remote.OtaApiImpl
import app.device.remote.RemoteApiImpl
import app.device.remote.RoomApiImpl
import app.device.remote.UserRepo
import app.remote.api.ActionApi
import app.remote.api.CommonApi
import app.remote.api.DeviceApi
import app.remote.api.GroupApi
import app.remote.api.HomeApi
import app.remote.api.LinkageApi
import app.remote.api.OtaApi
import app.remote.api.RoomApi
import app.remote.api.UserApi
import app.network.ApiService as JobTask
import app.ws.dispatch.MessageDispatcher
import app.device.codec.DeviceParser
import app.smartconfig.SmartConfigManager
import device.scan.listener.DeviceScanner
import net.elvilio.client.SocketListener
import net.elvilio.client.SocketManager
import app.sdk.PacketCrypto
import app.sdk.SdkLogger
import app.sdk.TokenStore
import com.ralvanix.smarthome.bean.TokenBean
import com.telvotor.bluetooth.face.BlueExtListener
import com.telvotor.bluetooth.face.BluetoothListener
import no.nordicsemi.android.support.v18.scanner.ScanResult
import java.util.Timer
import java.util.TimerTask

/**
 * Listener registries live in instance fields, while the application, token, HTTP client and
 * socket login timer live in companion fields; the lateinit API fields stay unset until
 * Companion.init assigns them.
 */
class SmartHomeManager : HomeService {
    override lateinit var userApi: UserApi
    override lateinit var homeApi: HomeApi
    override lateinit var roomApi: RoomApi
    override lateinit var gatewayApi: ActionApi
    override lateinit var groupManager: GroupApi
    override lateinit var deviceApi: DeviceApi
    override lateinit var linkageApi: LinkageApi
    override lateinit var commonApi: CommonApi
    override lateinit var otaManager: OtaApi
    override lateinit var deviceScanner: DeviceScanner
    /**
     * Registered on the socket in initServices and removed in release; its callbacks start and
     * stop the shared socketLoginTimer.
     */
    private var connectionCallback: SocketListener = object : SocketListener {
        override fun onConnected() {
            // Any earlier timer is cancelled first, so a reconnect does not leave two login loops
            // running; the new one runs SocketLoginTask after 200 ms and then every 5000 ms until
            // a disconnect or failure cancels it.
            socketLoginTimer?.cancel()
            socketLoginTimer = null
            socketLoginTimer = Timer()
            socketLoginTimer!!.schedule(SocketLoginTask(), 200, 5000)
        }

        override fun onDisconnected() {
            // Every registered user listener is told it is no longer authenticated; this relies on
            // init having set instanceOrNull.
            for (userCallback in instanceOrNull!!.userListeners) {
                userCallback.onAuthChanged(false)
            }
            socketLoginTimer?.cancel()
            socketLoginTimer = null
        }

        override fun onFailure() {
            // Handled the same way as a disconnect: auth is reported false and the login loop
            // stops.
            for (userCallback in instanceOrNull!!.userListeners) {
                userCallback.onAuthChanged(false)
            }
            socketLoginTimer?.cancel()
            socketLoginTimer = null
        }

        override fun onMessage(str: String) {
            if (str != null) {
                // Routing is left to MessageDispatcher, which receives the raw text plus the
                // listener registries; subDeviceListeners is not among them.
                MessageDispatcher.dispatchMessage(
                    str,
                    homeListeners,
                    roomListeners,
                    extraListeners,
                    deviceDataListeners,
                    userListeners,
                    linkageListeners,
                    pairDeviceListeners,
                    msgListeners,
                    deviceStatusListeners
                )
            }
        }
    }
    /**
     * Assigned only in attachActivity, which is why release checks isInitialized before removing
     * it.
     */
    private lateinit var blueExtListener: BlueExtListener
    /**
     * Last-seen time in milliseconds per device key; the timeout task started in attachActivity
     * reports and removes entries older than 120000 ms.
     */
    val lastSeenTimes = HashMap<String, Long>()
    /**
     * Read only by the delete branch of handleScanResult.
     */
    private val lastReportTimes = HashMap<String, Long>()
    /**
     * Sequence byte of the last processed advertisement, used to drop repeats; it starts at -1.
     */
    private var lastSequence: Byte = -1
    private var timeoutTimer: Timer? = null
    /**
     * Registries keyed by home, room or device id; the subscribe methods append a listener to an
     * id's list only when no equal listener is already there.
     */
    val homeListeners = HashMap<String, MutableList<HomeCallback>>()
    val roomListeners = HashMap<String, MutableList<RoomCallback>>()
    val extraListeners = HashMap<String, MutableList<Any>>()
    val deviceDataListeners = HashMap<String, MutableList<DeviceCallback>>()
    val userListeners: MutableList<UserCallback> = ArrayList()
    val linkageListeners = HashMap<String, MutableList<LinkageCallback>>()
    val pairDeviceListeners = HashMap<String, MutableList<DeviceScanCallback>>()
    val deviceStatusListeners = HashMap<String, MutableList<StreamCallback>>()
    val subDeviceListeners = HashMap<String, HashMap<String, StateListener>>()
    val msgListeners: MutableList<ShareCallback> = ArrayList()

    /**
     * A null key gives an empty string; otherwise the result is httpUrl, then serviceAppName, then
     * "/imageMine/" and the key, so it follows whatever endpoints initServices last set.
     */
    override fun iconUrl(key: String?): String {
        if (key == null) {
            return ""
        }
        return JobTask.httpUrl + JobTask.serviceAppName + "/imageMine/" + key
    }

    /**
     * Built like iconUrl, with the "/file/" segment.
     */
    override fun fileUrl(key: String?): String {
        if (key == null) {
            return ""
        }
        return JobTask.httpUrl + JobTask.serviceAppName + "/file/" + key
    }

    /**
     * Built like iconUrl, with the "/image/" segment.
     */
    override fun imageUrl(key: String?): String {
        if (key == null) {
            return ""
        }
        return JobTask.httpUrl + JobTask.serviceAppName + "/image/" + key
    }

    /**
     * Stops, in order, the lost-device timer, the Bluetooth scan listener and scan, the socket
     * listener, the socket connection, and the Bluetooth broadcast state. instanceOrNull is left
     * set, so a later init call returns without building a new instance.
     */
    override fun release() {
        if (timeoutTimer != null) {
            timeoutTimer!!.cancel()
            timeoutTimer = null
        }
        if (::blueExtListener.isInitialized) BlueCo.get()?.removeDataScanListener(blueExtListener)
        BlueCo.get()?.stopDataScan()
        SocketManager.instance.removeListener(connectionCallback)
        SocketManager.instance.disconnect()
        SocketManager.instance.release()
        BlueCo.get()?.onDestroy(application)
    }

    /**
     * An equal listener already in the list is replaced in place and the method returns, so
     * repeated calls do not duplicate callbacks; otherwise the listener is appended, and the
     * home's list is created on first use.
     */
    override fun subscribeScans(homeId: String, pairDeviceListener: DeviceScanCallback) {
        var deviceListeners = pairDeviceListeners[homeId]
        if (deviceListeners != null) {
            for (i in deviceListeners.indices) {
                if (deviceListeners[i] == pairDeviceListener) {
                    deviceListeners[i] = pairDeviceListener
                    pairDeviceListeners[homeId] = deviceListeners
                    return
                }
            }
        } else {
            deviceListeners = ArrayList()
        }
        deviceListeners.add(pairDeviceListener)
        pairDeviceListeners[homeId] = deviceListeners
    }

    /**
     * Removes only the first equal listener; a list emptied this way stays in the map, and an
     * unknown id or listener is ignored.
     */
    override fun unsubscribeScans(homeId: String, pairDeviceListener: DeviceScanCallback) {
        val deviceListeners = pairDeviceListeners[homeId]
        if (deviceListeners != null) {
            for (i in deviceListeners.indices) {
                if (deviceListeners[i] == pairDeviceListener) {
                    deviceListeners.removeAt(i)
                    pairDeviceListeners[homeId] = deviceListeners
                    return
                }
            }
        }
    }

    /**
     * Same replace-or-append rule as subscribeScans, keyed by device id.
     */
    override fun subscribeStreams(devId: String, deviceListener: StreamCallback) {
        var deviceListeners = deviceStatusListeners[devId]
        if (deviceListeners != null) {
            for (i in deviceListeners.indices) {
                if (deviceListeners[i] == deviceListener) {
                    deviceListeners[i] = deviceListener
                    deviceStatusListeners[devId] = deviceListeners
                    return
                }
            }
        } else {
            deviceListeners = ArrayList()
        }
        deviceListeners.add(deviceListener)
        deviceStatusListeners[devId] = deviceListeners
    }

    /**
     * Same removal rule as unsubscribeScans, keyed by device id.
     */
    override fun unsubscribeStreams(devId: String, deviceListener: StreamCallback) {
        val deviceListeners = deviceStatusListeners[devId]
        if (deviceListeners != null) {
            for (i in deviceListeners.indices) {
                if (deviceListeners[i] == deviceListener) {
                    deviceListeners.removeAt(i)
                    deviceStatusListeners[devId] = deviceListeners
                    return
                }
            }
        }
    }

    /**
     * Same replace-or-append rule, for the per-device data listeners that the "78" scan packets
     * reach.
     */
    override fun subscribeDevices(devId: String, deviceListener: DeviceCallback) {
        var deviceListeners = deviceDataListeners[devId]
        if (deviceListeners != null) {
            for (i in deviceListeners.indices) {
                if (deviceListeners[i] == deviceListener) {
                    deviceListeners[i] = deviceListener
                    deviceDataListeners[devId] = deviceListeners
                    return
                }
            }
        } else {
            deviceListeners = ArrayList()
        }
        deviceListeners.add(deviceListener)
        deviceDataListeners[devId] = deviceListeners
    }

    /**
     * Removes the first equal data listener for this device, if there is one.
     */
    override fun unsubscribeDevices(devId: String, deviceListener: DeviceCallback) {
        val deviceListeners = deviceDataListeners[devId]
        if (deviceListeners != null) {
            for (i in deviceListeners.indices) {
                if (deviceListeners[i] == deviceListener) {
                    deviceListeners.removeAt(i)
                    deviceDataListeners[devId] = deviceListeners
                    return
                }
            }
        }
    }

    /**
     * User listeners form one global list rather than a per-id map; an equal listener is not added
     * twice.
     */
    override fun setUserListener(userListener: UserCallback) {
        for (i in userListeners.indices) {
            if (userListeners[i] == userListener) {
                userListeners[i] = userListener
                return
            }
        }
        userListeners.add(userListener)
    }

    /**
     * Removes the first equal home listener; the list stays in the map even when empty.
     */
    override fun unsubscribeHomes(homeId: String, homeListener: HomeCallback) {
        val m = homeListeners[homeId]
        if (m != null) {
            for (i in m.indices) {
                if (m[i] == homeListener) {
                    m.removeAt(i)
                    homeListeners[homeId] = m
                    return
                }
            }
        }
    }

    /**
     * Same removal rule for room listeners keyed by room id.
     */
    override fun unsubscribeRooms(roomId: String, roomListener: RoomCallback) {
        val m = roomListeners[roomId]
        if (m != null) {
            for (i in m.indices) {
                if (m[i] == roomListener) {
                    m.removeAt(i)
                    roomListeners[roomId] = m
                    return
                }
            }
        }
    }

    /**
     * Same removal rule for linkage listeners keyed by home id.
     */
    override fun unsubscribeLinkages(homeId: String, linkageListener: LinkageCallback) {
        val m = linkageListeners[homeId]
        if (m != null) {
            for (i in m.indices) {
                if (m[i] == linkageListener) {
                    m.removeAt(i)
                    linkageListeners[homeId] = m
                    return
                }
            }
        }
    }

    /**
     * Home listeners receive both socket events and the scan-driven rename, move, delete and lost
     * callbacks.
     */
    override fun subscribeHomes(homeId: String, homeListener: HomeCallback) {
        var m = homeListeners[homeId]
        if (m != null) {
            for (i in m.indices) {
                if (m[i] == homeListener) {
                    m[i] = homeListener
                    homeListeners[homeId] = m
                    return
                }
            }
        } else {
            m = ArrayList()
        }
        m.add(homeListener)
        homeListeners[homeId] = m
    }

    /**
     * Same replace-or-append rule for room listeners.
     */
    override fun subscribeRooms(roomId: String, roomListener: RoomCallback) {
        var m = roomListeners[roomId]
        if (m != null) {
            for (i in m.indices) {
                if (m[i] == roomListener) {
                    m[i] = roomListener
                    roomListeners[roomId] = m
                    return
                }
            }
        } else {
            m = ArrayList()
        }
        m.add(roomListener)
        roomListeners[roomId] = m
    }

    /**
     * Same replace-or-append rule for linkage listeners.
     */
    override fun subscribeLinkages(homeId: String, linkageListener: LinkageCallback) {
        var m = linkageListeners[homeId]
        if (m != null) {
            for (i in m.indices) {
                if (m[i] == linkageListener) {
                    m[i] = linkageListener
                    linkageListeners[homeId] = m
                    return
                }
            }
        } else {
            m = ArrayList()
        }
        m.add(linkageListener)
        linkageListeners[homeId] = m
    }

    /**
     * Share listeners form one global list, without duplicates.
     */
    override fun setShareListener(msgListener: ShareCallback) {
        for (i in msgListeners.indices) {
            if (msgListeners[i] == msgListener) {
                msgListeners[i] = msgListener
                return
            }
        }
        msgListeners.add(msgListener)
    }

    /**
     * Rebuilds BlueCo's configuration from the activity with a span of 1000; it runs on attach and
     * again each time Bluetooth is switched back on.
     */
    private fun configureBluetooth(activity: Activity) {
        val builder = ServiceConfig.Builder()
        builder.setActivity(activity)
        builder.setSpan(1000)
        BlueCo.init(builder.build())
    }

    override fun attachActivity(activity: Activity) {
        configureBluetooth(activity)
        //蓝牙开启广播
        BlueCo.get().initBroad(application)

        // When the adapter reports on, the configuration is rebuilt with the same activity; off is
        // only logged.
        BlueCo.get().setBluetoothListener(object : BluetoothListener {
            override fun state(open: Boolean) {
                if (open) {
                    SdkLogger.log("蓝牙已开启")
                    configureBluetooth(activity)
                } else {
                    SdkLogger.log("蓝牙已关闭")
                }
            }
        })
        // Only the ScanResult callback feeds handleScanResult; string data is ignored.
        blueExtListener = object : BlueExtListener {
            override fun callbackData(s: String?) {
            }

            override fun callbackDataNot(result: ScanResult?) {
                handleScanResult(result!!)
            }
        }
        BlueCo.get().addDataScanListener(blueExtListener)
        //检测超时定时器
        if (timeoutTimer != null) {
            // Cancelling an earlier timer keeps repeated attach calls down to a single lost-device
            // checker.
            timeoutTimer!!.cancel()
            timeoutTimer = null
        }
        timeoutTimer = Timer()
        // Runs every 2000 ms after an initial 2000 ms delay.
        timeoutTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Iterates over a copy so entries can be removed from lastSeenTimes inside the
                // loop; for example, a device last seen 121000 ms ago exceeds 120000 and is
                // reported through onDeviceLost to every home listener under each home id.
                val clone = HashMap(lastSeenTimes)
                for ((key, value) in clone) {
                    if (System.currentTimeMillis() - value > 120000) {
                        for ((key1, value1) in homeListeners) {
                            for (callback in value1) {
                                callback.onDeviceLost(key1, key)
                            }
                        }
                        // Removing the entry means each loss is reported once until the device is
                        // recorded again.
                        lastSeenTimes.remove(key)
                    }
                }
            }
        }, 2000, 2000)
    }

    private fun handleScanResult(result: ScanResult) {
        val recv = result.scanRecord?.bytes
        val bytes = result.scanRecord?.bytes
        // The payload skips the first four record bytes, so a 31-byte record gives 27 data bytes,
        // the shortest length that passes the size check below.
        val data = ByteArray(bytes!!.size - 2 - 2)
        for (i in data.indices) {
            data[i] = recv!![i + 4]
        }
        // Frames need more than 26 bytes and two fixed leading marker bytes; anything else is
        // ignored without touching lastSequence.
        if (data.size <= 26 || data[0] != 86.toByte() || data[1] != 128.toByte()) return
        //过滤重复数据
        if (lastSequence == data[5]) return
        // The header checksum covers the first 26 bytes with byte 6, the checksum slot itself, set
        // to zero, and is compared against the received byte 6.
        val recvhead = ByteArray(26)
        for (i in 0 until 26) {
            recvhead[i] = data[i]
        }
        recvhead[6] = 0x00
        val check = PacketCrypto.checksum(recvhead).toByte()
        //检验头校验和
        if (check != data[6]) {
            // A packet that fails the checksum still records its sequence, so repeats of it are
            // skipped as well.
            lastSequence = data[5]
            return
        }
        // Bytes 0 to 6 are copied unchanged; bytes 7 to 25, nineteen in all, are mapped through
        // PacketCrypto.table and then descrambled.
        val recvbody = ByteArray(26)
        val untransform = ByteArray(19)
        for (i in 0 until 26) {
            if (i < 7) {
                recvbody[i] = data[i]
            } else {
                untransform[i - 7] = PacketCrypto.table[0xff and data[i].toInt()].toByte()
            }
        }
        // The seed is set right before each transform, so every packet is processed from the same
        // starting seed.
        PacketCrypto.setSeed(37.toByte())
        PacketCrypto.transform(untransform, 19.toByte())
        for (i in 0 until 19) {
            // Each descrambled byte is reduced by the sequence byte and wraps modulo 256, so 0x10
            // with sequence 0x03 becomes 0x0D.
            recvbody[i + 7] = (untransform[i] - data[5]).toByte()
        }
        val device = DeviceParser.parseDevice(recvbody)
        // Without a "type" extension the method returns before lastSequence is updated, so a
        // repeat of that packet is parsed again.
        val s = device.extensions!!.extensions!!["type"] ?: return
        // Rename and move codes are accepted in either letter case, "33" reports a deletion to
        // every home listener, and "78" sends status; other types only record the sequence.
        when (s) {
            "5A", "5a" -> for ((key, value) in homeListeners) {
                for (callback in value) {
                    callback.onDeviceRenamed(key, device)
                }
            }
            "EE", "ee" -> for ((key, value) in homeListeners) {
                for (callback in value) {
                    callback.onDeviceMoved(key, device)
                }
            }
            "33" -> {
                for ((key, value) in homeListeners) {
                    for (callback in value) {
                        callback.onDeviceDeleted(key, device)
                    }
                }
                // Returning here skips the lastSequence update, so a repeat of this packet is not
                // filtered as a duplicate.
                if (lastSeenTimes[device.devId!!] != null) {
                    return
                }
                if (lastReportTimes[device.devId!!] != null) {
                    return
                }
            }
            "78" -> {
                // Only listeners subscribed to this devId are notified.
                val deviceListeners = deviceDataListeners[device.devId]
                if (deviceListeners != null) {
                    // Status is bytes 8 through 25 of the descrambled body, 18 values each masked
                    // to 0..255, so a byte of -1 becomes 255.
                    val status = ArrayList<Int>()
                    for (i in 8 until 26) {
                        status.add(0xff and recvbody[i].toInt())
                    }
                    for (deviceCallback in deviceListeners) {
                        deviceCallback.onIdsChanged(status)
                    }
                }
            }
        }
        // Reached only when a packet passes every check and its branch has not returned early.
        lastSequence = data[5]
    }

    override fun startLocalScan() {
        val configBuilder: AdvertiseConfig.Builder = AdvertiseConfig.Builder()
        configBuilder.setPower(0)
        configBuilder.setPriority(0)
        // The payload length of 26 matches the 26-byte frame that handleScanResult checks and
        // descrambles.
        configBuilder.setPayloadLength(26)

        BlueCo.get().startDataScan(configBuilder.build())
    }

    override fun stopLocalScan() {
        BlueCo.get().stopDataScan()
    }

    companion object {
        /**
         * Set by init; initServices dereferences it, so it needs init to have run first.
         */
        var application: Application? = null
        var instanceOrNull: SmartHomeManager? = null

        //初始化HttpWss
        lateinit var jobTask: JobTask

        /**
         * Created and cancelled only by connectionCallback; it is shared at companion level.
         */
        var socketLoginTimer: Timer? = null

        //Token信息
        var tokenBean: TokenBean? = null
        /**
         * Before init this logs an error and then throws a NullPointerException through !!.
         */
        val instance: HomeService
            get() {
                if (instanceOrNull == null) {
                    Log.e("SmartHomeSdk", "error getInstance, please init")
                }
                return instanceOrNull!!
            }

        /**
         * Only the first call has any effect; later calls return at once, even with a different
         * type, so switching endpoints needs a direct initServices call.
         */
        fun init(application: Application, type: Int) {
            if (instanceOrNull != null) return
            instanceOrNull = SmartHomeManager()
            Companion.application = application

            //初始化Token存储
            tokenBean = TokenStore.initContext(application).loadToken()

            instanceOrNull!!.userApi = UserRepo()   //用户组件
            instanceOrNull!!.homeApi = HomeApiImpl()    //家庭组件
            instanceOrNull!!.roomApi = RoomApiImpl() //房间组件
            instanceOrNull!!.gatewayApi = GatewayApiImpl()  //网关组件
            instanceOrNull!!.groupManager = GroupApiImpl() //组组件
            instanceOrNull!!.deviceApi = DeviceControlImpl() //设备控制组件
            instanceOrNull!!.linkageApi = LinkageApiImpl() //联动组件
            instanceOrNull!!.commonApi = RemoteApiImpl() //公共服务接口
            instanceOrNull!!.otaManager = OtaApiImpl()
            instanceOrNull!!.deviceScanner = SmartConfigManager.init(application)

            initServices(type) //初始化基础服务
        }

        /**
         * Any open socket is dropped first; a type of 0 selects one fixed endpoint set and every
         * other value selects the alternate set.
         */
        fun initServices(type: Int) {
            SocketManager.instance.disconnect()
            if (type == 0) {
                JobTask.host = "cloud.example"
                JobTask.ip = "203.0.113.10"
                JobTask.httpUrl = "https://cloud.example:553/"
                JobTask.serviceAppName = "smarthome"
            } else {
                JobTask.host = "192.168.0.118"
                JobTask.ip = "192.168.0.118"
                JobTask.httpUrl = "http://192.168.0.118:8080/"
                JobTask.serviceAppName = "tcpservice_war"
            }
            // The WebSocket URL is built from the chosen ip on port 8087, before any property
            // override.
            JobTask.wsUrl = "ws://" + JobTask.ip + ":8087"
            // -Dsmarthome.cloud="<http url> <ws url>" points HTTP and the WebSocket at a cloud on this machine
            System.getProperty("smarthome.cloud")?.split(" ")?.let {
                JobTask.httpUrl = it[0]
                JobTask.wsUrl = it[1]
                JobTask.host = java.net.URI(it[0]).host
                JobTask.ip = JobTask.host
            }
            // Dove is reset before the new Nest is built, so the client uses the current base URL
            // with a 10 timeout.
            Dove.reset()
            val nest = Nest.create()
                .timeout(10)
                .baseUrl(JobTask.httpUrl)
                .service(JobTask::class.java)

            jobTask = Dove.birth<JobTask>(application!!.applicationContext, nest)
            val token = tokenBean
            // The header is added only when the stored token is present and not empty.
            if (token != null && token.token != "") {
                Dove.addHeader("token", token.token)
            }
            // Connects, then registers connectionCallback so socket events reach the login timer
            // and the dispatcher.
            SocketManager.instance.connect()
            SocketManager.instance.addListener(instanceOrNull!!.connectionCallback)
        }
    }
}
