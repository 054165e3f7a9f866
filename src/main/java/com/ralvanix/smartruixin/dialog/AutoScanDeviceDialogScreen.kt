/*
 * Runs a timed device-pairing screen in one of two modes: direct pairing of a device to the cloud
 * with the stored Wi-Fi password, or gateway sub-device pairing through a scan listener. Each
 * start or mode switch goes through startCountdown, which restarts a 31-second one-second ticker
 * and calls requestPairKey to fetch a pairing token. requestPairKey then hands the token to
 * addDeviceToCloud in mode 0 or startPairingWithToken in mode 1. Results arrive through
 * ScanCallback or pairDeviceListener and switch among the msgLin progress, success and failure
 * panels, and end states cancel the ticker.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.wifi.WifiManager
import android.view.View
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.DeviceScanBean
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smartruixin.bean.WifiPassWordData
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.AutoScanDeviceDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.ralvanix.dpwork.callback.UiTask
import app.ui.TimeFormatter
import app.ui.Logger
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceScanCallback
import app.network.ResultObserver
import device.scan.listener.ScanCallback
import app.sdk.DeviceBindingController
import app.alraro.FloatTip
import app.data.DeviceManager
import app.data.HomeRepository
import app.nav.action.PeiNetDistributionNavA
import app.model.event.DeviceListRefreshEvent
import app.ui.blur.BlurBackgroundHelper
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

/**
 * @Des : 自动扫描设备配网界面
 */
@BindSlidingAnim
class AutoScanDeviceDialogScreen : DialogScreenKt<AutoScanDeviceDialogScreenLayoutBinding>() {
    /**
     * Absolute deadline in epoch milliseconds, compared with System.currentTimeMillis() on each
     * tick; startCountdown resets it.
     */
    private var timeLong: Long = 0
    /**
     * Ticker that redraws the remaining time once per second; startCountdown cancels and replaces
     * it, and several result handlers cancel it to freeze the display on their outcome.
     */
    private var timer: Timer? = null
    /**
     * Cancelled in requestPairKey and onDestroy whenever it is non-null.
     */
    private var scanSession: DeviceBindingController? = null

    // pairMode: 0 = 直接配网(Direct), 1 = 网关子设备(Gateway)
    private var pairMode = 0
    /**
     * Set by startPairingWithToken and read later in onScanFinished when discovery starts, so it
     * only carries a value after a gateway-mode token fetch has succeeded.
     */
    private var token = ""
    /**
     * Replaced wholesale on every onScanFinished call with the latest scan result.
     */
    private var deviceScanBeans: MutableList<DeviceScanBean> = ArrayList()
    /**
     * Bound devices kept unique by devId; its size is the count shown in successTv, and it is not
     * cleared when a countdown restarts.
     */
    private var deviceHasAddScanBeanDevices: MutableList<DeviceBean> = ArrayList()

    /**
     * Gateway-mode listener registered by startPairingWithToken and removed in requestPairKey and
     * onDestroy; onScanFinished chains the scan into discovery, and the other callbacks update the
     * panels on the UI thread.
     */
    @SuppressLint("SetTextI18n")
    private var pairDeviceListener = object : DeviceScanCallback {
        // Only updates the progress message; the ticker keeps running.
        override fun onDeviceFound(device: DeviceScanBean) {
            runUi(object : UiTask {
                override fun run() {
                 here.msgText.setText("找到设备，请稍等")
                }
            })
        }

        // Shows the size of the reported list in success2Tv, switches to the success panel and
        // posts a list-refresh event before stopping the ticker.
        override fun onDevicesFound(devices: List<DeviceScanBean>) {
            runUi(object : UiTask {
                override fun run() {

                    here.success2Tv.setVisibility(View.VISIBLE)
                    here.success2Tv.setText(devices.size.toString() + "个设备添加失败")

                    here.addDeviceSuccess.setVisibility(View.VISIBLE)
                    here.addDeviceFaile.setVisibility(View.GONE)
                    here.msgLin.setVisibility(View.GONE)

                    EventBus.getDefault().post(DeviceListRefreshEvent())

                    if (timer != null) {
                        timer!!.cancel()
                    }
                }
            })
        }

        // Adds the device only if its devId is not yet recorded, so repeated callbacks for one
        // device still count once; e.g. binding A, A, B shows a count of 2.
        override fun onDeviceBound(devices: DeviceBean) {
            runUi(object : UiTask {
                override fun run() {
                    var device_b = false
                    for (deviceBean in deviceHasAddScanBeanDevices) {
                        if (deviceBean.devId == devices.devId) {
                            device_b = true
                        }
                    }
                    if (!device_b) {
                        deviceHasAddScanBeanDevices.add(devices)
                    }
                   // Rewritten on each bound device, so the text always reflects the running total
                   // rather than the latest device.
                   here.successTv.setText("设备已成功配网 " + deviceHasAddScanBeanDevices.size + "个")

                    here.addDeviceSuccess.setVisibility(View.VISIBLE)
                    here.addDeviceFaile.setVisibility(View.GONE)
                    here.msgLin.setVisibility(View.GONE)

                    EventBus.getDefault().post(DeviceListRefreshEvent())

                    if (timer != null) {
                        timer!!.cancel()
                    }
                }
            })
        }

        // Copies the scan result, then starts discovery with the saved token and the home and room
        // picked by the homeBeanNumber and roomBeanNumber indexes; the !! calls throw if that home
        // or room lacks an id.
        override fun onScanFinished(devices: MutableList<DeviceScanBean>) {
            deviceScanBeans.clear()
            deviceScanBeans.addAll(devices)

            SmartHomeManager.instance.deviceScanner
                .startDiscovery(
                    token,
                    SmartApp.userData.userId,
                    SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].homeId!!,
                    SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber]
                        .roomList!!.get(SmartApp.numData.roomBeanNumber).roomId!!,
                    devices
                )

