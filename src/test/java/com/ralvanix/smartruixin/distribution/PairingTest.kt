package com.ralvanix.smartruixin.distribution

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvanix.smartruixin.AppRule
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.dialog.ChongZhiDialogScreen
import com.ralvanix.smartruixin.dialog.ScanDeviceDialogScreen
import com.ralvanix.smartruixin.dialog.WifiPassWordDialogScreen
import com.ralvanix.smartruixin.screen.distribution.PeiNetScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    @get:Rule val app = AppRule()

    /** A fresh user with one home, logged in; returns the home's id. */
    private fun signedInHome(): String {
        val u = AppRule.newUser()
        val t = AppRule.post("login", null, "username", u[0], "password", u[1], "appVersion", "t", "platform", "Android")
            .getAsJsonObject("d").get("token").asString
        val hid = AppRule.post("createHome", t, "name", "H", "position", "", "lat", "", "log", "").getAsJsonObject("d").get("homeId").asString
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        wm.isWifiEnabled = true
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home"); shadowOf(it).setFrequency(2437) })
        app.startCore()
        app.login(u[0], u[1])
        app.waitFor { AppRule.cloud().online(u[0]) }   // the socket has signed in (WebSocket 1103)
        return hid
    }

    /** The catalogue from the home tab's "+", waiting for its lists. */
    private fun catalogue() {
        app.tab(0)
        app.click(R.id.addTouch)
        app.top(PeiNetScreen::class.java)
        app.idleFor(1000)
        app.waitFor { app.texts().contains("T-1001") }
    }

    /** Clicks the nearest clickable view around the shown text. */
    private fun clickText(text: String) {
        var v: View? = find(app.activity.window.decorView, text)
        while (!v!!.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        app.idleFor(500)
    }

    /** A tap on a dialog's button: dialogs refuse to open or close within 300 ms (real time) of the last one. */
    private fun tap(id: Int) {
        Thread.sleep(350)
        app.tap(id)
        app.idleFor(1000)
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun gatewayJoinsTheHomeOverWifiProvisioning() {
        val hid = signedInHome()
        AppRule.cloud().addPairableDevice("A1B2C3", "1001")
        catalogue()
        clickText("T-1001")
        app.dialog(WifiPassWordDialogScreen::class.java)
        println("TEXTS1:\n" + app.texts())
        app.type(R.id.password_input, "secret")
        tap(R.id.form_layout)
        app.dialog(ChongZhiDialogScreen::class.java)
        tap(R.id.bottomLayout)
        val d = app.dialog(ScanDeviceDialogScreen::class.java)
        val adv = BluetoothAdapter.getDefaultAdapter().bluetoothLeAdvertiser
        println("ADV " + adv + " en=" + BluetoothAdapter.getDefaultAdapter().isEnabled)
        val frames = LinkedHashSet<String>()
        app.waitUntil {
            shadowOf(adv).lastAdvertisingData?.manufacturerSpecificData?.get(3953)?.let { frames.add(it.joinToString("") { b -> "%02x".format(b) }) }
            d.here.msgText.text == "设备添加完成" && frames.size > 2 }
        println("FRAMES " + frames)
        println("TEXTS2:\n" + app.texts())
        tap(R.id.cancelBt)
        app.click(R.id.backLin)
        app.idleFor(1000)
        println("TEXTS3:\n" + app.texts())
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        println("WIFI " + wm.isWifiEnabled + " " + wm.connectionInfo.frequency + " " + AppRule.cloud().lastReceived(7013))
        println("DEV " + AppRule.cloud().homes(AppRule.cloud().usernames().last()))
    }
}
