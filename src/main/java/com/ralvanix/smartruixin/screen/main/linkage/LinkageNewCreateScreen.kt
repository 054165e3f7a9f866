/*
 * Lets the user build or edit a linkage scene from the controllable devices of one room, and
 * previews each setting live on the real device while it is edited. mainInit chooses create or
 * edit mode from launchOption, fills linkageDpBeans through refreshDpBeans and binds that list to
 * a DpAdapter with a header for name, room and id and one control frame per device row. Every row
 * control writes its new value both into the row's dp list and into the device's dpList, then
 * points selectedDevice at that device. It then calls plushAll, which goes through sendDps or
 * sendGroupDps according to the communication mode, followed by plushStop. createScene and
 * saveScene drop empty rows before handing the screen to a request that runs under a loading
 * overlay.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.LinkageDpBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.bean.OpenLinkageManualData
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.LinkageNewCreateScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.screen.operation.setting.SceneSelectRoomScreen
import com.ralvanix.smartruixin.weight.CurtainBlueExtSeekBar
import com.prohua.roundlayout.RoundAngleFrameLayout
import app.data.DeviceManager
import app.data.HomeRepository
import app.data.RoomRepository
import app.network.NetworkState
import app.alraro.LoadingHelper
import app.alraro.FloatTip
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import app.ui.Logger
import app.smarthome.sdk.SmartHomeManager
import app.attribute.AttributeTable

@ScreenStyle(blackFont = true)
class LinkageNewCreateScreen : BaseScreenKt<LinkageNewCreateScreenLayoutBinding>() {
    /**
     * Assigned only at the end of mainInit; createScene, saveScene and the dialog callbacks use
     * it, so they must not run before mainInit has finished.
     */
    private lateinit var dpAdapter: DpAdapter
    /**
     * The adapter is built over this list instance, and the code only ever changes it in place
     * with clear, add and removeAt, never by assigning a new list.
     */
    var linkageDpBeans: MutableList<LinkageDpBean> = mutableListOf()
    /**
     * These header views are looked up again on every header bind, so the name dialog and the room
     * picker write to the views from the most recent binding.
     */
    private lateinit var sceneNameTv: TextView
    private lateinit var sceneIdLin: RoundAngleFrameLayout
    private lateinit var selectPositionName: TextView
    /**
     * Default scene name prefix; in create mode mainInit appends a random number from 0 to 999.
     */
    var sceneName = "场景 "
    private lateinit var positionLin: LinearLayout
    /**
     * Set from launchOption in edit mode, or created by refreshDpBeans on first use with the
     * currently selected room; its roomId decides which devices are listed.
     */
    lateinit var linkageBean: LinkageBean
    private lateinit var linkageNameTv: TextView
    /**
     * The device whose row was touched last. device(), deviceDps, buildCommandBytes and sendDps
     * all read it, and most of them dereference it with !!, so they depend on a row handler having
     * set it first.
     */
    private var selectedDevice: DeviceBean? = null
    /**
     * Filled by deviceToGroup only when the device is a group; for any other device it keeps
     * whatever it held before.
     */
    private var groupBean: GroupBean? = null

    fun device(): DeviceBean? {
        return selectedDevice
    }

    fun group(): GroupBean? {
        return groupBean
    }

    /**
     * Timestamp of the last throttled send from any onMove handler. A single value serves all
     * sliders in all rows, so moving one bar also delays sends from another.
     */
    private var lastSendTime: Long = 0

    /**
     * Returns the selected device's dpList, creating an empty map on the device when it is null so
     * that later writes land on the device. If anything throws, for example because no device is
     * selected and device()!! fails, it returns a fresh map that belongs to nothing, and writes to
     * it are lost.
     */
    fun deviceDps(): HashMap<String, String> {
        return try {
            if (device()!!.dpList == null) {
                device()!!.dpList = java.util.HashMap()
            }
            device()!!.dpList!!
        } catch (e: java.lang.Exception) {
            java.util.HashMap()
        }
    }

    /**
     * When dev is a group (isGroupValue "2"), copies its name, home, room, type, group id and
     * dpList into a new GroupBean, which plushAll then sends through sendGroupDps. A null or
     * non-group dev leaves groupBean unchanged.
     */
    fun deviceToGroup(dev: DeviceBean?) {
        if (dev != null) {
            if (dev.isGroupValue == "2") {
                val bean = GroupBean()
                bean.name = dev.name
                bean.homeId = dev.homeId
                bean.roomId = dev.roomId
                bean.type = dev.type
                bean.groupId = dev.groupId
                bean.dpList = dev.dpList
                groupBean = bean
            }
        }
    }

    /**
     * Drops every row that has no dp values or no devId, then starts the create request. If
     * nothing is left, it shows a tip, rebuilds the rows from the room and stops.
     */
    fun createScene() {
        // Walks the indices from high to low so that removeAt does not shift entries that are
        // still to be checked. With rows 0 and 2 empty out of three, index 2 is removed first and
        // then index 0, leaving only the old row 1.
        for ((index, beans) in linkageDpBeans.withIndex().reversed()) {
            if (beans.dpBeans.size == 0 || beans.devId == null) {
                linkageDpBeans.removeAt(index)
            }
        }
        dpAdapter!!.notifyDataSetChanged()
        // An empty list after pruning counts as invalid input. refreshDpBeans fills the list again
        // from the room's devices so the screen does not stay blank.
        if (linkageDpBeans.size == 0) {
            FloatTip.getInstance().showInfo("请添加有效的场景动作，至少一个")
            refreshDpBeans()
            dpAdapter!!.notifyDataSetChanged()
            return
        }
        // Upload runs inside the loading overlay. CreateCallback closes the overlay
        // whatever the result.
        LoadingHelper.show("创建场景动作中", _dpInitCore.window, CreateRequest(this))
    }

    /**
     * Called on ACTION_UP from roundFrame's touch listener; the delete work runs inside
     * DeleteRequest, which receives this screen.
     */
    fun deleteScene() {
        LoadingHelper.show("删除场景中", _dpInitCore.window, DeleteRequest(this))
    }

    /**
     * Packs the selected device's dp values into a 19-byte frame that sendCommand uses. Byte 0 is
     * always 0x77, and the layout of the remaining bytes depends on device().type. A type that is
     * not listed leaves bytes 1 to 18 at zero. Values are read through readDp or readLongDp, which
     * also write the default into the device's dpList when a key is missing, so building a frame
     * can add keys to the map that is sent alongside it.
     */
    fun buildCommandBytes(): ByteArray {
        // A ByteArray starts with every byte at zero, so any byte a branch does not write is sent
        // as 0.
        val sendDps = ByteArray(19)
        sendDps[0] = 0x77.toByte()
        when (device()!!.type) {
            "3001" -> {
                sendDps[1] = (0x01).toByte()
                // Int.toByte keeps only the low 8 bits, so a stored value of 200 becomes the byte
                // 0xC8, which reads back as -56 when treated as signed.
                val power = readDp("power", 1)
                sendDps[2] = power.toByte()

                val temperature = readDp("temperature", 20)
                sendDps[3] = temperature.toByte()


                val mode = readDp("mode", 0)
                sendDps[4] = mode.toByte()


                val swing = readDp("swing", 0)
                sendDps[5] = swing.toByte()

                val gear = readDp("gear", 0)
                sendDps[6] = gear.toByte()

                val takeBreath = readDp("takeBreath", 0)
                sendDps[7] = takeBreath.toByte()

                val shutdownTimeState = readDp("shutdownTimeState", 0)
                sendDps[8] = shutdownTimeState.toByte()

                // 时间
                val shutdownTimeLong = readLongDp("shutdownTimeLong", 0)
                // Remaining shutdown time in whole seconds. For a target 3725 s ahead: hour = 1,
                // minute = (3725 - 3600) / 60 = 2, second = 3725 - 3600 - 120 = 5. A target of 0,
                // or one in the past, gives a value of 0 or less, and all three fields stay 0.
                val timeJg = (shutdownTimeLong - System.currentTimeMillis()) / 1000
                var hour = 0
                var minute = 0
                var second = 0

                if (timeJg > 0) {
                    hour = (timeJg / 60 / 60).toInt()
                    minute = ((timeJg - hour * 60 * 60) / 60).toInt()
                    second = ((timeJg - hour * 60 * 60 - minute * 60).toInt())
                }

                sendDps[9] = hour.toByte()
                sendDps[10] = minute.toByte()
                sendDps[11] = second.toByte()
            }


            "8999" -> {
                sendDps[1] = (0x01).toByte()
                // Keys "1" to "17" go to bytes 2 to 18, which fills the frame up to its last
                // index. String.toByte parses decimal text only in the range -128 to 127 and
                // throws NumberFormatException for anything else.
                for (item in 1..17) {
                    val power = readDp(item.toString(), "0")
                    sendDps[item + 1] = power.toByte()
                }
            }
            "7001", "7002", "7003" -> {
                // This family shares one layout: power, three turn values and the timer state at
                // bytes 2 to 6, then hours, minutes and seconds at bytes 7 to 9.
                sendDps[1] = (0x01).toByte()
                val power = readDp("power", 1)
                sendDps[2] = power.toByte()

                val turnOne = readDp("turnOne", 0)
                sendDps[3] = turnOne.toByte()


                val turnTwo = readDp("turnTwo", 0)
                sendDps[4] = turnTwo.toByte()


                val turnThree = readDp("turnThree", 0)
                sendDps[5] = turnThree.toByte()

                val shutdownTimeState = readDp("shutdownTimeState", 0)
                sendDps[6] = shutdownTimeState.toByte()

                // 时间
                val shutdownTimeLong = readLongDp("shutdownTimeLong", 0)
                val timeJg = (shutdownTimeLong - System.currentTimeMillis()) / 1000
                var hour = 0
                var minute = 0
                var second = 0

                if (timeJg > 0) {
                    hour = (timeJg / 60 / 60).toInt()
                    minute = ((timeJg - hour * 60 * 60) / 60).toInt()
                    second = ((timeJg - hour * 60 * 60 - minute * 60).toInt())
                }

                sendDps[7] = hour.toByte()
                sendDps[8] = minute.toByte()
                sendDps[9] = second.toByte()
            }
            "1001" -> {
                sendDps[1] = (0x01).toByte()

                var power = readDp("test", 1)
                sendDps[2] = power.toByte()
            }
            "2002" -> {
                // This layout has power, brightness, temperature and auxiliaryLight at bytes 2 to
                // 5 and the colour at 6 to 8. Missing colour keys default to 255 each.
                sendDps[1] = (0x01).toByte()

                var power = readDp("power", 1)
                sendDps[2] = power.toByte()

                val brightness = readDp("brightness", 100)
                sendDps[3] = brightness.toByte()

                val temperature = readDp("temperature", 100)
                sendDps[4] = temperature.toByte()

                val auxiliaryLight = readDp("auxiliaryLight", 0)
                sendDps[5] = auxiliaryLight.toByte()



                var r = readDp("red", 255)
                sendDps[6] = r.toByte()
                var g = readDp("green", 255)
                sendDps[7] = g.toByte()
                var b = readDp("blue", 255)
                sendDps[8] = b.toByte()

                // Byte 9 is fixed at 0, which puts param at byte 10, the timer state at 11 and the
                // remaining time at bytes 12 to 14.
                sendDps[9] = 0
                val param = readDp("param", 0)
                sendDps[10] = param.toByte()

                val shutdownTimeState = readDp("shutdownTimeState", 0)
                sendDps[11] = shutdownTimeState.toByte()


                val shutdownTimeLong = readLongDp("shutdownTimeLong", 0)
                val timeJg = (shutdownTimeLong - System.currentTimeMillis()) / 1000
                var hour = 0
                var minute = 0
                var second = 0

                if (timeJg > 0) {
                    hour = (timeJg / 60 / 60).toInt()
                    minute = ((timeJg - hour * 60 * 60) / 60).toInt()
                    second = ((timeJg - hour * 60 * 60 - minute * 60).toInt())
                }

                sendDps[12] = hour.toByte()
                sendDps[13] = minute.toByte()
                sendDps[14] = second.toByte()
            }
            "2001" -> {
                sendDps[1] = (0x01).toByte()

                var power = readDp("power", 1)
                sendDps[2] = power.toByte()

                val brightness = readDp("brightness", 100)
                sendDps[3] = brightness.toByte()

                val temperature = readDp("temperature", 100)
                sendDps[4] = temperature.toByte()

                val auxiliaryLight = readDp("auxiliaryLight", 0)
                sendDps[5] = auxiliaryLight.toByte()

                // Unlike the 2002 layout, missing colour keys default to 0x34, 0x8a and 0xFF, and
                // there is neither a fixed zero byte nor a param byte, so the timer state sits at
                // byte 9 and the time at bytes 10 to 12.
                var r = readDp("red", 0x34)
                sendDps[6] = r.toByte()
                var g = readDp("green", 0x8a)
                sendDps[7] = g.toByte()
                var b = readDp("blue", 0xFF)
                sendDps[8] = b.toByte()
                val shutdownTimeState = readDp("shutdownTimeState", 0)
                sendDps[9] = shutdownTimeState.toByte()

                val shutdownTimeLong = readLongDp("shutdownTimeLong", 0)
                val timeJg = (shutdownTimeLong - System.currentTimeMillis()) / 1000
                var hour = 0
                var minute = 0
                var second = 0

                if (timeJg > 0) {
                    hour = (timeJg / 60 / 60).toInt()
                    minute = ((timeJg - hour * 60 * 60) / 60).toInt()
                    second = ((timeJg - hour * 60 * 60 - minute * 60).toInt())
                }

                sendDps[10] = hour.toByte()
                sendDps[11] = minute.toByte()
                sendDps[12] = second.toByte()
            }
            "7004" -> {
                // Byte 1 comes from the cmd dp instead of the constant 1, followed by eight scene
                // command bytes at 2 to 9; all of these are parsed from text through
                // String.toByte.
                sendDps[1] = readDp("cmd", "0").toByte()
                sendDps[2] = readDp("scene1Cmd", "0").toByte()
                sendDps[3] = readDp("scene2Cmd", "0").toByte()
                sendDps[4] = readDp("scene3Cmd", "0").toByte()
                sendDps[5] = readDp("scene4Cmd", "0").toByte()
                sendDps[6] = readDp("scene5Cmd", "0").toByte()
                sendDps[7] = readDp("scene6Cmd", "0").toByte()
                sendDps[8] = readDp("scene7Cmd", "0").toByte()
                sendDps[9] = readDp("scene8Cmd", "0").toByte()
            }
            "6003" -> {
                sendDps[1] = (0x01).toByte()

                // This layout has powerMode, position and motorPosition at bytes 2 to 4, the timer
                // state at 5 and hours, minutes and seconds at 6 to 8. A missing position defaults
                // to 100.
                val power = readDp("powerMode", 1)
                sendDps[2] = power.toByte()

                val turnOne = readDp("position", 100)
                sendDps[3] = turnOne.toByte()


                val turnTwo = readDp("motorPosition", 0)
                sendDps[4] = turnTwo.toByte()


                val shutdownTimeState = readDp("shutdownTimeState", 0)
                sendDps[5] = shutdownTimeState.toByte()

                // 时间
                val shutdownTimeLong = readLongDp("shutdownTimeLong", 0)
                val timeJg = (shutdownTimeLong - System.currentTimeMillis()) / 1000
                var hour = 0
                var minute = 0
                var second = 0

                if (timeJg > 0) {
                    hour = (timeJg / 60 / 60).toInt()
                    minute = ((timeJg - hour * 60 * 60) / 60).toInt()
                    second = ((timeJg - hour * 60 * 60 - minute * 60).toInt())
                }

                sendDps[6] = hour.toByte()
                sendDps[7] = minute.toByte()
                sendDps[8] = second.toByte()
            }
        }
        return sendDps
    }

    /**
     * Applies the same pruning and empty-list handling as createScene, but hands the screen to
     * SaveRequest; the click handler calls it only in edit mode.
     */
    fun saveScene() {
        for ((index, beans) in linkageDpBeans.withIndex().reversed()) {
            if (beans.dpBeans.size == 0 || beans.devId == null) {
                linkageDpBeans.removeAt(index)
            }
        }
        dpAdapter!!.notifyDataSetChanged()
        if (linkageDpBeans.size == 0) {
            FloatTip.getInstance().showInfo("请添加有效的场景动作，至少一个")
            refreshDpBeans()
            dpAdapter!!.notifyDataSetChanged()
            return
        }
        LoadingHelper.show("保存场景动作中", _dpInitCore.window, SaveRequest(this))
    }

    /**
     * Sends dps to the selected device and passes the SDK's integer result to
     * iDevicePlushListener. The channel depends on two settings: when homeBeanNumberMode is 1,
     * sendCommand with the byte frame is always used; otherwise the communication parameter picks
     * sendDps (mode 0, or mode 1 on LAN) or sendCommand (mode 1 off LAN, or mode 2). Any other
     * communication value sends nothing and never calls the listener.
     */
    fun sendDps(dps: HashMap<String, String>, iDevicePlushListener: (Int) -> Unit) {
        // A non-empty shareDeviceId replaces devId as the target. The null check in the next
        // condition comes after the !! here, so a null device has already thrown at this point.
        var devId = device()!!.devId ?: ""
        val homeId = device()!!.homeId ?: ""
        if (device() != null && device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
            devId = device()!!.shareDeviceId ?: ""
        }
        // Builds a log block with one "| key -> value" line per entry, for example "| power -> 1",
        // framed by dashed lines.
        var content = "发送内容:\n-----------------------------------\n"
        for (entry in dps.entries) {
            content += "| " + entry.key + " -> " + entry.value + "\n"
        }
        Logger.logInfo(content + "-----------------------------------")
        // A missing communication parameter means mode 0; a value that is not an integer makes
        // toInt throw.
        var communication = 0
        if (SmartApp.appData.parameter["communication"] != null) {
            communication = SmartApp.appData.parameter["communication"]!!.toInt()
        }
        // This setting overrides the communication mode: every send goes out as a raw command
        // frame, and the method returns before the mode switch is reached.
        if (SmartApp.numData.homeBeanNumberMode == 1){
            var packageName = "000000"
            if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                // The package name is the part after the dash in shareDeviceId: "abc-123" gives
                // "123". Zero dashes or more than one keep the default "000000".
                val parts = device()!!.shareDeviceId!!.split("-")
                if (parts.size == 2) {
                    packageName = parts[1]
                }
            }
            SmartHomeManager.instance.deviceApi
                .sendCommand(packageName, devId, homeId, dps, buildCommandBytes(), false) {
                    iDevicePlushListener(it)
                }
            return
        }
        // Mode 0 always uses sendDps. Mode 1 uses sendDps on LAN and otherwise the command frame,
        // the same way as mode 2. plushStop clears the device cache on exactly these command-frame
        // paths.
        when (communication) {
            0 -> {
                SmartHomeManager.instance.deviceApi.sendDps(
                    devId, homeId, dps
                ) {
                    iDevicePlushListener(it)
                }
            }
            1-> {
                if (NetworkState.isLan) {
                    SmartHomeManager.instance.deviceApi.sendDps(
                        devId, homeId, dps
                    ) {
                        iDevicePlushListener(it)
                    }
                } else {
                    var packageName = "000000"
                    if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                        val parts = device()!!.shareDeviceId!!.split("-")
                        if (parts.size == 2) {
                            packageName = parts[1]
                        }
                    }
                    SmartHomeManager.instance.deviceApi
                        .sendCommand(packageName, devId, homeId, dps, buildCommandBytes(), false) {
                            iDevicePlushListener(it)
                        }
                }
            }
            2-> {
                var packageName = "000000"
                if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                    val parts = device()!!.shareDeviceId!!.split("-")
                    if (parts.size == 2) {
                        packageName = parts[1]
                    }
                }
                SmartHomeManager.instance.deviceApi
                    .sendCommand(packageName, devId, homeId, dps, buildCommandBytes(), false) {
                        iDevicePlushListener(it)
                    }
            }
        }

    }

    /**
     * The group counterpart of sendDps. It uploads dps through groupManager using the group set by
     * deviceToGroup and the current home's homeId, and passes the result to iDevicePlushListener.
     */
    fun sendGroupDps(dps: HashMap<String, String>, iDevicePlushListener: (Int) -> Unit) {
        val startTime = System.currentTimeMillis()
        val groupId = group()?.groupId ?: ""
        var content = "发送内容:\n-----------------------------------\n"
        for (entry in dps.entries) {
            content += "| " + entry.key + " -> " + entry.value + "\n"
        }
        Logger.logInfo(content + "-----------------------------------")
        var communication = 0
        if (SmartApp.appData.parameter["communication"] != null) {
            communication = SmartApp.appData.parameter["communication"]!!.toInt()
        }
        // When homeBeanNumberMode is 1, the method returns without uploading and without calling
        // iDevicePlushListener.
        if (SmartApp.numData.homeBeanNumberMode == 1){
            return
        }
        when (communication) {
            0 -> {
                // The !! on the current home's homeId and on the group's roomId and type throw
                // when any of them is null. groupId alone falls back to an empty string.
                SmartHomeManager.instance.groupManager.uploadGroupData(
                    groupId, HomeRepository.getCurrentHome().homeId!!, group()?.roomId!!, group()?.type!!, dps
                ) {
                    iDevicePlushListener(it)
                }
            }
            1 -> {
                // In mode 1, the upload happens only on LAN; off LAN the method ends without
                // calling the listener.
                if (NetworkState.isLan) {
                    SmartHomeManager.instance.groupManager.uploadGroupData(
                        groupId, HomeRepository.getCurrentHome().homeId!!, group()?.roomId!!, group()?.type!!, dps
                    ) {
                        iDevicePlushListener(it)
                    }
                }

            }
            2 -> {

            }

        }
    }

    /**
     * Rebuilds linkageDpBeans from every device in linkageBean's room, giving each supported type
     * a fixed set of dp entries that hold the device's current values. Devices of other types get
     * no row. Because the list is cleared first, any values edited but not yet saved are
     * discarded.
     */
    fun refreshDpBeans() {
        // On the first call in create mode, linkageBean is made here with the selected room; the
        // !! throws if no room is selected.
        if (!::linkageBean.isInitialized) {
            linkageBean = LinkageBean()
            linkageBean.roomId = RoomRepository.getSelectedRoom()!!.roomId
        }
        linkageDpBeans.clear()
        for (deviceBean in DeviceManager.getAllDevices()) {
            // Devices marked with group value "1" are skipped; all others, including those marked
            // "2", can get a row.
            if (deviceBean.isGroupValue == "1")
                continue
            // A 2001 row carries brightness, temperature and power, taken from the device's
            // dpList; a key the device lacks gives a null value.
            if (deviceBean.roomId == linkageBean.roomId && deviceBean.type == "2001") {
                val dpBean = LinkageDpBean()
                dpBean.devType = deviceBean.type
                dpBean.devId = deviceBean.devId
                dpBean.roomId = deviceBean.roomId
                dpBean.homeId = deviceBean.homeId
                dpBean.dpBeans.clear()
                val brightness = AttributeTable()
                brightness.name = "brightness"
                brightness.value = deviceBean.dpList?.get("brightness")
                dpBean.dpBeans.add(brightness)

                val temperature = AttributeTable()
                temperature.name = "temperature"
                temperature.value = deviceBean.dpList?.get("temperature")
                dpBean.dpBeans.add(temperature)

                val power = AttributeTable()
                power.name = "power"
                power.value = deviceBean.dpList?.get("power")
                dpBean.dpBeans.add(power)

                linkageDpBeans.add(dpBean)
            }
            if (deviceBean.roomId == linkageBean.roomId && deviceBean.type == "2002") {
                val dpBean = LinkageDpBean()
                dpBean.devType = deviceBean.type
                dpBean.devId = deviceBean.devId
                dpBean.roomId = deviceBean.roomId
                dpBean.homeId = deviceBean.homeId
                dpBean.dpBeans.clear()
                val brightness = AttributeTable()
                brightness.name = "brightness"
                brightness.value = deviceBean.dpList?.get("brightness")
                dpBean.dpBeans.add(brightness)

                val temperature = AttributeTable()
                temperature.name = "temperature"
                temperature.value = deviceBean.dpList?.get("temperature")
                dpBean.dpBeans.add(temperature)

                val power = AttributeTable()
                power.name = "power"
                power.value = deviceBean.dpList?.get("power")
                dpBean.dpBeans.add(power)

                // 2002 rows also carry cmd, which always starts at "0" regardless of the device's
                // state.
                val cmd = AttributeTable()
                cmd.name = "cmd"
                cmd.value = "0"
                dpBean.dpBeans.add(cmd)

                linkageDpBeans.add(dpBean)
            }
            if (deviceBean.roomId == linkageBean.roomId && deviceBean.type == "7001") {
                val dpBean = LinkageDpBean()
                dpBean.devType = deviceBean.type
                dpBean.devId = deviceBean.devId
                dpBean.roomId = deviceBean.roomId
                dpBean.homeId = deviceBean.homeId
                dpBean.dpBeans.clear()
                // 7001 rows carry only power.
                val brightness = AttributeTable()
                brightness.name = "power"
                brightness.value = deviceBean.dpList?.get("power")
                dpBean.dpBeans.add(brightness)
                linkageDpBeans.add(dpBean)
            }
            if (deviceBean.roomId == linkageBean.roomId && deviceBean.type == "6003") {
                val dpBean = LinkageDpBean()
                dpBean.devType = deviceBean.type
                dpBean.devId = deviceBean.devId
                dpBean.roomId = deviceBean.roomId
                dpBean.homeId = deviceBean.homeId
                dpBean.dpBeans.clear()
                val brightness = AttributeTable()
                brightness.name = "powerMode"
                // powerMode keeps "2" as it is and turns any other value, including null, into
                // "0". So "1" becomes "0", and the row shows off.
                if (deviceBean.dpList?.get("powerMode") == "2") {
                    brightness.value = deviceBean.dpList?.get("powerMode")
                } else {
                    brightness.value = "0"
                }
                dpBean.dpBeans.add(brightness)

                val power = AttributeTable()
                power.name = "position"
                power.value = deviceBean.dpList?.get("position")
                dpBean.dpBeans.add(power)

                linkageDpBeans.add(dpBean)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        // launchOption present means editing an existing linkage. It must be OpenLinkageManualData
        // with a linkageBean and name, or the cast and !! throw. The bottom bar with delete is
        // shown only in this case.
        if (launchOption != null) {
            //更新
            linkageBean = (launchOption as OpenLinkageManualData).linkageBean!!
            here.bottomLin.visibility = View.VISIBLE
            sceneName = linkageBean.name!!
            refreshDpBeans()   //本地全部更新一遍
            // Rows for devices still in the room keep the fresh device values unless the saved
            // linkage has an entry with the same devId, whose dpBeans then replace them. Saved
            // entries for devices no longer in the room get no row.
            if (linkageBean.linkageList != null && linkageBean.linkageList!!.list != null) {
                for (tem in linkageBean.linkageList!!.list!!) {
                    for (it in linkageDpBeans) {
                        if (it.devId == tem.devId) {
                            it.dpBeans = tem.dpBeans
                        }
                    }
                }
            }
        } else {
            //创建
            here.bottomLin.visibility = View.GONE
            // Math.random() is in [0, 1), so i is between 0 and 999; for example 0.4271 gives 427
            // and the name "场景 427".
            val i = (Math.random() * 1000).toInt()
            sceneName += i
            refreshDpBeans()
        }

        here.imageSecond.setOnClickListener {
            closeEx()
        }
        here.imageFirst.setOnClickListener {
            // Edit mode saves and create mode creates. The choice is made again on every click
            // from launchOption.
            if (launchOption!=null){
                saveScene()
            }else{
                createScene()
            }
        }
        // A DpAdapter over linkageDpBeans with a top layout and a row layout. setOnBind and
        // setOnItemBind below fill them in.
        val adapter = DpAdapter.newLine(context, linkageDpBeans, R.layout.linkage_new_create_top_layout, R.layout.linkage_new_create_1_layout, 0)
        // Fills the header: the scene name, the room name and, in edit mode, the linkage id. It
        // also installs the name and room listeners each time it binds.
        adapter.setOnBind { holder, position ->
            selectPositionName = holder.getView(R.id.tv3) as TextView
            positionLin = holder.getView(R.id.linearPosition) as LinearLayout
            linkageNameTv = holder.getView(R.id.linkageName) as TextView
            sceneNameTv = holder.getView(R.id.sceneNameTv) as TextView
            sceneIdLin = holder.getView(R.id.sceneIdLin) as RoundAngleFrameLayout

            linkageNameTv.text = sceneName
            // The !! requires linkageBean.roomId to be set. A room id that RoomRepository cannot
            // find shows the placeholder text instead of a name.
            val d = RoomRepository.findRoomById(linkageBean.roomId!!)
            if (d == null) {
                selectPositionName.text = "未选择"
            } else {
                selectPositionName.text = d.name
            }

            holder.getView(R.id.linearName).setOnClickListener {
                // The new name is applied only after the dialog closes; it is stored in sceneName,
                // so later header binds show it as well.
                DpEditTextDialogScreen.create().setTitle("设置场景名称").addButton(context, "确定", DpEditTextDialogScreen.OnTextConfirm { dialog, text ->
                    dialog.closeEx {
                        sceneName = text
                        linkageNameTv.text = sceneName
                        dpAdapter!!.notifyDataSetChanged()
                    }
                }).open(fragmentManager)
            }
            positionLin.setOnClickListener {
                // Choosing a room moves the linkage to that room and rebuilds every row from its
                // devices, so any edits made in the previous room are dropped.
                SceneSelectRoomScreen(false, linkageBean.roomId!!, object : SceneSelectRoomScreen.RoomSelectListener {
                    override fun onRoomSelected(roomBean: RoomBean) {
                        linkageBean.roomId = roomBean.roomId
                        selectPositionName.text = roomBean.name
                        refreshDpBeans()
                        dpAdapter!!.notifyDataSetChanged()
                    }
                }).open(fragmentManager)
            }
            // The id row is hidden in create mode, where there is no linkageId yet.
            if (launchOption==null) { //创建的
                sceneIdLin.visibility = View.GONE
            }else{
                sceneIdLin.visibility = View.VISIBLE
                sceneNameTv.text = linkageBean.linkageId
            }
        }
        // Binds one device row. All four type frames are looked up and hidden, and only the frame
        // matching the row's devType is shown and wired. A devType outside 2001, 2002, 7001 and
        // 6003 leaves the row empty.
        adapter.setOnItemBind { holder, position ->
            val deviceId = linkageDpBeans[position].devId!!
            val deviceBean = DeviceManager.findDeviceById(deviceId)
            val frame2001 = holder.getView(R.id.devFrame2001) as RoundAngleFrameLayout
            val frame2002 = holder.getView(R.id.devFrame2002) as RoundAngleFrameLayout
            val frame7001 = holder.getView(R.id.devFrame7001) as RoundAngleFrameLayout
            val frame6003 = holder.getView(R.id.devFrame6003) as RoundAngleFrameLayout
            // 2001-------------------------///////////////////////////////////////////////////////////////////////////////////////
            val selectIcon1 = holder.getView(R.id.selectIcon1) as ImageView //选择图标

            val devPic2001 = holder.getView(R.id.devPic2001) as ImageView
            val devPower2001 = holder.getView(R.id.devPower2001) as ImageView
            val devNameTv2001 = holder.getView(R.id.devNameTv2001) as TextView
            val lightValue2001 = holder.getView(R.id.lightValue2001) as TextView
            val temperatureValue2001 = holder.getView(R.id.temperatureValue2001) as TextView
            val lightBar2001 = holder.getView(R.id.lightBar2001) as CurtainBlueExtSeekBar
            val temperatureBar2001 = holder.getView(R.id.temperatureBar2001) as CurtainBlueExtSeekBar

            // 2002-------------------------///////////////////////////////////////////////////////////////////////////////////////

            val selectIcon2 = holder.getView(R.id.selectIcon2) as ImageView

            val devPic2002 = holder.getView(R.id.devPic2002) as ImageView
            val devPower2002 = holder.getView(R.id.devPower2002) as ImageView
            val devNameTv2002 = holder.getView(R.id.devNameTv2002) as TextView
            val lightValue2002 = holder.getView(R.id.lightValue2002) as TextView
            val temperatureValue2002 = holder.getView(R.id.temperatureValue2002) as TextView
            val lightBar2002 = holder.getView(R.id.lightBar2002) as CurtainBlueExtSeekBar
            val temperatureBar2002 = holder.getView(R.id.temperatureBar2002) as CurtainBlueExtSeekBar

            // 7001-------------------------///////////////////////////////////////////////////////////////////////////////////////

            val selectIcon4 = holder.getView(R.id.selectIcon4) as ImageView

            val devPic7001 = holder.getView(R.id.devPic7001) as ImageView
            val devNameTv7001 = holder.getView(R.id.devNameTv7001) as TextView
            val devPower7001 = holder.getView(R.id.devPower7001) as ImageView

            // 6003-------------------------///////////////////////////////////////////////////////////////////////////////////////

            val selectIcon3 = holder.getView(R.id.selectIcon3) as ImageView

            val devPic6003 = holder.getView(R.id.devPic6003) as ImageView
            val devPower6003 = holder.getView(R.id.devPower6003) as ImageView
            val devNameTv6003 = holder.getView(R.id.devNameTv6003) as TextView
            val nowLightValue6003 = holder.getView(R.id.nowLightValue6003) as TextView
            val lightBar6003 = holder.getView(R.id.lightBar6003) as CurtainBlueExtSeekBar

            // Rows are reused across types, so every frame is hidden first; otherwise a row that
            // earlier showed one type could keep that frame visible.
            frame2001.visibility = View.GONE
            frame2002.visibility = View.GONE
            frame7001.visibility = View.GONE
            frame6003.visibility = View.GONE
            if (linkageDpBeans[position].devType == "2001") {                                             // 2001/////////////////////////////////////////////////////////
                frame2001.visibility = View.VISIBLE

                ImageLoader.loadUrlImage(context, SmartHomeManager.instance.iconUrl(deviceBean?.iconUrl), devPic2001)
                devNameTv2001.text = deviceBean?.name
                // The select flag is flipped in place on the row bean, and the icon is redrawn
                // directly without notifying the adapter.
                if (linkageDpBeans[position].select) {
                    selectIcon1.setImageResource(R.drawable.ico_select_yes24)
                } else {
                    selectIcon1.setImageResource(R.drawable.ico_select_no24)
                }
                selectIcon1.setOnClickListener {
                    linkageDpBeans[position].select = !linkageDpBeans[position].select
                    if (linkageDpBeans[position].select) {
                        selectIcon1.setImageResource(R.drawable.ico_select_yes24)
                    } else {
                        selectIcon1.setImageResource(R.drawable.ico_select_no24)
                    }
                }

                // A null brightness or temperature is shown as 100. A value that is not an integer
                // makes toInt throw during the bind.
                for (dp in linkageDpBeans[position].dpBeans) {
                    if (dp.name == "brightness") {
                        lightValue2001.text = dp.value ?: "100"
                        lightBar2001.setNotPosition(if (dp.value != null) dp.value!!.toInt() else 100)
                        lightBar2001.setNotPosition2(if (dp.value != null) dp.value!!.toInt() else 100)
                    } else if (dp.name == "temperature") {
                        // The label is progress * 33 + 2700: 0 gives 2700, 50 gives 4350 and the
                        // null default of 100 gives 6000.
                        temperatureValue2001.text = ((if (dp.value != null) dp.value!!.toInt() else 100) * 33 + 2700).toString()
                        temperatureBar2001.setNotPosition(if (dp.value != null) dp.value!!.toInt() else 100)
                        temperatureBar2001.setNotPosition2(if (dp.value != null) dp.value!!.toInt() else 100)
                    } else if (dp.name == "power") {
                        if (dp.value == "0") {
                            devPower2001.setImageResource(R.drawable.img_power_off32)
                        } else {
                            devPower2001.setImageResource(R.drawable.img_power_on32)
                        }
                    }
                }
                //开关
                devPower2001.setOnClickListener {
                    // Any power value other than "0", including null, is treated as on, so the
                    // first tap turns it off.
                    var str = "1"
                    for (dp in linkageDpBeans[position].dpBeans) {
                        if (dp.name == "power") {
                            if (dp.value == "0") {
                                devPower2001.setImageResource(R.drawable.img_power_on32)
                                dp.value = "1"
                                str = "1"
                            } else {
                                devPower2001.setImageResource(R.drawable.img_power_off32)
                                dp.value = "0"
                                str = "0"
                            }
                            deviceBean?.dpList!!.set("power", dp.value!!)
                        }
                    }
                    // selectedDevice is what device(), plushAll and sendDps read, so it has to be
                    // set before plushAll; deviceToGroup switches plushAll to the group path when
                    // this device is a group.
                    selectedDevice = deviceBean
                    deviceToGroup(selectedDevice)
                    selectedDevice?.dpList!!.set("power", str)
                    // updateDevice stores the changed bean. plushAll then sends the device's full
                    // dpList, not just the changed key, and plushStop follows on every path except
                    // onMove.
                    DeviceManager.updateDevice(deviceBean!!)
                    plushAll()
                    plushStop()
                }
                //亮度
                lightBar2001.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
                    override fun onRelease(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "brightness") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("brightness", dp.value!!)
                            }
                        }
                        lightValue2001.text = progress.toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onPress(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "brightness") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("brightness", dp.value!!)
                            }
                        }
                        lightValue2001.text = progress.toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onMove(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "brightness") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("brightness", dp.value!!)
                            }
                        }
                        lightValue2001.text = progress.toString()
                        // With lastSendTime at 0, the first move sends. Later moves send only
                        // after more than 100 ms: moves at 1000, 1050 and 1120 ms send at 1000 and
                        // 1120 only.
                        if (lastSendTime == 0L || (System.currentTimeMillis() - lastSendTime > 100)) {
                            lastSendTime = System.currentTimeMillis()
                            selectedDevice = deviceBean
                            deviceToGroup(selectedDevice)
                            // Uses the overload of plushAll with a listener, which catches
                            // exceptions, so a failed send during a drag does not end the gesture
                            // with a crash.
                            plushAll { }
                        }
                    }
                })
                //色温
                temperatureBar2001.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
                    override fun onRelease(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "temperature") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("temperature", dp.value!!)
                            }
                        }
                        // Same mapping as the bind label: progress 20 is shown as 20 * 33 + 2700 =
                        // 3360.
                        temperatureValue2001.text = (progress * 33 + 2700).toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onPress(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "temperature") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("temperature", dp.value!!)
                            }
                        }
                        temperatureValue2001.text = (progress * 33 + 2700).toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onMove(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "temperature") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("temperature", dp.value!!)
                            }
                        }
                        temperatureValue2001.text = (progress * 33 + 2700).toString()
                        if (lastSendTime == 0L || (System.currentTimeMillis() - lastSendTime > 100)) {
                            lastSendTime = System.currentTimeMillis()
                            selectedDevice = deviceBean
                            deviceToGroup(selectedDevice)
                            plushAll { }
                        }
                    }
                })
            } else if (linkageDpBeans[position].devType == "2002") {                                             // 2002/////////////////////////////////////////////////////////
                // 2002 rows are bound exactly like 2001 rows, with the same select icon, power
                // toggle, brightness bar, temperature bar and 100 ms drag throttle.
                frame2002.visibility = View.VISIBLE
                ImageLoader.loadUrlImage(context, SmartHomeManager.instance.iconUrl(deviceBean?.iconUrl), devPic2002)
                devNameTv2002.text = deviceBean?.name
                if (linkageDpBeans[position].select) {
                    selectIcon2.setImageResource(R.drawable.ico_select_yes24)
                } else {
                    selectIcon2.setImageResource(R.drawable.ico_select_no24)
                }
                selectIcon2.setOnClickListener {
                    linkageDpBeans[position].select = !linkageDpBeans[position].select
                    if (linkageDpBeans[position].select) {
                        selectIcon2.setImageResource(R.drawable.ico_select_yes24)
                    } else {
                        selectIcon2.setImageResource(R.drawable.ico_select_no24)
                    }
                }
                for (dp in linkageDpBeans[position].dpBeans) {
                    if (dp.name == "brightness") {
                        lightValue2002.text = dp.value ?: "100"
                        lightBar2002.setNotPosition(if (dp.value != null) dp.value!!.toInt() else 100)
                        lightBar2002.setNotPosition2(if (dp.value != null) dp.value!!.toInt() else 100)
                    } else if (dp.name == "temperature") {
                        temperatureValue2002.text = ((if (dp.value != null) dp.value!!.toInt() else 100) * 33 + 2700).toString()
                        temperatureBar2002.setNotPosition(if (dp.value != null) dp.value!!.toInt() else 100)
                        temperatureBar2002.setNotPosition2(if (dp.value != null) dp.value!!.toInt() else 100)
                    } else if (dp.name == "power") {
                        if (dp.value == "0") {
                            devPower2002.setImageResource(R.drawable.img_power_off32)
                        } else {
                            devPower2002.setImageResource(R.drawable.img_power_on32)
                        }
                    }
                }
                //开关
                devPower2002.setOnClickListener {
                    var str = "1"
                    for (dp in linkageDpBeans[position].dpBeans) {
                        if (dp.name == "power") {
                            if (dp.value == "0") {
                                devPower2002.setImageResource(R.drawable.img_power_on32)
                                dp.value = "1"
                                str = "1"
                            } else {
                                devPower2002.setImageResource(R.drawable.img_power_off32)
                                dp.value = "0"
                                str = "0"
                            }
                            deviceBean?.dpList!!.set("power", dp.value!!)
                        }
                    }
                    selectedDevice = deviceBean
                    deviceToGroup(selectedDevice)
                    selectedDevice?.dpList!!.set("power", str)
                    DeviceManager.updateDevice(deviceBean!!)
                    plushAll()
                    plushStop()
                }
                //亮度
                lightBar2002.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
                    override fun onRelease(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "brightness") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("brightness", dp.value!!)
                            }
                        }
                        lightValue2002.text = progress.toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onPress(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "brightness") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("brightness", dp.value!!)
                            }
                        }
                        lightValue2002.text = progress.toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onMove(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "brightness") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("brightness", dp.value!!)
                            }
                        }
                        lightValue2002.text = progress.toString()
                        if (lastSendTime == 0L || (System.currentTimeMillis() - lastSendTime > 100)) {
                            lastSendTime = System.currentTimeMillis()
                            selectedDevice = deviceBean
                            deviceToGroup(selectedDevice)
                            plushAll { }
                        }
                    }
                })
                //色温
                temperatureBar2002.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
                    override fun onRelease(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "temperature") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("temperature", dp.value!!)
                            }
                        }
                        temperatureValue2002.text = (progress * 33 + 2700).toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onPress(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "temperature") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("temperature", dp.value!!)
                            }
                        }
                        temperatureValue2002.text = (progress * 33 + 2700).toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onMove(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "temperature") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("temperature", dp.value!!)
                            }
                        }
                        temperatureValue2002.text = (progress * 33 + 2700).toString()
                        if (lastSendTime == 0L || (System.currentTimeMillis() - lastSendTime > 100)) {
                            lastSendTime = System.currentTimeMillis()
                            selectedDevice = deviceBean
                            deviceToGroup(selectedDevice)
                            plushAll { }
                        }
                    }
                })

                // Every bind of a 2002 row resets cmd to "0" in the device's dpList, so the next
                // send from any control carries cmd 0. The !! throws when the device was not
                // found.
                deviceBean?.dpList!!.set("cmd", "0")
            } else if (linkageDpBeans[position].devType == "7001") {                                             // 7001/////////////////////////////////////////////////////////
                frame7001.visibility = View.VISIBLE
                ImageLoader.loadUrlImage(context, SmartHomeManager.instance.iconUrl(deviceBean?.iconUrl), devPic7001)
                devNameTv7001.text = deviceBean?.name

                if (linkageDpBeans[position].select) {
                    selectIcon4.setImageResource(R.drawable.ico_select_yes24)
                } else {
                    selectIcon4.setImageResource(R.drawable.ico_select_no24)
                }
                selectIcon4.setOnClickListener {
                    linkageDpBeans[position].select = !linkageDpBeans[position].select
                    if (linkageDpBeans[position].select) {
                        selectIcon4.setImageResource(R.drawable.ico_select_yes24)
                    } else {
                        selectIcon4.setImageResource(R.drawable.ico_select_no24)
                    }
                }

                for (dp in linkageDpBeans[position].dpBeans) {
                    if (dp.name == "power") {
                        if (dp.value == "0") {
                            devPower7001.setImageResource(R.drawable.img_power_off32)
                        } else {
                            devPower7001.setImageResource(R.drawable.img_power_on32)
                        }
                    }
                }
                //开关
                devPower7001.setOnClickListener {
                    // The 7001 toggle flips "0" to "1" and any other value to "0". No other dp
                    // exists for this type, so only power is mirrored.
                    for (dp in linkageDpBeans[position].dpBeans) {
                        if (dp.name == "power") {
                            if (dp.value == "0") {
                                devPower7001.setImageResource(R.drawable.img_power_on32)
                                dp.value = "1"
                            } else {
                                devPower7001.setImageResource(R.drawable.img_power_off32)
                                dp.value = "0"
                            }

                            deviceBean?.dpList!!.set("power", dp.value!!)
                        }
                    }
                    selectedDevice = deviceBean
                    deviceToGroup(selectedDevice)
                    DeviceManager.updateDevice(deviceBean!!)
                    plushAll()
                    plushStop()
                }
            } else if (linkageDpBeans[position].devType == "6003") {                                             // 6003/////////////////////////////////////////////////////////
                frame6003.visibility = View.VISIBLE
                ImageLoader.loadUrlImage(context, SmartHomeManager.instance.iconUrl(deviceBean?.iconUrl), devPic6003)
                devNameTv6003.text = deviceBean?.name


                if (linkageDpBeans[position].select) {
                    selectIcon3.setImageResource(R.drawable.ico_select_yes24)
                } else {
                    selectIcon3.setImageResource(R.drawable.ico_select_no24)
                }
                selectIcon3.setOnClickListener {
                    linkageDpBeans[position].select = !linkageDpBeans[position].select
                    if (linkageDpBeans[position].select) {
                        selectIcon3.setImageResource(R.drawable.ico_select_yes24)
                    } else {
                        selectIcon3.setImageResource(R.drawable.ico_select_no24)
                    }
                }


                // In 6003 rows, the power icon shows on only when powerMode is exactly "2".
                for (dp in linkageDpBeans[position].dpBeans) {
                    if (dp.name == "powerMode") {
                        if (dp.value == "2") {
                            devPower6003.setImageResource(R.drawable.img_power_on32)
                        } else {
                            devPower6003.setImageResource(R.drawable.img_power_off32)
                        }
                    } else if (dp.name == "position") {
                        nowLightValue6003.text = dp.value   //当前进度
                        // A null position falls back to 100, the same default used when building
                        // the frame.
                        lightBar6003.setNotPosition2(if (dp.value != null) dp.value!!.toInt() else 100)
                    }
                }
                //开关
                devPower6003.setOnClickListener {
                    // Any powerMode other than "2" becomes "2" and "2" becomes "0", matching the
                    // values that refreshDpBeans keeps.
                    for (dp in linkageDpBeans[position].dpBeans) {
                        if (dp.name == "powerMode") {
                            if (dp.value != "2") {
                                devPower6003.setImageResource(R.drawable.img_power_on32)
                                dp.value = "2"
                            } else {
                                devPower6003.setImageResource(R.drawable.img_power_off32)
                                dp.value = "0"
                            }
                            deviceBean?.dpList!!.set("powerMode", dp.value!!)
                        }
                    }
                    selectedDevice = deviceBean
                    deviceToGroup(selectedDevice)
                    DeviceManager.updateDevice(deviceBean!!)
                    plushAll()
                    plushStop()
                }
                //进度

                lightBar6003.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
                    override fun onRelease(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "position") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("position", dp.value!!)
                            }
                        }
                        nowLightValue6003.text = progress.toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onPress(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "position") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("position", dp.value!!)
                            }
                        }
                        nowLightValue6003.text = progress.toString()
                        selectedDevice = deviceBean
                        deviceToGroup(selectedDevice)
                        DeviceManager.updateDevice(deviceBean!!)
                        plushAll()
                        plushStop()
                    }

                    override fun onMove(progress: Int) {
                        for (dp in linkageDpBeans[position].dpBeans) {
                            if (dp.name == "position") {
                                dp.value = progress.toString()
                                deviceBean?.dpList!!.set("position", dp.value!!)
                            }
                        }
                        nowLightValue6003.text = progress.toString()
                        if (lastSendTime == 0L || (System.currentTimeMillis() - lastSendTime > 100)) {
                            lastSendTime = System.currentTimeMillis()
                            selectedDevice = deviceBean
                            deviceToGroup(selectedDevice)
                            plushAll { }
                        }
                    }
                })

                // After each bind, the device's powerMode is forced to "0" unless it is "2", so
                // the next send uses the same two values the toggle produces.
                if (deviceBean?.dpList!!.get("powerMode") != "2") {
                    deviceBean!!.dpList!!.set("powerMode", "0")
                }
            }
        }
        dpAdapter = adapter
        // The adapter is set up fully before it is attached, so the first layout pass already runs
        // both bind callbacks.
        here.recyclerView.layoutManager = LinearLayoutManager(_dpInitCore)

        here.recyclerView.adapter = dpAdapter!!
        // Dims the frame while it is pressed and deletes on release. Returning true consumes
        // ACTION_DOWN, which is needed for the listener to receive the later ACTION_UP; a
        // cancelled gesture restores the alpha without deleting.
        here.roundFrame.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when(event.action){
                    MotionEvent.ACTION_DOWN ->{
                        v.alpha = 0.5F
                    }
                    MotionEvent.ACTION_UP ->{
                        v.alpha = 1F
                        deleteScene()
                    }
                    MotionEvent.ACTION_CANCEL ->{
                        v.alpha = 1F
                    }
                }
                return true
            }

        })
    }

    /**
     * Sends only the given map to the selected device, with no completion handling.
     */
    fun plush(dps: HashMap<String, String>) {
        sendDps(dps) { }
    }

    /**
     * Sends the selected device's complete dpList, or the group's when the device is a group. Both
     * paths use !!, so this throws when no device is selected or when groupBean is unset for a
     * group device.
     */
    fun plushAll() {
        if (device()!!.isGroupValue != "2") {
            sendDps(device()!!.dpList!!) { }
        } else {
            sendGroupDps(group()!!.dpList!!) { }
        }
    }

    /**
     * Clears the SDK device cache on exactly the paths where sendDps used sendCommand:
     * homeBeanNumberMode 1, communication 2, and communication 1 off LAN. Communication 0 leaves
     * the cache alone.
     */
    fun plushStop() {
        if (SmartApp.numData.homeBeanNumberMode == 1){
            SmartHomeManager.instance.deviceApi.clearDeviceCache()
            return
        }
        var communication = 0
        if (SmartApp.appData.parameter["communication"] != null) {
            communication = SmartApp.appData.parameter["communication"]!!.toInt()
        }
        when (communication) {
            0 -> {

            }
            2 -> {
                SmartHomeManager.instance.deviceApi.clearDeviceCache()
            }
            1 -> {
                if (!NetworkState.isLan) {
                    SmartHomeManager.instance.deviceApi.clearDeviceCache()
                }
            }
        }


    }

    /**
     * Reads an integer dp from the selected device. If the key is missing, the default is stored
     * in the device's map and returned, so readDp("power", 1) on an empty map adds "power" -> "1".
     * Stored text that is not an integer, such as "12.5", makes toInt throw.
     */
    fun readDp(key: String, i: Int): Int {
        if (deviceDps()[key] == null) {
            deviceDps()[key] = i.toString()
            return i
        }
        return deviceDps()[key]!!.toInt()
    }

    /**
     * Text variant: a missing key is stored as default and returned; an existing value is returned
     * unchanged, so "7" stays "7" and the caller converts it.
     */
    fun readDp(key: String, default: String): String {
        if (deviceDps()[key] == null) {
            deviceDps()[key] = default
            return default
        }
        return if (deviceDps()[key] == null) {
            "0"
        } else {
            deviceDps()[key]!!
        }
    }

    fun readLongDp(key: String, i: Long): Long {
        if (deviceDps()[key] == null) {
            deviceDps()[key] = i.toString()
            return i
        }
        return deviceDps()[key]!!.toDouble().toLong()
    }

    /**
     * Opens this screen with the horizontal transition.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * Forwards to sendDps with the caller's listener; the same routing rules apply.
     */
    fun plush(dps: HashMap<String, String>, iDevicePlushListener: (Int) -> Unit) {
        sendDps(dps, iDevicePlushListener)
    }

    /**
     * Listener variant of plushAll used by the onMove handlers. Any exception, for example from
     * the !! on a missing device, group or dpList, is caught and dropped, and the listener is then
     * never called.
     */
    fun plushAll(iDevicePlushListener: (Int) -> Unit) {
        try{
            if (device()!!.isGroupValue != "2") {
                sendDps(device()!!.dpList!!, iDevicePlushListener)
            } else {
                sendGroupDps(group()!!.dpList!!, iDevicePlushListener)
            }
        }catch (e:Exception){

        }

    }
}
