/*
 * Runs a 31-second pairing session in a dialog that either binds a gateway using the saved Wi-Fi
 * password (mode 0) or searches for sub-devices under the current home (mode 1). Every session
 * goes through startCountdown, which resets a one-second Timer and then calls requestPairToken; a
 * 200 result passes the token to startDeviceBinding or startSubDeviceNetwork, chosen by mode.
 * Sub-device results come back through pairDeviceListener, which is subscribed per home id, so
 * onDestroy unsubscribes it and stops the scanner. Most result callbacks switch the visible panel
 * among msgLin, addDeviceSuccess and addDeviceFaile and cancel the timer, which freezes the
 * countdown on that outcome.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.view.View
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.DeviceScanBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smartruixin.bean.WifiPassWordData
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.AutoScanDeviceExtDialogScreenLayoutBinding
import app.ui.blur.BlurBackgroundHelper
import app.data.DeviceManager
import app.data.HomeRepository
import app.model.event.DeviceListRefreshEvent
import app.nav.action.PeiNetDistributionNavB
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.ralvanix.dpwork.callback.UiTask
import app.ui.Logger
import app.ui.TimeFormatter
import app.smarthome.sdk.SmartHomeManager
import app.sdk.DeviceBindingController
import app.callback.DeviceScanCallback
import app.network.ResultObserver
import device.scan.listener.ScanCallback
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

/**
 * Dialog screen that owns the pairing countdown, the current mode and the scan callbacks, all torn
 * down together in onDestroy.
 */
@BindSlidingAnim
class AutoScanDeviceExtDialogScreen : DialogScreenKt<AutoScanDeviceExtDialogScreenLayoutBinding>() {
    /**
     * Ticks once per second on its own thread and posts each tick to the UI; replaced, never
     * reused, by startCountdown.
     */
    private var timer: Timer? = null
    /**
     * Absolute deadline in epoch milliseconds, compared with the current time on each tick.
     */
    private var timeLong: Long = 0
    /**
     * 0 selects gateway binding and 1 selects sub-device search; requestPairToken reads it after
     * the token arrives, so the value at that moment decides the path.
     */
    private var mode = 0
    /**
     * Pair token saved by startSubDeviceNetwork and reused by onScanFinished when it starts
     * discovery.
     */
    private var token: String = ""
    /**
     * Holds only the most recent scan result, because onScanFinished clears it before copying the
     * new list in.
     */
    private var deviceScanBeanDevices = mutableListOf<DeviceScanBean>()
    /**
     * Devices reported as bound, kept unique by devId so the success count does not grow on
     * repeated reports.
     */
    private var deviceHasAddScanBeanDevices = mutableListOf<DeviceBean>()
    /**
     * Cancelled before each token request and again in onDestroy.
     */
    private var bindingController: DeviceBindingController? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // Closes the dialog with no follow-up action.
        here.iconImage.setOnClickListener {
            closeEx()
        }
        here.titleText.setOnClickListener {
            // Closes the dialog and passes PeiNetDistributionNavB to closeEx.
            closeEx(PeiNetDistributionNavB)
        }
        // Opens ChongZhiDialogScreen with auto set to 1 once this dialog has closed.
        here.arrowIcon.setOnClickListener {
            val data = WifiPassWordData()
            data.auto = 1
            val chongZhiDialogScreen = DialogScreen.prepare(ChongZhiDialogScreen::class.java, data)
            chongZhiDialogScreen.openAfterClose(this, fragmentManager)
        }
        // Switching to gateway mode is allowed only when not already in it and homeBeanNumberMode
        // is 0; in mode 1 a tip is shown instead, and clicking while already in mode 0 does
        // nothing.
        here.buttonLayout.setOnClickListener {
            if (mode != 0 && SmartApp.numData.homeBeanNumberMode == 0) {
                val wifiInfo: WifiInfo = (activity!!.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
                // The SSID is stripped of the double quotes that WifiInfo wraps around readable
                // names, so "\"Home\"" becomes "Home" before it is compared with the saved name.
                val ssid = wifiInfo.ssid.removeSurrounding("\"")
                // When either saved value equals "line", the SSID check is skipped and the switch
                // happens at once.
                if (SmartApp.appData.wifiPassWord != "line" && SmartApp.appData.wifiName != "line") {
                    // Switches only if a name and password are saved and the name matches the
                    // connected SSID; otherwise the Wi-Fi password dialog opens and the mode stays
                    // unchanged.
                    if (SmartApp.appData.wifiName != "" && SmartApp.appData.wifiPassWord != "" && SmartApp.appData.wifiName == ssid) {
                        mode = 0
                        updateModeTabs(0)
                        startCountdown()
                    } else {
                        DialogScreen.prepare(WifiPassWordDialogScreen::class.java).openAfterClose(this, fragmentManager)
                    }
                } else {
                    mode = 0
                    updateModeTabs(0)
                    startCountdown()
                }
            } else if (SmartApp.numData.homeBeanNumberMode == 1) {
                FloatTip.getInstance().showInfo("本地离线不支持对网关进行配网")
            }
        }
        here.listLayout.setOnClickListener {
            // Restarts the session only when the mode actually changes, so repeated taps on the
            // active tab do not request a new token.
            if (mode != 1) {
                mode = 1
                updateModeTabs(1)
                startCountdown()
            }
        }
        BlurBackgroundHelper.getInstance().attach(activityContext, here.progressFrame, here.closeIcon)
        //判断模式类型，是否有网关
        if (!DeviceManager.hasGateways() && SmartApp.numData.homeBeanNumberMode == 0) {
            mode = 0
            updateModeTabs(0)
        } else {
            mode = 1
            updateModeTabs(1)
        }
        // Starts the first session as soon as the dialog opens, which also requests the first
        // token.
        startCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer first stops ticks that would otherwise post UI updates to a
        // destroyed view.
        if (null != timer) {
            timer!!.cancel()
            timer = null
        }
        if (null != bindingController) {
            bindingController?.cancel()
        }
        BlurBackgroundHelper.getInstance().release()
        SmartHomeManager.instance.deviceScanner.stop()
        // Unsubscribes only when the current home has an id, because the subscription call was
        // keyed by that id.
        if (null != HomeRepository.getCurrentHome().homeId) {
            SmartHomeManager.instance.unsubscribeScans(
                HomeRepository.getCurrentHome().homeId!!,
                pairDeviceListener
            )
        }
    }

