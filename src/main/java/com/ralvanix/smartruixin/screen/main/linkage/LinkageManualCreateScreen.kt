package com.ralvanix.smartruixin.screen.main.linkage

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import app.ui.ImageLoader
import app.ui.TimeFormatter
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GatewayBean
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.LinkageDpBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import app.network.ResultObserver
import app.attribute.AttributeTable
import app.remote.api.CommonApi
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.bean.OpenLinkageManualData
import com.ralvanix.smartruixin.databinding.LinkageManualCreateScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.dialog.SelectAttributeDialogScreen
import com.ralvanix.smartruixin.dialog.SelectDeviceDialogScreen
import com.ralvanix.smartruixin.dialog.TimerSecondSelectDialogScreen
import app.model.event.CacheEvent
import com.ralvanix.smartruixin.loading.LoadingDialog
import app.data.DeviceManager
import app.data.HomeRepository
import app.data.RoomRepository
import com.ralvanix.smartruixin.screen.main.LinkageScreen
import app.alraro.FloatTip
import com.google.gson.Gson
import com.prohua.roundlayout.RoundAngleFrameLayout
import f.p.b.a
import f.p.b.c
import org.greenrobot.eventbus.EventBus

@ScreenStyle(blackFont = true)
class LinkageManualCreateScreen : BaseScreenKt<LinkageManualCreateScreenLayoutBinding>() {

    lateinit var linkageNameTv: TextView
    lateinit var sceneIdLin: RoundAngleFrameLayout
    lateinit var sceneNameTv: TextView
    var linkageDpBeans: MutableList<LinkageDpBean> = ArrayList()
    var linkageName: String = "场景 "
    lateinit var linkageBean: LinkageBean
    lateinit var dpAdapter: DpAdapter

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        val binding = getHere()

        if (launchOption != null) {
            // A non-null launch option means an existing scene is being edited. linkageBean is set
            // only here, and the isInitialized checks below use it to tell editing from creating.
            linkageBean = (launchOption as OpenLinkageManualData).linkageBean!!
            // The delete control is shown only in edit mode. This keeps deleteLinkage, which reads
            // linkageBean, from being reached while linkageBean is unset.
            binding.delLinkageTouch.visibility = View.VISIBLE
            linkageName = linkageBean.getName()!!
            linkageDpBeans.clear()
            if (linkageBean.getLinkageList() != null && linkageBean.getLinkageList()!!.list != null) {
                // addAll copies the references, so edits to these rows also change the
                // LinkageDpBean objects held in linkageBean's list.
                linkageDpBeans.addAll(
                    linkageBean.getLinkageList()!!.list!!
                )
            }
        } else {
            // A new scene gets a suffix from 0 to 999, because Math.random() is in [0, 1). For
            // example, 0.4567 * 1000 = 456.7, which truncates to 456.
            linkageName = linkageName + (Math.random() * 1000).toInt()
            // A new scene starts with one empty action row, so the list is never empty on first
            // display.
            addDefaultItem()
        }

