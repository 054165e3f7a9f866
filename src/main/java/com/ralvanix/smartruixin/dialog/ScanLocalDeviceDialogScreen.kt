/*
 * Runs a timed scan-and-pair flow in a dialog. It starts a local scan, collects matching devices
 * reported through a home callback, and then binds them one per second. A one-second countdown
 * timer drives the phases through the shared stage field: collecting (0), then pairing (1) once a
 * checkpoint finds devices, then a success/failure summary after the pairing timer sets stage 2.
 * Devices reported back through onDeviceRenamed count as successfully bound and are appended to
 * the current room in the saved user data. onDestroy undoes the scan, timers, animation, blur and
 * subscription that mainInit started.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.ExtensionsBean
import com.ralvanix.smarthome.bean.GatewayBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ScanLocalDeviceDialogScreenLayoutBinding
import com.ralvanix.smartruixin.screen.distribution.PeiNetScreen
import com.github.florent37.viewanimator.ViewAnimator
import org.greenrobot.eventbus.EventBus
import app.ui.blur.BlurBackgroundHelper
import app.data.HomeRepository
import app.model.event.HomeListRefreshEvent
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.ui.Logger
import app.ui.TimeFormatter
import app.smarthome.sdk.SmartHomeManager
import app.sdk.DeviceBindingController
import app.callback.HomeCallback
import java.util.Timer
import java.util.TimerTask

@BindSlidingAnim
class ScanLocalDeviceDialogScreen : DialogScreenKt<ScanLocalDeviceDialogScreenLayoutBinding>() {
    /**
     * 0 while collecting candidates, 1 once startPairing is launched, and 2 once the pairing timer
     * has walked past the last entry; the countdown tick reads it to decide what to show.
     */
    private var stage = 0 //阶段

    /**
     * Separate from countdownTimer: it fires every second and binds one entry of deviceBeanList
     * per tick; startPairing recreates it, and it is cancelled by itself or by onDestroy.
     */
    private var pairTimer: Timer? = null //正在配对设备中


    /**
     * Ranges 1..3 and only increases while no device has been found.
     */
    private var scanStep = 1 //搜索步骤


    // 加载动画
    private var loopAnimator: ViewAnimator? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // Paired with stopLocalScan in onDestroy.
        SmartHomeManager.instance.startLocalScan()

        // The bottom bar and stateLayout behave the same way: dimmed to half alpha while pressed,
        // restored on release or cancel, and only a release closes the dialog.
        here.buttonBar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5f
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1.0f
                        closeEx()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1.0f
                    }
                }
                // Returning true on ACTION_DOWN is what makes the view receive the later ACTION_UP
                // that triggers closeEx.
                return true
            }
        })
        here.stateLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5f
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1.0f
                        closeEx()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1.0f
                    }
                }
                return true
            }
        })
        BlurBackgroundHelper.getInstance().attach(activityContext, here.retryCard, here.closeImage)



        // 对需要进行动画的 View 设置循环旋转
        loopAnimator = ViewAnimator.animate(here.closeImage)
            // 设置动画的目标属性和值
            .rotation(360f, 0f)  // 旋转 360°
            .interpolator(LinearInterpolator())
            .repeatCount(-1)  // 无限循环

            .duration(1500)  // 时长 1500ms

            .start()


        // The countdown and every stage checkpoint below are measured against this absolute
        // deadline rather than a tick counter, so a late tick does not shift them.
        timeLong = System.currentTimeMillis() + 1000 + 30 * 1000
        countdownTimer = Timer()

        // No initial delay and a 1000 ms period; the TimerTask runs on the timer's own thread, so
        // each tick does its work inside runUi.
        countdownTimer!!.schedule(object : TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                runUi {
                    // Checkpoint example: with scanStep 1 the stage-0 check fires once less than
                    // 15000 ms remain (about 16 s in); if nothing was found, scanStep moves to 2
                    // (10000 ms) and then 3 (5000 ms), where it stays.
                    val leftTime = timeLong - System.currentTimeMillis()

                    // 倒计时结束时，若未扫描到设备则显示超时
                    if (leftTime < 0) {
                        // The timeout UI appears only when nothing was scanned; if devices exist,
                        // the countdown just stops and leaves whatever pairing or summary text is
                        // already on screen.
                        if (deviceBeanList.size == 0) {
                            here.msgLin.visibility = View.GONE
                            here.msgText.text = "添加设备超时，请重新尝试"
                            here.addDeviceFaile.visibility = View.VISIBLE
                            here.xBt.visibility = View.GONE
                            here.nBt.visibility = View.VISIBLE
                        }
                        // 停止倒计时器
                        countdownTimer!!.cancel()
                        countdownTimer = null
                        // Cancelling here also ends the stage-2 summary updates, so a pairing run
                        // that has not reached stage 2 by the deadline is not summarised by this
                        // timer.
                        return@runUi
                    } else if (leftTime < 20000 - scanStep * 5000 && stage == 0) {
                        if (deviceBeanList.size > 0) {
                            runUi {
                                here.msgText.text =
                                    "扫描到" + deviceBeanList.size + "个周围设备，对其配网中，请稍等"
                            }

                            //开始绑定
                            stage = 1
                            // The scanner was paused right after subscribing at the end of
                            // mainInit and is resumed only here, just before binding starts.
                            SmartHomeManager.instance.deviceScanner.resumeScan()
                            startPairing()
                        } else {
                            // 未扫描到设备，延后五秒再检查
                            if (scanStep * 5000 < 15000) {
                                // At scanStep 3 the product is 15000, so it stops growing, and
                                // every later tick under 5000 ms re-checks the list until the
                                // deadline.
                                scanStep++
                            }
                        }
                    }

                    // Runs on every tick after the pairing timer finishes, so the summary is
                    // rewritten each second with the current list sizes while successes arrive
                    // through onDeviceRenamed.
                    if (stage == 2) {

                        runUi {

                            here.timeText.visibility = View.GONE
                            here.msgText.text =
                                "设备已成功配网 " + deviceBeanListSuccess.size + "/" + deviceBeanList.size + "个 失败 " + deviceBeanListFailed.size + "个"
                            // The result panel and the n button replace the progress views only
                            // when at least one device succeeded; with zero successes only the
                            // counts text changes.
                            if (deviceBeanListSuccess.size > 0) {
                                here.contentLayout.visibility = View.VISIBLE

                                here.addDeviceFaile.visibility = View.GONE

                                here.msgLin.visibility = View.GONE
                                here.nBt.visibility = View.VISIBLE
                                here.xBt.visibility = View.GONE
                            }
                        }
                    }
                    // Updated on every tick, including stage 2, where timeText is already hidden.
                    here.timeText.text = TimeFormatter.formatTime(timeLong - System.currentTimeMillis())


                }
            }
        }, 0, 1000)
        // Paired with unsubscribeHomes on the same scanListener in onDestroy. Keep the two calls
        // symmetric.
        SmartHomeManager.instance.subscribeHomes(
            HomeRepository.getCurrentHome().homeId!!,
            scanListener
        )
        // The scanner stays paused until the first stage-0 checkpoint that finds devices resumes
        // it.
        SmartHomeManager.instance.deviceScanner.pauseScan()

    }


    /**
     * Absolute deadline in epoch milliseconds, set in mainInit; the remaining time is always
     * recomputed from it.
     */
    private var timeLong: Long = 0
    private var countdownTimer: Timer? = null
    private var bindingController: DeviceBindingController? = null
    /**
     * Reads the current home id again for unsubscribeHomes, so it relies on the current home being
     * the same one used in mainInit.
     */
    override fun onDestroy() {
        super.onDestroy()
        SmartHomeManager.instance.stopLocalScan()
        if (null != loopAnimator) {
            loopAnimator!!.cancel()
            loopAnimator = null
        }
        //销毁定时器
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            countdownTimer = null
        }
        if (pairTimer != null) {
            pairTimer!!.cancel()
            pairTimer = null
        }



        if (bindingController != null && bindingController != null) {
            bindingController!!.stop()
        }
        BlurBackgroundHelper.getInstance().release()
        SmartHomeManager.instance.deviceScanner.stop()
        SmartHomeManager.instance.unsubscribeHomes(
            HomeRepository.getCurrentHome().homeId!!,
            scanListener
        )
    }


    /**
     * Candidates collected in stage 0 and bound by index in startPairing; onDeviceLost may remove
     * entries, which shifts the positions pairIndex walks.
     */
    private var deviceBeanList: MutableList<DeviceBean> = mutableListOf<DeviceBean>()
    /**
     * Devices confirmed through onDeviceRenamed, unique by devId; its size is the numerator in the
     * summary text.
     */
    private var deviceBeanListSuccess: MutableList<DeviceBean> = mutableListOf<DeviceBean>()
    private var deviceBeanListFailed: MutableList<DeviceBean> = mutableListOf<DeviceBean>()

    /**
     * Restarts the pairing timer but not pairIndex, so a second call continues from the last bound
     * entry.
     */
    fun startPairing() {
        if (null != pairTimer) {
            if (null != pairTimer) {
                pairTimer!!.cancel()
            }
            pairTimer = null
        }
        pairTimer = Timer()

        pairTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Example: with 3 entries, the ticks at 0, 1 and 2 s bind indices 0 to 2, and the
                // tick at 3 s sees pairIndex 3, stops itself and sets stage 2 for the countdown to
                // display.
                if ((deviceBeanList.size == 0) || (pairIndex >= deviceBeanList.size)) {
                    if (null != pairTimer) {
                        if (null != pairTimer) {
                            pairTimer!!.cancel()
                        }
                        pairTimer = null
                    }
                    stage = 2
                    return
                }


                // onDeviceDeleted rebuilt extensions to hold this device's own devId and its
                // peiNet value, so meta is normally the same devId passed as the first argument.
                val ext = deviceBeanList[pairIndex].extensions!!.extensions!!
                val meta = ext["devId"]

                if (meta != null) {
                    val type: String =
                        deviceBeanList[pairIndex].type!!
                    SmartHomeManager.instance.deviceScanner.bindDevice(
                        deviceBeanList[pairIndex].devId!!,
                        meta,
                        type, "56"
                    )
                }
                // The index advances even when there is no devId entry, so such an entry is
                // skipped rather than retried.
                pairIndex++
                Logger.logInfo("配对设备数量:$pairIndex")
            }
        }, 0, 1000)


    }

    /**
     * Position in deviceBeanList of the next device to bind; never reset.
     */
    private var pairIndex = 0

    /**
     * Shared by subscribeHomes and unsubscribeHomes; only onDeviceLost, onDeviceDeleted and
     * onDeviceRenamed act, and each ignores events for homes other than the current one.
     */
    private var scanListener: HomeCallback = object : HomeCallback {
        // Removes at most the first entry with that devId; onDeviceDeleted does not add
        // duplicates.
        override fun onDeviceLost(homeId: String, devId: String) {
            if (homeId == HomeRepository.getCurrentHome().homeId) {
                for (deviceBean in deviceBeanList) {
                    if (deviceBean.devId == devId) {
                        deviceBeanList.remove(deviceBean)
                        break
                    }
                }
            }
        }

        override fun onConnected() {

        }

        override fun onHomeEdited(homeBean: HomeBean) {

        }

        override fun onDeviceAdded(deviceBean: DeviceBean) {

        }

        // This is the discovery path: in stage 0, a reported device of the selected type becomes a
        // pairing candidate if its peiNet value contains "0"; later stages ignore these events.
        @SuppressLint("SetTextI18n")
        override fun onDeviceDeleted(homeId: String, deviceBean: DeviceBean) {
            if (homeId == HomeRepository.getCurrentHome().homeId) {
                if (stage == 0) {
                    if (PeiNetScreen.selectedType.toString() != deviceBean.type) {
                        return
                    }
                    // deviceBean1 is the same object, so the incoming bean's extensions are
                    // replaced by a map holding only devId and peiNet; this happens before the
                    // duplicate check, and a missing peiNet entry throws.
                    val deviceBean1 = deviceBean
                    val extensionsBean = ExtensionsBean()
                    extensionsBean.extensions = HashMap<String, String>()
                    extensionsBean.extensions!!["devId"] = deviceBean.devId!!
                    extensionsBean.extensions!!["peiNet"] =
                        deviceBean.extensions!!.extensions!!["peiNet"]!!
                    deviceBean1.extensions = extensionsBean
                    // A duplicate devId returns early, so the message below is shown only for new
                    // candidates.
                    for (deviceBean2 in deviceBeanList) {
                        if (deviceBean2.devId == deviceBean.devId) {
                            return
                        }
                    }
                    if (deviceBean.extensions!!.extensions!!["peiNet"]!!
                            .contains("0")
                    ) {
                        deviceBeanList.add(deviceBean)
                        runUi {
                            here.msgText.text = "扫描到周围新设备，请稍等"
                        }
                    }
                }
            }

        }

        override fun onDeviceUpdated(deviceBean: DeviceBean) {

        }

        override fun onGatewayUpdated(gatewayBean: GatewayBean) {

        }

        // Treated as the success signal for a bind: the bean gets the selected device's name and
        // icon, state "1" and power "1", and is recorded once in deviceBeanListSuccess and in the
        // current room.
        override fun onDeviceRenamed(homeId: String, deviceBean: DeviceBean) {
            if (homeId == HomeRepository.getCurrentHome().homeId) {
                deviceBean.let {
                    it.name = PeiNetScreen.selectedDevice.name
                    it.iconUrl = PeiNetScreen.selectedDevice.iconUrl
                    it.state = "1";
                    it.dpList = HashMap();
                    it.dpList!!["power"] = "1"
                    // The type is copied from the scanned candidate whose stored devId matches; if
                    // several match, the last one wins.
                    for (sub in deviceBeanList) {
                        val isSub = sub.extensions!!.extensions!!["devId"] == it.devId
                        if (isSub) {
                            it.type = sub.type
                        }
                    }
                    // The fields above are already set on the bean even when it is dropped here
                    // because no type was found.
                    if (it.type == null) {
                        return
                    }

                    // Repeated rename events for an already recorded devId are ignored.
                    for (add in deviceBeanListSuccess) {
                        if (add.devId == deviceBean.devId) return
                    }
                    deviceBeanListSuccess.add(it);
                    val numData = SmartApp.numData
                    val userData = SmartApp.userData
                    // When a list exists, orderPosition becomes its current size; for example, a
                    // room with 4 devices gives "4", the index the new device takes after add.
                    if (userData.homeListLocalBean[numData.homeBeanNumber].roomList!![numData.roomBeanNumber].deviceList != null && userData.homeListLocalBean[numData.homeBeanNumber].roomList!![numData.roomBeanNumber].deviceList!!.list != null) {
                        it.orderPosition =
                            userData.homeListLocalBean[numData.homeBeanNumber].roomList!![numData.roomBeanNumber].deviceList!!.list!!.size
                                .toString()
                        userData.homeListLocalBean[numData.homeBeanNumber].roomList!![numData.roomBeanNumber].deviceList!!.list!!.add(
                            it
                        )
                    } else {
                        // With no list yet, a new one is created holding only this device at
                        // position "0".
                        val bean = ListBean<DeviceBean>()
                        bean.list = ArrayList()
                        bean.list!!.add(it)
                        it.orderPosition = 0.toString()
                        userData.homeListLocalBean[numData.homeBeanNumber].roomList!![numData.roomBeanNumber].deviceList =
                            bean
                    }
                    // numData's home and room indices pick the room, so they must be in range for
                    // the current userData before this save.
                    SmartApp.userData.save()

                    EventBus.getDefault().post(HomeListRefreshEvent())

                }
            }

        }

        override fun onDeviceMoved(homeId: String, deviceBean: DeviceBean) {
            if (homeId == HomeRepository.getCurrentHome().homeId) {


            }

        }

        override fun onDeviceRemoved(deviceBean: DeviceBean) {

        }

        override fun onHomeRemoved(homeId: String) {

        }

        override fun onHomeAdded(homeBean: HomeBean) {

        }

        override fun onSyncFinished() {

        }
    }
}
