/*
 * Base class for device-control screens. It looks up the selected device from DeviceManager, reads
 * and writes that device's string-keyed dp map with defaults, and sends changes either as a dp map
 * or as a 19-byte command frame. The transport depends on a "communication" parameter, the home
 * number mode and the network state. Most accessors go through device() or deviceDps(), which
 * close the screen when no device is selected. The shared closed flag, also set by onDestroy,
 * makes sure closeEx is reached at most once per instance.
 */
package com.ralvanix.smartruixin.screen.base

import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smartruixin.core.SmartApp
import app.data.DeviceManager
import app.model.event.DeviceRefreshEvent
import app.model.event.PairingEvent
import app.network.NetworkState
import app.alraro.FloatTip
import com.ralvanix.dpwork.callback.UiTask
import app.ui.Logger
import app.ui.TaskCallback
import app.smarthome.sdk.SmartHomeManager
import app.callback.StateListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 界面基类
 */
open class BaseOperationScreen<T : ViewBinding> : BaseScreenKt<T>() {
    private var cachedDevice: DeviceBean? = null
    /**
     * Set to the current time at the start of every sendDps call, before the transport is chosen,
     * whether or not the send later succeeds.
     */
    var lastSendTime = 0L  // 上次发送时间

    /**
     * 函数 - 创建dps
     */
    open fun createDps(): HashMap<String, String> {
        // The default is an empty map. The method is open so a screen can supply its own initial
        // dps.
        return HashMap()
    }

    /**
     * 函数 - 获取当前选定的设备ui
     */
    open fun device(): DeviceBean? {
        // Re-queried on every call, so each caller sees the current selection. When nothing is
        // selected, closeOnError shows the tip and closes the screen only the first time, but null
        // is still returned to the caller.
        val target = DeviceManager.getSelectedDevice()
        cachedDevice = target
        if (target == null) {
            closeOnError()
        }
        return target
    }

