/*
 * Edits a scene-panel button command made of two action lists, a short list and a long list, and
 * returns it as JSON when saved. The incoming JSON is parsed into one ScenePanelDpBean, and every
 * list row, header, dialog callback and the save button read and write that bean directly. The
 * mode field picks which list is live: it decides the visible RecyclerView, the adapter to
 * refresh, the dialogs shown and the list that add, delete and dialog results touch. Attribute and
 * linkage lookups run through LoadingHelper and remember the row in selectedIndex. Their result
 * goes to the row that last started a lookup, in the list of whichever mode is current when the
 * user picks.
 */
package com.ralvanix.smartruixin.screen.operation.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.adapter.DpAdapter
import com.github.florent37.viewanimator.AnimationListener
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.attribute.AttributeTable
import app.data.DeviceManager
import app.data.HomeRepository
import app.alraro.FloatTip
import app.network.ResultObserver
import com.universal.adapter.UniversalAdapter
import com.universal.adapter.UniversalViewHolder
import app.smarthome.sdk.SmartHomeManager
import app.alraro.LoadingHelper
import app.ui.TimeFormatter
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smarthome.bean.ScenePanelDpBean
import com.ralvanix.smarthome.bean.ScenePanelDpChildBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SceneManualCreateScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.SelectAttributeDialogScreen
import com.ralvanix.smartruixin.dialog.SelectController2DialogScreen
import com.ralvanix.smartruixin.dialog.SelectControllerDialogScreen
import com.ralvanix.smartruixin.dialog.SelectLinkageRunDialogScreen
import com.ralvanix.smartruixin.dialog.TimerSecondSelectDialogScreen
import com.google.gson.Gson
import com.prohua.roundlayout.RoundAngleFrameLayout

/**
 * Built with a panel number and the existing command JSON; the number is written into the bean
 * only at save time, and cmdListener receives the serialized bean.
 */
