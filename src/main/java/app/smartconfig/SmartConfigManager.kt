/*
 * Pairs gateways with a home. A lazily created singleton holds the current Wi-Fi details and home.
 * It sends JSON pairing and binding requests through SocketManager and builds 26-byte frames that
 * BlueCo broadcasts one at a time, each send stopping the previous broadcast.
 * startScanWithCallback stores the ScanCallback, subscribes a HomeCallback for the home, sends the
 * pairing request and arms connectCallback. A successful onResult then starts broadcastConfig,
 * whose thread rotates address, SSID and password frames. stop() ends that loop, stops
 * broadcasting and unsubscribes, and the home listener calls it when a gateway update or
 * sync-finished event arrives.
 */
package app.smartconfig

import android.app.Application
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.util.Log
import com.telvotor.bluetooth.BlueCo
import app.callback.HomeCallback
import app.config.PayloadConfig
import app.network.ApiService
import app.sdk.DeviceBindingController
import app.sdk.NetworkUtils
import app.sdk.PacketCrypto
import app.sdk.SdkLogger
import app.smarthome.sdk.SmartHomeManager
import app.util.ByteUtil
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.DeviceScanBean
import com.ralvanix.smarthome.bean.GatewayBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.PairDeviceBean
import device.scan.listener.DeviceScanner
import device.scan.listener.ScanCallback
import net.elvilio.client.SocketManager

class SmartConfigManager : DeviceScanner {
    /**
     * Filled in by startScanWithCallback; onResult(true) starts broadcastConfig, and
     * onResult(false) only reports onProgress.
     */
    interface ConnectCallback {
        fun onResult(success: Boolean)
    }

    /**
     * The background work returns an empty list, and stop() calls cancel() on whatever task
     * sendTask holds.
     */
    class SendTask: AsyncTask<ByteArray, Any, List<Any?>>()
    {
        override fun doInBackground(vararg params: ByteArray): List<Any?> = emptyList()

        fun cancel()
        {

        }
    }
    companion object {
        private var instance: SmartConfigManager? = null

        /**
         * Creates the singleton on first use, so it never returns null; appContext is still unset
         * until init runs.
         */
        fun requireInstance(): SmartConfigManager {
            return getInstance()!!
        }

        private fun getInstance(): SmartConfigManager? {
            if (instance == null) {
                instance = SmartConfigManager()
            }
            return instance
        }

        /**
         * Must run before broadcastConfig, which reads the lateinit appContext. It caches ssid,
         * bssid and networkName from the current connection.
         */
        fun init(application: Application): SmartConfigManager {
            val manager = getInstance()!!
            manager.appContext = application
            val wm = application.getSystemService(Application.WIFI_SERVICE) as WifiManager
            val wi = wm.connectionInfo
            getInstance()!!.ssid = NetworkUtils.getSsid(wi)
            getInstance()!!.bssid = wi.bssid
            // Drops the first and last character, so a quoted SSID such as "Home" in quotes
            // becomes Home; an SSID string shorter than two characters throws here.
            getInstance()!!.networkName = wi.ssid.substring(1, wi.ssid.length - 1)
            return getInstance()!!
        }
    }
    
    lateinit var appContext: Application
    var sendTask: SendTask? = null
    /**
     * When set, broadcastConfig sends these bytes instead of encoding ssid.
     */
    var ssidBytes: ByteArray? = null
    private var ssid: String? = null
    private var bssid: String? = null
    private var networkName: String? = null
    private var homeId: String? = null
    private lateinit var smartConfigListener: ScanCallback
    private var homeListener: HomeCallback? = null
    var connectCallback: ConnectCallback? = null
        private set
    /**
     * Written by stop() on the caller's thread and read by the broadcastConfig thread, so a stop
     * is seen by the loop at its next check.
     */
    @Volatile
    private var sending = false
    private val scheduler: DeviceBindingController = DeviceBindingController()

    override fun startDiscovery(
        token: String,
        userId: String,
        homeId: String,
        roomId: String,
        devices: MutableList<DeviceScanBean>
    ) {
        Log.i("配网", "进行中")
        this.homeId = homeId

        // Only sends the request; any reply is handled outside this class.
        val response = BaseEn<PairDeviceBean>().apply {
            r = 4108
            c = 100
            d = PairDeviceBean().apply {
                this.homeId = homeId
                this.roomId = roomId
                this.userId = userId
                this.devices = devices
                this.token = token
            }
        }
        SocketManager.getInstance().sendJson(response)
    }

    override fun searchSubDevices(homeId: String) {
        val req = BaseEn<PairDeviceBean>().apply {
            r = 4105
            c = 100
            d = PairDeviceBean().apply {
                this.homeId = homeId
            }
        }
        SocketManager.getInstance().sendJson(req)
    }