    /**
     * 函数 - 获取dps
     */
    open fun deviceDps(): HashMap<String, String> {
        // readDp, updateDp and updateDps all write into the map this returns. A device with no
        // dpList gets a new empty map assigned first, so later calls see the same stored map.
        return try {
            val target = device()
            val dps = target!!.dpList
            if (dps != null) {
                dps
            } else {
                target.dpList = HashMap()
                target.dpList!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
            closeOnError()
            HashMap()
        }
    }

    /**
     * 函数 - 获取当前选定的设备ui 没有提示
     */
    open fun deviceNoTi(): DeviceBean? {
        // Same lookup as device(), but it closes silently: no log entry and no "device error" tip.
        val target = DeviceManager.getSelectedDevice()
        cachedDevice = target
        if (target == null) {
            if (!closed) {
                closed = true
                closeEx()
            }
        }
        return target
    }

    /**
     * Guards every close path. onDestroy also sets it, so closes requested after destruction do
     * nothing.
     */
    private var closed = false

    /**
     * 函数 - 出现错误时关闭
     */
    fun closeOnError() {
        if (!closed) {
            Logger.logInfo("关闭界面")
            // The tip is posted through runUi so that closeOnError can be called from non-UI
            // threads.
            runUi(object : UiTask {
                override fun run() {
                    FloatTip.getInstance().showInfo("设备异常!")
                }
            })
            // The flag is set before closeEx, so a nested call made while closing skips the block.
            closed = true
            closeEx()
        }
    }

    /**
     * 函数 - 获取指令字节码
     */
    fun buildCommandBytes(): ByteArray {
        // Every unwritten byte stays 0, and an unmatched type yields only the header byte. toByte
        // keeps the low 8 bits: 255 becomes -1 (0xFF) and 300 becomes 44. Each readDp call here
        // also seeds a missing key with its default in the device's dp map.
        val frame = ByteArray(19)

        frame[0] = 0x77.toByte()

        // If no device is selected, closeOnError runs first and then the !! throws a
        // NullPointerException.
        when (device()!!.type) {
            "1001" -> {
                frame[1] = 0x01.toByte()

                val index = 2
                // This type carries a single value, at byte 2.
                frame[index + 0] = readDp("test", 1).toByte()
            }

            "2001" -> {
                frame[1] = 0x01.toByte()

                val index = 2
                // Bytes 2–8 hold power, brightness, temperature, auxiliaryLight and the RGB
                // colour. The colour defaults are 52, 138 and 255.
                frame[index + 0] = readDp("power", 1).toByte()
                frame[index + 1] = readDp("brightness", 100).toByte()
                frame[index + 2] = readDp("temperature", 100).toByte()
                frame[index + 3] = readDp("auxiliaryLight", 0).toByte()
                frame[index + 4] = readDp("red", 52).toByte()
                frame[index + 5] = readDp("green", 138).toByte()
                frame[index + 6] = readDp("blue", 255).toByte()

                frame[index + 7] = readDp("shutdownTimeState", 0).toByte()

                // The seconds left until the stored shutdown timestamp. A timestamp of 0, or one
                // in the past, gives a negative value, so hours, minutes and seconds stay 0.
                val stampLong =
                    (readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis()) / 1000

                var timingH = 0
                var timingM = 0
                var timingS = 0

                // Worked example: 3725 s gives timingH = 1, timingM = (3725 − 3600) / 60 = 2 and
                // timingS = 3725 − 3600 − 120 = 5. Hours above 127 wrap when converted to a byte.
                if (stampLong > 0L) {
                    timingH = (stampLong / 60L / 60L).toInt()
                    timingM = ((stampLong - (timingH * 60 * 60)) / 60).toInt()
                    timingS = (stampLong - (timingH * 60 * 60) - (timingM * 60)).toInt()
                }

                frame[index + 8] = timingH.toByte()
                frame[index + 9] = timingM.toByte()
                frame[index + 10] = timingS.toByte()
            }

            "2002" -> {
                frame[1] = 0x01.toByte()

                val index = 2
                frame[index + 0] = readDp("power", 1).toByte()
                frame[index + 1] = readDp("brightness", 100).toByte()
                frame[index + 2] = readDp("temperature", 100).toByte()

                frame[index + 3] = readDp("auxiliaryLight", 0).toByte()

                frame[index + 4] = readDp("red", 255).toByte()
                frame[index + 5] = readDp("green", 255).toByte()
                frame[index + 6] = readDp("blue", 255).toByte()

                // This type inserts cmd and param at bytes 9 and 10. That moves the timer state to
                // byte 11 and the remaining time to bytes 12–14.
                frame[index + 7] = readDp("cmd", 0).toByte()

                frame[index + 8] = readDp("param", 0).toByte()

                frame[index + 9] = readDp("shutdownTimeState", 0).toByte()

                val stampLong =
                    (readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis()) / 1000

                var timingH = 0
                var timingM = 0
                var timingS = 0

                if (stampLong > 0L) {
                    timingH = (stampLong / 60L / 60L).toInt()
                    timingM = ((stampLong - (timingH * 60 * 60)) / 60).toInt()
                    timingS = (stampLong - (timingH * 60 * 60) - (timingM * 60)).toInt()
                }

                frame[index + 10] = timingH.toByte()
                frame[index + 11] = timingM.toByte()
                frame[index + 12] = timingS.toByte()
            }

            "3001" -> {
                frame[1] = 0x01.toByte()

                val index = 2
                frame[index + 0] = readDp("power", 1).toByte()
                // Temperature defaults to 20 here. The timer state is at byte 8 and the remaining
                // time at bytes 9–11.
                frame[index + 1] = readDp("temperature", 20).toByte()
                frame[index + 2] = readDp("mode", 0).toByte()
                frame[index + 3] = readDp("swing", 0).toByte()
                frame[index + 4] = readDp("gear", 0).toByte()
                frame[index + 5] = readDp("takeBreath", 0).toByte()

                frame[index + 6] = readDp("shutdownTimeState", 0).toByte()

                val stampLong =
                    (readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis()) / 1000

                var timingH = 0
                var timingM = 0
                var timingS = 0

                if (stampLong > 0L) {
                    timingH = (stampLong / 60L / 60L).toInt()
                    timingM = ((stampLong - (timingH * 60 * 60)) / 60).toInt()
                    timingS = (stampLong - (timingH * 60 * 60) - (timingM * 60)).toInt()
                }

                frame[index + 7] = timingH.toByte()
                frame[index + 8] = timingM.toByte()
                frame[index + 9] = timingS.toByte()
            }

            "7001" -> {
                frame[1] = 0x01.toByte()

                val index = 2
                // Types 7001, 7002 and 7003 share this layout: power and three turn values at
                // bytes 2–5, the timer state at byte 6 and the time at bytes 7–9.
                frame[index + 0] = readDp("power", 1).toByte()
                frame[index + 1] = readDp("turnOne", 0).toByte()
                frame[index + 2] = readDp("turnTwo", 0).toByte()
                frame[index + 3] = readDp("turnThree", 0).toByte()

                frame[index + 4] = readDp("shutdownTimeState", 0).toByte()

                val stampLong =
                    (readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis()) / 1000

                var timingH = 0
                var timingM = 0
                var timingS = 0

                if (stampLong > 0L) {
                    timingH = (stampLong / 60L / 60L).toInt()
                    timingM = ((stampLong - (timingH * 60 * 60)) / 60).toInt()
                    timingS = (stampLong - (timingH * 60 * 60) - (timingM * 60)).toInt()
                }

                frame[index + 5] = timingH.toByte()
                frame[index + 6] = timingM.toByte()
                frame[index + 7] = timingS.toByte()
            }

            "7002" -> {
                frame[1] = 0x01.toByte()

                val index = 2
                frame[index + 0] = readDp("power", 1).toByte()
                frame[index + 1] = readDp("turnOne", 0).toByte()
                frame[index + 2] = readDp("turnTwo", 0).toByte()
                frame[index + 3] = readDp("turnThree", 0).toByte()

                frame[index + 4] = readDp("shutdownTimeState", 0).toByte()

                val stampLong =
                    (readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis()) / 1000

                var timingH = 0
                var timingM = 0
                var timingS = 0

                if (stampLong > 0L) {
                    timingH = (stampLong / 60L / 60L).toInt()
                    timingM = ((stampLong - (timingH * 60 * 60)) / 60).toInt()
                    timingS = (stampLong - (timingH * 60 * 60) - (timingM * 60)).toInt()
                }

                frame[index + 5] = timingH.toByte()
                frame[index + 6] = timingM.toByte()
                frame[index + 7] = timingS.toByte()
            }

            "7003" -> {
                frame[1] = 0x01.toByte()

                val index = 2
                frame[index + 0] = readDp("power", 1).toByte()
                frame[index + 1] = readDp("turnOne", 0).toByte()
                frame[index + 2] = readDp("turnTwo", 0).toByte()
                frame[index + 3] = readDp("turnThree", 0).toByte()

                frame[index + 4] = readDp("shutdownTimeState", 0).toByte()

                val stampLong =
                    (readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis()) / 1000

                var timingH = 0
                var timingM = 0
                var timingS = 0

                if (stampLong > 0L) {
                    timingH = (stampLong / 60L / 60L).toInt()
                    timingM = ((stampLong - (timingH * 60 * 60)) / 60).toInt()
                    timingS = (stampLong - (timingH * 60 * 60) - (timingM * 60)).toInt()
                }

                frame[index + 5] = timingH.toByte()
                frame[index + 6] = timingM.toByte()
                frame[index + 7] = timingS.toByte()
            }

            "7004" -> {
                // This type has no fixed value at byte 1. The string values are parsed with
                // String.toByte, so each must be a decimal in -128..127. "200" would throw a
                // NumberFormatException.
                frame[1] = readDp("cmd", "0").toByte()
                frame[2] = readDp("scene1Cmd", "0").toByte()
                frame[3] = readDp("scene2Cmd", "0").toByte()
                frame[4] = readDp("scene3Cmd", "0").toByte()
                frame[5] = readDp("scene4Cmd", "0").toByte()
                frame[6] = readDp("scene5Cmd", "0").toByte()
                frame[7] = readDp("scene6Cmd", "0").toByte()
                frame[8] = readDp("scene7Cmd", "0").toByte()
                frame[9] = readDp("scene8Cmd", "0").toByte()
            }

            "6003" -> {
                frame[1] = 0x01.toByte()

                val index = 2
                // Here powerMode, position (default 100) and motorPosition fill bytes 2–4. The
                // timer state is at byte 5 and the remaining time at bytes 6–8.
                frame[index + 0] = readDp("powerMode", 1).toByte()
                frame[index + 1] = readDp("position", 100).toByte()
                frame[index + 2] = readDp("motorPosition", 0).toByte()

                frame[index + 3] = readDp("shutdownTimeState", 0).toByte()

                val stampLong =
                    (readLongDp("shutdownTimeLong", 0L) - System.currentTimeMillis()) / 1000

                var timingH = 0
                var timingM = 0
                var timingS = 0

                if (stampLong > 0L) {
                    timingH = (stampLong / 60L / 60L).toInt()
                    timingM = ((stampLong - (timingH * 60 * 60)) / 60).toInt()
                    timingS = (stampLong - (timingH * 60 * 60) - (timingM * 60)).toInt()
                }

                frame[index + 4] = timingH.toByte()
                frame[index + 5] = timingM.toByte()
                frame[index + 6] = timingS.toByte()
            }

            "8999" -> {
                frame[1] = 0x01.toByte()

                // Keys "1" through "17" fill bytes 2–18, which reaches the last index of the
                // 19-byte frame. Each value must parse as a signed byte.
                for (a in 1..17) {
                    frame[1 + a] = readDp(a.toString(), "0").toByte()
                }
            }
        }

        return frame
    }

    /**
     * 函数 - 发送dps
     */
    fun sendDps(
        dps: HashMap<String, String>,
        iDevicePlushListener: (Int) -> Unit
    ) {
        lastSendTime = System.currentTimeMillis()

        // Each device() call re-resolves the selected device, so these lines can see different
        // selections if it changes mid-call.
        var id = device()!!.devId ?: ""
        val homeId = device()!!.homeId ?: ""

        // 分享的设备使用分享设备id
        if (device() != null) {
            // A non-empty shareDeviceId replaces devId as the id for every transport below.
            if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                id = device()!!.shareDeviceId ?: ""
            }
        }

        var logtip = "发送内容:\n-----------------------------------\n"
        for ((key, value) in dps) {
            logtip += "| $key -> $value\n"
        }
        logtip += "-----------------------------------"
        Logger.logInfo(logtip)

        // 发送模块判断
        var sendMode = 0
        // A non-numeric parameter throws here. Number mode 1 overrides the parameter and forces
        // mode 2. A mode other than 0, 1 or 2 sends nothing, because the when has no else.
        if (SmartApp.appData.parameter["communication"] != null) {
            sendMode = SmartApp.appData.parameter["communication"]!!.toInt()
        }
        if (SmartApp.numData.homeBeanNumberMode == 1) {
            sendMode = 2
        }

        // 根据发送模块调用不同的发送方法
        when (sendMode) {
            // 模式0: 发送dps
            0 -> {
                // Mode 0 sends the dp map. Each state the listener reports is forwarded to the
                // caller's lambda.
                SmartHomeManager.instance.deviceApi.sendDps(
                    id,
                    homeId,
                    dps,
                    object : StateListener {
                        override fun notifyState(state: Int) = iDevicePlushListener(state)
                    }
                )
            }
            // 模式1: 按连接状态选择发送dps或发送指令
            1 -> {
                // Mode 1 sends the dp map when the network is connected. Otherwise it falls back
                // to the byte command, exactly as mode 2 does.
                if (NetworkState.isConnected) {
                    SmartHomeManager.instance.deviceApi.sendDps(
                        id,
                        homeId,
                        dps,
                        object : StateListener {
                            override fun notifyState(state: Int) = iDevicePlushListener(state)
                        }
                    )
                } else {
                    // 分享设备取"-"之后的部分
                    val mac = if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                        val parts = device()!!.shareDeviceId!!.split("-")
                        if (parts.size == 2) parts[1] else "000000"
                    } else {
                        id
                    }

                    // buildCommandBytes reads the device's stored dp map, not the dps argument.
                    // Values must already be stored, for example through updateDp, for the frame
                    // to carry them.
                    SmartHomeManager.instance.deviceApi.sendCommand(
                        mac,
                        id,
                        homeId,
                        dps,
                        buildCommandBytes(),
                        false,
                        object : StateListener {
                            override fun notifyState(state: Int) = iDevicePlushListener(state)
                        }
                    )
                }
            }
            // 模式2: 发送指令
            2 -> {
                // Same mac rule as the offline branch of mode 1.
                val mac = if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                    val parts = device()!!.shareDeviceId!!.split("-")
                    if (parts.size == 2) parts[1] else "000000"
                } else {
                    id
                }

                SmartHomeManager.instance.deviceApi.sendCommand(
                    mac,
                    id,
                    homeId,
                    dps,
                    buildCommandBytes(),
                    false,
                    object : StateListener {
                        override fun notifyState(state: Int) = iDevicePlushListener(state)
                    }
                )
            }
        }
    }

    /**
     * 函数 - 界面销毁 保存用户数据并发送事件
     */
    override fun onDestroy() {
        // closed is set before teardown so that a pending delayed close from onMessageEvent does
        // not call closeEx on a destroyed screen.
        closed = true
        super.onDestroy()

        SmartApp.userData.save()

        EventBus.getDefault().post(PairingEvent())
    }

    /**
     * 函数 - 收到事件后延迟关闭界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceRefreshEvent) {
        // Runs on the main thread. The 300 ms delayed task checks closed only when it fires, so a
        // close or destroy in between makes it do nothing.
        TaskCallback.delay(
            300L,
            object : TaskCallback.Task {
                override fun run() {
                    if (!closed) {
                        Logger.logInfo("关闭界面")
                        closed = true
                        closeEx()
                    }
                }
            })
    }

    /**
     * 函数 - 打开设备信息界面
     */
    open fun openDeviceSetting() {
        afterHorAnim = true

        open(DeviceSettingScreen::class.java)
    }

    /**
     * 函数 - 界面打开动画
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        // All operation screens open with the horizontal animation.
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * 函数 - 保存数据
     */
    open fun update() {
        // Saves appData. Device dp changes are saved only if they live inside that data.
        SmartApp.appData.save()
    }

    /**
     * 函数 - 读取字段
     */
    open fun readDp(key: String, default: String): String {
        // A missing key is stored with the default and the default is returned, so a plain read
        // also seeds the map. A later plushAll will then send that default.
        if (deviceDps()!![key] == null) {
            deviceDps()[key] = default
            return default
        }

        return deviceDps()!![key]!!
    }

    /**
     * 函数 - 读取字段
     */
    open fun readDp(key: String, def: Int): Int {
        // Values are stored as decimal strings. An existing value such as "1.5" makes toInt throw,
        // and that exception is not caught here.
        if (deviceDps()!![key] == null) {
            deviceDps()[key] = "$def"
            return def
        }

        return deviceDps()!![key]!!.toInt()
    }

    /**
     * 函数 - 读取字段
     */
    open fun readLongDp(key: String, def: Long): Long {
        // Parsed through Double so that strings like "123.0" or "1.7E12" are accepted. Any
        // fraction is truncated, so "1500.9" gives 1500.
        if (deviceDps()!![key] == null) {
            deviceDps()[key] = "$def"
            return def
        }

        return deviceDps()!![key]!!.toDouble().toLong()
    }

    /**
     * 函数 - 更新字段
     */
    open fun updateDp(key: String, value: String): String {
        // Returns the value read back from the map after the write, not the argument itself.
        deviceDps()[key] = value

        return deviceDps()!![key]!!
    }

    /**
     * 函数 - 更新字段
     */
    open fun updateDps(dps: HashMap<String, String>) {
        // Only keys already in the device map are overwritten; new keys are ignored. With only
        // "power" present, {"power":"0","x":"1"} changes power alone.
        for (it in dps.entries.iterator()) {
            if (deviceDps()!![it.key] != null) {
                deviceDps()[it.key] = it.value
            }
        }
    }

    /**
     * 函数 - 更新字段整型
     */
    open fun updateDp(key: String, value: Int): Int {
        // Any exception closes the screen and returns 0 instead of the stored value.
        return try {
            deviceDps()!![key] = "$value"

            return deviceDps()!![key]!!.toInt()
        } catch (e: Exception) {
            closeOnError()
            0
        }
    }

    /**
     * 函数 - 发送单个
     */
    open fun plush(dps: HashMap<String, String>) {
        // Fire-and-forget: the send states are discarded.
        sendDps(dps) {}
    }

    /**
     * 函数 - 发送单个
     */
    open fun plush(dps: HashMap<String, String>, iDevicePlushListener: (Int) -> Unit) {
        sendDps(dps, iDevicePlushListener)
    }

    /**
     * 函数 - 发送多个
     */
    open fun plushAll(iDevicePlushListener: (Int) -> Unit) {
        // Sends the whole stored dp map. A missing device, a null dpList or an exception thrown
        // synchronously by sendDps all close the screen.
        try {
            val dps = device()!!.dpList
            sendDps(dps!!, iDevicePlushListener)
        } catch (e: Exception) {
            closeOnError()
        }
    }

    /**
     * 函数 - 发送多个
     */
    open fun plushAll() {
        // Unlike the listener overload, this one has no try, so a missing device or a null dpList
        // throws to the caller.
        val dps = device()!!.dpList
        sendDps(dps!!) {}
    }

    /**
     * 函数 - 发送停止
     */
    open fun plushStop() {
        // 发类型判断
        if (SmartApp.numData.homeBeanNumberMode == 1) {
            SmartHomeManager.instance.deviceApi.clearDeviceCache()
            return
        }
        var sendMode = 0
        if (SmartApp.appData.parameter["communication"] != null) {
            sendMode = SmartApp.appData.parameter["communication"]!!.toInt()
        }
        if (sendMode == 2) {
            SmartHomeManager.instance.deviceApi.clearDeviceCache()
        }
        if (sendMode == 1) {
            if (!NetworkState.isConnected) {
                SmartHomeManager.instance.deviceApi.clearDeviceCache()
            }
        }
    }
}