@ScreenStyle(blackFont = true)
class SceneManualCreateScreen(
    private var num: String,
    private var cmd: String,
    private var cmdListener: SceneCmdCallback
) : BaseScreenKt<SceneManualCreateScreenLayoutBinding>() {

    /**
     * 0 works on shortCmd with recyclerView and dpAdapter; 1 works on longCmd with recyclerView2
     * and dpAdapter2. Only the fallback in mainInit and the two tab listeners change it.
     */
    private var mode = 0
    /**
     * Replaced once in mainInit and afterwards only mutated in place; the shortCmd and longCmd
     * lists handed to the adapters are never reassigned here, so add and removeAt stay visible to
     * them.
     */
    private var scenePanelDpBean = ScenePanelDpBean()
    /**
     * Created in mainInit after the bean exists, so addCommand never notifies it and its callers
     * refresh the adapter themselves.
     */
    private lateinit var dpAdapter: DpAdapter
    private lateinit var dpAdapter2: DpAdapter
    /**
     * Row position saved before an attribute or linkage lookup starts; the result listeners index
     * the current mode's list with it. Example: editing the second short row sets it to 1, so the
     * picked attributes land in shortCmd[1].
     */
    private var selectedIndex = 0

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        val b = here

        // 初始化指令
        try {
            // A malformed command string makes Gson throw, which falls into the catch and builds a
            // default command instead.
            scenePanelDpBean = Gson().fromJson(cmd, ScenePanelDpBean::class.java)
        } catch (e: Exception) {
            // Fallback: one blank short action is added under mode 0, then mode is flipped to 1 so
            // the same addCommand adds the preset long action, and mode is set back to 0 so the
            // screen opens on the short list. Without the temporary switch both calls would target
            // shortCmd.
            scenePanelDpBean = ScenePanelDpBean()
            addCommand()
            mode = 1
            addCommand()
            mode = 0
        }

        // 关闭按钮
        b.addImage.setOnClickListener { closeEx() }

        // 保存按钮
        b.backImage.setOnClickListener {
            // Every save stamps the home, room and device ids of the currently selected device;
            // the !! operators throw if no device is selected or an id is null, and then nothing
            // reaches the listener.
            scenePanelDpBean.homeId = DeviceManager.getSelectedDevice()!!.homeId!!
            scenePanelDpBean.roomId = DeviceManager.getSelectedDevice()!!.roomId!!
            scenePanelDpBean.devId = DeviceManager.getSelectedDevice()!!.devId!!
            scenePanelDpBean.number = num
            // The whole bean, both lists and the delay included, is returned as one JSON string
            // before the screen closes.
            cmdListener.onCmdCreated(Gson().toJson(scenePanelDpBean))
            closeEx()
        }

        // ---- 初始化第一个列表（短按指令）----
        dpAdapter = DpAdapter.newLine(context, scenePanelDpBean.shortCmd, R.layout.device_layout,
            R.layout.group_control_item_control2_header, 0)
        // Both lists bind their header through bindTabs, so tab styling and the delay readout
        // follow the shared mode and timeYan.
        dpAdapter.setOnBind(UniversalAdapter.OnBindListener { universalViewHolder, _ -> bindTabs(universalViewHolder) })
        dpAdapter.setOnItemBind { universalViewHolder, position ->
            val child = scenePanelDpBean.shortCmd[position]
            // Rows read their data by position from the live list, so after an add or removeAt
            // plus notifyDataSetChanged each row rebinds to its new element.
            bindItem(universalViewHolder, position, child)
        }

        b.recyclerView.layoutManager = LinearLayoutManager(_dpInitCore)
        b.recyclerView.adapter = dpAdapter

        // ---- 初始化第二个列表（1 条指令，长按）----
        dpAdapter2 = DpAdapter.newLine(context, scenePanelDpBean.longCmd, R.layout.device_layout,
            R.layout.group_control_item_control2_header, 0)
        dpAdapter2.setOnBind(UniversalAdapter.OnBindListener { universalViewHolder, _ -> bindTabs(universalViewHolder) })
        // Same binding as the short list; bindItem tells the two lists apart only through mode,
        // not through which adapter called it.
        dpAdapter2.setOnItemBind { universalViewHolder, position ->
            val child = scenePanelDpBean.longCmd[position]
            bindItem(universalViewHolder, position, child)
        }

        b.recyclerView2.layoutManager = LinearLayoutManager(_dpInitCore)
        b.recyclerView2.adapter = dpAdapter2

        // 添加按钮触摸
        b.headerLayout.setOnTouchListener(ItemTouchListener(b, this));
    }

    /**
     * Binds the shared list header: the two mode tabs, their click handlers and the delay timer.
     * It runs for both adapters, so tab colours and the timer's visibility are recomputed from
     * mode on every header rebind, which is how the tab listeners' notifyDataSetChanged calls
     * restyle the headers.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTabs(
        universalViewHolder: UniversalViewHolder
    ) {
        val b = here

        val background = universalViewHolder.getView(R.id.background) as RoundAngleFrameLayout
        val deviceType = universalViewHolder.getView(R.id.first_list) as TextView
        val linkageType = universalViewHolder.getView(R.id.second_list) as TextView
        val tab1 = universalViewHolder.getView(R.id.tab1) as LinearLayout
        val tab2 = universalViewHolder.getView(R.id.tab2) as LinearLayout
        val timerAnim = universalViewHolder.getView(R.id.timer_anim) as TextView

        // 按当前模式切换标签样式
        if (mode == 0) {
            // Mode 0 highlights the first tab and shows the delay panel; the delay belongs to the
            // short list only, so mode 1 hides it.
            tab1.setBackgroundColor(Color.parseColor("#FFFFFF"))
            tab2.setBackgroundColor(Color.parseColor("#cccccc"))
            deviceType.setTextColor(Color.parseColor("#1C1D1C"))
            linkageType.setTextColor(Color.parseColor("#ffffff"))
            background.visibility = View.VISIBLE
        } else {
            tab1.setBackgroundColor(Color.parseColor("#cccccc"))
            deviceType.setTextColor(Color.parseColor("#ffffff"))
            tab2.setBackgroundColor(Color.parseColor("#FFFFFF"))
            linkageType.setTextColor(Color.parseColor("#1C1D1C"))
            background.visibility = View.GONE
        }

        val tab1Change = universalViewHolder.getView(R.id.tab1)
        // The handlers get the binding and this screen so they can switch mode, swap the
        // RecyclerViews and refresh both adapters.
        tab1Change.setOnClickListener(DeviceModeTabListener(b, tab1, tab2, deviceType, linkageType, this, universalViewHolder))

        val tab2Change = universalViewHolder.getView(R.id.tab2)
        tab2Change.setOnClickListener(LinkageModeTabListener(b, tab1, deviceType, tab2, linkageType, this, universalViewHolder))

        // 设置延时时间显示
        if (scenePanelDpBean.timeYan == "") {
            // An empty delay is shown as zero and written back as "0", so later toLong calls and a
            // save without touching the timer see a number.
            timerAnim.text = "00:00:00"
            scenePanelDpBean.timeYan = "0"
        } else {
            // timeYan holds milliseconds; TimerClickListener writes it from hours, minutes and
            // seconds.
            timerAnim.text = TimeFormatter.format(scenePanelDpBean.timeYan.toLong())
        }

        background.setOnClickListener(TimerClickListener(timerAnim, this, universalViewHolder))
    }

    /**
     * Binds one action row of either list. typeParam decides which controls are visible, and every
     * click handler closes over this row's child and position i, editing the child in place.
     * Because it runs on every rebind, it also rewrites data: it clears FFF values on
     * single-control rows and fills default dpList values for the current mode.
     */
    @SuppressLint("SetTextI18n")
    private fun bindItem(universalViewHolder: UniversalViewHolder, i: Int, child: ScenePanelDpChildBean) {
        val background = universalViewHolder.getView(R.id.kongLin) as RelativeLayout
        val control1Layout = universalViewHolder.getView(R.id.oneParamLin) as LinearLayout
        val control2Layout = universalViewHolder.getView(R.id.allActionLin) as LinearLayout
        val linkageLayout = universalViewHolder.getView(R.id.changActionLin) as LinearLayout
        val controllerStandard = universalViewHolder.getView(R.id.devTypeLine) as View
        val controller = universalViewHolder.getView(R.id.devTypeLin) as RelativeLayout
        val control1 = universalViewHolder.getView(R.id.controllerLin) as RelativeLayout
        val control2 = universalViewHolder.getView(R.id.devSelectLin) as RelativeLayout
        val dpType = universalViewHolder.getView(R.id.kongTv) as TextView
        val deviceValue = universalViewHolder.getView(R.id.devTypeTv) as TextView
        val control2Value = universalViewHolder.getView(R.id.controllerTv) as TextView
        val controllerValue = universalViewHolder.getView(R.id.actionTv) as TextView
        val linkageValue = universalViewHolder.getView(R.id.changActionTv) as TextView
        val controlValue2 = universalViewHolder.getView(R.id.allActionTv) as TextView
        val controlValue1 = universalViewHolder.getView(R.id.devSelectTv) as TextView
        val dpIndex = universalViewHolder.getView(R.id.numTv) as TextView
        val control1Value = universalViewHolder.getView(R.id.itemBgLin) as ConstraintLayout
        val actionEdit = universalViewHolder.getView(R.id.actionTouchLin) as RelativeLayout
        val deviceDelete = universalViewHolder.getView(R.id.delTouchLin) as RelativeLayout

        controlValue2.text = "编辑"
        // Rows are numbered from 1 for display.
        dpIndex.text = "${i + 1}"

        // The status text reflects only the attribute selections in dpBeans, not dpList.
        if (child.dpBeans.size == 0)
            controllerValue.text = "未设置"
        else
            controllerValue.text = "已设置"

        // 根据 typeParam 切换显示内容
        if (child.typeParam == "0") { // 群控
            // typeParam "0" is group control, "1" single control and anything else a scene action;
            // group rows show the device type picker and the group parameter panel, single rows
            // the room and device pickers, scene rows only the linkage picker.
            dpType.text = "群控"
            control1Layout.visibility = View.GONE
            control2Layout.visibility = View.VISIBLE
            controllerStandard.visibility = View.VISIBLE
            controller.visibility = View.VISIBLE
            linkageLayout.visibility = View.GONE
        } else if (child.typeParam == "1") { // 单控
            dpType.text = "单控"
            control1Layout.visibility = View.VISIBLE
            control2Layout.visibility = View.GONE
            controllerStandard.visibility = View.GONE
            controller.visibility = View.GONE
            linkageLayout.visibility = View.GONE

            // FFF for a device type or room is cleared on a single-control row; addCommand uses
            // FFF as the room id it labels 全屋. The change is made on the bean itself, so it is
            // kept when the command is saved.
            if (child.devTypeParam == "FFF") {
                child.devTypeParam = ""
                child.devTypeName = "未选择"
            }
            if (child.roomIdParam == "FFF") {
                child.roomIdParam = ""
                child.roomName = "未选择"
            }
        } else { // 场景
            dpType.text = "场景"
            control1Layout.visibility = View.GONE
            control2Layout.visibility = View.GONE
            controllerStandard.visibility = View.GONE
            controller.visibility = View.GONE
            linkageLayout.visibility = View.VISIBLE
        }

        // 点击切换控制类型
        background.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                // The two modes use different type pickers; in mode 1 the callback styles any
                // result other than "0" as single control.
                if (mode == 0) {
                    (DialogScreen.prepare(SelectController2DialogScreen::class.java) as SelectController2DialogScreen)
                        .setOpenDoing(object :SelectController2DialogScreen.OpenDoingListener2{
                            override fun onSelect(type: Int) {
                                // The visibility set below is redone by the notifyDataSetChanged
                                // calls at the end, which rebind this row through the typeParam
                                // branch in bindItem; that branch decides what finally shows.
                                child.typeParam = type.toString()
                                if (child.typeParam == "0") { // 群控
                                    dpType.text = "群控"
                                    control1Layout.visibility = View.GONE
                                    control2Layout.visibility = View.VISIBLE
                                    controllerStandard.visibility = View.VISIBLE
                                    controller.visibility = View.VISIBLE
                                    linkageLayout.visibility = View.GONE
                                } else if (child.typeParam == "1") { // 单控
                                    dpType.text = "单控"
                                    control1Layout.visibility = View.VISIBLE
                                    control2Layout.visibility = View.GONE
                                    controllerStandard.visibility = View.VISIBLE
                                    controller.visibility = View.VISIBLE
                                    linkageLayout.visibility = View.GONE
                                } else { // 场景
                                    dpType.text = "场景"
                                    control1Layout.visibility = View.GONE
                                    control2Layout.visibility = View.GONE
                                    controllerStandard.visibility = View.GONE
                                    controller.visibility = View.GONE
                                    linkageLayout.visibility = View.VISIBLE
                                }

                                // 重置已选内容
                                child.devTypeParam = ""
                                child.devTypeName = "未选择"

                                child.roomIdParam = ""
                                child.roomName = "未选择"

                                child.linkageIdParam = ""
                                child.linkageName = "未选择"

                                child.devIdList.clear()

                                child.dpList.clear()
                                child.dpBeans.clear()

                                // Both adapters are refreshed because bindItem distinguishes the
                                // lists only by mode.
                                dpAdapter.notifyDataSetChanged()
                                dpAdapter2.notifyDataSetChanged()
                            }

                        })
                        .open(fragmentManager)
                } else if (mode == 1) {
                    (DialogScreen.prepare(SelectControllerDialogScreen::class.java) as SelectControllerDialogScreen)
                        .setOpenDoing(object :SelectControllerDialogScreen.OpenDoingListener{
                            override fun onSelect(type: Int) {
                                child.typeParam = type.toString()
                                if (child.typeParam == "0") { // 群控
                                    dpType.text = "群控"
                                    control1Layout.visibility = View.GONE
                                    control2Layout.visibility = View.VISIBLE
                                    controllerStandard.visibility = View.VISIBLE
                                    controller.visibility = View.VISIBLE
                                    linkageLayout.visibility = View.GONE
                                } else { // 单控
                                    dpType.text = "单控"
                                    control1Layout.visibility = View.VISIBLE
                                    control2Layout.visibility = View.GONE
                                    controllerStandard.visibility = View.VISIBLE
                                    controller.visibility = View.VISIBLE
                                    linkageLayout.visibility = View.GONE
                                }

                                // 重置已选内容
                                child.devTypeParam = ""
                                child.devTypeName = "未选择"

                                child.roomIdParam = ""
                                child.roomName = "未选择"

                                child.linkageIdParam = ""
                                child.linkageName = "未选择"

                                child.devIdList.clear()

                                child.dpList.clear()
                                child.dpBeans.clear()

                                dpAdapter.notifyDataSetChanged()
                                dpAdapter2.notifyDataSetChanged()
                            }

                        })
                        .open(fragmentManager)
                }
            }
        })

        // 设备类型
        deviceValue.text = child.devTypeName
        // The flag tells the type picker whether this is a group row. Only the bean and the label
        // are updated on a pick; no adapter refresh follows.
        controller.setOnClickListener {
            SceneSelectDeviceTypeScreen(child.typeParam == "0", object : SceneSelectDeviceTypeScreen.DeviceTypeInterface {
                override fun onDeviceSelected(type: CategoryDeviceBean) {
                    child.devTypeParam = type.deviceType!!
                    child.devTypeName = type.name!!
                    deviceValue.text = type.name
                }
            }).open(fragmentManager)
        }

        // 选择房间
        control2Value.text = child.roomName
        // The device picker and the linkage lookup both depend on the roomIdParam that
        // RoomClickListener sets here.
        control1.setOnClickListener(RoomClickListener(this, child, control2Value))

        // The label reflects only whether any device ids are stored, not which ones.
        if (child.devIdList.size > 0)
            controlValue1.text = "已选择"
        else
            controlValue1.text = "未选择"

        // 选择设备
        control2.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                afterHorAnim = true
                open(SceneSelectDeviceSettingScreen(child.roomIdParam, child.devIdList, object : SceneSelectDeviceSettingScreen.DeviceSelectListener {
                        @SuppressLint("SetTextI18n")
                        override fun onDeviceSelected(devices: List<String>, types: List<String>) {
                            // Looks up the first chosen id among all known devices in this row's
                            // room to learn its type and group status. If several match the last
                            // wins; if none does, devTypeParam stays as it was and the check below
                            // runs on an empty DeviceBean. devices[0] needs the picker to return
                            // at least one id.
                            var isGroup = DeviceBean()
                            DeviceManager.getAllDevices().forEach { deviceBean ->
                                if (deviceBean.roomId == child.roomIdParam && deviceBean.devId == devices[0]) {
                                    child.devTypeParam = deviceBean.type!!
                                    isGroup = deviceBean
                                }
                            }

                            // A device whose isGroupValue is "2" marks the action as a group with
                            // that device's groupId; otherwise isGroup is "0" and groupId is left
                            // untouched.
                            if (isGroup.isGroupValue == "2") {
                                child.isGroup = "1"
                                child.groupId = isGroup.groupId!!
                            } else {
                                child.isGroup = "0"
                            }

                            // The stored lists are new copies of what the picker returned.
                            child.devIdList = devices.toMutableList()
                            child.typeList = types.toMutableList()
                            controlValue1.text = "已选择"
                        }
                    }))
            }
        })

        // 选择联动场景
        linkageValue.text = child.linkageName
        linkageLayout.setOnClickListener {
            // Linkages are fetched per room, so a room must be chosen first.
            if (child.roomIdParam == "") {
                FloatTip.getInstance().showInfo("请选择控制范围")
                return@setOnClickListener
            }

            // Remembered so the linkage result can find this row once the lookup finishes.
            selectedIndex = i
            fetchLinkages(child.roomIdParam, child.linkageIdParam)
        }

        // 动作编辑
        actionEdit.setOnClickListener {
            // Both editors need the device type to know which attributes or parameters exist.
            if (child.devTypeParam == "") {
                FloatTip.getInstance().showInfo("请选择设备类型")
                return@setOnClickListener
            }

            selectedIndex = i
            if (mode == 0) {
                // Passes the current dpBeans so the attribute dialog receives the row's earlier
                // selections.
                fetchAttributes(child.devTypeParam, child.dpBeans)
            } else {
                // Long actions edit plain string values in dpList; the result replaces the list
                // with a copy and refreshes both adapters.
                open(SceneLongParamBaseEditScreen(child.devTypeParam, child.dpList, object : SceneLongParamBaseEditScreen.SceneParamListener{
                    override fun onParamSelected(dpList: List<String>) {
                        child.dpList = dpList.toMutableList()
                        dpAdapter.notifyDataSetChanged()
                        dpAdapter2.notifyDataSetChanged()
                    }
                }))
            }
        }

        // 删除
        deviceDelete.setOnClickListener (object: View.OnClickListener {
            override fun onClick(p0: View?) {
                if (mode == 0) {
                    // Each list keeps at least one action, so deleting the last remaining row is
                    // refused.
                    if (scenePanelDpBean.shortCmd.size == 1) {
                        FloatTip.getInstance().showInfo("至少保留一个动作")
                        return
                    }

                    // i is the position captured when this row was bound; the notify right after
                    // rebinds every row, so later deletes use fresh positions.
                    scenePanelDpBean.shortCmd.removeAt(i)
                    dpAdapter.notifyDataSetChanged()
                } else {
                    if (scenePanelDpBean.longCmd.size == 1) {
                        FloatTip.getInstance().showInfo("至少保留一个动作")
                        return
                    }

                    scenePanelDpBean.longCmd.removeAt(i)
                    dpAdapter2.notifyDataSetChanged()
                }
            }
        })

        // 填充默认参数
        if (mode == 0 && child.dpList.size < 7 && child.devTypeParam == "2002") {
            // Defaults run on every bind and rewrite dpList whenever it is too short for the
            // current mode. Example: a short row of type 2002 with fewer than 7 values becomes [1,
            // 50, 50, 50, 50, 50, 50]; another short row with fewer than 4 becomes [1, 50, 50,
            // 50]; a long row without exactly 2 values becomes [5, 0]. A short row of another type
            // with 4 or more values keeps them.
            child.dpList.clear()
            child.dpList.add("1")
            child.dpList.add("50")
            child.dpList.add("50")
            child.dpList.add("50")
            child.dpList.add("50")
            child.dpList.add("50")
            child.dpList.add("50")
        } else if (mode == 0 && child.dpList.size < 4) {
            child.dpList.clear()
            child.dpList.add("1")
            child.dpList.add("50")
            child.dpList.add("50")
            child.dpList.add("50")
        } else if (mode == 1 && child.dpList.size != 2) {
            child.dpList.clear()
            child.dpList.add("5")
            child.dpList.add("0")
        }

        // Long rows always show the set status; the step above has just made sure their dpList
        // holds exactly two values.
        if (mode == 1) {
            controlValue2.text = "已设置"
        }

        // 群控参数编辑
        control2Layout.setOnClickListener {
            // In mode 0 a device type of FFF opens the plain value editor on dpList; any other
            // type goes to the attribute lookup with the row's current dpBeans.
            if (mode == 0) {
                if (child.devTypeParam == "FFF") {
                    open(SceneParamBaseEditScreen(child.devTypeParam, child.dpList, object : SceneParamBaseEditScreen.SceneParamListener{
                        override fun apply(dps: MutableList<String>) {
                            child.dpList = dps
                            dpAdapter.notifyDataSetChanged()
                            dpAdapter2.notifyDataSetChanged()
                        }
                    }))
                } else {
                    selectedIndex = i
                    fetchAttributes(child.devTypeParam, child.dpBeans)
                }
            } else {
                if (child.devTypeParam == "") {
                    FloatTip.getInstance().showInfo("请选择设备类型")
                    return@setOnClickListener
                }

                // Unlike the edit button, this path also sets the status label directly before the
                // rebind.
                open(SceneLongParamBaseEditScreen(child.devTypeParam, child.dpList, object : SceneLongParamBaseEditScreen.SceneParamListener{
                    override fun onParamSelected(dpList: List<String>) {
                        child.dpList = dpList.toMutableList()
                        controlValue2.text = "已设置"
                        dpAdapter.notifyDataSetChanged()
                        dpAdapter2.notifyDataSetChanged()
                    }
                }))
            }
        }
    }

    /**
     * Appends one action to the current mode's list, refusing with a tip once the short list holds
     * 3 or the long list holds 1. It never refreshes an adapter: mainInit calls it before the
     * adapters exist and ItemTouchListener notifies afterwards.
     */
    fun addCommand() {
        if (mode == 0) {
            // size > 2 lets the add through only while there are 0, 1 or 2 actions, so the cap is
            // 3.
            if (scenePanelDpBean.shortCmd.size > 2) {
                FloatTip.getInstance().showInfo("只支持控制3个动作")
                return
            }

            val child = ScenePanelDpChildBean()
            scenePanelDpBean.shortCmd.add(child)
        } else {
            if (scenePanelDpBean.longCmd.size > 0) {
                FloatTip.getInstance().showInfo("只支持控制1个动作")
                return
            }

            // A long action starts as group control over the room id FFF, labelled 全屋, for type
            // 2001 with values [5, 0], the same values the bind step enforces in mode 1.
            val child = ScenePanelDpChildBean()
            child.typeParam = "0"
            child.devTypeParam = "2001"
            child.devTypeName = "色温灯"
            child.roomIdParam = "FFF"
            child.roomName = "全屋"
            child.dpList = ArrayList()
            child.dpList.add("5")
            child.dpList.add("0")
            scenePanelDpBean.longCmd.add(child)
        }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * Fetches in the background behind a progress dialog. The result is posted back through
     * LoadingHelper.dismiss before any dialog opens.
     */
    fun fetchAttributes(type: String, attributeTablesSave: List<AttributeTable>) {
        LoadingHelper.show("获取相应动作属性中", _dpInitCore.window,
            AttributeFetchTask(type, attributeTablesSave))
    }

    /**
     * Runs when LoadingHelper starts it; type selects which attributes are requested, and
     * attributeTablesSave is carried through untouched to the dialog.
     */
    private inner class AttributeFetchTask(private val type: String, private val attributeTablesSave: List<AttributeTable>) :
        () -> Unit {
        override fun invoke() {
            SmartHomeManager.instance.commonApi.getSupportedDevices(type, AttributeCallback())
        }

        private inner class AttributeCallback : ResultObserver<BaseEn<ListBean<AttributeTable>>>() {
            /**
             * Every outcome closes the progress dialog and passes the code on; error is not read,
             * so outcomes are told apart by code alone.
             */
            override fun onResult(data: BaseEn<ListBean<AttributeTable>>?, error: Throwable?, code: Int) {
                LoadingHelper.dismiss(AttributeResultAction(code, data))
            }
        }

        private inner class AttributeResultAction(
            private val resultCode: Int,
            private val result: BaseEn<ListBean<AttributeTable>>?
        ) : () -> Unit {
            override fun invoke() {
                when (resultCode) {
                    // On 200 the response body is unwrapped with !!, so a success code with a
                    // missing list throws here.
                    200 -> (DialogScreen.prepare(SelectAttributeDialogScreen::class.java) as SelectAttributeDialogScreen)
                        .setAttrs(result!!.d!!.list!!, attributeTablesSave)
                        .setTouchListener(AttributeSelectListener())
                        .open(fragmentManager)

                    // 404 is shown as a network error; any other code gives a generic failure tip.
                    404 -> FloatTip.getInstance().showInfo("网络异常")
                    else -> FloatTip.getInstance().showInfo("获取失败")
                }
            }

            /**
             * Applies the chosen attributes to the row at selectedIndex in the list of the mode
             * current at selection time, replacing its dpBeans and refreshing that list's adapter.
             */
            inner class AttributeSelectListener : SelectAttributeDialogScreen.AttributeListener {
                override fun onAttributesChanged(attributeTables: MutableList<AttributeTable>) {
                    if (mode == 0) {
                        scenePanelDpBean.shortCmd[selectedIndex].dpBeans = attributeTables
                        dpAdapter.notifyDataSetChanged()
                    } else {
                        scenePanelDpBean.longCmd[selectedIndex].dpBeans = attributeTables
                        dpAdapter2.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Loads the linkages of the current home and the given room behind a progress dialog, then
     * opens the picker for the row at selectedIndex with the row's current linkageId.
     */
    fun fetchLinkages(roomId: String, linkageId: String) {
        LoadingHelper.show("获取相应场景中", _dpInitCore.window,
            LinkageFetchTask(roomId, linkageId))
    }

    private inner class LinkageFetchTask(private val roomId: String, private val linkageId: String) : () -> Unit {
        override fun invoke() {
            // The home comes from HomeRepository, not from the selected device used on save; !!
            // throws if it has no id.
            SmartHomeManager.instance.linkageApi
                .getLinkageList(HomeRepository.getCurrentHome().homeId!!, roomId,
                    LinkageCallback()
                )
        }

        private inner class LinkageCallback :
            ResultObserver<BaseEn<ListBean<LinkageBean>>>() {
            override fun onResult(data: BaseEn<ListBean<LinkageBean>>?, error: Throwable?, code: Int) {
                LoadingHelper.dismiss(LinkageResultAction(code, data))
            }
        }

        private inner class LinkageResultAction(
            private val resultCode: Int,
            private val result: BaseEn<ListBean<LinkageBean>>?
        ) : () -> Unit {
            override fun invoke() {
                when (resultCode) {
                    200 -> (DialogScreen.prepare(SelectLinkageRunDialogScreen::class.java) as SelectLinkageRunDialogScreen)
                        .setLinkageInterface(roomId, linkageId, result!!.d!!.list!!, LinkageSelectListener())
                        .open(fragmentManager)

                    404 -> FloatTip.getInstance().showInfo("网络异常")
                    else -> FloatTip.getInstance().showInfo("获取失败")
                }
            }

            /**
             * Only short actions take a linkage; a pick made while mode is 1 is dropped.
             */
            inner class LinkageSelectListener : SelectLinkageRunDialogScreen.LinkageInterface {
                override fun onLinkageSelected(linkageId: String, name: String) {
                    if (mode == 0) {
                        scenePanelDpBean.shortCmd[selectedIndex].linkageIdParam = linkageId
                        scenePanelDpBean.shortCmd[selectedIndex].linkageName = name
                        dpAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Switches to the short list: restyles the clicked header's tabs at once, sets mode 0, shows
     * recyclerView and hides recyclerView2. Both adapters are refreshed so every header and row
     * rebinds under the new mode, and both lists scroll back to the top.
     */
    private class DeviceModeTabListener(
        private val b: SceneManualCreateScreenLayoutBinding,
        private val tab1: LinearLayout,
        private val tab2: LinearLayout,
        private val deviceType: TextView,
        private val linkageType: TextView,
        private val screen: SceneManualCreateScreen,
        holder: UniversalViewHolder
    ) : View.OnClickListener {
        override fun onClick(p0: View?) {
            tab1.setBackgroundColor(Color.parseColor("#FFFFFF"))
            tab2.setBackgroundColor(Color.parseColor("#cccccc"))
            deviceType.setTextColor(Color.parseColor("#1C1D1C"))
            linkageType.setTextColor(Color.parseColor("#ffffff"))
            screen.mode = 0
            b.recyclerView.visibility = View.VISIBLE
            b.recyclerView2.visibility = View.GONE
            screen.dpAdapter.notifyDataSetChanged()
            screen.dpAdapter2.notifyDataSetChanged()
            b.recyclerView.scrollToPosition(0)
            b.recyclerView2.scrollToPosition(0)
        }
    }

    /**
     * Mirror of DeviceModeTabListener for the long list: mode 1 and recyclerView2 visible. The
     * rebind hides the header's delay panel and applies the long-action defaults to each row.
     */
    private class LinkageModeTabListener(
        private val b: SceneManualCreateScreenLayoutBinding,
        private val tab1: LinearLayout,
        private val deviceType: TextView,
        private val tab2: LinearLayout,
        private val linkageType: TextView,
        private val screen: SceneManualCreateScreen,
        holder: UniversalViewHolder
    ) : View.OnClickListener {
        override fun onClick(p0: View?) {
            tab1.setBackgroundColor(Color.parseColor("#cccccc"))
            deviceType.setTextColor(Color.parseColor("#ffffff"))
            tab2.setBackgroundColor(Color.parseColor("#FFFFFF"))
            linkageType.setTextColor(Color.parseColor("#1C1D1C"))
            screen.mode = 1
            b.recyclerView.visibility = View.GONE
            b.recyclerView2.visibility = View.VISIBLE
            screen.dpAdapter.notifyDataSetChanged()
            screen.dpAdapter2.notifyDataSetChanged()
            b.recyclerView.scrollToPosition(0)
            b.recyclerView2.scrollToPosition(0)
        }
    }

    /**
     * Opens the hour, minute and second picker on the current delay and writes the choice back
     * into timeYan as milliseconds.
     */
    private class TimerClickListener(
        private val timerAnim: TextView,
        private val screen: SceneManualCreateScreen,
        holder: UniversalViewHolder
    ) : View.OnClickListener {
        override fun onClick(p0: View?) {
            var timer = 0L
            if (screen.scenePanelDpBean.timeYan != "") {
                timer = screen.scenePanelDpBean.timeYan.toLong()
            }

            // Splits the stored milliseconds into whole hours, minutes and seconds. Example:
            // 3723000 gives hour 3723000 / 3600000 = 1, min (3723000 - 3600000) / 60000 = 2 and
            // second (3723000 - 120000 - 3600000) / 1000 = 3; leftover milliseconds are dropped.
            val hour = timer / 60 / 60 / 1000
            val min = (timer - hour * 60 * 60 * 1000) / 60 / 1000
            val second = (timer - 60 * min * 1000 - hour * 60 * 60 * 1000) / 1000
            (DialogScreen.prepare(TimerSecondSelectDialogScreen::class.java) as TimerSecondSelectDialogScreen)
                .setDefault(hour.toInt(), min.toInt(), second.toInt())
                .setButtonClickListener(object : TimerSecondSelectDialogScreen.SecondTimeSelectListener {

                    override fun onTimeSelected(dialog: DialogScreen<ViewBinding>, hour: Int, min: Int, second: Int) {
                        // The value is stored only after the picker's close animation stops, so
                        // the label changes once the dialog is gone.
                        dialog.closeEx(object : AnimationListener.Stop {
                            override fun onStop() {
                                // Converts back to milliseconds in Int arithmetic, so 1 h 2 min 3
                                // s gives 3723000, then stores it as a string.
                                screen.scenePanelDpBean.timeYan =
                                    (hour * 60 * 60 * 1000 + min * 60 * 1000 + second * 1000).toString()
                                timerAnim.text = TimeFormatter.format(screen.scenePanelDpBean.timeYan.toLong())
                            }
                        })
                    }
                }).open(screen.fragmentManager)
        }
    }

    /**
     * 房间选择
     */
    private class RoomClickListener(
        private val screen: SceneManualCreateScreen,
        private val child: ScenePanelDpChildBean,
        private val control2Value: TextView
    ) : View.OnClickListener {
        /**
         * The flag is true for every type except single control, and the row's current room id
         * goes to the picker.
         */
        override fun onClick(p0: View?) {
            SceneSelectRoomScreen(child.typeParam != "1", child.roomIdParam, RoomSelectListener())
                .open(screen.fragmentManager)
        }

        inner class RoomSelectListener : SceneSelectRoomScreen.RoomSelectListener {
            override fun onRoomSelected(roomBean: RoomBean) {
                // Only the bean and this label change; the device ids chosen for the previous room
                // are kept.
                child.roomIdParam = roomBean.roomId!!
                child.roomName = roomBean.name!!
                control2Value.text = child.roomName
            }
        }
    }

    /**
     * 添加动作监听
     */
    class ItemTouchListener(private val b: SceneManualCreateScreenLayoutBinding,
                            private val screen: SceneManualCreateScreen
    ) : View.OnTouchListener {

        /**
         * Returns true for every event so the view keeps receiving the gesture up to ACTION_UP;
         * any ACTION_UP adds an action, wherever the finger is lifted.
         */
        override fun onTouch(
            view: View,
            motionEvent: MotionEvent
        ): Boolean {

            when (motionEvent.action) {
                // Dims the button while pressed; UP and CANCEL restore it.
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f

                    // addCommand may refuse at its cap, in which case the refresh and scroll still
                    // run on the unchanged list.
                    screen.addCommand()
                    if (screen.mode == 0) {
                        screen.dpAdapter.notifyDataSetChanged()
                        // Targets the position equal to the list size, one past the last index.
                        b.recyclerView.smoothScrollToPosition(screen.scenePanelDpBean.shortCmd.size)
                    } else {
                        screen.dpAdapter2.notifyDataSetChanged()
                        b.recyclerView2.smoothScrollToPosition(screen.scenePanelDpBean.longCmd.size)
                    }
                }

                MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
            }
            return true
        }
    }

    /**
     * Receives the finished command as the JSON built from ScenePanelDpBean on save.
     */
    interface SceneCmdCallback {
        fun onCmdCreated(cmd: String)
    }
}
