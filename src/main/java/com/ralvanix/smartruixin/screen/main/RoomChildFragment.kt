/*
 * Shows one room's devices as a two-column grid, or as a single message row when the room has
 * nothing to show, and lets the user toggle power, select, drag to reorder, delete and save the
 * order. mainInit reads the room from the home list for the current mode, builds the visible list
 * and picks the adapter. From then on, EventBus handlers and SDK room and device callbacks change
 * that list and rebind the grid. Power commands go through device(), group() and the send helpers.
 * The channel is chosen from the home mode, the "communication" parameter and NetworkState.isLan,
 * and plushStop clears the device cache in exactly the cases where the command path was used.
 */
package com.ralvanix.smartruixin.screen.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GatewayBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MoveBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.HomeItemFragmentLayoutBinding
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import app.ui.Logger
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceCallback
import app.callback.RoomCallback
import app.sdk.SdkLogger
import app.data.DeviceManager
import app.data.HomeRepository
import app.model.event.DragStartEvent
import app.model.event.EditDeleteEvent
import app.model.event.EditModeEvent
import app.model.event.EditCancelEvent
import app.model.event.PairingEvent
import app.model.event.RoomChangeEvent
import app.model.event.EditSaveOrderEvent
import app.alraro.LoadingHelper
import app.network.NetworkState
import com.universal.adapter.UniversalViewHolder
import com.universal.adapter.UniversalAdapter.OnBindListener
import androidx.recyclerview.widget.ItemTouchHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * A screen bound to HomeItemFragmentLayoutBinding that shows the room at index roomNum of the
 * current home. The home is selected by SmartApp.numData.homeBeanNumber, and the list comes from
 * homeListBean when homeBeanNumberMode is 0 and from homeListLocalBean otherwise.
 */
@ScreenStyle
class RoomChildFragment : BaseScreenKt<HomeItemFragmentLayoutBinding>() {

    /**
     * The rows the grid binds: the room's devices with duplicate devIds removed (the first
     * occurrence is kept) and entries whose isGroupValue is "1" left out. mainInit replaces the
     * whole object. The event handlers, the room listener and onMove change it in place, and
     * onBind reads it by position.
     */
    var devices: MutableList<DeviceBean> = ArrayList()
    /**
     * Created in setupGridAdapter, so only a fragment that has built the grid at least once can
     * start a drag from the long-press handler.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Adapter position of the item being long-pressed or dragged, or -1 for none. onBind gives
     * that item's touchView a 0.1 alpha tint, and clearView resets the value when the drag ends.
     */
    private var touchPosition = -1
    private var lastMoveTime: Long = 0

    /**
     * Reassigned by each call to setupGridAdapter or setupEmptyAdapter, so handlers that call
     * notifyDataSetChanged act on whichever of the two adapters was built last.
     */
    internal lateinit var dpAdapter: DpAdapter
    /**
     * Index into the current home's roomList. It must be set before mainInit, which indexes
     * roomList with it directly. onDestroy and the edit events use it too.
     */
    internal var roomNum = 0
    /**
     * Filled in by mainInit. The refresh handlers reload devices with its roomId, so they need
     * mainInit to have run first.
     */
    var room = RoomBean()
    /**
     * The device whose power button was tapped last. deviceDps, buildDpCommand and the send
     * helpers all read it through device().
     */
    var device: DeviceBean? = null
    /**
     * Set only by deviceToGroup, for a device whose isGroupValue is "2". It is never cleared, so a
     * later non-group device leaves the earlier group in place.
     */
    var group: GroupBean? = null
    /**
     * The device listener this page holds per devId: replaced when the grid is built again and
     * removed in onDestroy.
     */
    private val deviceListeners = HashMap<String, DeviceCallback>()

    companion object {
        // Lives in the companion object, so every RoomChildFragment shares one flag. A long press
        // in one room puts all rooms in edit mode, and any save, cancel or delete event turns it
        // off for all of them.
        var editMode: Boolean = false
    }

    override fun onBackPressedSupport(): Boolean {
        return true
    }

    override fun onBack() {

    }

    /**
     * Must be called before mainInit runs, because mainInit reads roomList[roomNum] without
     * checking the range.
     */
    fun setRoomNum(roomNum: Int) {
        this.roomNum = roomNum
    }

    fun device(): DeviceBean? {
        return device
    }

    fun group(): GroupBean? {
        return group
    }

