/*
 * Runs a device-pairing dialog: on start it reads Wi-Fi data from the dialog parameter, starts a
 * spinning loading animation and a once-a-second countdown, and then asks for a pair token. When
 * the token arrives, the device type picks one of two paths. One is a direct scan-and-bind through
 * startScanWithCallback. The other is a sub-device search whose scanListener callbacks collect
 * found devices, start binding and count the bound ones. Every outcome switches the same result
 * views and cancels timeoutTimer, which would otherwise show a timeout when the deadline passes;
 * onDestroy stops the scanners, timer, animator and scan subscription.
 */
package com.ralvanix.smartruixin.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.DeviceScanBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smartruixin.bean.WifiPassWordData
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ScanDeviceDialogScreenLayoutBinding
import com.ralvanix.smartruixin.screen.distribution.PeiNetScreen
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.ralvanix.dpwork.callback.UiTask
import app.ui.TimeFormatter
import app.ui.Logger
import app.callback.DeviceScanCallback
import app.network.ResultObserver
import app.sdk.DeviceBindingController
import app.smarthome.sdk.SmartHomeManager
import app.data.HomeRepository
import app.model.event.DeviceListRefreshEvent
import device.scan.listener.ScanCallback
import com.github.florent37.viewanimator.ViewAnimator
import app.ui.blur.BlurBackgroundHelper
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

@BindSlidingAnim
class ScanDeviceDialogScreen : DialogScreenKt<ScanDeviceDialogScreenLayoutBinding>() {

