/*
 * Base screen for working on a device group: it holds the group's data-point map (dps) and the
 * selected device's map, and pushes changes to the group through the SDK. Reads go through readDp,
 * which stores the default when a key is missing. Writes go through updateDp or updateDps, and
 * plush or plushAll then send a map via sendDps. A shared closed flag lets the screen close only
 * once, whether from a missing device, an error or a DeviceRefreshEvent.
 */
package com.ralvanix.smartruixin.screen.base

import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.core.SmartApp
import androidx.viewbinding.ViewBinding
import app.data.DeviceManager
import app.data.HomeRepository
import app.alraro.FloatTip
import app.model.event.DeviceRefreshEvent
import app.model.event.PairingEvent
import app.network.NetworkState
import app.callback.StateListener
import app.smarthome.sdk.SmartHomeManager
import app.ui.Logger
import app.ui.TaskCallback
import com.ralvanix.dpwork.callback.UiTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseGroupOperationScreen<T : ViewBinding> (
    var groupBean: GroupBean
) : BaseScreenKt<T>() {

    /**
     * Reassigned from DeviceManager on every device() call, so it reflects the current selection
     * rather than a cached one.
     */
    private var device: DeviceBean? = null
    /**
     * Set once the screen starts closing or is destroyed, so the error tip and closeEx run at most
     * once.
     */
    private var closed = false

    /**
     * 创建一个新的dps
     */
    open fun createDps(): HashMap<String, String> {
        return HashMap<String, String>()
    }

    /**
     * 获取当前群组设备，没有设备时关闭界面
     */
    fun device(): DeviceBean? {
        device = DeviceManager.getSelectedDevice()
        if (device == null) {
            closeOnError()
            return null
        }
        return device
    }

    /**
     * Returns the device bean's own dpList, creating it if absent, so puts land in the bean. With
     * no selected device, device() closes the screen, the !! throws, and the catch returns a
     * detached empty map whose writes are lost.
     */
    fun deviceDps(): HashMap<String, String> {
        var dps: HashMap<String, String>
        try {
            val bean = device()!!
            if (bean.dpList == null)
                bean.dpList = HashMap()
            dps = bean.dpList!!
        } catch (e: Exception) {
            e.printStackTrace()
            closeOnError()
            dps = HashMap()
        }
        return dps
    }

    /**
     * The error tip is posted to the UI thread before closeEx.
     */
    fun closeOnError() {
        if (!closed) {
            Logger.logInfo("关闭界面")
            runUi(DeviceErrorTask)
            closed = true
            closeEx()
        }
    }

    fun sendDps(dps: HashMap<String, String>, iDevicePlushListener: (Int) -> Unit) {

        val startNowTime = System.currentTimeMillis()
        val groupId = group().groupId ?: ""

        // Only builds a log block, e.g. {"1":"true"} adds the line "| 1 -> true".
        var builder = "发送内容:\n-----------------------------------\n"

        dps.entries.forEach {
            builder += "| " + it.key + " -> " + it.value + "\n"
        }

        Logger.logInfo(builder + "-----------------------------------")

        // A missing "communication" parameter counts as 0; a non-numeric value makes toInt throw.
        val communication =
            if (SmartApp.appData.parameter["communication"] != null) {
                (SmartApp.appData.parameter["communication"]!!).toInt()
            } else {
                0
            }

        // In number mode 1 nothing is uploaded and the listener is never called.
        if (SmartApp.numData.homeBeanNumberMode == 1) {
            return
        }

        // Mode 0 uploads unconditionally; mode 1 uploads only while connected; any other mode
        // sends nothing and the callback never fires.
        if (communication == 0) {
            SmartHomeManager.instance.groupManager.uploadGroupData(
                groupId,
                HomeRepository.getCurrentHome().homeId!!,
                groupBean.roomId!!,
                groupBean.type!!,
                dps, object : StateListener {
                    override fun notifyState(iState: Int) {
                        iDevicePlushListener.invoke(iState)
                    }
                })
        } else if (communication == 1) {
            if (NetworkState.isConnected) {
                SmartHomeManager.instance.groupManager.uploadGroupData(
                    groupId,
                    HomeRepository.getCurrentHome().homeId!!,
                    groupBean.roomId!!,
                    groupBean.type!!,
                    dps, object : StateListener {
                        override fun notifyState(iState: Int) {
                            iDevicePlushListener.invoke(iState)
                        }
                    })
            }
        }
    }

    open fun group(): GroupBean {
        return groupBean
    }

    /**
     * Same as deviceDps but on group(), so subclasses overriding group() change which map is read
     * and written.
     */
    open fun groupDps(): HashMap<String, String> {
        var dps: HashMap<String, String>
        try {
            val bean = group()
            if (bean.dpList == null)
                bean.dpList = HashMap()
            dps = bean.dpList!!
        } catch (e: Exception) {
            e.printStackTrace()
            closeOnError()
            dps = HashMap()
        }
        return dps
    }

    /**
     * closed is set before teardown so a pending delayed close from onMessageEvent becomes a
     * no-op.
     */
    override fun onDestroy() {
        closed = true
        super.onDestroy()
        SmartApp.userData.save()

        EventBus.getDefault().post(PairingEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceRefreshEvent) {

        // 延迟300ms后关闭界面
        TaskCallback.delay(300) {

            // The 300 ms delay can outlive the screen or follow another close; this check prevents
            // a second closeEx.
            if (closed) {
                return@delay
            }
            Logger.logInfo("关闭界面")

            closed = true
            closeEx()

        }

    }

    /**
     * afterHorAnim is set before open so the setting screen is shown with the horizontal
     * animation.
     */
    open fun openGroupSetting() {
        this.afterHorAnim = true
        this.open(GroupSettingScreen(groupBean))
    }

    /**
     * The send result state is discarded.
     */
    open fun plush(dps: HashMap<String, String>) {
        sendDps(dps) {
        }
    }

    open fun plush(dps: HashMap<String, String>, iDevicePlushListener: (Int) -> Unit) {
        this.sendDps(dps,iDevicePlushListener)
    }

    open fun plushAll() {
        val dp = group().dpList!!
        sendDps(dp) {

        }
    }

    open fun plushAll(iDevicePlushListener: (Int) -> Unit) {
        try {
            val dp = group().dpList!!
            sendDps(dp,iDevicePlushListener)
        } catch (e: Exception) {
            closeOnError()
            return
        }
    }

    /**
     * Clears the device cache whenever the upload path is skipped: number mode 1, communication 2,
     * or communication 1 without a network.
     */
    open fun plushStop() {
        if (SmartApp.numData.homeBeanNumberMode == 1) {

            SmartHomeManager.instance.deviceApi.clearDeviceCache()
            return

        }
        val communication = if (SmartApp.appData.parameter["communication"] != null) {
            (SmartApp.appData.parameter["communication"]!!).toInt()
        } else {
            0
        }
        if (communication == 2) {
            SmartHomeManager.instance.deviceApi.clearDeviceCache()
        }
        if (communication == 1) {
            if (!NetworkState.isConnected) {
                SmartHomeManager.instance.deviceApi.clearDeviceCache()
            }
        }
    }

    /**
     * A missing key is written back with the default, e.g. readDp("2", "off") on an empty map
     * stores "2" -> "off", which plushAll will later send.
     */
    open fun readDp(key: String, default: String): String {
        return if (groupDps().get(key) != null) {
            groupDps().get(key)!!
        } else {
            groupDps().put(key, default)
            default
        }
    }

    /**
     * The stored value must parse as Int; "1.5" throws NumberFormatException.
     */
    open fun readDp(key: String, defaultValue: Int): Int {
        return if (groupDps().get(key) != null) {
            groupDps().get(key)!!.toInt()
        } else {
            groupDps().put(key, defaultValue.toString())
            defaultValue
        }
    }

    open fun readLongDp(key: String, defaultValue: Long): Long {
        return if (groupDps().get(key) != null) {
            // Parsing through Double accepts decimal or exponent text: "1.5E3" gives 1500, and
            // "2.9" truncates to 2.
            groupDps().get(key)!!.toDouble().toLong()
        } else {
            groupDps().put(key, defaultValue.toString())
            defaultValue
        }
    }

    /**
     * Writes to both maps; the returned value is read back from the group map.
     */
    open fun updateDp(key: String, value: String): String {
        groupDps().put(key, value)
        deviceDps().put(key, value)
        return groupDps().get(key)!!
    }

    /**
     * Only keys already present in each map are overwritten, so new keys are ignored, and a key
     * present in the group map but not the device map changes only the group.
     */
    open fun updateDps(dps: HashMap<String, String>) {
        for ((key, value) in dps) {
            if (groupDps().get(key) != null) {
                groupDps().put(key, value)
            }
        }
        for ((key, value) in dps) {
            if (deviceDps().get(key) != null) {
                deviceDps().put(key, value)
            }
        }
    }

    object DeviceErrorTask : UiTask {
        override fun run() {
            FloatTip.getInstance().showInfo("设备异常!")
        }
    }

    /**
     * Saves appData only; the dp maps are not persisted here.
     */
    open fun update() {
        SmartApp.appData.save()
    }

    /**
     * 写入群组DP并返回写入后的值，失败时改写设备DP
     */
    open fun updateDp(key: String, value: Int): Int {
        // On success the value read back equals the one written.
        try{
            groupDps().put(key, value.toString())
            return groupDps().get(key)!!.toInt()
        }catch(e: Exception){
            closeOnError()

            // Fallback after closing: writes the device map instead, and returns 0 if that also
            // fails.
            try {
                deviceDps().put(key, value.toString())
                return deviceDps().get(key)!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }



}