    /**
     * Builds the visible list and picks the adapter. Both mode branches dedupe the same way. Only
     * mode 0 subscribes roomListener, which matches onDestroy, which only unsubscribes in mode 0.
     */
    override fun mainInit() {
        // Mode 0 reads homeListBean. Any other mode value takes the else branch and reads
        // homeListLocalBean.
        if (SmartApp.numData.homeBeanNumberMode == 0) {
            if (SmartApp.userData.homeListBean.size > SmartApp.numData.homeBeanNumber) {
                // Indexes roomList with roomNum before the roomNum != -1 check below, so roomNum
                // must already be a valid index here.
                val roomItem = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum]
                room = roomItem
                devices.clear()
                devices = DeviceManager.getRoomDevices(roomItem.roomId!!)
                val deviceList = ArrayList<DeviceBean>()

                // Quadratic dedupe by devId that keeps the first copy. For example, [A, B, A, G]
                // with G's isGroupValue "1" becomes [A, B]. A duplicate is skipped before its
                // group flag is checked.
                for (item in devices) {
                    var flag = false
                    for (tmp in deviceList) {
                        if (tmp.devId == item.devId) {
                            flag = true
                            break
                        }
                    }
                    if (!flag) {
                        if (item.isGroupValue != "1" ) {
                            deviceList.add(item)
                            Logger.logInfo("刷新房间列表:${room.roomId}" + " 设备:${item.name}")
                        }
                    }
                }
                // Replaces the list object instead of filling the old one. Any adapter must
                // therefore be built after this line, which is why the adapter setup comes next.
                devices = deviceList
                Logger.logInfo("房间: ${roomItem.name}, 设备有${devices.size}个")
                // Registers the same roomListener instance that onDestroy passes to
                // unsubscribeRooms, so the two calls pair up by object.
                SmartHomeManager.instance.subscribeRooms(
                    SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].roomId!!,
                    roomListener
                )
            }
            if (roomNum != -1) {
                if (SmartApp.userData.homeListBean.size > SmartApp.numData.homeBeanNumber) {
                    // The choice rests on the stored room list, not on the filtered devices. A
                    // non-empty stored list gets the grid even if every entry is a group. In that
                    // case devices is empty and onBind returns before binding anything. A missing
                    // or empty stored list gets the message row.
                    if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.deviceList?.list != null) {

                        if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList == null) {
                            setupGridAdapter()

                        } else if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList == null) {
                            setupGridAdapter()
                        } else if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList!!.list == null) {
                            setupGridAdapter()
                        } else if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList!!.list!!.size != 0) {
                            setupGridAdapter()
                        } else {
                            setupEmptyAdapter()
                        }
                    } else {
                        setupEmptyAdapter()
                    }
                } else {
                    setupEmptyAdapter()
                }
            } else {
                setupEmptyAdapter()
            }
        } else {
            // 本地家庭
            if (SmartApp.userData.homeListLocalBean.size > SmartApp.numData.homeBeanNumber) {
                // Same steps as the mode 0 branch, applied to the local home list, except that no
                // room subscription is made here.
                val roomItem = SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum]
                room = roomItem
                devices.clear()
                devices = DeviceManager.getRoomDevices(roomItem.roomId!!)
                val deviceList = ArrayList<DeviceBean>()
                // Same first-copy-wins dedupe by devId, skipping entries whose isGroupValue is
                // "1".
                for (item in devices) {
                    var flag = false
                    for (tmp in deviceList) {
                        if (tmp.devId == item.devId) {
                            flag = true
                            break
                        }
                    }
                    if (!flag) {
                        if (item.isGroupValue != "1") {
                            deviceList.add(item)
                            Logger.logInfo("刷新房间列表:${room.roomId}" + " 设备:${item.name}")
                        }
                    }
                }
                devices = deviceList
                Logger.logInfo("房间: ${roomItem.name}, 设备有${devices.size}个")

            }
            if (roomNum != -1) {
                if (SmartApp.userData.homeListLocalBean.size > SmartApp.numData.homeBeanNumber) {
                    // Same grid-or-message decision as in mode 0, but made against the local
                    // room's stored device list.
                    if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.deviceList?.list != null) {
                        if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList == null) {
                            setupGridAdapter()
                        } else if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList == null) {
                            setupGridAdapter()
                        } else if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList!!.list == null) {
                            setupGridAdapter()
                        } else if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList!!.list!!.size != 0) {
                            setupGridAdapter()
                        } else {
                            setupEmptyAdapter()
                        }
                    } else {
                        setupEmptyAdapter()
                    }
                } else {
                    setupEmptyAdapter()
                }
            } else {
                setupEmptyAdapter()
            }
        }
    }

    /**
     * Releases what this screen subscribed. Every per-device listener is released, and the room
     * listener only in mode 0 while roomNum is still inside the room list.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Each devId maps to exactly one listener, because refreshDeviceState removes the old one
        // before adding a new one. So this loop releases every device subscription still held.
        for ((devId, listener) in deviceListeners) SmartHomeManager.instance.unsubscribeDevices(devId, listener)
        // The size checks guard the index reads below, in case the home or room list has shrunk
        // since mainInit.
        if (SmartApp.numData.homeBeanNumberMode == 0 && SmartApp.userData.homeListBean.size > 0) {
            if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!.size > 0) {
                if (roomNum < SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!.size) {
                    SmartHomeManager.instance.unsubscribeRooms(
                        SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].roomId!!,
                        roomListener
                    )
                }
            }
        }
    }

    /**
     * Builds the grid adapter over devices and wires binding, power toggling, selection, long
     * press and drag. It then subscribes to live updates for every listed device.
     */
    @SuppressLint("SetTextI18n")
    private fun setupGridAdapter() {

        // The adapter is built over the current devices object. The onBind below also reads
        // devices directly by position, so in-place edits show up on the next rebind.
        dpAdapter = DpAdapter.newLine(context, devices, R.layout.home_item_grid_item_layout, 0, 0)
        dpAdapter.setOnBind(object : OnBindListener {
            override fun onBind(holder: UniversalViewHolder, position: Int) {
                val deleteBtn: LinearLayout = holder.vbi(R.id.deleteBtn) as LinearLayout
                // Hidden at the start of every bind and shown again further down only in edit
                // mode, so recycled views never keep a stale delete box.
                deleteBtn.visibility = View.GONE
                // With no devices there is nothing to bind. Positions past the end of the list
                // hide the whole item view instead.
                if (devices.size == 0) {
                    return
                }
                if (position >= devices.size) {
                    holder.itemView.visibility = View.GONE
                    return
                }
                holder.itemView.visibility = View.VISIBLE
                val device = devices[position]
                val bj: LinearLayout = holder.vbi(R.id.bj) as LinearLayout
                val main: RelativeLayout = holder.vbi(R.id.main) as RelativeLayout
                val imageView7: ImageView = holder.vbi(R.id.imageView7) as ImageView
                val textView22: TextView = holder.vbi(R.id.textView22) as TextView
                val deviceName: TextView = holder.vbi(R.id.deviceName) as TextView
                val deviceStateName: TextView = holder.vbi(R.id.deviceStateName) as TextView
                val deviceId: TextView = holder.vbi(R.id.deviceId) as TextView
                val powerControlBtn: ImageView = holder.vbi(R.id.powerControlBtn) as ImageView
                // 默认状态
                powerControlBtn.visibility = View.GONE
                // A state of "0" shows the offline look: textView22 visible, the state text hidden
                // and the name greyed. Any other value shows the state text filled in by
                // updateStateText. A null state throws here.
                if (device.state!!.toInt() == 0) {
                    textView22.visibility = View.VISIBLE
                    deviceStateName.visibility = View.GONE
                    deviceName.setTextColor(Color.parseColor("#888888"))
                } else {
                    textView22.visibility = View.GONE
                    deviceStateName.visibility = View.VISIBLE
                    deviceName.setTextColor(Color.parseColor("#1C1D1C"))
                    updateStateText(deviceStateName, device)
                }

                // Device ids are shown only when the app parameter "showId" is present and not
                // "0". The text then holds both devId and devYuId.
                if (SmartApp.appData.parameter["showId"] == null || SmartApp.appData.parameter["showId"]!! == "0"
                ) {
                    deviceId.visibility = View.GONE
                } else {
                    deviceId.visibility = View.VISIBLE
                    deviceId.text = device.devId + " 原始: " + device.devYuId
                }

                deviceName.text = device.name
                // The "ic_type_" prefix selects iconUrl instead of imageUrl to resolve
                // the image source. A null iconUrl throws here.
                if (!device.iconUrl?.startsWith("ic_type_")!!) {
                    ImageLoader.loadUrlImage(context, SmartHomeManager.instance.imageUrl(device.iconUrl), imageView7)
                } else {
                    ImageLoader.loadUrlImage(context, SmartHomeManager.instance.iconUrl(device.iconUrl), imageView7)
                }
                val devId = device.devId
                val shareDeviceId = if (device.shareDeviceId != null && device.shareDeviceId != "") {
                    device.shareDeviceId
                } else {
                    ""
                }
                // 设备开关类型状态检查
                when (device.type!!.toInt()) {
                    // Only type 2001 makes the power button visible. Every other branch, including
                    // else, hides it, so the power code below runs only for type 2001.
                    2001 -> {
                        powerControlBtn.visibility = View.VISIBLE
                    }
                    7001 -> {
                        powerControlBtn.visibility = View.GONE
                    }
                    7002 -> {
                        powerControlBtn.visibility = View.GONE
                    }
                    7003 -> {
                        powerControlBtn.visibility = View.GONE
                    }
                    6003 -> {
                        powerControlBtn.visibility = View.GONE
                    }
                    else -> {
                        powerControlBtn.visibility = View.GONE
                    }
                }
                if (powerControlBtn.visibility == View.VISIBLE) {
                    // The power state is read from the gateway's dpList when the device has a
                    // gatewayBean. Otherwise it comes from the device's own dpList, or from a new
                    // empty map if that is null. A missing "power" entry counts as off.
                    var dps: HashMap<String, String>? = (device.dpList ?: HashMap<String, String>())
                    if (device.gatewayBean != null) {
                        dps = device.gatewayBean!!.dpList
                    }
                    var power: String? = dps?.get("power")
                    if (power == null) {
                        power = "0" // 默认0
                    }
                    // 按钮状态显示处理
                    if (power == "1") {// 开
                        when (device.type!!.toInt()) {
                            2001 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_power_on)
                            }
                            7001 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_power_on)
                            }
                            7002 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_power_on)
                            }
                            7003 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_power_on)
                            }
                            6003 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_curtain_open)
                            }
                            else -> {
                            }
                        }
                    } else {// 按钮关
                        when (device.type!!.toInt()) {
                            2001 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_power_off)
                            }
                            7001 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_power_off)
                            }
                            7002 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_power_off)
                            }
                            7003 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_power_off)
                            }
                            6003 -> {
                                powerControlBtn.setImageResource(R.mipmap.main_curtain_close)
                            }
                            else -> {
                            }
                        }
                    }
                    // 按钮点击处理
                    powerControlBtn.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Outside edit mode, a tap flips the captured power value, redraws the
                            // icon, writes the value back and sends it. In edit mode, the same
                            // button toggles the item's selection instead.
                            if (!editMode) {
                                // 控制处理
                                if (power!!.toInt() == 1) {
                                    // power is a var captured when the item was bound, so repeated
                                    // taps keep flipping it, from "1" to "0" and back. The next
                                    // rebind reads it afresh from dps.
                                    power = "0"// 关
                                } else {
                                    power = "1"// 开
                                }
                                when (device.type!!.toInt()) {
                                    2001 -> {
                                        if (power!!.toInt() == 1) {
                                            powerControlBtn.setImageResource(R.mipmap.main_power_on)

                                        } else {
                                            powerControlBtn.setImageResource(R.mipmap.main_power_off)
                                        }
                                    }
                                    7001 -> {
                                        if (power!!.toInt() == 1) {
                                            powerControlBtn.setImageResource(R.mipmap.main_power_on)

                                        } else {
                                            powerControlBtn.setImageResource(R.mipmap.main_power_off)
                                        }
                                    }
                                    7002 -> {
                                        if (power!!.toInt() == 1) {
                                            powerControlBtn.setImageResource(R.mipmap.main_power_on)

                                        } else {
                                            powerControlBtn.setImageResource(R.mipmap.main_power_off)
                                        }
                                    }
                                    7003 -> {
                                        if (power!!.toInt() == 1) {
                                            powerControlBtn.setImageResource(R.mipmap.main_power_on)

                                        } else {
                                            powerControlBtn.setImageResource(R.mipmap.main_power_off)
                                        }
                                    }
                                    6003 -> {
                                        if (power!!.toInt() == 1) {
                                            powerControlBtn.setImageResource(R.mipmap.main_curtain_open)
                                            dps?.put("leftPosition", "100")
                                            dps?.put("rightPosition", "100")
                                        } else {
                                            powerControlBtn.setImageResource(R.mipmap.main_curtain_close)
                                            dps?.put("leftPosition", "0")
                                            dps?.put("rightPosition", "0")
                                        }
                                    }
                                    else -> {
                                    }
                                }
                                // plushAll sends device()!!.dpList, so the new power value is also
                                // written into that map.
                                dps?.put("power", power!!)
                                // The device's own dpList also gets the new power value. When dps
                                // came from gatewayBean they are different maps, and plushAll only
                                // sends device().dpList.
                                if (device.dpList == null) {
                                    device.dpList = HashMap<String, String>()
                                }
                                device.dpList!!["power"] = power!!
                                // Stores the changed bean in DeviceManager at this adapter
                                // position.
                                DeviceManager.setDeviceAt(position, device)
                                // plushAll and the send helpers act on device() and group(), so
                                // both must point at this item before sending. deviceToGroup only
                                // replaces group when this device's isGroupValue is "2".
                                this@RoomChildFragment.device = device
                                deviceToGroup(this@RoomChildFragment.device)
                                // Sends the full dpList and then calls plushStop, which clears the
                                // device cache only in the cases where sendDpsToDevice used
                                // sendCommand.
                                plushAll()
                                // 发送停止指令
                                plushStop()
                            } else {
                                // Edit-mode selection flips select between "0" and "1" and redraws
                                // the check icon at once, without a rebind.
                                val deleteCheck: ImageView = holder.vbi(R.id.deleteCheck) as ImageView
                                if (device.select == "0") {
                                    device.select = "1"
                                } else {
                                    device.select = "0"
                                }
                                if (device.select == "0") {
                                    deleteCheck.setImageResource(R.mipmap.main_check_false)
                                } else {
                                    deleteCheck.setImageResource(R.mipmap.main_check_true)
                                }
                            }
                        }
                    })
                }

                // Every bind resets the tint, so only the item at touchPosition keeps the 0.1
                // alpha.
                if (touchPosition == position) {
                    val redBg: View = holder.vbi(R.id.touchView)
                    redBg.alpha = 0.1f
                } else {
                    val redBg: View = holder.vbi(R.id.touchView)
                    redBg.alpha = 0.0f
                }
                // 是否是删除模式
                if (editMode) {
                    // In edit mode the check icon shows the item's select flag, where "0" is
                    // unchecked and any other value is checked.
                    val deleteCheck: ImageView = holder.vbi(R.id.deleteCheck) as ImageView
                    if (device.select == "0") {
                        deleteCheck.setImageResource(R.mipmap.main_check_false)
                    } else {
                        deleteCheck.setImageResource(R.mipmap.main_check_true)
                    }
                    deleteBtn.visibility = View.VISIBLE
                } else {
                    deleteBtn.visibility = View.GONE
                }
                // 长按事件
                main.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        // The first long press marks the item and broadcasts EditModeEvent and
                        // DragStartEvent. It then switches on the shared editMode, clears every
                        // device's select flag and rebinds.
                        touchPosition = position
                        val redBg: View = holder.vbi(R.id.touchView)
                        redBg.alpha = 0.1f
                        EventBus.getDefault().post(EditModeEvent())
                        EventBus.getDefault().post(DragStartEvent())
                        if (!editMode) {
                            editMode = true
                            for (element in devices) {
                                element.select = "0"
                            }
                            dpAdapter.notifyDataSetChanged()
                        } else {
                            // A long press while editMode is already on starts a drag explicitly.
                            // Because isLongPressDragEnabled is true, ItemTouchHelper can also
                            // start drags on long press by itself.
                            this@RoomChildFragment.itemTouchHelper.startDrag(holder)
                        }
                        return true
                    }
                })
                // 点击事件
                main.setOnClickListener {
                    // In edit mode a tap toggles selection the same way the power button does.
                    // Otherwise the tap goes to DeviceClickListener with this device and holder.
                    if (editMode) {
                        val deleteCheck: ImageView = holder.vbi(R.id.deleteCheck) as ImageView
                        if (device.select == "0") {
                            device.select = "1"
                        } else {
                            device.select = "0"
                        }
                        if (device.select == "0") {
                            deleteCheck.setImageResource(R.mipmap.main_check_false)
                        } else {
                            deleteCheck.setImageResource(R.mipmap.main_check_true)
                        }
                    } else {
                        DeviceClickListener(device, holder).onClick(it)
                    }
                }
            }
        })
        // Two columns. setupEmptyAdapter switches to a LinearLayoutManager, and PairingEvent uses
        // the manager type to tell which adapter is showing.
        here.dpRecyclerView.layoutManager = GridLayoutManager(context, 2)
        here.dpRecyclerView.adapter = dpAdapter
        // A new ItemTouchHelper is attached every time the grid is rebuilt.
        itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(here.dpRecyclerView)
        // Subscribes to live updates for each device. refreshDeviceState replaces any earlier
        // listener for the same devId, so rebuilding does not stack subscriptions.
        for (item in devices) {
            refreshDeviceState(item.devId!!)
        }
    }

    /**
     * Drag-only touch handling: items move in all four directions and swiping is off. onMove keeps
     * devices and the stored room list in step.
     */
    private val itemTouchCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // 允许上下左右拖动, 不允许滑动
            return makeMovementFlags(15, 0)
        }

        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        // Runs when a drag or press ends. It clears the highlight and rebinds all items, and any
        // exception from the rebind is printed instead of thrown.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            touchPosition = -1
            try {
                dpAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // For example, a drag from 4 to 1 runs the loop below for i = 4, 3, 2 and swaps (4,3),
        // (3,2), (2,1). The dragged item lands at 1 and items 1 to 3 move down by one. When both
        // positions are equal, no swap runs, but notifyItemMoved is still called.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // Items move by adjacent swaps, so the items in between keep their order: moving from
            // 1 to 4 swaps (1,2), (2,3) and (3,4). The stored room list swaps the same two
            // devices, found there by devId.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    if (SmartApp.numData.homeBeanNumberMode == 0) {
                        swapStored(SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.deviceList!!.list!!, devices[i], devices[i + 1])
                        Collections.swap(devices, i, i + 1)
                    } else {
                        swapStored(SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.deviceList!!.list!!, devices[i], devices[i + 1])
                        Collections.swap(devices, i, i + 1)
                    }
                }
            } else if (fromPosition >= toPosition + 1) {
                // Counts down from fromPosition and stops after swapping with toPosition. It is
                // only reached when fromPosition is greater than toPosition, so at least one swap
                // always happens.
                var i = fromPosition
                while (true) {
                    if (SmartApp.numData.homeBeanNumberMode == 0) {
                        swapStored(SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.deviceList!!.list!!, devices[i], devices[i - 1])
                        Collections.swap(devices, i, i - 1)
                    } else {
                        swapStored(SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.deviceList!!.list!!, devices[i], devices[i - 1])
                        Collections.swap(devices, i, i - 1)
                    }
                    if (i == toPosition + 1) {
                        break
                    }
                    i--
                }
            }
            // Only the moved item is reported to the adapter. Positions in between are corrected
            // when clearView calls notifyDataSetChanged after the drag.
            dpAdapter.notifyItemMoved(fromPosition, toPosition)
            lastMoveTime = System.currentTimeMillis()
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        // With this returning true, ItemTouchHelper starts a drag on long press by itself, in
        // addition to the explicit startDrag in the long-press handler.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }
    }

    /**
     * The stored list can hold group entries that devices leaves out, so indexes in the two lists
     * differ. Both devices are looked up by devId instead. Only the first match of each is used,
     * and if either is missing nothing is swapped.
     */
    private fun swapStored(list: MutableList<DeviceBean>, a: DeviceBean, b: DeviceBean) {
        val x = list.indexOfFirst { it.devId == a.devId }
        val y = list.indexOfFirst { it.devId == b.devId }
        if (x >= 0 && y >= 0) {
            Collections.swap(list, x, y)
        }
    }

    /**
     * Leaves edit mode. Only the fragment showing the room selected by numData.roomBeanNumber in
     * mode 0 sends the new order. Every other receiver just rebinds to drop the edit controls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditSaveOrderEvent) {
        editMode = false
        // 执行移动
        if (SmartApp.numData.homeBeanNumberMode == 0 && roomNum == SmartApp.numData.roomBeanNumber) {
            // Passes moveSelectedDevices to LoadingHelper.show together with the screen's window.
            LoadingHelper.show("移动中", _dpInitCore.window) {
                moveSelectedDevices()
            }
        } else {
            dpAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditCancelEvent) {
        // Leaving edit mode and rebinding hides the delete boxes. Select flags and any drag
        // reordering stay as they are.
        editMode = false

        dpAdapter.notifyDataSetChanged()

    }

    /**
     * Mode 0 deletes on the server, and only from the current room. Mode 1 deletes locally in
     * every receiver, each from its own room. A mode 0 fragment for another room only clears
     * editMode, with no rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditDeleteEvent) {
        editMode = false
        // 执行删除
        if (SmartApp.numData.homeBeanNumberMode == 0 && roomNum == SmartApp.numData.roomBeanNumber) {
            LoadingHelper.show("删除中", _dpInitCore.window) {
                deleteSelectedDevices()
            }
        } else if (SmartApp.numData.homeBeanNumberMode == 1) {
            // Removes this room's selected local devices, and then rebinds.
            deleteSelectedLocalDevices()
            dpAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Normalizes the homes in memory first, so the room lookup reads normalized data, and then
     * rebuilds devices in place with the same dedupe as mainInit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RoomChangeEvent) {
        HomeRepository.normalizeHomesInMemory()
        Logger.logInfo("刷新主页")
        devices.clear()
        devices.addAll(DeviceManager.getRoomDevices(room.roomId!!))
        val deviceList = ArrayList<DeviceBean>()
        for (item in devices) {
            var flag = false
            for (tmp in deviceList) {
                if (tmp.devId == item.devId) {
                    flag = true
                    break
                }
            }
            if (!flag) {
                if (item.isGroupValue != "1") {
                    deviceList.add(item)
                }
            }
        }
        devices.clear()
        devices.addAll(deviceList)
        // An empty room switches to the message row. Otherwise the current adapter is rebound,
        // even when that adapter is the message row.
        if (devices.size == 0) {
            setupEmptyAdapter()
        } else {
            dpAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same reload as RoomChangeEvent, with one difference when devices are found: if the message
     * row is showing, shown by a non-grid layout manager, the grid is built instead of rebinding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PairingEvent) {
        Logger.logInfo("刷新主页 - 房间")
        HomeRepository.normalizeHomesInMemory()
        devices.clear()
        devices.addAll(DeviceManager.getRoomDevices(room.roomId!!))
        val deviceList = ArrayList<DeviceBean>()
        for (item in devices) {
            var flag = false
            for (tmp in deviceList) {
                if (tmp.devId == item.devId) {
                    flag = true
                    break
                }
            }
            if (!flag) {
                if (item.isGroupValue != "1") {
                    deviceList.add(item)
                }
            }
        }
        devices.clear()
        devices.addAll(deviceList)
        if (devices.size == 0) {
            setupEmptyAdapter()
        } else if (here.dpRecyclerView.layoutManager is GridLayoutManager) {
            dpAdapter.notifyDataSetChanged()
        } else {
            setupGridAdapter()
        }
    }

    /**
     * Shows a single message row. The row is bound from a one-element list, so there is always
     * exactly one item, whatever devices holds.
     */
    internal fun setupEmptyAdapter() {
        val deviceList = listOf(1)
        dpAdapter = DpAdapter.newLine(context, deviceList, R.layout.home_item_empty_layout, 0, 0)
        dpAdapter.setOnBind(object : OnBindListener {
            override fun onBind(holder: UniversalViewHolder, position: Int) {
                val null_view: TextView = holder.vbi(R.id.null_view) as TextView
                if (devices.size == 0) {
                    // The text is set only when devices is empty. Mode 0 with no gateways asks for
                    // a gateway first, and every other case asks for a new device.
                    if (SmartApp.numData.homeBeanNumberMode == 0 && !DeviceManager.hasGateways()) {
                        null_view.text = "暂无设备, 请先添加网关"
                    } else {
                        null_view.text = "暂无设备, 请先添加新的设备"
                    }
                }

            }
        })
        here.dpRecyclerView.layoutManager = LinearLayoutManager(context)
        here.dpRecyclerView.adapter = dpAdapter
    }

    /**
     * Returns device()'s dpList, creating and attaching an empty map if it is missing. If device()
     * is null, the caught exception returns a new map that belongs to no device, so writes to it
     * are lost.
     */
    fun deviceDps(): HashMap<String, String> {
        try {
            if (device()!!.dpList == null) {
                device()!!.dpList = HashMap<String, String>()
            }
            return device()!!.dpList!!
        } catch (ex: Exception ) {
            return HashMap<String, String>()
        }
    }

    /**
     * When the key is missing, the default is written back into the map as a string, so a later
     * plushAll sends it too. A present value must parse as an integer, for example "80" gives 80.
     */
    fun readDp(key: String, default: Int): Int {
        if (deviceDps()[key] == null) {
            deviceDps()[key] = default.toString()
            return default
        }
        return deviceDps()[key]!!.toInt()
    }

    /**
     * Parses through Double, so "1500.0" reads as 1500. A fractional value is truncated toward
     * zero.
     */
    fun readLongDp(key: String, default: Long): Long {
        if (deviceDps()[key] == null) {
            deviceDps()[key] = default.toString()
            return default
        }
        return deviceDps()[key]!!.toDouble().toLong()
    }

    /**
     * Builds a 19-byte payload for sendCommand. Byte 0 is fixed. Only type "2001" fills bytes 1 to
     * 12, so every other type gets zeros after byte 0. Reading the values also stores their
     * defaults into the device's dpList.
     */
    private fun buildDpCommand(): ByteArray {
        val buf = ByteArray(19)
        buf[0] = 0x77.toByte()
        when (device()!!.type) {
            "2001" -> {
                buf[1] = 0x01.toByte()
                // toByte keeps only the low 8 bits. For example, the blue default of 255 is stored
                // as the byte -1, which is 0xFF.
                buf[2] = readDp("power", 1).toByte()
                buf[3] = readDp("brightness", 100).toByte()
                buf[4] = readDp("temperature", 100).toByte()
                buf[5] = readDp("auxiliaryLight", 0).toByte()
                buf[6] = readDp("red", 52).toByte()
                buf[7] = readDp("green", 138).toByte()
                buf[8] = readDp("blue", 255).toByte()
                buf[9] = readDp("shutdownTimeState", 0).toByte()
                // Milliseconds become whole seconds, which are packed little-endian into three
                // bytes. For example, 300000 ms is 300 s, which is 0x12C, so buf[10] = 0x2C,
                // buf[11] = 0x01 and buf[12] = 0. Seconds above 0xFFFFFF lose their high bits.
                val timerSeconds = readLongDp("shutdownTimeLong", 0) / 1000
                buf[10] = (timerSeconds shr 0).toInt().toByte()
                buf[11] = (timerSeconds shr 8).toInt().toByte()
                buf[12] = (timerSeconds shr 16).toInt().toByte()
            }
        }
        return buf
    }

    /**
     * Sends a dp map for device(). The target is shareDeviceId when it is non-empty, otherwise
     * devId. Mode 1 always uses sendCommand. Mode 0 follows the "communication" parameter: 0 uses
     * sendDps, 1 uses sendDps on LAN and sendCommand off LAN, 2 uses sendCommand. Any other value
     * sends nothing.
     */
    private fun sendDpsToDevice(dps: HashMap<String, String>, iDevicePlushListener: (Int) -> Unit) {
        // device() must be non-null here, since it is dereferenced before the null check below.
        var devId = device()!!.devId ?: ""
        val homeId = device()!!.homeId ?: ""
        // 有共享设备ID时使用共享设备ID
        if (device() != null) {
            if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                devId = device()!!.shareDeviceId ?: ""
            }
        }
        var msg = "发送内容:\n-----------------------------------\n"
        for (entry in dps.entries) {
            msg += "| " + entry.key + " -> " + entry.value + "\n"
        }
        Logger.logInfo(msg + "-----------------------------------")
        // A missing "communication" parameter counts as 0. A value that is not an integer makes
        // toInt throw.
        var way = 0
        if (SmartApp.appData.parameter["communication"] != null) {
            way = SmartApp.appData.parameter["communication"]!!.toInt()
        }
        // 本地模式
        if (SmartApp.numData.homeBeanNumberMode == 1) {
            // The code passed to sendCommand is the part of shareDeviceId after the single "-".
            // For example, "abc-123456" gives "123456". No dash, or more than one dash, keeps the
            // fixed default string.
            var c = "000000"
            if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                // 取共享设备ID中 "-" 之后的部分
                val s = device()!!.shareDeviceId!!
                val tmp = s.split("-")
                c = if (tmp.size == 2) tmp[1] else "000000"
            }
            SmartHomeManager.instance.deviceApi.sendCommand(c, devId, homeId, dps, buildDpCommand(), false) { iDevicePlushListener(it) }
        } else {
            // Every path hands the SDK's int result to iDevicePlushListener unchanged.
            when (way) {
                0 ->
                    SmartHomeManager.instance.deviceApi.sendDps(devId, homeId, dps) { iDevicePlushListener(it) }
                1 -> {
                    // On LAN, channel 1 behaves like channel 0. Off LAN, it builds the byte
                    // command like channel 2. plushStop makes the same LAN check.
                    if (NetworkState.isLan) {
                        SmartHomeManager.instance.deviceApi.sendDps(devId, homeId, dps) { iDevicePlushListener(it) }
                    } else {
                        var cmd = "000000"
                        if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                            val s = device()!!.shareDeviceId!!
                            val tmp = s.split("-")
                            cmd = if (tmp.size == 2) tmp[1] else "000000"
                        }
                        SmartHomeManager.instance.deviceApi.sendCommand(cmd, devId, homeId, dps, buildDpCommand(), false) { iDevicePlushListener(it) }
                    }
                }
                2 -> {
                    var cmd = "000000"
                    if (device()!!.shareDeviceId != null && device()!!.shareDeviceId != "") {
                        val s = device()!!.shareDeviceId!!
                        val tmp = s.split("-")
                        cmd = if (tmp.size == 2) tmp[1] else "000000"
                    }
                    SmartHomeManager.instance.deviceApi.sendCommand(cmd, devId, homeId, dps, buildDpCommand(), false) { iDevicePlushListener(it) }
                }
            }
        }
    }

    /**
     * Sends a dp map for group(). In mode 1 it returns at once. Channel 0 always uploads, channel
     * 1 uploads only on LAN, and channel 2 sends nothing. group() must have its roomId and type
     * set, which the !! calls require.
     */
    private fun sendDpsToGroup(dps: HashMap<String, String>, iDevicePlushListener: (Int) -> Unit) {
        val time = System.currentTimeMillis()
        val devId = group()?.groupId ?: ""
        var msg = "发送内容:\n-----------------------------------\n"
        for (entry in dps.entries) {
            msg += "| " + entry.key + " -> " + entry.value + "\n"
        }
        Logger.logInfo(msg + "-----------------------------------")
        var way = 0
        if (SmartApp.appData.parameter["communication"] != null) {
            way = SmartApp.appData.parameter["communication"]!!.toInt()
        }
        // 本地模式不发送群组指令
        if (SmartApp.numData.homeBeanNumberMode == 1) {
            // Returns before calling the listener, so callers in mode 1 never get a result.
            return
        }
        when (way) {
            0 ->
                SmartHomeManager.instance.groupManager.uploadGroupData(devId, HomeRepository.getCurrentHome().homeId!!, group()?.roomId!!, group()?.type!!, dps) { iDevicePlushListener(it) }
            1 -> {
                if (NetworkState.isLan) {
                    SmartHomeManager.instance.groupManager.uploadGroupData(devId, HomeRepository.getCurrentHome().homeId!!, group()?.roomId!!, group()?.type!!, dps) { iDevicePlushListener(it) }
                }
            }
        }
    }

    /**
     * Removes the selected devices from the local room's stored list and then reloads the visible
     * list. Any failure while removing is printed, and the reload still runs.
     */
    private fun deleteSelectedLocalDevices() {
        val removeList = ArrayList<DeviceBean>()
        try {
            for (item in SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.deviceList!!.list!!) {
                if (item.select == "1") {
                    removeList.add(item)
                }
            }
            // removeAll takes out every stored entry equal to a selected one.
            SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.deviceList!!.list!!.removeAll(removeList)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // normalizeHomes runs here, and not the InMemory variant used by the refresh handlers.
        HomeRepository.normalizeHomes()
        devices.clear()
        devices.addAll(DeviceManager.getRoomDevices(room.roomId!!))
        val deviceList = ArrayList<DeviceBean>()
        // This reload drops groups but does not dedupe by devId, unlike mainInit.
        for (item in devices) {
            if (item.isGroupValue != "1" ) {
                deviceList.add(item)
            }
        }
        devices.clear()
        devices.addAll(deviceList)
        // An empty result switches to the message row. The notify below then acts on whichever
        // adapter is current.
        if (devices.size == 0) {
            setupEmptyAdapter()
        }
        dpAdapter.notifyDataSetChanged()
    }

    /**
     * Collects the selected devices as MoveBeans that carry devId and the index in devices. For
     * example, with [A, B, C] and B and C selected, it sends (B,"1") and (C,"2"). It then asks the
     * SDK to delete them from this room.
     */
    private fun deleteSelectedDevices() {
        val list = ListBean<MoveBean>()
        val moveBeanList = ArrayList<MoveBean>()
        // i counts every row, selected or not, so each position is the device's index in the full
        // visible list.
        var i = 0
        for (bean in devices) {
            if (bean.select == "1") {
                val tmp = MoveBean()
                tmp.id = bean.devId
                tmp.position = i.toString()
                moveBeanList.add(tmp)
            }
            i++
        }
        list.list = moveBeanList
        val deviceApi = SmartHomeManager.instance.deviceApi
        // The list is refreshed from the reply in DeleteCallback.
        deviceApi.deleteDevices(SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.roomId!!,
            SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.homeId!!,
            list, DeleteCallback(this))
    }

    /**
     * Sends the whole current order of devices, not just the selected ones. For example, after a
     * drag to [C, A, B] it sends (C,0), (A,1), (B,2). MoveCallback receives the reply.
     */
    private fun moveSelectedDevices() {
        val list = ListBean<MoveBean>()
        val moveBeanList = ArrayList<MoveBean>()
        var i = 0
        // The order comes from devices, which onMove has already rearranged during the drag.
        for (bean in devices) {
            val tmp = MoveBean()
            tmp.id = bean.devId
            tmp.position = i.toString()
            moveBeanList.add(tmp)
            i++
        }
        list.list = moveBeanList
        val deviceApi = SmartHomeManager.instance.deviceApi
        deviceApi.moveDevices(SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.roomId!!,
            SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.get(roomNum)?.homeId!!,
            list, MoveCallback(this))
    }

    /**
     * Fills the state line for an online device. Types 1001 to 1999 show the count of active
     * devices, type 2001 shows brightness and a derived temperature, and any other type clears the
     * text. Any exception, such as a non-numeric type, is printed and leaves the text unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun updateStateText(deviceStateName: TextView, device: DeviceBean) {
        try {
            // The range check includes both ends, so 1001 and 1999 both take this branch.
            if (1001 <= device.type!!.toInt() && 1999 >= device.type!!.toInt()) {
                DeviceManager.getSelectedRoomDevices().size
                deviceStateName.text = "在线设备 " + DeviceManager.getActiveDevices().size + " 台"
            } else if (device.type!!.toInt() == 2001) {
                if (device.dpList == null) {
                    return
                }
                // Missing values count as "0". The shown temperature is the stored value times 33
                // plus 2700, so a stored "10" shows as 3030 and "0" shows as 2700. A null dpList
                // returns early and keeps the earlier text.
                val we = device.dpList!!["brightness"] ?: "0"
                val wc = device.dpList!!["temperature"] ?: "0"
                deviceStateName.text = "亮度 " + we + " | 色温 " + (wc.toInt() * 33 + 2700).toString()
            } else {
                deviceStateName.text = ""
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only a device whose isGroupValue is "2" builds a GroupBean, copying its name, homeId,
     * roomId, type, groupId and dpList. For a null device or any other value, group keeps whatever
     * it held before.
     */
    fun deviceToGroup(device: DeviceBean?) {
        if (device != null) {
            if (device.isGroupValue == "2") {
                val groupBean = GroupBean()
                groupBean.name = device.name
                groupBean.homeId = device.homeId
                groupBean.roomId = device.roomId
                groupBean.type = device.type
                groupBean.groupId = device.groupId
                groupBean.dpList = device.dpList
                this.group = groupBean
            }
        }
    }

    /**
     * Keeps one SDK subscription per devId. Any earlier listener is unsubscribed and dropped
     * first, then a new one is registered and stored in deviceListeners so onDestroy can release
     * it.
     */
    private fun refreshDeviceState(deviceId: String) {
        deviceListeners.remove(deviceId)?.let { SmartHomeManager.instance.unsubscribeDevices(deviceId, it) }
        SmartHomeManager.instance.subscribeDevices(deviceId, object : DeviceCallback {
            override fun onDeviceUpdated(deviceBean: DeviceBean) {
                // Puts the pushed bean into DeviceManager's room data and rebinds. The visible
                // list here is not reloaded.
                DeviceManager.replaceDeviceInRooms(deviceBean)
                dpAdapter.notifyDataSetChanged()
            }

            // Sets state to "0" or "1" on the bean DeviceManager finds by id. If there is no such
            // bean, the !! throws and the error is printed. The grid rebinds either way, and
            // onBind reads the state to pick the offline or online look.
            override fun onOnlineChanged(online: Boolean) {
                if (!online) {
                    try {
                        DeviceManager.findDeviceById(deviceId)!!.state = "0"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        DeviceManager.findDeviceById(deviceId)!!.state = "1"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                dpAdapter.notifyDataSetChanged()
            }

            override fun onIdsChanged(dpLists: List<Int>) {

            }
        }.also { deviceListeners[deviceId] = it })
    }

    // 监听房间更新
    private val roomListener: RoomCallback = object : RoomCallback {
        // Ignored while editMode is on, so a room push cannot rebuild the list during a drag or
        // selection. Only a push for this fragment's own roomId with a non-empty device list has
        // an effect. Any exception is logged through SdkLogger.
        override fun onRoomAdded(roomBean: RoomBean) {
            if (!editMode) {
                try {
                    if (roomBean.roomId == SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].roomId) {
                        Logger.logInfo("刷新房间列表:${roomBean.roomId}")
                        if (roomBean.deviceList?.list != null) {
                            // An empty incoming list returns here and leaves both the stored list
                            // and devices untouched.
                            if (roomBean.deviceList?.list != null && roomBean.deviceList?.list!!.size == 0) {
                                return
                            } else {
                                // Each stored device is replaced by the incoming bean with the
                                // same devId, so positions in the stored list keep their order. If
                                // several incoming beans match, the last one wins. Incoming
                                // devices with no stored match are not added here.
                                if (SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList!!.list!!.size != 0) {
                                    for (j in SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList!!.list!!.indices) {
                                        val bean = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList!!.list!![j]
                                        for (i in roomBean.deviceList!!.list!!.indices) {
                                            val tmp = roomBean.deviceList!!.list!![i]
                                            if (tmp.devId == bean.devId) {
                                                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![roomNum].deviceList!!.list!![j] =
                                                    roomBean.deviceList!!.list!![i]
                                            }
                                        }
                                    }
                                    // Reloads devices with the same first-copy-wins dedupe by
                                    // devId and group filter as mainInit.
                                    devices.clear()
                                    devices.addAll(DeviceManager.getRoomDevices(roomBean.roomId!!))
                                    val deviceList = ArrayList<DeviceBean>()
                                    for (item in devices) {
                                        var flag = false
                                        for (tmp in deviceList) {
                                            if (tmp.devId == item.devId) {
                                                flag = true
                                                break
                                            }
                                        }
                                        if (!flag) {
                                            if (item.isGroupValue != "1" ) {
                                                deviceList.add(item)
                                                Logger.logInfo("刷新房间列表:${roomBean.roomId}" + " 设备:${item.name}")
                                            }
                                        }
                                    }
                                    devices.clear()
                                    devices.addAll(deviceList)
                                    Logger.logInfo("刷新房间列表:${roomBean.roomId}" + " 数量:${devices.size}")
                                    // Here the homes are normalized after the list is rebuilt,
                                    // while RoomChangeEvent and PairingEvent normalize before
                                    // reading.
                                    HomeRepository.normalizeHomesInMemory()
                                    dpAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    SdkLogger.log("实时更新列表出错")
                }
            }
        }

        override fun onRoomUpdated(roomBean: RoomBean) {

        }

        override fun onRoomRemoved(roomBean: RoomBean) {

        }

        override fun onDeviceAdded(deviceBean: DeviceBean) {

        }

        override fun onDeviceUpdated(deviceBean: DeviceBean) {

        }

        override fun onDeviceRemoved(deviceBean: DeviceBean) {

        }

        override fun onGatewayUpdated(gatewayBean: GatewayBean) {

        }

        override fun onSyncStarted() {

        }

        override fun onSyncDone() {

        }
    }

    /**
     * Sends the given map to device() through sendDpsToDevice with a no-op callback. This path
     * never goes to a group.
     */
    fun plush(dps: HashMap<String, String>) {
        sendDpsToDevice(dps) { }
    }

    /**
     * Same as the one-argument overload, but passes the SDK's int result to iDevicePlushListener.
     */
    fun plush(dps: HashMap<String, String>, iDevicePlushListener: (Int) -> Unit) {
        sendDpsToDevice(dps, iDevicePlushListener)
    }

    /**
     * Sends the whole dp map. A device whose isGroupValue is "2" goes to the group, which needs
     * group() set beforehand, and any other device goes to itself. Every exception, such as a null
     * device or dpList, is swallowed, and the listener is then never called.
     */
    fun plushAll(iDevicePlushListener: (Int) -> Unit) {

        try {
            if (device()!!.isGroupValue != "2") {
                val dps: HashMap<String, String> = device()!!.dpList!!
                sendDpsToDevice(dps, iDevicePlushListener)
            } else {
                val dps: HashMap<String, String> = group()!!.dpList!!
                sendDpsToGroup(dps, iDevicePlushListener)
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Same choice as the overload above, but without the try, so a null device(), group() or
     * dpList throws to the caller.
     */
    fun plushAll () {
        if (device()!!.isGroupValue != "2") {
            val dps: HashMap<String, String> = device()!!.dpList!!
            sendDpsToDevice(dps) { }
        } else {
            val dps: HashMap<String, String> = group()!!.dpList!!
            sendDpsToGroup(dps) { }
        }
    }

    /**
     * Clears the SDK device cache exactly where sendDpsToDevice used sendCommand: in mode 1, on
     * channel 2, and on channel 1 off LAN. Channel 0, and channel 1 on LAN, do nothing.
     */
    fun plushStop() {
        if (SmartApp.numData.homeBeanNumberMode == 1) {
            SmartHomeManager.instance.deviceApi.clearDeviceCache()
            return
        }
        var way = 0
        if (SmartApp.appData.parameter["communication"] != null) {
            way = SmartApp.appData.parameter["communication"]!!.toInt()
        }

        // The parameter is read the same way as in the send helpers, so a missing "communication"
        // entry counts as 0 and clears nothing.
        if (way == 2) {
            SmartHomeManager.instance.deviceApi.clearDeviceCache()
        }
        if (way == 1) {
            if (!NetworkState.isLan) {
                SmartHomeManager.instance.deviceApi.clearDeviceCache()
            }
        }
    }
}
