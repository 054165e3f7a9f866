package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.smarthome.sdk.SmartHomeManager

/**
 * The phone's connection now: isConnected = any network (the cloud can be reached), isLan = on
 * Wi-Fi (the gateway's LAN). Both are false before SmartHomeManager.init.
 */
object NetworkState {
    private val active: NetworkInfo?
        get() = (SmartHomeManager.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo

    val isConnected: Boolean
        get() = active?.isConnected == true

    val isLan: Boolean
        get() = active?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true
}
