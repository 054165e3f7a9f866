/*
 * Exercises the SDK end to end under Robolectric against one CloudServer kept in the companion
 * object. Each HTTP request goes through call, which hands an SDK method a ResultObserver and then
 * polls waitFor, idling the main looper, until the first result arrives. login registers and signs
 * in once per class, waits until the server sees the user online on its socket, and caches the
 * token in the companion so later tests reuse that session. Test order is not fixed, so every test
 * that needs a session calls login itself.
 */
package app

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.callback.*
import app.data.DataStore
import app.network.ResultObserver
import app.sdk.TokenStore
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceScanBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.core.SmartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.CloudServer
import java.lang.reflect.Proxy

/** The SDK against the cloud stand-in: account, homes, device commands, pushed events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartHomeSdkTest {
    /**
     * JUnit makes a new instance for each test, so only state kept here carries over from one test
     * to the next.
     */
    companion object {
        /** One cloud and one signed-in account for the class (the SDK and its socket are process-wide). */
        val server: CloudServer = CloudServer.start()
        const val user = "13800001234"
        /**
         * Null until the first login finishes; after that, login returns it at once without
         * touching the SDK or the server.
         */
        var token: String? = null
    }

    private val sdk get() = SmartHomeManager.instance

    /**
     * Robolectric's main looper runs nothing by itself, so each failed check of cond idles it
     * before trying again, and a condition that already holds returns at once. Past 15 s of
     * wall-clock time, check throws IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out: " + what }
            Thread.sleep(20)
        }
    }

    /** Runs one request and returns its code and reply. */
    private fun <T> call(request: (ResultObserver<T>) -> Unit): Pair<Int, T?> {
        var out: Pair<Int, T?>? = null
        request(object : ResultObserver<T>() {
            override fun onResult(result: T?, error: Throwable?, code: Int) {
                // Only the first result is kept, so a second onResult on the same observer cannot
                // replace the code or reply; once waitFor returns, out is non-null, which the !!
                // below relies on.
                if (out == null) out = code to result
            }
        })
        waitFor("reply") { out != null }
        return out!!
    }

    /** Points the SDK at the stand-in, registers and logs in [user] (once); returns the login token. */
    private fun login(): String {
        token?.let { return it }
        // The server's HTTP and WebSocket URLs go into one space-separated property, set before
        // init runs.
        System.setProperty("smarthome.cloud", server.httpUrl() + " " + server.wsUrl())
        SmartHomeManager.init(RuntimeEnvironment.getApplication(), 0)
        assertEquals(200, call<BaseEn<Any>> { sdk.commonApi.sendVerifyCode(user, it) }.first)
        // lastCode reads the code the server issued for the sendVerifyCode call just above, so
        // these two calls must stay in this order.
        assertEquals(200, call<BaseEn<Any>> { sdk.userApi.register(user, "pw", "1.6.6", "Android", server.lastCode(user), it) }.first)
        val (code, reply) = call<BaseEn<com.ralvanix.smarthome.bean.TokenBean>> { sdk.userApi.login(user, "pw", "1.6.6", "Android", it) }
        assertEquals(200, code)
        // A 200 login reply alone does not show the socket is up; the push test needs the server
        // to see the user online.
        waitFor("socket login") { server.online(user) }
        token = reply!!.d!!.token!!
        return token!!
    }

    /**
     * Takes the last listed home, so it returns a just-created home as long as the server appends
     * new homes at the end of the list.
     */
    private fun newestHome(): HomeBean =
        call<BaseEn<ListBean<HomeBean>>> { sdk.homeApi.getHomes(it) }.second!!.d!!.list!!.last()

    @Test
    fun loginStoresTheTokenAndOpensTheSocket() {
        val token = login()
        assertEquals(token, SmartHomeManager.tokenBean!!.token)
        // The token must be both in SmartHomeManager's memory and in the copy TokenStore loads.
        assertEquals(token, TokenStore.getInstance().loadToken()!!.token)
        assertTrue(server.received().any { it.contains("\"r\":1103") && it.contains(token) })
    }

    @Test
    fun appDataIsKeptInTheObjectBoxStore() {
        // init comes first so that save and loadAllData have a store to work on; the phone number
        // is saved, all data reloaded, then read back.
        DataStore.init(RuntimeEnvironment.getApplication())
        SmartApp.userData.userPhone = user
        SmartApp.userData.save()
        DataStore.loadAllData()
        assertEquals(user, DataStore.loadUserData().userPhone)
    }

    @Test
    fun createdHomeIsListedAndADeviceCommandComesBackWithItsCodes() {
        login()
        assertEquals(200, call<BaseEn<Any>> { sdk.homeApi.createHome("Villa", observer = it) }.first)
        val home = newestHome()
        assertEquals("Villa", home.name)
        // Assumes the server gives a new home at least one room; the device is created in the
        // first one.
        val roomId = home.roomList!![0].roomId!!
        assertEquals(200, call<BaseEn<Any>> { sdk.deviceApi.createDevices(home.homeId!!, roomId, "a1b2c3", "2001", "1", it) }.first)
        val codes = ArrayList<Int>()
        // sendDps reports each reply code to the lambda; the wait ends at 250, and the list must
        // then be exactly 200 followed by 250, so an extra or reordered code fails.
        sdk.deviceApi.sendDps("a1b2c3", home.homeId!!, hashMapOf("power" to "0")) { codes.add(it) }
        waitFor("5104 replies") { 250 in codes }
        assertEquals(listOf(200, 250), codes)
        assertEquals("0", server.device("a1b2c3").getAsJsonObject("dpList").get("power").asString)
    }

    @Test
    fun everyPushedEventKindReachesItsListener() {
        login()
        val events = ArrayList<String>()
        // rec makes a proxy for a callback interface: equals and hashCode work by identity, so
        // each proxy equals only itself, and any other method appends its name, plus (devId) when
        // its first argument is a DeviceScanBean, and returns null.
        fun <T> rec(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { p, m, a ->
            when (m.name) {
                "equals" -> p === a[0]
                "hashCode" -> System.identityHashCode(p)
                else -> { events.add(m.name + ((a?.get(0) as? DeviceScanBean)?.let { "(${it.devId})" } ?: "")); null }
            }
        })
        // The ids H, R and D match the homeId, roomId and devId in the payloads pushed below.
        sdk.subscribeHomes("H", rec(HomeCallback::class.java))
        sdk.subscribeRooms("R", rec(RoomCallback::class.java))
        sdk.subscribeDevices("D", rec(DeviceCallback::class.java))
        sdk.subscribeLinkages("H", rec(LinkageCallback::class.java))
        sdk.subscribeScans("H", rec(DeviceScanCallback::class.java))
        sdk.subscribeStreams("D", rec(StreamCallback::class.java))
        sdk.setShareListener(rec(ShareCallback::class.java))
        sdk.setUserListener(rec(UserCallback::class.java))
        val dev = "{devId:'D',homeId:'H',roomId:'R',state:'1'}"
        val scans = "{list:[{devId:'D',homeId:'H'}]}"
        // a search may list devices of several homes: each home's listeners get their own device
        val twoHomes = "{list:[{devId:'X',homeId:'G'},{devId:'D',homeId:'H'}]}"
        // Each key is r, c and the d payload, split at the first two commas; each value lists the
        // expected callbacks in call order, joined by spaces, and linkedMapOf pushes them in this
        // order. For twoHomes only onDeviceFound(D) is expected, as no listener is subscribed for
        // home G.
        val pushes = linkedMapOf(
            "1101,200,{loginIsEffective:'0'}" to "onAuthChanged", "1102,200,{}" to "onUserUpdated", "1104,200,{}" to "onTokenExpired",
            "2101,200,{homeId:'H'}" to "onHomeAdded", "2102,200,{homeId:'H'}" to "onHomeRemoved", "2103,200,{homeId:'H'}" to "onHomeEdited",
            "3101,200,{roomId:'R'}" to "onRoomAdded", "3102,200,{roomId:'R'}" to "onRoomUpdated", "3103,200,{roomId:'R'}" to "onRoomRemoved",
            "4102,200,$dev" to "onDeviceRemoved onDeviceRemoved", "4103,200,$dev" to "onGatewayUpdated onGatewayUpdated",
            "4103,400,$dev" to "onSyncFinished onSyncDone", "4105,200,$twoHomes" to "onDeviceFound(D)", "4106,200,$dev" to "onDeviceBound",
            "4107,200,$scans" to "onScanFinished", "4109,200,$scans" to "onDevicesFound", "5101,200,$dev" to "onDeviceUpdated onOnlineChanged",
            "5102,200,$dev" to "onDeviceAdded onDeviceAdded", "5103,200,$dev" to "onDeviceUpdated onDeviceUpdated", "5103,400,$dev" to "onSyncFinished onSyncDone",
            "6101,200,{homeId:'H'}" to "onLinkageUpdated", "6102,200,{homeId:'H'}" to "onLinkageAdded", "6103,200,{homeId:'H'}" to "onLinkageRemoved",
            "11001,100,{homeId:'H'}" to "onShareMessage", "20100,200,{devId:'D'}" to "start", "20600,200,{devId:'D',pro:'100'}" to "onProgress onComplete",
            "20600,200,{devId:'D',pro:'100',state:'1'}" to "onProgress onComplete")
        for ((msg, expected) in pushes) {
            // limit = 3 keeps the commas inside the JSON payload within d.
            val (r, c, d) = msg.split(",", limit = 3)
            // Cleared before each push so the comparison sees only this push's callbacks; the wait
            // needs an exact match, so a missing or extra callback makes it time out.
            events.clear()
            server.push(user, "{r:$r,c:$c,m:'1004',d:$d}")
            waitFor("$r -> $expected") { events.joinToString(" ") == expected }
        }
    }
}
