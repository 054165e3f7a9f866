package app.sdk

import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

object NetworkUtils {
    /** The connected network's name without the quotes Android puts around it. */
    fun getSsid(info: WifiInfo?): String = info?.ssid?.removeSurrounding("\"") ?: ""

    fun isWifiEnabled(wm: WifiManager): Boolean = wm.isWifiEnabled

    /**
     * True on a 5 GHz channel: the devices join 2.4 GHz networks only, so provisioning on such a
     * channel is reported as failed ("请连接2.4G Wi-Fi").
     */
    fun is5GHz(frequency: Int): Boolean = frequency in 4900..5900
}