        binding.imageSecond.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                closeEx()
            }
        })

        binding.imageFirst.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Edit mode updates the existing scene; otherwise a new one is created. Both paths
                // first drop incomplete rows.
                if (::linkageBean.isInitialized) {
                    saveLinkage()
                } else {
                    createLinkage()
                }
            }
        })

        dpAdapter =
        DpAdapter.newLine(context, linkageDpBeans, R.layout.layout_top_view, R.layout.item_linkage_manual_create, 0)
            .m(object :a.d_2{
                override fun a(holder: c?, position: Int) {
                    // These fields are reassigned on every bind. The rename dialog writes to
                    // linkageNameTv later, so it must point at the current view.
                    linkageNameTv = holder!!.c(R.id.linkage_name) as TextView
                    sceneNameTv = holder.c(R.id.scene_name_tv) as TextView
                    sceneIdLin = holder.c(R.id.sceneIdLin) as RoundAngleFrameLayout
                    linkageNameTv.text = linkageName
                    // The scene id row appears only when editing, because only an existing
                    // linkageBean has an id to show.
                    if (!::linkageBean.isInitialized) {
                        sceneIdLin.visibility = View.GONE
                    } else {
                        sceneIdLin.visibility = View.VISIBLE
                        sceneNameTv.text = linkageBean.getLinkageId()
                    }

                    holder.c(R.id.layout_top).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            DpEditTextDialogScreen.create()
                                .setTitle("设置场景名称")
                                .addButton(
                                    context,
                                    "确定",
                                    object : DpEditTextDialogScreen.OnTextConfirm {
                                        override fun onConfirm(screen: DialogScreen<ViewBinding>, text: String) {
                                            screen.closeEx(object : com.github.florent37.viewanimator.AnimationListener.Stop {
                                                override fun onStop() {
                                                    // The new name is applied in the onStop callback
                                                    // passed to closeEx, so it changes only after the
                                                    // dialog has closed.
                                                    linkageName = text
                                                    linkageNameTv.text = linkageName
                                                }
                                            })
                                        }
                                    })
                                .open(fragmentManager)
                        }
                    })
                }
            })
            .o(object : a.g_2{
                override fun a(holder: c?, position: Int) {
                    val imageView: ImageView = holder!!.c(R.id.image) as ImageView
                    val name: TextView = holder.c(R.id.name) as TextView
                    val roomName: TextView = holder.c(R.id.room_name) as TextView
                    val actionValue: TextView = holder.c(R.id.action_value) as TextView
                    val actionTimer: TextView = holder.c(R.id.action_timer) as TextView
                    val indexOfText: TextView = holder.c(R.id.index_of_text) as TextView
                    val layoutDevice: RelativeLayout = holder.c(R.id.layout_device) as RelativeLayout
                    val layoutDeviceValue: RelativeLayout =
                        holder.c(R.id.layout_device_value) as RelativeLayout
                    val layoutActionTimer: RelativeLayout =
                        holder.c(R.id.layout_action_timer) as RelativeLayout
                    val layoutDel: RelativeLayout = holder.c(R.id.layout_del) as RelativeLayout

                    // Rows are numbered from 1 for display, while position stays 0-based for
                    // indexing linkageDpBeans.
                    indexOfText.setText((position + 1).toString())
                    // A row with no device yet shows placeholders. Its timer and attribute
                    // controls refuse to open until a device is picked.
                    if (linkageDpBeans[position].getDevId() != null) {
                        val deviceBean: DeviceBean? = DeviceManager
                            .findDeviceById(linkageDpBeans[position].getDevId()!!)
                        imageView.visibility = View.VISIBLE
                        if (deviceBean != null) {
                            if (deviceBean.getDevId() == deviceBean.getGatewayId()) { //直连设备，判断是否为网关
                                // When the device id equals its gateway id, the icon, name and
                                // room come from gatewayBean rather than from the device itself.
                                val bean: GatewayBean? = deviceBean.gatewayBean
                                val existBean: RoomBean? =
                                    RoomRepository.findRoomByDeviceId(bean?.getGatewayId()!!)
                                ImageLoader.loadUrlImage(
                                    _dpInitCore,
                                    SmartHomeManager.getInstance().readPrefString(deviceBean.gatewayBean!!.getIconUrl()),
                                    imageView
                                )
                                name.setText(deviceBean.gatewayBean!!.getName())
                                if (existBean != null) {
                                    roomName.setText(existBean.name)
                                }
                            } else { //子设备
                                val existBean: RoomBean? =
                                    RoomRepository.findRoomByDeviceId(deviceBean.getDevId()!!)
                                ImageLoader.loadUrlImage(
                                    _dpInitCore,
                                    SmartHomeManager.getInstance().readPrefString(deviceBean.getIconUrl()),
                                    imageView
                                )
                                name.setText(deviceBean.getName())
                                if (existBean != null) {
                                    roomName.setText(existBean.getName())
                                }
                            }
                            // Only whether attributes exist is shown here, not their values.
                            if (linkageDpBeans[position].getDpBeans().size == 0) { //属性数组
                                actionValue.text = "未设置"
                            } else {
                                actionValue.text = "已设置"
                            }
                            // The delay is stored as a string of milliseconds. Null or empty
                            // counts as zero and is shown as 00:00:00.
                            val delayTime: String? = linkageDpBeans[position].getDelayTime()
                            if (delayTime == null || delayTime == "") {
                                actionTimer.text = "00:00:00"
                            } else {
                                actionTimer.text =
                                    TimeFormatter.format(delayTime.toLong())
                            }
                        }
                    } else {
                        name.text = "未设置"
                        actionValue.text = "-"
                        actionTimer.text = "00:00:00"
                        imageView.setVisibility(View.GONE)
                    }

                    layoutDeviceValue.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            if (linkageDpBeans[position].getDevId() == null) {
                                FloatTip
                                    .getInstance()
                                    .showInfo("请先选择设备")
                                return
                            }
                            // selectedIndex records which row the attribute dialog edits.
                            // loadAttributes and its listener read it later, so opening another
                            // row's dialog overwrites it.
                            selectedIndex = position
                            loadAttributes(linkageDpBeans[position].getDpBeans())
                        }
                    })
                    layoutDevice.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            (DialogScreen
                                .prepare<DialogScreen<*>>(
                                    SelectDeviceDialogScreen::class.java)
                                    as SelectDeviceDialogScreen
                                    ).setTouchListener(object : SelectDeviceDialogScreen.TouchListener {
                                    override fun onSelect(deviceBean: DeviceBean) {
                                        // Picking a device copies its ids and type into the row.
                                        // Attributes chosen for the previous device are cleared,
                                        // because the attribute list is loaded per device type.
                                        linkageDpBeans[position].setDevId(deviceBean.getDevId());
                                        linkageDpBeans[position].setHomeId(deviceBean.getHomeId())
                                        linkageDpBeans[position].setRoomId(deviceBean.getRoomId())
                                        linkageDpBeans[position].setDevType(deviceBean.getType())
                                        linkageDpBeans[position].getDpBeans().clear()
                                        // A full refresh rebinds every row, so each listener
                                        // captures the current position and data.
                                        dpAdapter.notifyDataSetChanged()
                                    }
                                }).open(fragmentManager)
                        }
                    })
                    layoutActionTimer.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            if (linkageDpBeans[position].getDevId() == null) {
                                FloatTip
                                    .getInstance()
                                    .showInfo("请先选择设备")
                                return
                            }
                            var second: Long = 0
                            if (linkageDpBeans[position].getDelayTime() != null && linkageDpBeans[position].getDelayTime() != "") {
                                second = linkageDpBeans[position].getDelayTime()!!.toLong()
                            }
                            // split the delay in milliseconds into hours, minutes and seconds
                            val hour = second / 60 / 60 / 1000
                            // For example, 3723000 ms gives hour 1, leaving mis 123000; that gives
                            // minutes 2 and seconds (123000 - 120000) / 1000 = 3.
                            val mis = second - hour * 60 * 60 * 1000
                            val minutes: Long = mis / 60 / 1000
                            val sensens = (mis - minutes * 60 * 1000) / 1000
                            (DialogScreen.prepare<DialogScreen<*>>(TimerSecondSelectDialogScreen::class.java)
                                        as TimerSecondSelectDialogScreen)
                                .setDefault(hour.toInt(), minutes.toInt(), sensens.toInt())
                                .setButtonClickListener(object : TimerSecondSelectDialogScreen.SecondTimeSelectListener {
                                        override fun onTimeSelected(
                                            screen: DialogScreen<ViewBinding>?,
                                            hour: Int,
                                            minute: Int,
                                            second: Int
                                        ) {
                                            screen!!.closeEx(object : com.github.florent37.viewanimator.AnimationListener.Stop {
                                                override fun onStop() {
                                                    if (linkageDpBeans[position].getDevId() == null) {
                                                        FloatTip
                                                            .getInstance()
                                                            .showInfo("请先选择设备")
                                                    }
                                                    // This is the inverse of the split above: 1 h 2 min
                                                    // 3 s becomes 3723000 ms. The sum is computed in
                                                    // Int, so it fits only below 2^31 - 1 ms, about 596
                                                    // hours.
                                                    linkageDpBeans[position].setDelayTime(
                                                        (hour * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000).toString()
                                                    )
                                                    actionTimer.text = (
                                                                TimeFormatter.format(
                                                                    linkageDpBeans[position].getDelayTime()!!.toLong()
                                                                ))
                                                }
                                            })
                                        }
                                    }
                                ).open(fragmentManager)
                        }
                    })
                    layoutDel.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            // At least one action row must remain, so the last row cannot be
                            // removed.
                            if (linkageDpBeans.size == 1) {
                                FloatTip
                                    .getInstance()
                                    .showInfo("至少保留一个动作")
                                return
                            }
                            // Removal shifts later rows down. The full refresh that follows
                            // rebinds them, so their listeners capture the new positions instead
                            // of stale ones.
                            linkageDpBeans.removeAt(position)
                            dpAdapter.notifyDataSetChanged()
                        }
                    })
                }
            })

        binding.recyclerView.setLayoutManager(LinearLayoutManager(_dpInitCore))
        binding.recyclerView.setAdapter(dpAdapter)
        // Returning true for every event consumes the gesture. Without consuming ACTION_DOWN,
        // ACTION_UP would never arrive and no row would be added.
        binding.linearContainer.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.getAction()) {
                    // The dimmed alpha is press feedback. Both UP and CANCEL restore it, but only
                    // UP adds a row.
                    MotionEvent.ACTION_DOWN -> v!!.setAlpha(0.5f)
                    MotionEvent.ACTION_UP -> {
                        v!!.setAlpha(1f)
                        // addDefaultItem may refuse at the 30-row cap. The refresh and scroll
                        // still run and leave the list unchanged.
                        addDefaultItem()
                        dpAdapter.notifyDataSetChanged()
                        binding.recyclerView.smoothScrollToPosition(linkageDpBeans.size)
                    }

                    MotionEvent.ACTION_CANCEL -> v!!.setAlpha(1f)
                }
                return true
            }

        })
        // Same press handling as the add button. Deletion fires on ACTION_UP with no confirmation
        // step.
        binding.delLinkageTouch.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.getAction()) {
                    MotionEvent.ACTION_DOWN -> v!!.setAlpha(0.5f)
                    MotionEvent.ACTION_UP -> {
                        v!!.setAlpha(1f)
                        deleteLinkage()
                    }

                    MotionEvent.ACTION_CANCEL -> v!!.setAlpha(1f)
                }
                return true
            }
        })
    }

    fun addDefaultItem() {
        // Greater than 29 means 30 rows already exist, which is the maximum allowed.
        if (linkageDpBeans.size > 29) {
            FloatTip
                .getInstance()
                .showInfo("只支持控制30个设备")
            return
        }
        val bean = LinkageDpBean()
        val tempDp = AttributeTable()
        tempDp.setName("-")
        tempDp.setValue("-")
        linkageDpBeans.add(bean)
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    var selectedIndex = 0
    /**
     * Fetches the attributes supported by the selected row's device type. attributeTablesSave, the
     * row's current selection, is passed to the dialog alongside them. If the device is not in
     * DeviceManager, nothing happens.
     */
    fun loadAttributes(attributeTablesSave: List<AttributeTable>) {
        val deviceBean: DeviceBean? = DeviceManager
            .findDeviceById(linkageDpBeans[selectedIndex].getDevId()!!)
        if (deviceBean != null) {
            LoadingDialog.instance.show("获取相应动作属性中", _dpInitCore.window) {
                val instance: CommonApi = SmartHomeManager.getInstance()
                    .sceneManager
                instance.getSupportedDevices(
                    deviceBean.getType()!!,
                    object : ResultObserver<BaseEn<ListBean<AttributeTable>>?>() {
                        override fun onResult(
                            bean: BaseEn<ListBean<AttributeTable>>?,
                            exception: Throwable?,
                            status: Int
                        ) {
                            // The result is handled inside runOnUi, because the dialog and tips
                            // touch views.
                            LoadingDialog.instance
                                .runOnUi {
                                    // Status 404 is reported as a network error. Any other status
                                    // except 200 is reported as a generic failure.
                                    when (status) {
                                        200 -> {
                                            val screen: SelectAttributeDialogScreen =
                                                (DialogScreen
                                                    .prepare<DialogScreen<*>>(
                                                        SelectAttributeDialogScreen::class.java
                                                    ) as SelectAttributeDialogScreen)
                                            screen.setAttrs(
                                                bean!!.getD()!!.list!!,
                                                    attributeTablesSave
                                                )
                                                .setTouchListener(object :
                                                    SelectAttributeDialogScreen.AttributeListener {
                                                    override fun onAttributesChanged(attributeTables: List<AttributeTable>) {
                                                        // selectedIndex is read when the selection changes,
                                                        // not when the dialog opened. The chosen list
                                                        // replaces the row's attributes.
                                                        linkageDpBeans.get(selectedIndex).setDpBeans(
                                                            attributeTables
                                                        )
                                                        dpAdapter.notifyDataSetChanged()
                                                    }
                                                }).open(fragmentManager)
                                        }

                                        404 -> FloatTip
                                            .getInstance()
                                            .showInfo("网络异常")

                                        else -> FloatTip
                                            .getInstance()
                                            .showInfo("获取失败")
                                    }
                                }
                        }
                    })
            }
        }
    }

    /**
     * Rows with no device or no attributes are removed from the list itself before sending, so
     * only complete actions are submitted.
     */
    fun createLinkage() {
        val iterator: MutableIterator<LinkageDpBean> = linkageDpBeans.iterator()
        while (iterator.hasNext()) {
            val bean: LinkageDpBean = iterator.next()
            if (bean.getDpBeans().size == 0 || bean.getDevId() == null) {
                iterator.remove()
            }
        }
        // If nothing valid remains, one blank row is added back so the screen still has an
        // editable action.
        if (linkageDpBeans.size == 0) {
            FloatTip
                .getInstance()
                .showInfo("请添加有效的场景动作，至少一个")
            addDefaultItem()
            dpAdapter.notifyDataSetChanged()
            return
        }
        LoadingDialog.instance.show("创建场景动作中", _dpInitCore.window) {
            // The actions are wrapped in a ListBean and sent as one Gson JSON string argument.
            val listBean: ListBean<LinkageDpBean> = ListBean<LinkageDpBean>()
            listBean.setList(linkageDpBeans)
            // A new scene is created in the current home and in LinkageScreen's current room.
            SmartHomeManager.getInstance()
                .shareManager
                .addLinkage(
                    HomeRepository.currentHome
                        .getHomeId()!!,
                    LinkageScreen.currentRoom.getRoomId()!!,
                    linkageName,
                    "1000",
                    "0",
                    "0",
                    "0",
                    "",
                    "",
                    "",
                    "0",
                    "0",
                    "0",
                    "",
                    Gson().toJson(listBean),
                    object : ResultObserver<BaseEn<LinkageBean?>?>() {

                        override fun onResult(
                            bean: BaseEn<LinkageBean?>?,
                            exception: Throwable?,
                            status: Int
                        ) {
                            LoadingDialog.instance
                                .runOnUi {
                                    when (status) {
                                        200 -> {
                                            // CacheEvent is posted on success so EventBus
                                            // subscribers can react to the change before this
                                            // screen closes.
                                            EventBus.getDefault().post(CacheEvent())
                                            closeEx()
                                            FloatTip.getInstance().showSuccess("创建成功")
                                        }

                                        404 -> FloatTip
                                            .getInstance()
                                            .showInfo("网络异常")

                                        else -> FloatTip
                                            .getInstance()
                                            .showInfo("获取失败")
                                    }
                                }
                        }
                    })
    }
    }

    /**
     * Applies the same pruning as createLinkage. Unlike create, the room and id come from the
     * scene being edited, not from the current room.
     */
    fun saveLinkage() {
        val iterator: MutableIterator<LinkageDpBean> =
            linkageDpBeans.iterator()
        while (iterator.hasNext()) {
            val bean: LinkageDpBean = iterator.next()
            if (bean.getDpBeans().size == 0 || bean.getDevId() == null) {
                iterator.remove()
            }
        }
        if (linkageDpBeans.size == 0) {
            FloatTip
                .getInstance()
                .showInfo("请添加有效的场景动作，至少一个")
            addDefaultItem()
            dpAdapter.notifyDataSetChanged()
            return
        }
        // The update keeps linkageBean's room and id and sends the current name and the pruned
        // actions as JSON.
        LoadingDialog.instance.show("保存场景动作中", _dpInitCore.window) {
            val listBean: ListBean<LinkageDpBean> = ListBean<LinkageDpBean>()
            listBean.setList(linkageDpBeans)
            SmartHomeManager.getInstance()
                .shareManager
                .updateLinkage(
                    HomeRepository.currentHome
                        .getHomeId()!!,
                    linkageBean.getRoomId()!!,
                    linkageBean.getLinkageId()!!,
                    linkageName,
                    "1000",
                    "",
                    "0",
                    "0",
                    "0",
                    "",
                    "",
                    "",
                    "0",
                    "0",
                    "0",
                    "0",
                    Gson().toJson(listBean),
                    object : ResultObserver<BaseEn<LinkageBean?>?>() {

                        override fun onResult(
                            bean: BaseEn<LinkageBean?>?,
                            exception: Throwable?,
                            status: Int
                        ) {
                            LoadingDialog.instance
                                .runOnUi {
                                    when (status) {
                                        200 -> {
                                            EventBus.getDefault().post(CacheEvent())
                                            closeEx()
                                            FloatTip.getInstance().showSuccess("保存成功")
                                        }

                                        404 -> FloatTip
                                            .getInstance()
                                            .showInfo("网络异常")

                                        else -> FloatTip
                                            .getInstance()
                                            .showInfo("获取失败")
                                    }
                                }
                        }
                    })
    }
    }

    /**
     * Reachable only from delLinkageTouch, which is visible only in edit mode, so linkageBean is
     * set here.
     */
    fun deleteLinkage() {
        LoadingDialog.instance.show("删除场景中", _dpInitCore.window) {
            SmartHomeManager.getInstance()
                .shareManager
                .deleteLinkage(
                    HomeRepository.currentHome
                    .getHomeId()!!, linkageBean.getRoomId()!!,
                    linkageBean.getLinkageId()!!,
                    object :
                        ResultObserver<BaseEn<Any?>?>() {
                        override fun onResult(
                            bean: BaseEn<Any?>?,
                            exception: Throwable?,
                            status: Int
                        ) {
                            LoadingDialog.instance
                                .runOnUi {
                                    when (status) {
                                        // On success a tip is shown, CacheEvent is posted and the
                                        // screen closes. Other statuses leave the screen open with
                                        // an error tip.
                                        200 -> {
                                            FloatTip.getInstance().showSuccess("删除成功")
                                            EventBus.getDefault().post(CacheEvent())
                                            closeEx()
                                        }

                                        404 -> FloatTip
                                            .getInstance()
                                            .showInfo("网络异常")

                                        else -> FloatTip
                                            .getInstance()
                                            .showInfo("获取失败")
                                    }
                                }
                        }
                    })
    }
    }
}