            // Scanner calls happen on the calling thread, while only this text update is posted to
            // the UI thread.
            runUi(object : UiTask {
                override fun run() {
                    here.msgText.setText("扫到" + devices.size + "个设备，配网中，请稍等")
                }
            })
        }
    }

    /**
     * Wires the close, mode-tab and reset controls, attaches the blur helper, picks the starting
     * mode and starts the first countdown.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.iconImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeEx()
            }
        })
        here.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closes this screen and passes the navigation action to closeEx.
                closeEx(PeiNetDistributionNavA)
            }
        })

        here.arrowIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The reset screen receives a WifiPassWordData with auto set to 1 and opens after
                // this screen closes.
                val wifiPassWordData = WifiPassWordData()
                wifiPassWordData.auto = 1
                DialogScreen.prepare(ChongZhiDialogScreen::class.java, wifiPassWordData)
                    .openAfterClose(this@AutoScanDeviceDialogScreen, fragmentManager)
            }
        })

        here.buttonLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Acts only when leaving gateway mode while homeBeanNumberMode is 0; tapping the
                // direct tab while already in mode 0 does nothing, and homeBeanNumberMode 1 only
                // shows the offline tip.
                if (pairMode != 0 && SmartApp.numData.homeBeanNumberMode == 0) {
                    val info =
                        activity!!.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = info.connectionInfo
                    // The connection SSID is reported wrapped in quotes, so "\"Home\"" becomes
                    // Home for the comparison below.
                    val name =
                        wifiInfo.ssid.removeSurrounding("\"")

                    // The stored value "line" on either field switches to direct mode without
                    // checking the current network.
                    if (SmartApp.appData.wifiPassWord == "line" || SmartApp.appData.wifiName == "line") {
                        pairMode = 0
                        updateModeTabs(0)
                        startCountdown()
                        return
                    }
                    // A non-empty stored name and password whose name matches the current SSID
                    // also switches directly; otherwise the user is sent to enter the Wi-Fi
                    // password.
                    if (SmartApp.appData.wifiName != "" && SmartApp.appData.wifiPassWord != "" && SmartApp.appData.wifiName == name) {
                        pairMode = 0
                        updateModeTabs(0)
                        startCountdown()
                        return
                    }
                    DialogScreen.prepare(WifiPassWordDialogScreen::class.java)
                        .openAfterClose(this@AutoScanDeviceDialogScreen, fragmentManager)
                } else if (SmartApp.numData.homeBeanNumberMode == 1) {
                    // Offline local mode cannot pair gateways, so the mode stays unchanged.
                    FloatTip.getInstance().showInfo("本地离线不支持对网关进行配网")
                }
            }
        })

        here.listLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Switching to gateway mode restarts the countdown and token fetch; tapping the
                // active tab again is ignored.
                if (pairMode != 1) {
                    pairMode = 1
                    updateModeTabs(1)
                    startCountdown()
                }
            }
        })
        // BlurBackgroundHelper is released in onDestroy.
        BlurBackgroundHelper.getInstance()
            .attach(activityContext, here.progressFrame, here.closeIcon)


        // Gateway mode is the default when the home already has gateways or homeBeanNumberMode is
        // not 0; direct mode is used only with no gateways and mode 0.
        if (DeviceManager.hasGateways() || SmartApp.numData.homeBeanNumberMode != 0) {
            // 模式2：显示 列表添加
            pairMode = 1
            updateModeTabs(1)
        } else {
            // 模式1：显示 直接配网
            pairMode = 0
            updateModeTabs(0)
        }
        // Starts the first countdown, which also triggers the first token request.
        startCountdown()
    }

    /**
     * Stops the ticker, the scanner and the gateway listener so no callback runs after the screen
     * is gone; the unsubscribe is skipped when the current home has no id.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (scanSession != null && scanSession != null) {
            scanSession!!.cancel()
        }
        BlurBackgroundHelper.getInstance().release()
        SmartHomeManager.instance.deviceScanner.stop()
        if (HomeRepository.getCurrentHome().homeId != null) {
            SmartHomeManager.instance.unsubscribeScans(HomeRepository.getCurrentHome().homeId!!, pairDeviceListener)
        }
    }

    /**
     * Cancels any running ticker first so only one timer updates the screen, then schedules the
     * new one and requests a fresh token.
     */
    private fun startCountdown() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }

        // Thirty seconds plus one: starting at time T the deadline is T+31000, so the first tick
        // shows 31000 ms left, to be formatted by TimeFormatter.
        timeLong = System.currentTimeMillis() + 30 * 1000 + 1000

        timer = Timer()
        // Runs immediately and then every 1000 ms on the Timer thread; each tick moves its work to
        // the UI thread through runUi.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                runUi(object : UiTask {
                    override fun run() {
                        // Once the deadline passes, e.g. at T+31500 the difference is -500, the
                        // failure panel replaces the progress view and the ticker stops itself.
                        if ((timeLong - System.currentTimeMillis()) < 0) {
                            here.msgLin.setVisibility(View.GONE)
                            here.addDeviceFaile.setVisibility(View.VISIBLE)
                            here.addDeviceSuccess.setVisibility(View.GONE)
                            timer!!.cancel()
                        } else {
                            here.typeText.setText(
                                TimeFormatter.format(
                                    timeLong - System.currentTimeMillis()
                                )
                            )
                        }
                    }
                })
            }
        }, 0, 1000)

        requestPairKey()
    }

    /**
     * Mode 0 highlights the direct tab and mode 1 the list tab; any value other than 0 is treated
     * as mode 1. The inactive background uses the same colour with a zero alpha byte, so it is
     * fully transparent.
     */
    private fun updateModeTabs(mode: Int) {
        if (mode == 0) {
            // Direct Pair Active
            here.buttonLayout.setBackgroundColor(
                Color.parseColor("#828186")
            )
            here.wangGuanTv.setTextColor(
                Color.parseColor("#FFFFFF")
            )
            here.wangGuanTv.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.BOLD
                )
            )

            // List Inactive
            here.listLayout.setBackgroundColor(
                Color.parseColor("#00828186")
            )
            here.sheBeiBgTv.setTextColor(
                Color.parseColor("#828186")
            )
            here.sheBeiBgTv.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
            )
        } else {
            // Direct Pair Inactive
            here.buttonLayout.setBackgroundColor(
                Color.parseColor("#00828186")
            )
            here.wangGuanTv.setTextColor(
                Color.parseColor("#828186")
            )
            here.wangGuanTv.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
            )

            // List Active
            here.listLayout.setBackgroundColor(
                Color.parseColor("#828186")
            )
            here.sheBeiBgTv.setTextColor(
                Color.parseColor("#FFFFFF")
            )
            here.sheBeiBgTv.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.BOLD
                )
            )
        }
    }

    /**
     * Registers pairDeviceListener for the current home and starts a sub-device search; results
     * come back through onScanFinished, which continues with discovery.
     */
    @SuppressLint("SetTextI18n")
    private fun startPairingWithToken(token: String) {
        Logger.logInfo("对子设备开始配网")

        // Saved for onScanFinished, which needs the token after the search returns.
        this.token = token

        SmartHomeManager.instance
            .subscribeScans(
                HomeRepository.getCurrentHome().homeId!!,
                pairDeviceListener
            )
        SmartHomeManager.instance.deviceScanner
            .searchSubDevices(HomeRepository.getCurrentHome().homeId!!)
    }

    /**
     * Starts a direct scan for the selected home and room with the stored Wi-Fi password and the
     * token; the ScanCallback hooks below drive the panels.
     */
    @SuppressLint("SetTextI18n")
    private fun addDeviceToCloud(token: String) {
        // homeId and roomId are forced with !!, so a missing home, room list or room id throws
        // here.
        SmartHomeManager.instance.deviceScanner
            .startScanWithCallback(
                SmartApp.userData.userId,
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].homeId!!,
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(SmartApp.numData.roomBeanNumber)
                    ?.roomId!!,
                token,
                SmartApp.appData.wifiPassWord,
                object : ScanCallback {
                    // Only changes the progress message; the countdown keeps running.
                    override fun onStart() {
                        runUi(object : UiTask {
                            override fun run() {
                                here.msgText.setText("设备连接云服务中，请稍等")
                            }
                        })
                    }

                    // Shows the network failure message, swaps in the failure panel and stops the
                    // ticker.
                    override fun onProgress() {
                        runUi(object : UiTask {
                            override fun run() {
                                here.deviceFaileTv.setText("添加设备失败，请检查网络\n请连接2.4G Wi-Fi 网络重试")
                                here.addDeviceFaile.setVisibility(View.VISIBLE)
                                here.addDeviceSuccess.setVisibility(View.GONE)
                                here.msgLin.setVisibility(View.GONE)
                                if (timer != null) {
                                    timer!!.cancel()
                                }
                            }
                        })
                    }

                    // Shows the cloud failure message and stops the ticker, the same way as
                    // onProgress.
                    override fun onFailure() {
                        runUi(object : UiTask {
                            override fun run() {
                                here.deviceFaileTv.setText("云端添加设备失败\n请检查家庭是否存在网关，查看硬件设备是否正常")
                                here.addDeviceFaile.setVisibility(View.VISIBLE)
                                here.addDeviceSuccess.setVisibility(View.GONE)
                                here.msgLin.setVisibility(View.GONE)
                                if (timer != null) {
                                    timer!!.cancel()
                                }
                            }
                        })
                    }

                    // Shows completion, posts a list-refresh event and stops the ticker so the
                    // countdown cannot turn the success into a timeout.
                    override fun complete() {
                        runUi(object : UiTask {
                            override fun run() {
                                here.successTv.setText("设备添加完成")

                                here.addDeviceSuccess.setVisibility(View.VISIBLE)
                                here.addDeviceFaile.setVisibility(View.GONE)
                                here.msgLin.setVisibility(View.GONE)

                                EventBus.getDefault().post(DeviceListRefreshEvent())

                                if (timer != null) {
                                    timer!!.cancel()
                                }
                            }
                        })
                    }
                })
    }

    /**
     * Called from every startCountdown, so a mode switch or restart always fetches a new token
     * before pairing again.
     */
    private fun requestPairKey() {
        // Stops any earlier session and scanner before the new request so an old pairing run does
        // not continue alongside the new one.
        if (scanSession != null && scanSession != null) {
            scanSession!!.cancel()
        }
        SmartHomeManager.instance.deviceScanner.stop()

        SmartHomeManager.instance.deviceApi
            .getPairToken(object : ResultObserver<BaseEn<TokenBean>>() {
                override fun onResult(data: BaseEn<TokenBean>?, throwable: Throwable?, i: Int) {
                    // Any status other than 200 ends the attempt: 404 shows the network message,
                    // anything else the generic failure message, and both show the failure panel
                    // and stop the ticker.
                    if (i != 200) {
                        if (i == 404) {
                            here.deviceFaileTv.setText("网络异常，请重新尝试")
                            here.addDeviceFaile.setVisibility(View.VISIBLE)
                            here.addDeviceSuccess.setVisibility(View.GONE)
                            here.msgLin.setVisibility(View.GONE)
                            if (timer != null) {
                                timer!!.cancel()
                            }
                        } else {
                            here.deviceFaileTv.setText("添加设备失败，请重新尝试")
                            here.addDeviceFaile.setVisibility(View.VISIBLE)
                            here.addDeviceSuccess.setVisibility(View.GONE)
                            here.msgLin.setVisibility(View.GONE)
                            if (timer != null) {
                                timer!!.cancel()
                            }
                        }
                        return
                    }
                    // This point needs status 200; the token is then read with !!, so a 200
                    // without data or token throws.
                    here.msgText.setText("获取配网密钥成功, 开始配网")


                    // Removes any listener registration from an earlier run before the mode
                    // decides whether to register it again.
                    SmartHomeManager.instance
                        .unsubscribeScans(
                            HomeRepository.getCurrentHome().homeId!!,
                            pairDeviceListener
                        )

                    // Uses the mode at the moment the response arrives, so a tab switch during the
                    // request changes which path runs.
                    if (pairMode == 0) {
                        // Direct Pairing
                        addDeviceToCloud(data!!.d!!.token)
                    } else {
                        // Gateway Pairing
                        startPairingWithToken(data!!.d!!.token)
                    }
                }
            })
    }
}
