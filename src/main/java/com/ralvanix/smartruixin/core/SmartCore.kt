/*
 * Main activity that lists the permissions in @Permission, sets MainScreen as its UI, and reacts
 * to Bluetooth and permission results. Once Bluetooth is enabled it hands itself to the SDK.
 * Denied permissions are grouped into one warning. mainInit gives the tip, tip-manager and loading
 * helpers this activity as their host, and onDestroy releases the SDK before the base teardown.
 */
package com.ralvanix.smartruixin.core

import android.Manifest
import app.alraro.FloatTip
import app.alraro.FloatTipManager
import app.alraro.LoadingView
import app.kit.framework.annotation.AppCore
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.core.kotlin.DpInitCoreKt
import com.ralvanix.smartruixin.screen.MainScreen
import frame.dp.work.annotation.Permission
import frame.dp.work.annotation.UI

@AppCore
@UI(MainScreen::class)
@Permission(
    Manifest.permission.CAMERA,
    Manifest.permission.BLUETOOTH,
    Manifest.permission.BLUETOOTH_ADMIN,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.INTERNET,
    Manifest.permission.ACCESS_COARSE_LOCATION,                    // 定位
    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,            // 定位
    Manifest.permission.ACCESS_FINE_LOCATION,                      // 定位
    Manifest.permission.ACCESS_WIFI_STATE,  //检测wifi是否连接
    Manifest.permission.CHANGE_WIFI_MULTICAST_STATE, //检测wifi是否连接
    Manifest.permission.ACCESS_NETWORK_STATE   //检测wifi是否连接
)
class SmartCore : DpInitCoreKt() {
    //监听蓝牙是否打开
    override fun onBluetoothEnabled(have: Boolean) {
        if(have){
            // The SDK is attached only after Bluetooth is confirmed on; a refusal only shows a
            // warning.
            SmartHomeManager.instance.attachActivity(this)
        }else{
            FloatTip.getInstance().showInfo("蓝牙未同意打开，将影响App正常运作")
        }
    }
    //监听权限如果被拒绝，进行提示
    override fun onPermissionsDenied(permissions: List<String>?, never: Boolean) {
        // Each group flag starts true and is cleared when any permission of that group is in the
        // denied list, so a repeated entry has no further effect.
        var bluetoothLocationState = true
        val deniedList = StringBuilder()
        var storageState = true
        var networkState = true
        //判断如果包含权限
        for (name in permissions!!) {
            // Permissions outside the three groups, such as CAMERA or INTERNET, match no branch
            // and add nothing to the message.
            when(name) {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,  // 定位
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN ->  bluetoothLocationState = false
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> storageState = false
                Manifest.permission.ACCESS_WIFI_STATE,  //检测wifi是否连接
                Manifest.permission.CHANGE_WIFI_MULTICAST_STATE, //检测wifi是否连接
                Manifest.permission.ACCESS_NETWORK_STATE ->   networkState = false  //检测wifi是否连接
            }
        }
        // Labels are appended in a fixed order. For example, denied storage and Wi-Fi state
        // permissions give the storage label, then the check label, then the closing phrase.
        if(!bluetoothLocationState){ //对位置权限进行记录
            deniedList.append("蓝牙定位权限，")
        }
        if(!storageState){ //对存储权限进行记录
            deniedList.append("储存权限，")
        }
        if(!networkState){ //对检测Wi-Fi网络连接状态权限记录
            deniedList.append("检测权限，")
        }
        // If no group flag was cleared, no tip is shown at all, even when other permissions were
        // denied.
        if(!bluetoothLocationState || !storageState || !networkState){ //如果有任意一项权限被禁止，进行提示
            deniedList.append("处于未打开，将影响App正常运作")
            FloatTip.getInstance().showInfo(deniedList.toString())
        }
    }
    //主初始化
    override fun mainInit() {
        // Each helper is given this activity as its host once, at main init.
        FloatTip.getInstance().attachActivity(this)
        FloatTipManager.requireInstance.setActivity(this)
        LoadingView.getInstance().attachActivity(this)
    }
    //在监听到Act退出时，释放常驻资源
    override fun onDestroy() {
        //释放SDK常驻资源
        SmartHomeManager.instance.release()
        super.onDestroy()
    }
}