    /**
     * Rotation started in mainInit and cancelled in onDestroy.
     */
    private var loadingAnimator: ViewAnimator? = null
    private var wifiData: WifiPassWordData? = null
    /**
     * Absolute wall-clock time after which the countdown shows the timeout state; it is set once
     * in mainInit.
     */
    private var deadlineMillis: Long = 0
    /**
     * Ticks once per second; each result branch cancels it so a later tick cannot replace a shown
     * result with the timeout message.
     */
    private var timeoutTimer: Timer? = null
    private var deviceSearcher: DeviceBindingController? = null
    /**
     * Starts as an empty HomeBean so onDestroy can read homeId even if startSubDevicePairing never
     * ran; that method replaces it with the current home.
     */
    private var homeBean: HomeBean = HomeBean()
    /**
     * Saved by startSubDevicePairing so onScanFinished can pass the same token to startBinding.
     */
    private var token: String = ""
    /**
     * Snapshot of the last finished scan, replaced in onScanFinished and cleared on destroy.
     */
    private var deviceScanBeans: MutableList<DeviceScanBean> = ArrayList()
    /**
     * Devices reported as bound, kept unique by devId; its size is the count shown in the success
     * message.
     */
    private var addedDevices: MutableList<DeviceBean> = ArrayList()


    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // Throws ClassCastException if dialogParam is not WifiPassWordData; requestPairToken later
        // reads wifiData with !!.
        wifiData = dialogParam as WifiPassWordData
        // Dims the bar while pressed and restores it on up or cancel; it closes only on ACTION_UP,
        // so a cancelled gesture leaves the dialog open. Returning true consumes ACTION_DOWN,
        // which is what makes the later events of the gesture reach this listener.
        here.buttonBar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f
                        closeEx()
                    }

                    MotionEvent.ACTION_CANCEL -> v.alpha = 1f
                    else -> {}
                }
                return true
            }
        })
        // Same press feedback and close-on-release behaviour as the button bar, applied to the
        // state layout.
        here.stateLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f
                        closeEx()
                    }

                    MotionEvent.ACTION_CANCEL -> v.alpha = 1f
                    else -> {}
                }
                return true
            }
        })
        BlurBackgroundHelper.getInstance().attach(activityContext, here.retryCard , here.closeImage)

        // Turns the image one full turn every 1500 ms at constant speed and repeats until
        // onDestroy cancels it.
        loadingAnimator = ViewAnimator.animate(here.closeImage)
            .rotation(360f, 0f)
            .interpolator(LinearInterpolator())
            .repeatCount(ValueAnimator.INFINITE)
            .duration(1500)
            .start()
        // The deadline is 30 * 1000 + 1000 = 31000 ms from now, so the first tick, which runs with
        // no delay, gets about 31000 ms remaining.
        deadlineMillis = System.currentTimeMillis() + 30 * 1000 + 1000
        timeoutTimer = Timer()
        // The Timer runs on its own background thread, so each tick hands its work to runUi before
        // touching any view; the schedule is delay 0 and period 1000 ms.
        timeoutTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runUi(object : UiTask {
                    override fun run() {
                        // Once the remaining time is negative, the dialog shows the failure state
                        // with nBt in place of xBt and cancels the timer from inside its own task,
                        // which ends all further ticks.
                        if (deadlineMillis - System.currentTimeMillis() < 0) {
                            here.msgLin.visibility = View.GONE
                            here.msgText.setText("添加设备超时，请重新尝试")
                            here.addDeviceFaile.visibility = View.VISIBLE
                            here.addDeviceSuccess.visibility = View.GONE
                            here.xBt.visibility = View.GONE
                            here.nBt.visibility = View.VISIBLE
                            timeoutTimer!!.cancel()
                        } else {
                            // For example, with 12500 ms left the label gets
                            // TimeFormatter.format(12500).
                            val formattedTime = TimeFormatter.format(deadlineMillis - System.currentTimeMillis())
                            here.tipText.text = formattedTime
                        }
                    }
                })
            }
        }, 0, 1000)
        // The token is requested after the countdown starts, so the request time counts against
        // the same deadline.
        requestPairToken()
    }

    /**
     * Teardown clears both lists and stops the animator, the timer and the scanner, so no
     * callbacks or ticks keep changing this dialog's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        deviceScanBeans.clear()
        addedDevices.clear()
        loadingAnimator?.cancel()
        loadingAnimator = null
        timeoutTimer?.cancel()
        timeoutTimer = null
        deviceSearcher?.let { searcher ->
            searcher.stop()
        }
        BlurBackgroundHelper.getInstance().release()
        // Stopped on every destroy, whichever pairing path ran, or none.
        SmartHomeManager.instance.deviceScanner.stop()
        // 解绑对 homeBean 的监听（如果已订阅）
        try {
            // Unsubscribing is skipped when homeId is null; any exception is only printed, so
            // teardown still finishes.
            if (homeBean.homeId != null) {
                SmartHomeManager.instance.unsubscribeScans(homeBean.homeId!!, scanListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 子设备开始配网
     *
     */
    @SuppressLint("SetTextI18n")
    fun startSubDevicePairing(token: String) {
        Logger.logInfo("对子设备开始配网")
        // Stored before the search starts, so onScanFinished can read it when the scan completes.
        this.token = token
        // Kept in the field so onDestroy unsubscribes from the same home id it subscribed to here.
        homeBean = HomeRepository.getCurrentHome()
        // The listener is registered before the search starts, and homeId!! throws if the current
        // home has no id.
        SmartHomeManager.instance.subscribeScans(homeBean.homeId!!, scanListener)
        SmartHomeManager.instance.deviceScanner.searchSubDevices(HomeRepository.getCurrentHome().homeId!!)
    }

    @SuppressLint("SetTextI18n")
    fun addDeviceToCloud(token: String) {
        // Home and room are picked by index from SmartApp.numData; an index out of range, or a
        // null room list or room id, throws before any scan starts.
        SmartHomeManager.instance.deviceScanner.startScanWithCallback(SmartApp.userData.userId,
     SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].homeId!!,
     SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(SmartApp.numData.roomBeanNumber)?.roomId!!, token, SmartApp.appData.wifiPassWord,object: ScanCallback{
         // Start only updates the message; the panels and the timer stay as they are.
         override fun onStart() {
             runUi(object : UiTask{
                 override fun run() {
                     here.msgText.setText("设备连接云服务中，请稍等")
                 }
             })
         }
         // Shows the failure panel with a Wi-Fi hint and cancels the timer; the text is set
         // through post, so it runs after the current UI task.
         override fun onProgress() {
             runUi(object : UiTask{
                 override fun run() {
                     // 添加设备失败
                     here.addDeviceSuccess.visibility = View.GONE
                     here.addDeviceFaile.visibility = View.VISIBLE
                     here.addDeviceFaile.post(object :Runnable{
                         override fun run() {
                             here.msgText.setText("添加设备失败，请检查网络\n请连接2.4G Wi-Fi 网络重试")
                         }
                     })
                     here.msgLin.visibility = View.GONE
                     // 停止超时计时器
                     if (timeoutTimer != null) {
                         timeoutTimer!!.cancel()
                     }
                 }
             })
         }
         // Shows the failure panel with a gateway hint and cancels the timer, so the countdown
         // stops on this result.
         override fun onFailure() {
             runUi(object : UiTask{
                 override fun run() {
                     // 添加设备失败
                     here.addDeviceSuccess.visibility = View.GONE
                     here.addDeviceFaile.visibility = View.VISIBLE
                     here.addDeviceFaile.post(object :Runnable{
                         override fun run() {
                             here.msgText.setText("云端添加设备失败\n请检查家庭是否存在网关，查看硬件设备是否正常")
                         }
                     })
                     here.msgLin.visibility = View.GONE
                     // 停止超时计时器
                     if (timeoutTimer != null) {
                         timeoutTimer!!.cancel()
                     }

                 }
             })
         }
         // Shows the success panel, swaps xBt for nBt, posts DeviceListRefreshEvent so subscribers
         // can reload the device list, and stops the countdown.
         override fun complete() {
             runUi(object : UiTask{
                 override fun run() {
                     // 云端处理设备完成
                     here.addDeviceFaile.visibility = View.GONE
                     here.addDeviceSuccess.visibility = View.VISIBLE
                     here.addDeviceSuccess.post(object :Runnable{
                         override fun run() {
                             // 显示添加完成的提示信息
                             here.msgText.setText("设备添加完成")
                         }
                     })
                     here.msgLin.visibility = View.GONE
                     here.xBt.visibility = View.GONE
                     here.nBt.visibility = View.VISIBLE
                     EventBus.getDefault().post(DeviceListRefreshEvent())
                     // 停止超时计时器
                     if (timeoutTimer != null) {
                         timeoutTimer!!.cancel()
                     }

                 }
             })
         }
        })

    }

    /**
     * Dispatches on the status code: 200 starts one of the pairing paths, 404 shows a network
     * error, and any other status shows a generic failure; both error branches cancel the timer.
     */
    fun requestPairToken() {
        SmartHomeManager.instance.deviceApi.getPairToken(object : ResultObserver<BaseEn<TokenBean>>() {
            override fun onResult(en: BaseEn<TokenBean>?, e: Throwable?, status: Int) {
                when (status) {
                    200 -> {
                        here.msgText.text = "获取配网密钥成功, 开始配网"
                        // 设备类型号小于 2000 的直接添加到云端，其余按子设备配网
                        if (wifiData!!.categoryDeviceBean!!.deviceType!!.toInt() < 2000) {
                            // en!!.d!! throws if a 200 result arrives without a body or data.
                            addDeviceToCloud(en!!.d!!.token)
                        } else {
                            startSubDevicePairing(en!!.d!!.token)
                        }
                    }
                    // A 404 shows the failure panel and stops the countdown, so the timeout
                    // message cannot appear later.
                    404 -> {
                        here.addDeviceSuccess.visibility = View.GONE
                        here.addDeviceFaile.visibility = View.VISIBLE
                        here.addDeviceFaile.post(object : Runnable {
                            override fun run() {
                                here.msgText.text = "网络异常，请重新尝试"
                            }
                        })
                        here.msgLin.visibility = View.GONE
                        if (timeoutTimer != null) timeoutTimer!!.cancel()
                    }
                    else -> {
                        here.addDeviceSuccess.visibility = View.GONE
                        here.addDeviceFaile.visibility = View.VISIBLE
                        here.addDeviceFaile.post(object : Runnable {
                            override fun run() {
                                here.msgText.text = "添加网关设备失败，请重新尝试"
                            }
                        })
                        here.msgLin.visibility = View.GONE
                        if (timeoutTimer != null) timeoutTimer!!.cancel()
                    }
                }
            }
        })

    }

    // 扫描实现类
    @SuppressLint("SetTextI18n")
    private val scanListener = object : DeviceScanCallback {
        // Fires for each single device found and only updates the message.
        override fun onDeviceFound(device: DeviceScanBean) {
            runUi(object : UiTask {
                override fun run() {
                    here.msgText.text = "扫描到周围新设备，请稍等"
                }
            })
        }

        // Ends the flow like complete does: result panel, button swap, list refresh event and
        // timer cancel, with the device count in the message.
        override fun onDevicesFound(devices: List<DeviceScanBean>) {
            runUi(object : UiTask{
                override fun run() {
                    here.msgText.text = "${devices.size}个设备添加失败"
                    here.addDeviceFaile.visibility = View.GONE
                    here.addDeviceSuccess.visibility = View.VISIBLE
                    here.msgLin.visibility = View.GONE
                    here.xBt.visibility = View.GONE
                    here.nBt.visibility = View.VISIBLE

                    EventBus.getDefault().post(DeviceListRefreshEvent())
                    // 停止超时计时器
                    if (timeoutTimer != null) {
                        timeoutTimer!!.cancel()
                    }
                }
            })
        }

        // The loop checks every stored device and does not stop at the first match; repeated
        // callbacks for one devId do not raise the count, so bound A, A, B gives 2.
        override fun onDeviceBound(devices: DeviceBean) {
            // 回调中的设备
            var alreadyExists = false
            for (existingDevice in addedDevices) {
                if (existingDevice.devId == devices.devId) {
                    alreadyExists = true
                }
            }
            if (!alreadyExists) {
                addedDevices.add(devices)
            }
            runUi(object : UiTask {
                override fun run() {
                    here.msgText.text = "设备已成功配网 ${addedDevices.size}个"
                    // Once at least one device is stored, the dialog switches to the success state
                    // and cancels the countdown; later bound callbacks only update the count.
                    if (addedDevices.size > 0) {
                        here.addDeviceFaile.visibility = View.GONE
                        here.addDeviceSuccess.visibility = View.VISIBLE
                        here.msgLin.visibility = View.GONE
                        here.xBt.visibility = View.GONE
                        here.nBt.visibility = View.VISIBLE
                        // 停止超时计时器
                        if (timeoutTimer != null) {
                            timeoutTimer!!.cancel()
                        }
                    }
                }
            })
        }

        // Replaces the snapshot with the scan result and starts binding with the saved token; home
        // and room come from the SmartApp indices rather than homeBean, and the type is
        // PeiNetScreen.selectedType as a string.
        override fun onScanFinished(devices: MutableList<DeviceScanBean>) {
            deviceScanBeans.clear()
            deviceScanBeans.addAll(devices)
            SmartHomeManager.instance.deviceScanner.startBinding(token,
                SmartApp.userData.userId,
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].homeId!!,
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber].roomId!!,
                PeiNetScreen.selectedType.toString(), devices)
            // The message shows the number of devices being bound; bound results then arrive
            // through onDeviceBound.
            runUi(object : UiTask {
                override fun run() {
                    here.msgText.text = "扫描到${devices.size}个周围设备，对其配网中，请稍等"
                }
            })

        }
    }

}
