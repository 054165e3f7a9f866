/*
 * Builds a new timed linkage, or edits an existing one, as a header row plus a list of device
 * actions. The header holds the name, the repeat type and the start time; each action holds a
 * device, its chosen attributes and a delay. When launched with OpenLinkageManualData, the screen
 * edits that LinkageBean and writes header changes straight into it; otherwise it keeps them in
 * the oneDoValue and startTimeValue fields. The adapter's header and item binders open dialog
 * screens that change linkageDpBeans and then refresh dpAdapter. The start icon calls saveLinkage
 * or createLinkage, which drop incomplete actions, serialize the rest with Gson, and on success
 * post CacheEvent and close the screen.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.LinkageDpBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.bean.OpenLinkageManualData
import com.ralvanix.smartruixin.databinding.LinkageTimerCreateScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.dialog.SelectAttributeDialogScreen
import com.ralvanix.smartruixin.dialog.SelectDeviceDialogScreen
import com.ralvanix.smartruixin.dialog.SelectRepeatDialogScreen
import com.ralvanix.smartruixin.dialog.TimerSecondSelectDialogScreen
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.main.LinkageScreen
import com.google.gson.Gson
import com.prohua.roundlayout.RoundAngleFrameLayout
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import app.ui.TimeFormatter
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import app.attribute.AttributeTable
import app.alraro.FloatTip
import app.data.DeviceManager
import app.data.HomeRepository
import app.data.RoomRepository
import app.model.event.CacheEvent
import app.alraro.LoadingHelper
import com.github.florent37.viewanimator.AnimationListener
import org.greenrobot.eventbus.EventBus

@ScreenStyle(blackFont = true)
class LinkageTimerCreateScreen : BaseScreenKt<LinkageTimerCreateScreenLayoutBinding>() {
    /**
     * The header views are reassigned each time the header row binds, so the dialog callbacks
     * below write to the most recently bound views; they are usable only after the first header
     * bind.
     */
    lateinit var linkageNameTv: TextView
    lateinit var oneDoTouch: RelativeLayout
    lateinit var timerTouch: RelativeLayout
    lateinit var linkageOneTv: TextView
    lateinit var timeTv: TextView
    lateinit var sceneNameTv: TextView
    lateinit var sceneIdLin: RoundAngleFrameLayout
    /**
     * A non-null value means edit mode. Header edits then go into this bean rather than into
     * oneDoValue or startTimeValue, and saveLinkage reads its roomId and linkageId.
     */
    var linkageBean: LinkageBean? = null
    /**
     * This is the backing list of dpAdapter, so every add, remove or field change must be followed
     * by notifyDataSetChanged for the rows to show it.
     */
    private var linkageDpBeans: MutableList<LinkageDpBean> = mutableListOf()
    /**
     * Set by an action row's attribute touch before loadDpAttributes runs; both that method and
     * its dialog callback read it to find the row to update.
     */
    private var selectedDpIndex: Int = 0
    /**
     * In create mode a random number from 0 to 999 is appended to this prefix; in edit mode it is
     * replaced by the bean's name.
     */
    private var linkageName: String = "场景 "
    /**
     * Repeat type used only in create mode, as "0", "1" or "2"; each value maps to one header
     * label.
     */
    private var oneDoValue: String = "0"
    /**
     * Start time used only in create mode, as milliseconds in a string; "0" means unset, and the
     * header then shows "-:-:-".
     */
    private var startTimeValue: String = "0"
    private lateinit var dpAdapter: DpAdapter

    /**
     * Appends a blank action with no device, and refuses once 30 items exist: with 30 items, size
     * > 29 holds, so a tip is shown and nothing is added. Callers must notify the adapter
     * themselves.
     */
    fun addEmptyDpItem() {
        if (linkageDpBeans.size > 29) {
            FloatTip.getInstance().showInfo("只支持控制30个设备")
            return
        }
        val linkageDpBean = LinkageDpBean()
        // A placeholder attribute is built but not attached to the new item
        val attributeTable = AttributeTable()
        attributeTable.name = "-"
        attributeTable.value = "-"
        linkageDpBeans.add(linkageDpBean)
    }


    /**
     * Chooses edit or create mode from launchOption, builds the adapter with its header and item
     * binders, and wires the add-action and delete touches.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        if (launchOption != null) {
            // The cast and the !! calls require launchOption to be OpenLinkageManualData carrying
            // a bean with a non-null name.
            linkageBean = (launchOption as OpenLinkageManualData).linkageBean!!
            linkageName = linkageBean!!.name!!
            here.delLinkageTouch.visibility = View.VISIBLE
            // The list is cleared before copying, so it holds only the bean's actions. The copied
            // entries are the same LinkageDpBean objects the bean holds, so row edits also change
            // them.
            linkageDpBeans.clear()
            if (linkageBean!!.linkageList != null && linkageBean!!.linkageList!!.list != null) {
                linkageDpBeans.addAll(linkageBean!!.linkageList!!.list!!)
            }
        } else {
            // Math.random() is in [0, 1), so no ranges from 0 to 999; with 42 the name becomes the
            // prefix followed by 42.
            val no: Int = (Math.random() * 1000).toInt()
            linkageName = "$linkageName$no"
            addEmptyDpItem()
        }
        here.iconEnd.setOnClickListener { closeEx() }
        // The same button saves in edit mode and creates otherwise.
        here.iconStart.setOnClickListener {
            if (linkageBean != null) {
                saveLinkage()
            } else {
                createLinkage()
            }
        }

        // The header layout is bound by setOnBind and each action row by setOnItemBind, both over
        // linkageDpBeans.
        dpAdapter = DpAdapter.newLine(context, linkageDpBeans, R.layout.linkage_manual_create_screen_layout, R.layout.linkage_manual_create_item_screen_layout, 0).apply {
            setOnBind { holder, position ->
                linkageNameTv = holder.getView(R.id.linkage_name_tv) as TextView
                oneDoTouch = holder.getView(R.id.one_do_touch_layout) as RelativeLayout
                timerTouch = holder.getView(R.id.timer_touch_layout) as RelativeLayout
                linkageOneTv = holder.getView(R.id.linkage_one_tv) as TextView
                timeTv = holder.getView(R.id.time_tv) as TextView
                sceneNameTv = holder.getView(R.id.scene_name_tv) as TextView
                sceneIdLin = holder.getView(R.id.scene_id_layout) as RoundAngleFrameLayout
                // The name is re-applied on every header bind, so a rename survives later
                // notifyDataSetChanged calls.
                linkageNameTv.text = linkageName
                // The linkage id row exists only for a saved linkage, so it is hidden in create
                // mode.
                if (linkageBean == null) {
                    sceneIdLin.visibility = View.GONE
                } else {
                    sceneIdLin.visibility = View.VISIBLE
                    sceneNameTv.text = linkageBean!!.linkageId
                }
                if (linkageBean != null) {
                    // In edit mode, linkageStartTime is a millisecond string that is parsed to
                    // Long and formatted; null shows the unset placeholder.
                    if (linkageBean!!.linkageStartTime != null) {
                        timeTv.text = TimeFormatter.formatTime(linkageBean!!.linkageStartTime!!.toLong())
                    } else {
                        timeTv.text = "-:-:-"
                    }
                    // Edit mode matches on the leading character only, so "1" and "10" get the
                    // same label; any other prefix leaves the label as it was.
                    if (linkageBean!!.oneDo != null) {
                        if (linkageBean!!.oneDo!!.startsWith("0")) {
                            linkageOneTv.text = "不执行"
                        } else if (linkageBean!!.oneDo!!.startsWith("1")) {
                            linkageOneTv.text = "每天"
                        } else if (linkageBean!!.oneDo!!.startsWith("2")) {
                            linkageOneTv.text = "执行一次"
                        }
                    }
                } else {
                    if (startTimeValue != "0") {
                        timeTv.text = TimeFormatter.formatTime(startTimeValue.toLong())
                    } else {
                        timeTv.text = "-:-:-"
                    }
                    // Create mode matches oneDoValue exactly against "0", "1" and "2"; the field
                    // starts as "0", so a fresh screen shows the first label.
                    when (oneDoValue) {
                        "0" -> {
                            linkageOneTv.text = "不执行"
                        }

                        "1" -> {
                            linkageOneTv.text = "每天"
                        }

                        "2" -> {
                            linkageOneTv.text = "执行一次"
                        }
                    }
                }


                // The repeat dialog returns an Int type, which is stored as a string in the bean
                // or in oneDoValue. The label is set directly instead of rebinding the header.
                oneDoTouch.setOnClickListener {
                    (DialogScreen.prepare(SelectRepeatDialogScreen::class.java) as SelectRepeatDialogScreen)
                        .setRepeatListener(object : SelectRepeatDialogScreen.RepeatListener {
                            override fun onRepeatSelected(repeatType: Int) {
                                if (linkageBean != null) {
                                    linkageBean!!.oneDo = repeatType.toString()
                                    if (linkageBean!!.oneDo!!.startsWith("0")) {
                                        linkageOneTv.text = "不执行"
                                    } else if (linkageBean!!.oneDo!!.startsWith("1")) {
                                        linkageOneTv.text = "每天"
                                    } else if (linkageBean!!.oneDo!!.startsWith("2")) {
                                        linkageOneTv.text = "执行一次"
                                    }
                                } else {
                                    oneDoValue = repeatType.toString()
                                    when (oneDoValue) {
                                        "0" -> {
                                            linkageOneTv.text = "不执行"
                                        }

                                        "1" -> {
                                            linkageOneTv.text = "每天"
                                        }

                                        "2" -> {
                                            linkageOneTv.text = "执行一次"
                                        }
                                    }
                                }
                            }
                        })
                        .open(fragmentManager)
                }

                // Opens the hour and minute picker, preset from the current start time; if nothing
                // is set, startTime stays 0 and the picker opens at 0:00.
                timerTouch.setOnClickListener {
                    var startTime: Long = 0
                    if (linkageBean != null) {
                        if (linkageBean!!.linkageStartTime != null) {
                            startTime = linkageBean!!.linkageStartTime!!.toLong()
                        }
                    } else {
                        startTime = startTimeValue.toLong()
                    }

                    // Split the milliseconds into hours and minutes
                    val defHour = startTime / 60 / 60 / 1000
                    // For example, 30,600,000 ms gives defHour = 8 and defMinute = (30,600,000 −
                    // 28,800,000) / 60,000 = 30. Integer division drops any leftover seconds.
                    val defMinute = (startTime - defHour * 60 * 60 * 1000) / 60 / 1000
                    (DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen)
                        .setDefault(defHour.toInt(), defMinute.toInt())
                        .setButtonClickListener(object : TimerSelectDialogScreen.TimeSelectListener {
                            override fun onTimeSelected(
                                screen: DialogScreen<ViewBinding?>,
                                hour: Int,
                                minute: Int
                            ) {
                                // The value and label are updated only after the dialog's close
                                // animation stops.
                                screen.closeEx(object : AnimationListener.Stop {
                                    override fun onStop() {
                                        if (linkageBean != null) {
                                            // The picked time is stored as milliseconds; 8:30
                                            // becomes 8 × 3,600,000 + 30 × 60,000 = 30,600,000.
                                            linkageBean!!.linkageStartTime =
                                                (hour * 60 * 60 * 1000 + minute * 60 * 1000).toString()
                                            timeTv.text =
                                                TimeFormatter.formatTime(linkageBean!!.linkageStartTime!!.toLong())
                                        } else {
                                            startTimeValue =
                                                (hour * 60 * 60 * 1000 + minute * 60 * 1000).toString()
                                            timeTv.text =
                                                TimeFormatter.formatTime(startTimeValue.toLong())
                                        }
                                    }
                                })
                            }
                        })
                        .open(fragmentManager)
                }

                // The confirmed text replaces linkageName, which saveLinkage and createLinkage
                // send as the linkage name.
                holder.getView(R.id.name_touch_layout).setOnClickListener {
                    DpEditTextDialogScreen.create()
                        .setTitle("设置场景名称")
                        .addButton(
                            context,
                            "确定",
                            object : DpEditTextDialogScreen.OnTextConfirm {
                                override fun onConfirm(screen: DialogScreen<ViewBinding?>, text: String) {
                                    screen.closeEx(object : AnimationListener.Stop {
                                        override fun onStop() {
                                            linkageName = text
                                            linkageNameTv.text = linkageName
                                        }
                                    })

                                }
                            })
                        .open(fragmentManager)

                }
            }
        }.apply {
                // Binds one action row. The click lambdas capture position at bind time, so they
                // index linkageDpBeans by that position until the next rebind.
                setOnItemBind { holder, position ->
                    val deviceIcon = holder.getView(R.id.device_icon) as ImageView
                    val deviceNameTv = holder.getView(R.id.device_name_tv) as TextView
                    val roomNameTv = holder.getView(R.id.room_name_tv) as TextView
                    val dpNameTv = holder.getView(R.id.dp_name_tv) as TextView
                    val startTimeTv = holder.getView(R.id.time_tv) as TextView
                    val serialTv = holder.getView(R.id.serial_tv) as TextView
                    val deviceTouchLayout = holder.getView(R.id.device_touch_layout) as RelativeLayout
                    val dpTouchLayout = holder.getView(R.id.dp_touch_layout) as RelativeLayout
                    val timeTouchLayout = holder.getView(R.id.time_touch_layout) as RelativeLayout
                    val deleteTouchLayout = holder.getView(R.id.delete_touch_layout) as RelativeLayout

                    // The serial number shown is 1-based: position 0 shows 1.
                    serialTv.text = (position + 1).toString()
                    // A null devId marks a placeholder row, shown with no icon and unset texts.
                    if (linkageDpBeans[position].devId != null) {
                        val deviceBean: DeviceBean? = DeviceManager
                            .findDeviceById(linkageDpBeans[position].devId!!)
                        deviceIcon.visibility = View.VISIBLE
                        if (deviceBean != null) {
                            // A device whose devId equals its gatewayId is shown through its
                            // gatewayBean, with the room looked up by gatewayId; any other device
                            // uses its own icon, name and devId.
                            if (deviceBean.devId == deviceBean.gatewayId) {
                                val roomBean: RoomBean? = RoomRepository.findRoomByDeviceId(deviceBean.gatewayBean?.gatewayId!!)
                                ImageLoader.loadUrlImage(
                                    _dpInitCore,
                                    SmartHomeManager.instance.iconUrl(deviceBean.gatewayBean!!.iconUrl),
                                    deviceIcon
                                )
                                deviceNameTv.text = deviceBean.gatewayBean!!.name
                                if (roomBean != null) {
                                    roomNameTv.text = roomBean.name
                                }
                            } else {
                                val roomBean: RoomBean? = RoomRepository.findRoomByDeviceId(deviceBean.devId!!)
                                ImageLoader.loadUrlImage(
                                    _dpInitCore,
                                    SmartHomeManager.instance.iconUrl(deviceBean.iconUrl),
                                    deviceIcon
                                )
                                deviceNameTv.text = deviceBean.name
                                if (roomBean != null) {
                                    roomNameTv.text = roomBean.name
                                }
                            }
                            // The attribute cell only shows whether any attributes are chosen, not
                            // which ones.
                            if (linkageDpBeans[position].dpBeans.size == 0) {
                                dpNameTv.text = "未设置"
                            } else {
                                dpNameTv.text = "已设置"
                            }
                            // delayTime is a millisecond string; null or empty shows 00:00:00.
                            if (linkageDpBeans[position].delayTime != null && linkageDpBeans[position].delayTime != "") {
                                startTimeTv.text = TimeFormatter.formatTime(linkageDpBeans[position].delayTime!!.toLong())
                            } else {
                                startTimeTv.text = "00:00:00"
                            }
                        }
                    } else {
                        deviceNameTv.text = "未设置"
                        dpNameTv.text = "-"
                        startTimeTv.text = "00:00:00"
                        deviceIcon.visibility = View.GONE
                    }

                    // Attributes depend on the device type, so a device must be chosen first; the
                    // row index is stored for loadDpAttributes.
                    dpTouchLayout.setOnClickListener {
                        if (linkageDpBeans[position].devId == null) {
                            FloatTip.getInstance().showInfo("请先选择设备")
                            return@setOnClickListener
                        }
                        selectedDpIndex = position
                        loadDpAttributes(linkageDpBeans[position].dpBeans)
                    }

                    // Picking a device clears its chosen attributes, since they belonged to the
                    // previous device, then rebinds all rows.
                    deviceTouchLayout.setOnClickListener {
                        val dialogScreen: SelectDeviceDialogScreen = DialogScreen.prepare(SelectDeviceDialogScreen::class.java) as SelectDeviceDialogScreen
                        dialogScreen.setTouchListener(object : SelectDeviceDialogScreen.TouchListener {
                            override fun onSelect(deviceBean: DeviceBean) {
                                linkageDpBeans[position].devId = deviceBean.devId
                                linkageDpBeans[position].dpBeans.clear()
                                dpAdapter.notifyDataSetChanged()
                            }
                        }).open(fragmentManager)
                    }

                    // Opens the hour, minute and second picker, preset from this row's delay.
                    timeTouchLayout.setOnClickListener {
                        if (linkageDpBeans[position].devId == null) {
                            FloatTip.getInstance().showInfo("请先选择设备")
                            return@setOnClickListener
                        }
                        var startTime: Long = 0
                        if (linkageDpBeans[position].delayTime != null && linkageDpBeans[position].delayTime != "") {
                            startTime = linkageDpBeans[position].delayTime!!.toLong()
                        }

                        // Split the milliseconds into hours, minutes and seconds
                        val defHour = startTime / 60 / 60 / 1000
                        // For example, 3,723,000 ms gives defHour = 1, defMinute = (3,723,000 −
                        // 3,600,000) / 60,000 = 2 and defSec = (123,000 − 120,000) / 1000 = 3.
                        val defMinute = (startTime - defHour * 60 * 60 * 1000) / 60 / 1000
                        val defSec: Long = (startTime - defHour * 60 * 60 * 1000 - defMinute * 60 * 1000) / 1000
                        (DialogScreen.prepare(TimerSecondSelectDialogScreen::class.java) as TimerSecondSelectDialogScreen)
                            .setDefault(defHour.toInt(), defMinute.toInt(), defSec.toInt())
                            .setButtonClickListener(object : TimerSecondSelectDialogScreen.SecondTimeSelectListener {
                                override fun onTimeSelected(screen: DialogScreen<ViewBinding?>, hour: Int, minute: Int, second: Int) {
                                    screen.closeEx(object : AnimationListener.Stop {
                                        override fun onStop() {

                                            if (linkageDpBeans[position].devId == null) {
                                                FloatTip.getInstance().showInfo("请先选择设备")
                                            }
                                            // The delay is stored as milliseconds; 0 h 1 m 5 s
                                            // becomes 60,000 + 5,000 = 65,000.
                                            linkageDpBeans[position].delayTime = (hour * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000).toString()
                                            startTimeTv.text = TimeFormatter.formatTime(linkageDpBeans[position].delayTime!!.toLong())
                                        }
                                    })
                                }
                            })
                            .open(fragmentManager)
                    }

                    // At least one action row is always kept. After removeAt, notifyDataSetChanged
                    // rebinds every row, so the captured positions match the shifted list again.
                    deleteTouchLayout.setOnClickListener {
                        if (linkageDpBeans.size == 1) {
                            FloatTip.getInstance().showInfo("至少保留一个动作")
                            return@setOnClickListener
                        }
                        linkageDpBeans.removeAt(position)
                        dpAdapter.notifyDataSetChanged()
                    }
                }
            }

        here.recyclerView.layoutManager =
            LinearLayoutManager(_dpInitCore)
        here.recyclerView.adapter = dpAdapter

        // The header layout works as the add-action button: it dims on press and, on release,
        // appends a row, refreshes and scrolls toward the end. Returning true consumes every
        // event, so no click listener on this view would fire.
        here.headerLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }

                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    addEmptyDpItem()
                    dpAdapter.notifyDataSetChanged()
                    // The scroll target is the item count, which is past the last action's list
                    // index.
                    here.recyclerView.smoothScrollToPosition(linkageDpBeans.size)
                }

                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            true
        }

        // This touch is made visible only in edit mode, where deleteLinkage has the linkageBean it
        // requires.
        here.delLinkageTouch.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }

                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    deleteLinkage()
                }

                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            true
        }
    }

    /**
     * The screen opens with the horizontal animation.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim? {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * Fetches the attributes supported by the device type of the row at selectedDpIndex and opens
     * the attribute dialog with them plus the row's current selection. The returned list replaces
     * that row's dpBeans. If the device is no longer found, nothing is shown and no request is
     * made.
     */
    fun loadDpAttributes(attributeTablesSave: List<AttributeTable>) {
        val deviceBean: DeviceBean? = DeviceManager.findDeviceById(linkageDpBeans[selectedDpIndex].devId!!)
        if (deviceBean != null) {
            LoadingHelper.show("获取相应动作属性中", _dpInitCore.window) {
                SmartHomeManager.instance.commonApi.getSupportedDevices(deviceBean.type!!, object :
                    ResultObserver<BaseEn<ListBean<AttributeTable>>>() {
                    override fun onResult(en: BaseEn<ListBean<AttributeTable>>?, e: Throwable?, code: Int) {
                        // The loading indicator is dismissed before the result is handled. Code
                        // 200 opens the dialog, 404 shows the network tip, and any other code
                        // shows the failure tip.
                        LoadingHelper.dismiss {
                            when (code) {
                                200 -> {
                                    (DialogScreen.prepare(SelectAttributeDialogScreen::class.java) as SelectAttributeDialogScreen).setAttrs(
                                        en!!.d!!.list!!, attributeTablesSave
                                    ).setTouchListener(object :
                                        SelectAttributeDialogScreen.AttributeListener {
                                        override fun onAttributesChanged(
                                            attributeTables: MutableList<AttributeTable>
                                        ) {
                                            // The row is chosen by selectedDpIndex as it is when
                                            // the dialog returns, and the dialog's list object
                                            // becomes the row's dpBeans.
                                            linkageDpBeans[selectedDpIndex].dpBeans = attributeTables
                                            dpAdapter.notifyDataSetChanged()
                                        }
                                    }).open(fragmentManager)
                                }

                                404 -> {
                                    FloatTip.getInstance().showInfo("网络异常")
                                }

                                else -> {
                                    FloatTip.getInstance().showInfo("获取失败")
                                }
                            }
                        }
                    }
                })
            }
        }

    }

    /**
     * Deletes the saved linkage by current home id, the bean's roomId and its linkageId. On 200 it
     * posts CacheEvent so listeners can reload, then closes; any other code only shows a tip.
     */
    fun deleteLinkage() {
        LoadingHelper.show("删除场景中", _dpInitCore.window) {
            SmartHomeManager.instance.linkageApi
                .deleteLinkage(
                    HomeRepository.getCurrentHome().homeId!!,
                    linkageBean!!.roomId!!,
                    linkageBean!!.linkageId!!,
                    object : ResultObserver<BaseEn<Any>>() {
                        override fun onResult(en: BaseEn<Any>?, e: Throwable?, code: Int) {
                            LoadingHelper.dismiss {
                                when (code) {
                                    200 -> {
                                        FloatTip.getInstance().showSuccess("删除成功")
                                        EventBus.getDefault().post(CacheEvent())
                                        closeEx()
                                    }

                                    404 -> {
                                        FloatTip.getInstance().showInfo("网络异常")
                                    }

                                    else -> {
                                        FloatTip.getInstance().showInfo("获取失败")
                                    }
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Removes every action that lacks a device or has no attributes, using the iterator so removal
     * is safe while iterating. For example, with three rows where one has no attributes, two are
     * sent. If none remain, a tip is shown and a blank row is re-added so the list is never left
     * empty, and no request is made.
     */
    fun saveLinkage() {
        val iterator: MutableIterator<LinkageDpBean> = linkageDpBeans.iterator()
        while (iterator.hasNext()) {
            val linkageDpBean: LinkageDpBean = iterator.next()
            if (linkageDpBean.dpBeans.size == 0 || linkageDpBean.devId == null) {
                iterator.remove()
            }
        }
        dpAdapter.notifyDataSetChanged()
        if (linkageDpBeans.size == 0) {
            FloatTip.getInstance().showInfo("请添加有效的场景动作，至少一个")
            this.addEmptyDpItem()
            dpAdapter.notifyDataSetChanged()
            return
        }
        LoadingHelper.show(
            "保存场景动作中", _dpInitCore.window
        ) {
            val listBean = ListBean<LinkageDpBean>()
            // The live list is wrapped, not copied. Gson serializes it through the ListBean's
            // fields into the actions JSON argument.
            listBean.list = linkageDpBeans
            // Arguments are positional strings. Repeat type and start time come from the bean and
            // are sent as "0" when unset, as when creating; the remaining values are fixed.
            SmartHomeManager.instance.linkageApi
                .updateLinkage(
                    HomeRepository.getCurrentHome().homeId!!,
                    linkageBean!!.roomId!!,
                    linkageBean!!.linkageId!!,
                    linkageName,
                    "3000",
                    "",
                    linkageBean!!.oneDo ?: "0",
                    "0",
                    "0",
                    "",
                    "",
                    "",
                    linkageBean!!.linkageStartTime ?: "0",
                    "0",
                    "0",
                    "",
                    Gson().toJson(listBean),
                    object : ResultObserver<BaseEn<LinkageBean>>() {
                        override fun onResult(
                            en: BaseEn<LinkageBean>?,
                            e: Throwable?,
                            code: Int
                        ) {
                            LoadingHelper.dismiss {
                                when (code) {
                                    // CacheEvent is posted before closing, so listeners are
                                    // notified even as this screen goes away.
                                    200 -> {
                                        EventBus.getDefault().post(CacheEvent())
                                        closeEx()
                                        FloatTip.getInstance().showSuccess("保存成功")
                                    }

                                    404 -> {
                                        FloatTip.getInstance().showInfo("网络异常")
                                    }

                                    else -> {
                                        FloatTip.getInstance().showInfo("获取失败")
                                    }
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Filters actions exactly as saveLinkage does, then creates the linkage in
     * LinkageScreen.currentRoom. It sends oneDoValue and startTimeValue from the create-mode
     * fields. Compared with updateLinkage, the argument list has no linkage id and no empty string
     * after "3000"; the other fixed values match.
     */
    fun createLinkage() {
        val iterator: MutableIterator<LinkageDpBean> = linkageDpBeans.iterator()
        while (iterator.hasNext()) {
            val linkageDpBean: LinkageDpBean = iterator.next()
            if (linkageDpBean.dpBeans.size == 0 || linkageDpBean.devId == null) {
                iterator.remove()
            }
        }
        dpAdapter.notifyDataSetChanged()
        if (linkageDpBeans.size == 0) {
            FloatTip.getInstance().showInfo("请添加有效的场景动作，至少一个")
            this.addEmptyDpItem()
            dpAdapter.notifyDataSetChanged()
            return
        }
        LoadingHelper.show(
            "创建场景动作中", _dpInitCore.window
        ) {
            val listBean = ListBean<LinkageDpBean>()
            listBean.list = linkageDpBeans
            SmartHomeManager.instance.linkageApi
                .createLinkage(
                    HomeRepository.getCurrentHome().homeId!!,
                    LinkageScreen.currentRoom.roomId!!,
                    linkageName,
                    "3000",
                    oneDoValue,
                    "0",
                    "0",
                    "",
                    "",
                    "",
                    startTimeValue,
                    "0",
                    "0",
                    "",
                    Gson().toJson(listBean),
                    object : ResultObserver<BaseEn<LinkageBean>>() {
                        override fun onResult(
                            en: BaseEn<LinkageBean>?,
                            e: Throwable?,
                            code: Int
                        ) {
                            LoadingHelper.dismiss {
                                when (code) {
                                    // A 200 response refreshes listeners through CacheEvent and
                                    // closes the screen; a 404 or any other code keeps the screen
                                    // open with the filtered list shown.
                                    200 -> {
                                        EventBus.getDefault().post(CacheEvent())
                                        closeEx()
                                        FloatTip.getInstance().showSuccess("创建成功")
                                    }

                                    404 -> {
                                        FloatTip.getInstance().showInfo("网络异常")
                                    }

                                    else -> {
                                        FloatTip.getInstance().showInfo("获取失败")
                                    }
                                }
                            }
                        }
                    })
        }
    }
}
