package com.ralvanix.smartruixin.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.network.NetworkState
import com.ralvanix.smartruixin.core.SmartApp

/**
 * Registered by MainScreen for the Wi-Fi and connectivity broadcasts: keeps SmartApp.wifiState
 * (whether the phone is on Wi-Fi now) up to date.
 */
class NetworkConnectChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        SmartApp.wifiState = NetworkState.isLan
    }
}