    override fun pauseScan() {
        // The frame has a 7-byte header, bytes 0–6, followed by 19 payload bytes at 7–25 (7 + 19 =
        // 26).
        val bytes = ByteArray(26)
        bytes[0] = 0x65
        bytes[1] = 0x88.toByte()
        bytes[2] = 0xFF.toByte()
        bytes[3] = 0xFF.toByte()
        bytes[4] = 0xFE.toByte()
        bytes[5] = 0x0C
        bytes[6] = 0x00
        val payload = ByteArray(19)
        payload[0] = 0xAC.toByte()
        payload[1] = 0x01.toByte()
        // Adds 0x0C to every payload byte: 0xAC becomes 0xB8, 0x01 becomes 0x0D, and the 17 zero
        // bytes become 0x0C.
        for (i in payload.indices) payload[i] = (payload[i] + 0x0C).toByte()
        PacketCrypto.seed(0x25)
        PacketCrypto.scramble(payload, 0x13)
        for (i in payload.indices) {
            bytes[i + 7] = PacketCrypto.encode(payload[i])
        }
        // The checksum runs over the whole frame while byte 6 is still 0x00, and its result is
        // then stored in that same byte.
        bytes[6] = PacketCrypto.checksum(bytes).toByte()

        val builder = PayloadConfig.Builder()
        builder.setData(bytes)
        val tmp = builder.build()
        try {
            // Any broadcast already running is stopped first, so only this frame goes out; BlueCo
            // failures are swallowed.
            BlueCo.get().stopDataSend()
            BlueCo.get().startDataSendDiyNoFan(tmp)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun resumeScan() {
        try {
            BlueCo.get().stopDataSend()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Unlike resumeScan, this lets exceptions from stopDataSend reach the caller.
     */
    override fun resetScan() {
        BlueCo.get().stopDataSend()
    }

    override fun startBinding(
        token: String,
        userId: String,
        homeId: String,
        roomId: String,
        type: String,
        devices: MutableList<DeviceScanBean>
    ) {
        this.homeId = homeId

        val req = BaseEn<PairDeviceBean>().apply {
            r = 4110
            c = 100
            d = PairDeviceBean().apply {
                this.homeId = homeId
                this.roomId = roomId
                this.userId = userId
                this.devices = devices
                this.type = type
                this.token = token
            }
        }
        SocketManager.getInstance().sendJson(req)
    }

    /**
     * devId must hold at least six hex characters, and pidNow must be a decimal string within
     * -128..127; otherwise substring or the number parsing throws.
     */
    override fun sendCommand(devId: String, type: String, pidNow: String) {
        val bytes = ByteArray(26)
        bytes[0] = 0x65
        bytes[1] = 0x88.toByte()
        // Each pair of hex digits becomes one byte, so "A1B2C3" gives 0xA1, 0xB2, 0xC3 in bytes
        // 2–4.
        bytes[2] = devId.substring(0, 2).toInt(16).toByte()
        bytes[3] = devId.substring(2, 4).toInt(16).toByte()
        bytes[4] = devId.substring(4, 6).toInt(16).toByte()
        bytes[5] = pidNow.toByte()
        bytes[6] = 0x00
        val payload = ByteArray(19)
        payload[0] = 0xEE.toByte()
        // Adds pidNow to every payload byte. With pidNow "3", 0xEE becomes 0xF1 and the other 18
        // bytes become 0x03.
        for (i in payload.indices) payload[i] = (payload[i] + pidNow.toInt()).toByte()
        PacketCrypto.seed(0x25)
        PacketCrypto.scramble(payload, 0x13)
        for (i in payload.indices) {
            bytes[i + 7] = PacketCrypto.encode(payload[i])
        }
        bytes[6] = PacketCrypto.checksum(bytes).toByte()

        val builder = PayloadConfig.Builder()
        builder.setData(bytes)
        val tmp = builder.build()
        try {
            BlueCo.get().stopDataSend()
            BlueCo.get().startDataSendDiyNoFan(tmp)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Follows the same frame layout as sendCommand, with marker 0x5A and devNewId's three hex-pair
     * bytes at payload indices 1–3 before the pidNow offset is added.
     */
    override fun bindDevice(devId: String, devNewId: String, type: String, pidNow: String) {
        val bytes = ByteArray(26)
        bytes[0] = 0x65
        bytes[1] = 0x88.toByte()
        bytes[2] = devId.substring(0, 2).toInt(16).toByte()
        bytes[3] = devId.substring(2, 4).toInt(16).toByte()
        bytes[4] = devId.substring(4, 6).toInt(16).toByte()
        bytes[5] = pidNow.toByte()
        bytes[6] = 0x00
        val payload = ByteArray(19)
        payload[0] = 0x5A.toByte()
        payload[1] = devNewId.substring(0, 2).toInt(16).toByte()
        payload[2] = devNewId.substring(2, 4).toInt(16).toByte()
        payload[3] = devNewId.substring(4, 6).toInt(16).toByte()
        for (i in payload.indices) payload[i] = (payload[i] + pidNow.toInt()).toByte()
        PacketCrypto.seed(0x25)
        PacketCrypto.scramble(payload, 0x13)
        for (i in payload.indices) {
            bytes[i + 7] = PacketCrypto.encode(payload[i])
        }
        bytes[6] = PacketCrypto.checksum(bytes).toByte()

        val builder = PayloadConfig.Builder()
        builder.setData(bytes)
        val tmp = builder.build()
        try {
            BlueCo.get().stopDataSend()
            BlueCo.get().startDataSendDiyNoFan(tmp)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun startScanWithCallback(
        userId: String,
        homeId: String,
        roomId: String,
        token: String,
        pwdStr: String,
        smartConfigListenerTemp: ScanCallback
    ) {
        this.homeId = homeId
        // Assigned before subscribing because the home listener's callbacks read this lateinit
        // field.
        this.smartConfigListener = smartConfigListenerTemp
        this.homeListener = object : HomeCallback {
            override fun onDeviceLost(homeId: String, devId: String) {}
            override fun onHomeRemoved(homeId: String) {}
            override fun onHomeEdited(homeBean: HomeBean) {}
            override fun onDeviceMoved(homeId: String, deviceBean: DeviceBean) {}
            override fun onHomeAdded(homeBean: HomeBean) {}
            override fun onDeviceRenamed(homeId: String, deviceBean: DeviceBean) {}
            override fun onDeviceDeleted(homeId: String, deviceBean: DeviceBean) {}
            override fun onDeviceAdded(deviceBean: DeviceBean) {}
            override fun onDeviceRemoved(deviceBean: DeviceBean) {}
            override fun onDeviceUpdated(deviceBean: DeviceBean) {}
            // Any gateway update counts as success, and any finished sync counts as failure; both
            // end the session through stop().
            override fun onGatewayUpdated(gatewayBean: GatewayBean) {
                SdkLogger.log("扫描到添加新的网关")
                smartConfigListener.complete()
                stop()
            }
            override fun onSyncFinished() {
                SdkLogger.log("扫描到添加新的网关失败")
                smartConfigListener.onFailure()
                stop()
            }
            override fun onConnected() {}
        }
        SmartHomeManager.instance.subscribeHomes(homeId, homeListener!!)

        // Six decimal digits; sendAddressInfo later reads them as three hex pairs.
        val rCode = (100000..999999).random().toString()
        val pairDevice = PairDeviceBean().apply {
            this.rCode = rCode
            this.ip = ApiService.ip()
            this.port = "8088"
            this.userId = userId
            this.token = token
            this.homeId = homeId
            this.roomId = roomId
        }
        val req = BaseEn<PairDeviceBean>().apply {
            r = 0x1B65
            c = 100
            d = pairDevice
        }
        SocketManager.getInstance().sendJson(req)
        // Armed only after the pairing request is sent, so broadcasting starts only when some
        // other code reports the result through onResult.
        connectCallback = object : ConnectCallback {
            override fun onResult(success: Boolean) {
                if (success) {
                    smartConfigListener.onStart()
                    broadcastConfig(pairDevice, pwdStr)
                } else {
                    smartConfigListener.onProgress()
                }
            }
        }
    }

    fun broadcastConfig(pairDeviceBean: PairDeviceBean, pwdStr: String) {
        val wm = appContext.getSystemService(Application.WIFI_SERVICE) as WifiManager
        val wifiInfo = wm.connectionInfo
        // On 5 GHz or with Wi-Fi off, it only reports onProgress and still broadcasts; when pwdStr
        // is "line" this check is skipped.
        if ((!NetworkUtils.isWifiEnabled(wm) || NetworkUtils.is5GHz(wifiInfo.frequency))
            && pwdStr != "line") {
            smartConfigListener.onProgress()
        }
        getInstance()!!.ssid = NetworkUtils.getSsid(wifiInfo)
        // Prefers a preset ssidBytes, otherwise encodes the SSID refreshed on the line above.
        val ssidBytes = this.ssidBytes ?: ByteUtil.toBytes(this.ssid)
        val pwdBytes = ByteUtil.toBytes(pwdStr)

        // Captured and mutated only by the broadcast thread.
        var sendKind = 0
        var sendCount = 0
        sending = true

        // Cycles address info, SSID and password every 500 ms until the password has gone out more than 5 times
        Thread {
            while (sending) {
                if (sendKind == 0) {
                    sendAddressInfo(pairDeviceBean)
                    sendKind = 1
                    Log.i("广播", "随机码")
                } else if (sendKind == 1) {
                    sendKind = 2
                    sendSsid(ssidBytes)
                    Log.i("广播", "SSID")
                } else {
                    sendKind = 0
                    sendPassword(pwdBytes)
                    Log.i("广播", "密码")
                    sendCount += 1
                }

                Thread.sleep(500)
                // sendCount rises once per password frame, so the loop stops after the sixth
                // password: 18 frames over about nine seconds.
                if (sendCount > 5) {
                    sending = false
                }
            }
        }.start()
    }

    override fun stop() {
        // Ends broadcastConfig's loop too (the gateway has joined, or the pairing screen is gone).
        sending = false
        try {
            BlueCo.get().stopDataSend()
        } catch (_: Exception) { }

        val task = sendTask
        if (task != null) {
            task.cancel()
        }

        // Both values are set by startScanWithCallback; without them no subscription exists to
        // remove.
        if (homeId != null && homeListener != null) {
            SmartHomeManager.instance.unsubscribeHomes(homeId!!, homeListener!!)
        }
        scheduler.reset()
    }

    fun sendAddressInfo(pairDeviceBean: PairDeviceBean) {
        val bytes = ByteArray(26)
        bytes[0] = 0x12
        bytes[1] = 0x34
        // The IP must have four dot-separated decimal parts. For example, 192 is stored as the
        // signed byte -64, which is still 0xC0 on the wire.
        val ipParts = pairDeviceBean.ip.split(".")
        bytes[2] = ipParts[0].toInt().toByte()
        bytes[3] = ipParts[1].toInt().toByte()
        bytes[4] = ipParts[2].toInt().toByte()
        bytes[5] = ipParts[3].toInt().toByte()
        // The port's digits are read as hex pairs, so "8088" gives 0x80 and 0x88; the port must
        // have at least four characters.
        bytes[6] = pairDeviceBean.port.substring(0, 2).toInt(16).toByte()
        bytes[7] = pairDeviceBean.port.substring(2, 4).toInt(16).toByte()
        // rCode "123456" becomes 0x12, 0x34, 0x56. Decimal digits are always valid hex, so this
        // parse cannot fail on a generated code.
        bytes[8] = pairDeviceBean.rCode.substring(0, 2).toInt(16).toByte()
        bytes[9] = pairDeviceBean.rCode.substring(2, 4).toInt(16).toByte()
        bytes[10] = pairDeviceBean.rCode.substring(4, 6).toInt(16).toByte()

        val builder = PayloadConfig.Builder()
        builder.setData(bytes)
        val tmp = builder.build()
        try {
            BlueCo.get().stopDataSend()
            BlueCo.get().startDataSendDiyNoFan(tmp)
        } catch (_: Exception) { }
    }

    fun sendPassword(pass: ByteArray) {
        val bytes = ByteArray(26)
        bytes[0] = 0x9A.toByte()
        bytes[1] = 0xBC.toByte()
        // The length byte holds the full size, but at most 23 bytes fit after the 3-byte header.
        // Longer passwords are cut in the frame, and sizes above 127 wrap to negative bytes.
        bytes[2] = pass.size.toByte()
        for (i in 0 until minOf(pass.size, bytes.size - 3)) bytes[i + 3] = pass[i]

        val builder = PayloadConfig.Builder()
        builder.setData(bytes)
        val tmp = builder.build()
        try {
            BlueCo.get().stopDataSend()
            BlueCo.get().startDataSendDiyNoFan(tmp)
        } catch (_: Exception) { }
    }

    fun sendSsid(ssid: ByteArray) {
        val bytes = ByteArray(26)
        bytes[0] = 0x56.toByte()
        bytes[1] = 0x78.toByte()
        bytes[2] = ssid.size.toByte()
        // Same layout as sendPassword with header 0x56 0x78: the length is in byte 2, and up to 23
        // SSID bytes follow.
        for (i in 0 until minOf(ssid.size, bytes.size - 3)) bytes[i + 3] = ssid[i]

        val builder = PayloadConfig.Builder()
        builder.setData(bytes)
        val tmp = builder.build()
        try {
            BlueCo.get().stopDataSend()
            BlueCo.get().startDataSendDiyNoFan(tmp)
        } catch (_: Exception) { }
    }
}
