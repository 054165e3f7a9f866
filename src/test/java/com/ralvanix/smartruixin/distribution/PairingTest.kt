package com.ralvanix.smartruixin.distribution

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model.event.HomeListRefreshEvent
import app.sdk.PacketCrypto
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.AppRule
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.dialog.ChongZhiDialogScreen
import com.ralvanix.smartruixin.dialog.ScanDeviceDialogScreen
import com.ralvanix.smartruixin.dialog.ScanLocalDeviceDialogScreen
import com.ralvanix.smartruixin.dialog.WifiPassWordDialogScreen
import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.distribution.CreateDeviceParamScreen
import com.ralvanix.smartruixin.screen.distribution.PeiNetScreen
import com.ralvanix.smartruixin.screen.operation.AirConditionerScreen
import com.ralvanix.smartruixin.screen.operation.setting.SceneSelectRoomScreen
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/** Adding devices from the home tab's "+": the catalogue, then the pairing dialogs against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    @get:Rule val app = AppRule()
    private val cloud get() = AppRule.cloud()

    /** A fresh user with the one home the cloud gave them, signed in (app and socket), on the 2.4 GHz Wi-Fi "Home"; returns the home's id. */
    private fun signedInHome(): String {
        val u = AppRule.newUser()
        val hid = cloud.homes(u[0])[0].get("homeId").asString
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        wm.isWifiEnabled = true
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home"); shadowOf(it).setFrequency(2437) })
        app.startCore()
        app.login(u[0], u[1])
        if (!app.waitUntil { cloud.online(u[0]) }) app.waitFor { cloud.online(u[0]) }   // WebSocket 1103 comes every 5 s
        return hid
    }

    /** Opens the catalogue from the home tab's "+", taps the category (if given), then the tile of a device type. */
    private fun pick(type: String, category: String? = null) {
        app.tab(0)
        Thread.sleep(350)
        app.click(R.id.addTouch)
        app.top(PeiNetScreen::class.java)
        app.idleFor(1000)
        category?.let { tapText(it); app.idleFor(500) }
        tapText("T-$type")
        app.idleFor(500)
    }

    /** Clicks the view that handles taps on the shown text, once it is shown. */
    private fun tapText(text: String) {
        app.waitFor { find(app.activity.window.decorView, text) != null }
        var v = find(app.activity.window.decorView, text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** A tap on a dialog's button: dialogs refuse to open or close within 300 ms (real time) of the last one. */
    private fun tap(id: Int) {
        Thread.sleep(350)
        app.tap(id)
        app.idleFor(1000)
    }

    @Test
    fun gatewayJoinsTheHomeByWifiProvisioningOverBluetooth() {
        signedInHome()
        cloud.addPairableDevice("A1B2C3", "1001")
        pick("1001")
        app.dialog(WifiPassWordDialogScreen::class.java)
        app.type(R.id.password_input, "secret")
        tap(R.id.form_layout)
        app.dialog(ChongZhiDialogScreen::class.java)
        tap(R.id.bottomLayout)
        val d = app.dialog(ScanDeviceDialogScreen::class.java)
        val adv = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeAdvertiser)
        val frames = LinkedHashSet<String>()
        app.waitFor {
            adv.lastAdvertisingData?.manufacturerSpecificData?.get(3953)?.let { frames.add(it.joinToString("") { b -> "%02x".format(b) }) }
            d.here.msgText.text == "设备添加完成" && frames.size >= 3
        }
        // 7013 asked the cloud for the code; the gateway heard ip 127.0.0.1, port 8088, that code, the SSID and the password
        val rCode = cloud.lastReceived(7013).getAsJsonObject("d").get("rCode").asString
        assertTrue(frames.toString(), frames.any { it.startsWith("12347f0000018088$rCode") })
        assertTrue(frames.any { it.startsWith("5678" + "04" + "486f6d65") })
        assertTrue(frames.any { it.startsWith("9abc" + "06" + "736563726574") })
        tap(R.id.cancelBt)
        app.click(R.id.backLin)
        app.idleFor(1000)
        app.waitFor { app.texts().contains("网关\n在线设备 1 台") }
    }

    @Test
    fun subDevicesFoundThroughTheCloudAreBound() {
        val hid = signedInHome()
        cloud.addPairableDevice("D4E5F6", "2001")
        cloud.addPairableDevice("D4E5F7", "2001")
        pick("2001")
        app.dialog(ChongZhiDialogScreen::class.java)
        tap(R.id.bottomLayout)
        val d = app.dialog(ScanDeviceDialogScreen::class.java)
        app.waitFor { d.here.msgText.text == "设备已成功配网 2个" }
        // 4105 searched, one 4107 listed both, one 4110 bound both as the type picked in the catalogue
        assertEquals("2001", cloud.lastReceived(4110).getAsJsonObject("d").get("type").asString)
        assertEquals(hid, cloud.device("D4E5F7").get("homeId").asString)
        app.sleep(1500)
        assertEquals(1, cloud.received().count { it.contains("\"r\":4110") })
        assertEquals("设备已成功配网 2个", d.here.msgText.text.toString())
    }

    @Test
    fun virtualDevicesAreCreatedInTheSelectedRoom() {
        val hid = signedInHome()
        pick("2001")
        app.dialog(ChongZhiDialogScreen::class.java)
        tap(R.id.optionLayout)
        val s = app.top(CreateDeviceParamScreen::class.java)
        s.here.deviceNum.text = "2"
        app.click(R.id.titleText)
        app.waitFor { cloud.device("000002") != null }
        assertEquals(hid, cloud.device("000001").get("homeId").asString)
        assertEquals("2001", cloud.device("000002").get("type").asString)
        // an air conditioner from the catalogue: named after its entry, its tile opens its control screen
        app.top(MainScreen::class.java)
        pick("3001", "家电")
        app.dialog(ChongZhiDialogScreen::class.java)
        tap(R.id.optionLayout)
        app.top(CreateDeviceParamScreen::class.java)
        app.click(R.id.titleText)
        app.waitFor { cloud.device("000003") != null }
        assertEquals("空调1", cloud.device("000003").get("name").asString)
        app.top(MainScreen::class.java)
        app.waitFor { find(app.activity.window.decorView, "空调1") != null }
        (find(app.activity.window.decorView, "空调1")!!.parent as View).findViewById<View>(R.id.main)!!.performClick()
        app.top(AirConditionerScreen::class.java)
    }

    @Test
    fun anEmptyWifiPasswordIsRefused() {
        val hid = signedInHome()
        pick("1001")
        app.dialog(WifiPassWordDialogScreen::class.java)
        tap(R.id.form_layout)
        app.waitFor { app.texts().contains("不能为空") }
        assertNotNull(app.dialog(WifiPassWordDialogScreen::class.java))
        assertTrue(cloud.received().none { it.contains("7013") && it.contains(hid) })
    }

    /** A device's Bluetooth advert (frame 56 80, scrambled like the app's own frames), as the phone's scanner hears it. */
    private fun advert(devId: String, seq: Int, vararg body: Int) {
        val f = ByteArray(26)
        f[0] = 0x56; f[1] = 0x80.toByte(); f[5] = seq.toByte()
        for (i in 0..2) f[2 + i] = devId.substring(2 * i, 2 * i + 2).toInt(16).toByte()
        val p = ByteArray(19) { if (it < body.size) (body[it] + seq).toByte() else seq.toByte() }
        PacketCrypto.seed(0x25)
        PacketCrypto.scramble(p, 19)
        for (i in p.indices) f[i + 7] = PacketCrypto.encode(p[i])
        f[6] = PacketCrypto.checksum(f).toByte()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val result = ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(byteArrayOf(30, 0xFF.toByte(), 0x71, 0x0F) + f + 0), -50, 0)
        app.waitFor { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() }   // the app scans
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        app.idleFor(1000)
    }

    @Test
    fun offlineBluetoothPairingAddsTheDeviceToTheLocalHome() {
        app.startCore()
        // a local home, selected as SelectHomeDialogScreen's local tab does
        SmartApp.userData.homeListLocalBean.add(HomeBean().apply { homeId = "L1"; name = "L"; roomList = mutableListOf(RoomBean().apply { roomId = "R1"; name = "默认" }, RoomBean().apply { roomId = "R2"; name = "书房" }) })
        SmartApp.numData.homeBeanNumberMode = 1
        EventBus.getDefault().post(HomeListRefreshEvent())
        // a virtual device there needs a count: an empty one creates nothing
        pick("2001")
        app.dialog(ChongZhiDialogScreen::class.java)
        tap(R.id.optionLayout)
        val c = app.top(CreateDeviceParamScreen::class.java)
        c.here.deviceNum.text = ""
        app.click(R.id.titleText)
        app.waitFor { app.texts().contains("创建失败") }
        // the room picked on the screen gets the device, which then closes
        c.here.rowThree.performClick()
        val rooms = app.shown(SceneSelectRoomScreen::class.java)
        val list = rooms.here.dpRecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id._relativeLayout).performClick()
        rooms.here.linearLayout.performClick()
        app.idleFor(1000)
        c.here.deviceNum.text = "1"
        app.click(R.id.titleText)
        app.waitFor { app.texts().contains("创建成功") }
        assertEquals("R2", SmartApp.userData.homeListLocalBean[0].roomList!![1].deviceList!!.list!!.single().roomId)
        app.top(MainScreen::class.java)
        pick("2001")
        app.dialog(ChongZhiDialogScreen::class.java)
        tap(R.id.bottomLayout)
        val d = app.dialog(ScanLocalDeviceDialogScreen::class.java)
        val adv = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeAdvertiser)
        fun sent() = adv.lastAdvertisingData?.manufacturerSpecificData?.get(3953)?.joinToString("") { "%02x".format(it) } ?: ""
        app.waitFor { sent().startsWith("6588fffffe0c") }   // "AC 01": devices, show yourselves
        advert("0A0B0C", 1, 0x33, 0, 0x20, 0x01, 0)    // "33": a type-2001 device waiting to pair
        app.waitFor { d.here.msgText.text == "扫描到周围新设备，请稍等" }
        // after 15 s of collecting, each found device is told its id ("5A"), one a second
        val end = System.currentTimeMillis() + 25000
        while (!sent().startsWith("65880a0b0c") && System.currentTimeMillis() < end) app.waitUntil { sent().startsWith("65880a0b0c") }
        advert("0A0B0C", 2, 0x5A)                          // "5A": bound
        app.waitFor { d.here.msgText.text == "设备已成功配网 1/1个 失败 0个" }
        assertEquals("2001", SmartApp.userData.homeListLocalBean[0].roomList!![0].deviceList!!.list!!.single { it.devId == "0a0b0c" }.type)
    }
}