    /**
     * Shared by subscribeScans and unsubscribeScans, so the same instance must be passed to both
     * for the removal to match.
     */
    private var pairDeviceListener: DeviceScanCallback = object : DeviceScanCallback {
        override fun onDeviceFound(device: DeviceScanBean) {
            // 单个设备发现时不做处理
        }

        @SuppressLint("SetTextI18n")
        override fun onDevicesFound(devices: List<DeviceScanBean>) {
            runUi(object : UiTask {
                override fun run() {
                    here.success2Tv.visibility = View.VISIBLE
                    here.success2Tv.text = devices.size.toString() + "个设备添加失败"
                    here.addDeviceSuccess.visibility = View.VISIBLE
                    here.addDeviceFaile.visibility = View.GONE
                    here.msgLin.visibility = View.GONE
                    EventBus.getDefault().post(DeviceListRefreshEvent())
                    if (null != timer) {
                        timer!!.cancel()
                    }
                }
            })
        }

        @SuppressLint("SetTextI18n")
        override fun onDeviceBound(devices: DeviceBean) {
            runUi(object : UiTask {
                override fun run() {
                    // 按 devId 去重后再记录
                    var boo = false
                    // Scans the whole list even after a match; boo ends true if any stored devId
                    // equals the new one.
                    for (deviceBean in deviceHasAddScanBeanDevices) {
                        if (deviceBean.devId == devices.devId) {
                            boo = true
                        }
                    }
                    if (!boo) {
                        deviceHasAddScanBeanDevices.add(devices)
                    }
                    // 单个设备绑定成功后刷新配置状态
                    here.msgText.text = "成功配对 " + deviceHasAddScanBeanDevices.size + " 个设备"
                    here.addDeviceSuccess.visibility = View.GONE
                    here.addDeviceFaile.visibility = View.GONE
                    here.msgLin.visibility = View.VISIBLE
                    // Other screens are told to reload their device lists after every bound
                    // device, including duplicates.
                    EventBus.getDefault().post(DeviceListRefreshEvent())
                    if (null != timer) {
                        timer!!.cancel()
                    }
                }
            })
        }

        @SuppressLint("SetTextI18n")
        override fun onScanFinished(devices: MutableList<DeviceScanBean>) {
            // 检测到设备后进行配网
            deviceScanBeanDevices.clear()
            deviceScanBeanDevices.addAll(devices)
            SmartHomeManager.instance.deviceScanner.startDiscovery(
                token,
                SmartApp.userData.userId,
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].homeId!!,
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber].roomId!!,
                devices
            )
            runUi(object : UiTask {
                override fun run() {
                    here.msgText.text = "扫到" + devices.size.toString() + "个设备，配网中，请稍等"
                }
            })
        }
    }

    fun startCountdown() {
        if (null != timer) {
            timer!!.cancel()
            timer = null
        }
        // Deadline is 30 000 + 1000 ms ahead; after about 31 ticks the remaining time turns
        // negative and the failure panel appears.
        timeLong = System.currentTimeMillis() + 30_000 + 1000
        timer = Timer()
        // Delay 0 makes the first tick run at once, then every 1000 ms; each tick runs its body on
        // the UI thread through runUi.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                runUi(object : UiTask {
                    override fun run() {
                        val remaining = timeLong - System.currentTimeMillis()
                        // Once the deadline has passed the failure panel is shown and the timer
                        // cancels itself, so no later tick runs.
                        if (remaining < 0) {
                            here.msgLin.visibility = View.GONE
                            here.addDeviceFaile.visibility = View.VISIBLE
                            here.addDeviceSuccess.visibility = View.GONE
                            timer!!.cancel()
                        } else {
                            val text = TimeFormatter.format(remaining)
                            here.typeText.text = text
                        }
                    }
                })
            }
        }, 0, 1000)
        // Every countdown restart also fetches a new token, so each session pairs with its own
        // token.
        requestPairToken()
    }

    /**
     * Highlights the selected tab: it gets the opaque grey fill and white bold text, while the
     * other tab gets the same grey at zero alpha (fully transparent) with grey normal text.
     */
    fun updateModeTabs(mode: Int) {
        if (mode == 0) {
            // devLin is hidden in gateway mode and shown in sub-device mode.
            here.devLin.visibility = View.GONE
            here.buttonLayout.setBackgroundColor(Color.parseColor("#828186"))
            here.wangGuanTv.setTextColor(Color.parseColor("#FFFFFF"))
            here.wangGuanTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            here.listLayout.setBackgroundColor(Color.parseColor("#00828186"))
            here.sheBeiBgTv.setTextColor(Color.parseColor("#828186"))
            here.sheBeiBgTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        } else {
            here.devLin.visibility = View.VISIBLE
            here.buttonLayout.setBackgroundColor(Color.parseColor("#00828186"))
            here.wangGuanTv.setTextColor(Color.parseColor("#828186"))
            here.wangGuanTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            here.listLayout.setBackgroundColor(Color.parseColor("#828186"))
            here.sheBeiBgTv.setTextColor(Color.parseColor("#FFFFFF"))
            here.sheBeiBgTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    @SuppressLint("SetTextI18n")
    fun startSubDeviceNetwork(token: String) {
        ///对子设备开始配网
        Logger.logInfo("对子设备开始配网")
        // Stored so onScanFinished can pass it to startDiscovery later.
        this.token = token
        // 订阅设备扫描回调
        SmartHomeManager.instance.subscribeScans(
            HomeRepository.getCurrentHome().homeId!!, pairDeviceListener
        )
        // The search result reaches pairDeviceListener.onScanFinished, which then starts discovery
        // on the found devices.
        SmartHomeManager.instance.deviceScanner.searchSubDevices(HomeRepository.getCurrentHome().homeId!!)
    }

    /**
     * Gateway path: passes the user, the selected home and room, the token and the saved Wi-Fi
     * password to the scanner and maps its callbacks to the dialog panels.
     */
    @SuppressLint("SetTextI18n")
    fun startDeviceBinding(token: String) {
        SmartHomeManager.instance.deviceScanner.startScanWithCallback(
            SmartApp.userData.userId,
            SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].homeId!!,
            SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(SmartApp.numData.roomBeanNumber)?.roomId!!,
            token,
            SmartApp.appData.wifiPassWord,
            object : ScanCallback {
                override fun onStart() {
                    runUi(object : UiTask {
                        override fun run() {
                            here.msgText.text = "设备连接云服务中，请稍等"
                        }
                    })
                }
                // onProgress is handled like a failure: it shows the 2.4G Wi-Fi message and stops
                // the countdown.
                override fun onProgress() {
                    runUi(object : UiTask {
                        override fun run() {
                            here.deviceFaileTv.text = "添加设备失败，请检查网络\n请连接2.4G Wi-Fi 网络重试"
                            here.addDeviceFaile.visibility = View.VISIBLE
                            here.addDeviceSuccess.visibility = View.GONE
                            here.msgLin.visibility = View.GONE
                            if (null != timer) {
                                timer!!.cancel()
                            }
                        }
                    })
                }
                override fun onFailure() {
                    runUi(object : UiTask {
                        override fun run() {
                            here.deviceFaileTv.text = "云端添加设备失败\n请检查家庭是否存在网关，查看硬件设备是否正常"
                            here.addDeviceFaile.visibility = View.VISIBLE
                            here.addDeviceSuccess.visibility = View.GONE
                            here.msgLin.visibility = View.GONE
                            if (null != timer) {
                                timer!!.cancel()
                            }
                        }
                    })
                }
                // Success shows the completion panel, asks other screens to refresh their device
                // lists and stops the countdown.
                override fun complete() {
                    runUi(object : UiTask {
                        override fun run() {
                            here.signalText.text = "设备添加完成"
                            here.addDeviceSuccess.visibility = View.VISIBLE
                            here.addDeviceFaile.visibility = View.GONE
                            here.msgLin.visibility = View.GONE
                            EventBus.getDefault().post(DeviceListRefreshEvent())
                            if (null != timer) {
                                timer!!.cancel()
                            }
                        }
                    })
                }
            })
    }

    fun requestPairToken() {
        if (null != bindingController) {
            // Cancels the previous controller and stops the scanner so an earlier session cannot
            // report into the new one.
            bindingController!!.cancel()
        }
        SmartHomeManager.instance.deviceScanner.stop()
        SmartHomeManager.instance.deviceApi.getPairToken(object :
            ResultObserver<BaseEn<TokenBean>>() {
            // errorMessage is treated as the status code: 200 continues pairing, 404 shows a
            // network error and any other value a generic failure.
            override fun onResult(en: BaseEn<TokenBean>?, error: Throwable?, errorMessage: Int) {

                when (errorMessage) {
                    200 -> {
                        ///成功
                        here.msgText.text = "获取配网密钥成功, 开始配网"
                        // 取消之前的设备扫描回调订阅
                        SmartHomeManager.instance.unsubscribeScans(
                            HomeRepository.getCurrentHome().homeId!!,
                            pairDeviceListener
                        )
                        if (mode == 0) {
                            ///对网关设备进行配网
                            startDeviceBinding(en!!.d!!.token)
                        } else {
                            startSubDeviceNetwork(en!!.d!!.token)
                        }
                    }

                    404 -> {
                        ///网络异常；请重新尝试
                        here.deviceFaileTv.text = "网络异常，请重新尝试"
                        here.addDeviceFaile.visibility = View.VISIBLE
                        here.addDeviceSuccess.visibility = View.GONE
                        here.msgLin.visibility = View.GONE
                        // Stops the countdown so the error panel stays shown instead of being
                        // replaced when the deadline passes.
                        if (null != timer) {
                            timer!!.cancel()
                        }
                    }

                    else -> {
                        ///添加设备失败；请重新尝试
                        here.deviceFaileTv.text = "添加设备失败，请重新尝试"
                        here.addDeviceFaile.visibility = View.VISIBLE
                        here.addDeviceSuccess.visibility = View.GONE
                        here.msgLin.visibility = View.GONE
                        if (null != timer) {
                            timer!!.cancel()
                        }
                    }
                }
            }
        })
    }
}
