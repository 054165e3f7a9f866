/*
 * Lets the user create a new manual linkage or edit an existing one. A linkage is a named list of
 * device actions, each with chosen attributes and an optional delay. mainInit picks the mode from
 * launchOption: an OpenLinkageManualData loads that linkage's actions and shows the delete button,
 * while no option generates a name and starts with one blank action. Row clicks open device,
 * attribute and timer dialogs that write into linkageDpBeans, then refresh the adapter. Confirm
 * prunes incomplete actions, serializes the rest with Gson and calls the linkage API's create or
 * update; success of create, update or delete posts a CacheEvent and closes the screen.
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
import app.alraro.LoadingHelper
import app.data.DeviceManager
import app.data.HomeRepository
import app.data.RoomRepository
import com.ralvanix.smartruixin.screen.main.LinkageScreen
import app.alraro.FloatTip
import com.google.gson.Gson
import com.prohua.roundlayout.RoundAngleFrameLayout
import com.universal.adapter.UniversalAdapter
import com.universal.adapter.UniversalViewHolder
import org.greenrobot.eventbus.EventBus

@ScreenStyle(blackFont = true)
class LinkageManualCreateScreen : BaseScreenKt<LinkageManualCreateScreenLayoutBinding>() {

    /**
     * These header views are reassigned every time the header row is bound, and the rename dialog
     * writes through linkageNameTv. The dialog is opened from that same header, so the field is
     * always assigned before it is used.
     */
    lateinit var linkageNameTv: TextView
    lateinit var sceneIdLin: RoundAngleFrameLayout
    lateinit var sceneNameTv: TextView
    /**
     * Actions being edited; a row with a null devId is a placeholder shown as unset. The screen
     * mutates this list directly and follows each change with dpAdapter.notifyDataSetChanged().
     */
    var linkageDpBeans: MutableList<LinkageDpBean> = ArrayList()
    var linkageName: String = "场景 "
    /**
     * Assigned only in edit mode from launchOption and never in create mode, so every reader
     * checks ::linkageBean.isInitialized or runs only from the edit path.
     */
    lateinit var linkageBean: LinkageBean
    lateinit var dpAdapter: DpAdapter

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        val binding = here

        if (launchOption != null) {
            // In edit mode launchOption must be an OpenLinkageManualData whose linkageBean and
            // name are non-null, otherwise the cast or !! throws.
            linkageBean = (launchOption as OpenLinkageManualData).linkageBean!!
            binding.delLinkageTouch.visibility = View.VISIBLE
            linkageName = linkageBean.name!!
            // Clearing first makes the list hold exactly the saved actions; a null linkageList or
            // inner list leaves it empty.
            linkageDpBeans.clear()
            if (linkageBean.linkageList != null && linkageBean.linkageList!!.list != null) {
                linkageDpBeans.addAll(
                    linkageBean.linkageList!!.list!!
                )
            }
        } else {
            // Math.random() lies in [0, 1), so the suffix is 0 to 999; for example 0.4567 * 1000 =
            // 456.7 truncates to 456, giving the prefix followed by 456.
            linkageName = linkageName + (Math.random() * 1000).toInt()
            // A new linkage starts with one blank action row to fill in.
            addDefaultItem()
        }

        // Back closes the screen without calling any API, so edits made here are not sent.
        binding.imageSecond.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                closeEx()
            }
        })

        // The same isInitialized check that marks edit mode decides between updating the stored
        // linkage and creating a new one.
        binding.imageFirst.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (::linkageBean.isInitialized) {
                    saveLinkage()
                } else {
                    createLinkage()
                }
            }
        })

        // The adapter gets a header layout and an item layout. The header binder fills the name
        // row, and the item binder fills each action, using position directly as an index into
        // linkageDpBeans.
        dpAdapter =
        DpAdapter.newLine(context, linkageDpBeans, R.layout.layout_top_view, R.layout.item_linkage_manual_create, 0)
            .setOnBind(object :UniversalAdapter.OnBindListener{
                override fun onBind(holder: UniversalViewHolder?, position: Int) {
                    linkageNameTv = holder!!.vbi(R.id.linkage_name) as TextView
                    sceneNameTv = holder.vbi(R.id.scene_name_tv) as TextView
                    sceneIdLin = holder.vbi(R.id.sceneIdLin) as RoundAngleFrameLayout
                    linkageNameTv.text = linkageName
                    // The linkage id row only applies to a saved linkage, so it is hidden in
                    // create mode and shows linkageId in edit mode.
                    if (!::linkageBean.isInitialized) {
                        sceneIdLin.visibility = View.GONE
                    } else {
                        sceneIdLin.visibility = View.VISIBLE
                        sceneNameTv.text = linkageBean.linkageId
                    }

                    holder.vbi(R.id.layout_top).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            DpEditTextDialogScreen.create()
                                .setTitle("设置场景名称")
                                .addButton(
                                    context,
                                    "确定",
                                    object : DpEditTextDialogScreen.OnTextConfirm {
                                        // The name changes only after the dialog's close animation
                                        // stops. Both the field and the header text are updated,
                                        // so a later rebind shows the same value.
                                        override fun onConfirm(screen: DialogScreen<ViewBinding>, text: String) {
                                            screen.closeEx(object : com.github.florent37.viewanimator.AnimationListener.Stop {
                                                override fun onStop() {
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
            .setOnItemBind(object : UniversalAdapter.OnBindListener{
                override fun onBind(holder: UniversalViewHolder?, position: Int) {
                    val imageView: ImageView = holder!!.vbi(R.id.image) as ImageView
                    val name: TextView = holder.vbi(R.id.name) as TextView
                    val roomName: TextView = holder.vbi(R.id.room_name) as TextView
                    val actionValue: TextView = holder.vbi(R.id.action_value) as TextView
                    val actionTimer: TextView = holder.vbi(R.id.action_timer) as TextView
                    val indexOfText: TextView = holder.vbi(R.id.index_of_text) as TextView
                    val layoutDevice: RelativeLayout = holder.vbi(R.id.layout_device) as RelativeLayout
                    val layoutDeviceValue: RelativeLayout =
                        holder.vbi(R.id.layout_device_value) as RelativeLayout
                    val layoutActionTimer: RelativeLayout =
                        holder.vbi(R.id.layout_action_timer) as RelativeLayout
                    val layoutDel: RelativeLayout = holder.vbi(R.id.layout_del) as RelativeLayout

                    // Rows are numbered from 1 for display, so position 0 shows 1.
                    indexOfText.setText((position + 1).toString())
                    // A null devId takes the placeholder branch below. When a devId is set but
                    // DeviceManager no longer finds the device, only the index and the image
                    // visibility are set for the row.
                    if (linkageDpBeans[position].devId != null) {
                        val deviceBean: DeviceBean? = DeviceManager
                            .findDeviceById(linkageDpBeans[position].devId!!)
                        imageView.visibility = View.VISIBLE
                        if (deviceBean != null) {
                            if (deviceBean.devId == deviceBean.gatewayId) { //直连设备，判断是否为网关
                                // For a gateway, the icon and name come from its GatewayBean and
                                // the room is looked up by the gateway id. This path requires
                                // gatewayBean and its gatewayId to be non-null.
                                val bean: GatewayBean? = deviceBean.gatewayBean
                                val existBean: RoomBean? =
                                    RoomRepository.findRoomByDeviceId(bean?.gatewayId!!)
                                ImageLoader.loadUrlImage(
                                    _dpInitCore,
                                    SmartHomeManager.instance.iconUrl(deviceBean.gatewayBean!!.iconUrl),
                                    imageView
                                )
                                name.setText(deviceBean.gatewayBean!!.name)
                                if (existBean != null) {
                                    roomName.setText(existBean.name)
                                }
                            } else { //子设备
                                val existBean: RoomBean? =
                                    RoomRepository.findRoomByDeviceId(deviceBean.devId!!)
                                ImageLoader.loadUrlImage(
                                    _dpInitCore,
                                    SmartHomeManager.instance.iconUrl(deviceBean.iconUrl),
                                    imageView
                                )
                                name.setText(deviceBean.name)
                                if (existBean != null) {
                                    roomName.setText(existBean.name)
                                }
                            }
                            if (linkageDpBeans[position].dpBeans.size == 0) { //属性数组
                                // The row shows only whether attributes exist, not their values.
                                actionValue.text = "未设置"
                            } else {
                                actionValue.text = "已设置"
                            }
                            val delayTime: String? = linkageDpBeans[position].delayTime
                            // An unset delay shows as zero. Otherwise the stored string is parsed
                            // as milliseconds, so it must hold a plain number.
                            if (delayTime == null || delayTime == "") {
                                actionTimer.text = "00:00:00"
                            } else {
                                actionTimer.text =
                                    TimeFormatter.format(delayTime.toLong())
                            }
                        }
                    } else {
                        // Placeholder rows show unset labels and hide the device icon.
                        name.text = "未设置"
                        actionValue.text = "-"
                        actionTimer.text = "00:00:00"
                        imageView.setVisibility(View.GONE)
                    }

                    // The attribute cell requires a device first, because the attribute list is
                    // fetched by that device's type.
                    layoutDeviceValue.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            if (linkageDpBeans[position].devId == null) {
                                FloatTip
                                    .getInstance()
                                    .showInfo("请先选择设备")
                                return
                            }
                            // The index goes into selectedIndex because loadAttributes and its
                            // asynchronous callback read that field rather than this position.
                            selectedIndex = position
                            loadAttributes(linkageDpBeans[position].dpBeans)
                        }
                    })
                    layoutDevice.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            (DialogScreen
                                .prepare(
                                    SelectDeviceDialogScreen::class.java)
                                    as SelectDeviceDialogScreen
                                    ).setTouchListener(object : SelectDeviceDialogScreen.TouchListener {
                                    override fun onSelect(deviceBean: DeviceBean) {
                                        // Choosing a device copies its ids and type into the
                                        // action and clears dpBeans, since attributes picked for
                                        // the previous device need not apply. The refresh then
                                        // shows the value cell as unset.
                                        linkageDpBeans[position].devId = deviceBean.devId;
                                        linkageDpBeans[position].homeId = deviceBean.homeId
                                        linkageDpBeans[position].roomId = deviceBean.roomId
                                        linkageDpBeans[position].devType = deviceBean.type
                                        linkageDpBeans[position].dpBeans.clear()
                                        dpAdapter.notifyDataSetChanged()
                                    }
                                }).open(fragmentManager)
                        }
                    })
                    layoutActionTimer.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            if (linkageDpBeans[position].devId == null) {
                                FloatTip
                                    .getInstance()
                                    .showInfo("请先选择设备")
                                return
                            }
                            // The stored delay is split to preset the timer dialog; an unset or
                            // empty delay presets 0, 0 and 0.
                            var second: Long = 0
                            if (linkageDpBeans[position].delayTime != null && linkageDpBeans[position].delayTime != "") {
                                second = linkageDpBeans[position].delayTime!!.toLong()
                            }
                            // split the delay in milliseconds into hours, minutes and seconds
                            val hour = second / 60 / 60 / 1000
                            // For example, 3723000 ms gives hour 1, mis 123000, minutes 2 and
                            // sensens 3. The dialog callback rebuilds 1*3600000 + 2*60000 + 3*1000
                            // = 3723000.
                            val mis = second - hour * 60 * 60 * 1000
                            val minutes: Long = mis / 60 / 1000
                            val sensens = (mis - minutes * 60 * 1000) / 1000
                            (DialogScreen.prepare(TimerSecondSelectDialogScreen::class.java)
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
                                                    if (linkageDpBeans[position].devId == null) {
                                                        FloatTip
                                                            .getInstance()
                                                            .showInfo("请先选择设备")
                                                    }
                                                    // The delay is stored as a millisecond string, the
                                                    // same format the row binder parses. Only this row's
                                                    // timer text is updated, with no full adapter
                                                    // refresh.
                                                    linkageDpBeans[position].delayTime =
                                                        (hour * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000).toString()
                                                    actionTimer.text = (
                                                                TimeFormatter.format(
                                                                    linkageDpBeans[position].delayTime!!.toLong()
                                                                ))
                                                }
                                            })
                                        }
                                    }
                                ).open(fragmentManager)
                        }
                    })
                    // Deletion is refused when one action remains, so this button never empties
                    // the list.
                    layoutDel.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            if (linkageDpBeans.size == 1) {
                                FloatTip
                                    .getInstance()
                                    .showInfo("至少保留一个动作")
                                return
                            }
                            // The full refresh after removal rebinds every row, so each click
                            // handler captures its new position instead of the one from before the
                            // removal.
                            linkageDpBeans.removeAt(position)
                            dpAdapter.notifyDataSetChanged()
                        }
                    })
                }
            })

        // A vertical LinearLayoutManager stacks the header and then one row per action.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(_dpInitCore))
        binding.recyclerView.setAdapter(dpAdapter)
        // The add row works on raw touch events: press dims it, release restores it and appends a
        // blank action, and cancel only restores. Returning true consumes the events, which lets
        // this view receive the ACTION_UP that follows ACTION_DOWN.
        binding.linearContainer.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.getAction()) {
                    MotionEvent.ACTION_DOWN -> v!!.setAlpha(0.5f)
                    MotionEvent.ACTION_UP -> {
                        v!!.setAlpha(1f)
                        addDefaultItem()
                        dpAdapter.notifyDataSetChanged()
                        // Scrolls toward the end so the appended row comes into view; if
                        // addDefaultItem refused at 30 actions, the list is unchanged.
                        binding.recyclerView.smoothScrollToPosition(linkageDpBeans.size)
                    }

                    MotionEvent.ACTION_CANCEL -> v!!.setAlpha(1f)
                }
                return true
            }

        })
        // Gives the same press feedback as the add row. Release calls deleteLinkage, which reads
        // linkageBean; that field is set only in edit mode, the branch where mainInit makes this
        // button visible.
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

    /**
     * Appends one blank LinkageDpBean, capped at 30 actions: with 30 rows present the check 30 >
     * 29 shows a tip and adds nothing. Callers refresh the adapter themselves after calling this.
     */
    fun addDefaultItem() {
        if (linkageDpBeans.size > 29) {
            FloatTip
                .getInstance()
                .showInfo("只支持控制30个设备")
            return
        }
        val bean = LinkageDpBean()
        val tempDp = AttributeTable()
        tempDp.name = "-"
        tempDp.value = "-"
        linkageDpBeans.add(bean)
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * Index of the row whose attributes are being edited. The value-cell click writes it;
     * loadAttributes and the attribute dialog callback read it when they run.
     */
    var selectedIndex = 0
    /**
     * Fetches the attributes supported by the selected row's device type, then opens
     * SelectAttributeDialogScreen with that list and attributeTablesSave as the current choice.
     * Nothing happens if DeviceManager does not find the device. The loading indicator is
     * dismissed before the status is handled: 200 opens the dialog, 404 shows a network tip and
     * any other status a failure tip.
     */
    fun loadAttributes(attributeTablesSave: List<AttributeTable>) {
        val deviceBean: DeviceBean? = DeviceManager
            .findDeviceById(linkageDpBeans[selectedIndex].devId!!)
        if (deviceBean != null) {
            LoadingHelper.show("获取相应动作属性中", _dpInitCore.window) {
                val instance: CommonApi = SmartHomeManager.instance
                    .commonApi
                instance.getSupportedDevices(
                    deviceBean.type!!,
                    object : ResultObserver<BaseEn<ListBean<AttributeTable>>>() {
                        override fun onResult(
                            bean: BaseEn<ListBean<AttributeTable>>?,
                            exception: Throwable?,
                            status: Int
                        ) {
                            LoadingHelper
                                .dismiss {
                                    when (status) {
                                        200 -> {
                                            val screen: SelectAttributeDialogScreen =
                                                (DialogScreen
                                                    .prepare(
                                                        SelectAttributeDialogScreen::class.java
                                                    ) as SelectAttributeDialogScreen)
                                            screen.setAttrs(
                                                bean!!.d!!.list!!,
                                                    attributeTablesSave
                                                )
                                                .setTouchListener(object :
                                                    SelectAttributeDialogScreen.AttributeListener {
                                                    // The dialog result replaces the row's attributes as
                                                    // a whole. The row is chosen by selectedIndex as it
                                                    // stands when this callback runs.
                                                    override fun onAttributesChanged(attributeTables: MutableList<AttributeTable>) {
                                                        linkageDpBeans.get(selectedIndex).dpBeans =
                                                            attributeTables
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
     * Sends a new linkage to the server. Rows lacking a device or attributes are dropped first;
     * for example, rows A with attributes, B without a device and C without attributes leave only
     * A. If nothing remains, a tip is shown, one blank row is added back so the editor is not left
     * empty, and no request is made.
     */
    fun createLinkage() {
        // An explicit iterator is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        val iterator: MutableIterator<LinkageDpBean> = linkageDpBeans.iterator()
        while (iterator.hasNext()) {
            val bean: LinkageDpBean = iterator.next()
            if (bean.dpBeans.size == 0 || bean.devId == null) {
                iterator.remove()
            }
        }
        dpAdapter.notifyDataSetChanged()
        if (linkageDpBeans.size == 0) {
            FloatTip
                .getInstance()
                .showInfo("请添加有效的场景动作，至少一个")
            addDefaultItem()
            dpAdapter.notifyDataSetChanged()
            return
        }
        LoadingHelper.show("创建场景动作中", _dpInitCore.window) {
            // The actions are wrapped in a ListBean and sent as one Gson JSON string. The home
            // comes from HomeRepository and the room from LinkageScreen.currentRoom, and both ids
            // must be non-null; the other literal arguments are passed as they stand.
            val listBean: ListBean<LinkageDpBean> = ListBean<LinkageDpBean>()
            listBean.list = linkageDpBeans
            SmartHomeManager.instance
                .linkageApi
                .createLinkage(
                    HomeRepository.getCurrentHome()
                        .homeId!!,
                    LinkageScreen.currentRoom.roomId!!,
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
                    object : ResultObserver<BaseEn<LinkageBean>>() {

                        override fun onResult(
                            bean: BaseEn<LinkageBean>?,
                            exception: Throwable?,
                            status: Int
                        ) {
                            LoadingHelper
                                .dismiss {
                                    when (status) {
                                        200 -> {
                                            // On success a CacheEvent is posted on the default
                                            // EventBus, then the screen closes and a success tip
                                            // is shown. A 404 or any other status only shows a tip
                                            // and leaves the screen open with the pruned list.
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
     * Uses the same pruning and empty-list handling as createLinkage but updates the stored
     * linkage. It needs linkageBean, whose roomId and linkageId identify the linkage, so the room
     * sent is the saved one rather than LinkageScreen.currentRoom.
     */
    fun saveLinkage() {
        val iterator: MutableIterator<LinkageDpBean> =
            linkageDpBeans.iterator()
        while (iterator.hasNext()) {
            val bean: LinkageDpBean = iterator.next()
            if (bean.dpBeans.size == 0 || bean.devId == null) {
                iterator.remove()
            }
        }
        dpAdapter.notifyDataSetChanged()
        if (linkageDpBeans.size == 0) {
            FloatTip
                .getInstance()
                .showInfo("请添加有效的场景动作，至少一个")
            addDefaultItem()
            dpAdapter.notifyDataSetChanged()
            return
        }
        // The current linkageName and the pruned actions are sent in place of the stored ones.
        // Success posts a CacheEvent and closes the screen, and failures show the same tips as
        // creation.
        LoadingHelper.show("保存场景动作中", _dpInitCore.window) {
            val listBean: ListBean<LinkageDpBean> = ListBean<LinkageDpBean>()
            listBean.list = linkageDpBeans
            SmartHomeManager.instance
                .linkageApi
                .updateLinkage(
                    HomeRepository.getCurrentHome()
                        .homeId!!,
                    linkageBean.roomId!!,
                    linkageBean.linkageId!!,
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
                    object : ResultObserver<BaseEn<LinkageBean>>() {

                        override fun onResult(
                            bean: BaseEn<LinkageBean>?,
                            exception: Throwable?,
                            status: Int
                        ) {
                            LoadingHelper
                                .dismiss {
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
     * Deletes the linkage identified by the current home and linkageBean's roomId and linkageId;
     * this method asks for no confirmation before the request. On 200 it shows a success tip,
     * posts a CacheEvent and closes. A 404 or any other status only shows a tip and leaves the
     * screen open.
     */
    fun deleteLinkage() {
        LoadingHelper.show("删除场景中", _dpInitCore.window) {
            SmartHomeManager.instance
                .linkageApi
                .deleteLinkage(
                    HomeRepository.getCurrentHome()
                    .homeId!!, linkageBean.roomId!!,
                    linkageBean.linkageId!!,
                    object :
                        ResultObserver<BaseEn<Any>>() {
                        override fun onResult(
                            bean: BaseEn<Any>?,
                            exception: Throwable?,
                            status: Int
                        ) {
                            LoadingHelper
                                .dismiss {
                                    when (status) {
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
