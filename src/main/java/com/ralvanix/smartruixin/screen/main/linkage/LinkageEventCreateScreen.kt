/*
 * Lets the user build or edit a linkage made of one trigger entry (linkageBeanHeader: a device
 * plus chosen attributes) and a list of action entries (linkageDpBeans: device, attributes and a
 * delay in milliseconds each). mainInit picks create or edit mode from launchOption, then wires a
 * DpAdapter whose first bind callback fills the trigger and name views and whose item callback
 * fills each action row. Dialogs opened from those views change the shared beans and call
 * notifyDataSetChanged. selectedIndex tells fetchAttributes and its dialog callback whether
 * results go to the trigger or to an action. createLinkage, saveLinkage and deleteLinkage send the
 * result through the linkage API behind a loading overlay, and on code 200 post CacheEvent and
 * close the screen.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.universal.adapter.UniversalAdapter
import com.universal.adapter.UniversalViewHolder
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import app.ui.TimeFormatter
import app.data.DeviceManager
import app.data.HomeRepository
import app.data.RoomRepository
import app.model.event.CacheEvent
import app.alraro.FloatTip
import app.alraro.LoadingHelper
import app.smarthome.sdk.SmartHomeManager
import app.attribute.AttributeTable
import app.network.ResultObserver
import com.github.florent37.viewanimator.AnimationListener
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.LinkageDpBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.bean.OpenLinkageManualData
import com.ralvanix.smartruixin.databinding.LinkageEventCreateScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.dialog.SelectAttributeDialogScreen
import com.ralvanix.smartruixin.dialog.SelectDeviceDialogScreen
import com.ralvanix.smartruixin.dialog.TimerSecondSelectDialogScreen
import com.ralvanix.smartruixin.screen.main.LinkageScreen
import com.google.gson.Gson
import com.prohua.roundlayout.RoundAngleFrameLayout
import org.greenrobot.eventbus.EventBus

@ScreenStyle(blackFont = true)
class LinkageEventCreateScreen : BaseScreenKt<LinkageEventCreateScreenLayoutBinding>() {

    /**
     * Set only in edit mode from the launch data; the isInitialized checks on this field are how
     * the screen tells edit mode from create mode.
     */
    lateinit var linkageBean: LinkageBean
    /**
     * Trigger entry, serialized with Gson as a separate argument when creating or saving; its
     * dpBeans hold the attributes chosen for the trigger device.
     */
    var linkageBeanHeader: LinkageDpBean? = LinkageDpBean()

    /**
     * In create mode mainInit appends a random number from 0 to 999 to this prefix; in edit mode
     * it is replaced by the stored name. The name dialog can overwrite it at any time.
     */
    var linkageName = "场景 "
    /**
     * Target of the attribute dialog: -1 means linkageBeanHeader, any other value is an index into
     * linkageDpBeans.
     */
    var selectedIndex = 0
    /**
     * These view fields are reassigned on every call of the first bind callback, so they refer to
     * the views it bound most recently; the name dialog writes linkageNameTv through them.
     */
    lateinit var linkageNameTv: TextView
    lateinit var chuDeviceNameTv: TextView
    lateinit var chuDevicePositionTv: TextView
    lateinit var attrNameTv: TextView
    lateinit var sceneNameTv: TextView
    lateinit var chuFaDeviceLin: RelativeLayout
    lateinit var chuDeviceImg: ImageView
    lateinit var sceneIdLin: RoundAngleFrameLayout
    lateinit var actionAttrLin: RelativeLayout
    lateinit var dpAdapter: DpAdapter
    /**
     * Action entries backing the adapter rows; the same list object is given to DpAdapter, so
     * changes only show after notifyDataSetChanged.
     */
    var linkageDpBeans: MutableList<LinkageDpBean> = mutableListOf()


    /**
     * 添加一个空动作
     */
    fun addEmptyDpBean(){
        // Caps the list at 30 entries: with 30 already present, size is 30 > 29 and nothing is
        // added. Callers refresh the adapter themselves.
        if (linkageDpBeans.size>29){
            FloatTip.getInstance().showInfo("只支持控制30个设备")
            return
        }
        val dpBean = LinkageDpBean()
        val attributeTable = AttributeTable()
        attributeTable.name = "-"
        attributeTable.value = "-"

        linkageDpBeans.add(dpBean)
    }


    /**
     * 创建场景
     */
    fun createLinkage(){
        // Drops actions without a device or without any chosen attribute before sending, e.g. a
        // row with a device but no attributes is discarded here.
        linkageDpBeans.removeAll { it.dpBeans.size==0 || it.devId==null }
        dpAdapter.notifyDataSetChanged()
        if (linkageDpBeans.size==0){
            FloatTip.getInstance().showInfo("请添加有效的场景动作，至少一个")
            // If nothing valid is left, an empty row is put back so the list still offers a row to
            // fill in, and the request is not sent.
            addEmptyDpBean()
            dpAdapter.notifyDataSetChanged()
            return
        }
        // The request runs inside the loading overlay; each result branch first dismisses it, then
        // reacts to the code.
        LoadingHelper.show("创建场景动作中",_dpInitCore.window){
            // The action list is wrapped in ListBean before serialization, so the server receives
            // an object holding a list rather than a bare array.
            val listBean = ListBean<LinkageDpBean>()
            listBean.list = linkageDpBeans
            // Needs a current home and LinkageScreen.currentRoom with non-null ids; the !!
            // operators throw otherwise. The new linkage is created in that room.
            SmartHomeManager.instance.linkageApi.createLinkage(HomeRepository.getCurrentHome().homeId!!
                    ,LinkageScreen.currentRoom.roomId!! //房间Id
                    ,linkageName//场景名称
                    ,"2000"
                    ,"0"
                    ,"0"
                    ,"0"
                    ,""
                    ,""
                    ,""
                    ,"0"
                    ,"0"
                    ,"0",Gson().toJson(linkageBeanHeader),
                    Gson().toJson(listBean),object :ResultObserver<BaseEn<LinkageBean>>(){
                        override fun onResult(data: BaseEn<LinkageBean>?, error: Throwable?, code: Int) {
                            LoadingHelper.dismiss {
                                if (code==200){
                                    // CacheEvent is posted before closing so EventBus subscribers
                                    // can refresh their cached data once the screen is gone.
                                    EventBus.getDefault().post(CacheEvent())
                                    closeEx()
                                    FloatTip.getInstance().showSuccess("创建成功")
                                }else if (code==404){
                                    FloatTip.getInstance().showInfo("网络异常")
                                }else{
                                    FloatTip.getInstance().showInfo("获取失败")
                                }
                            }
                        }

                    })
        }
    }


    /**
     * 删除场景
     */
    fun deleteLinkage(){
        // Reached only through delLinkageTouch, which mainInit shows only in edit mode, so
        // linkageBean is initialized here; room and linkage ids come from it.
        LoadingHelper.show("删除场景中",_dpInitCore.window){
            SmartHomeManager.instance.linkageApi.deleteLinkage(HomeRepository.getCurrentHome().homeId!!,linkageBean.roomId!!,linkageBean.linkageId!!,object :ResultObserver<BaseEn<Any>>(){
                override fun onResult(data: BaseEn<Any>?, error: Throwable?, code: Int) {
                    LoadingHelper.dismiss {
                        if (code==200){
                            FloatTip.getInstance().showSuccess("删除成功")
                            EventBus.getDefault().post(CacheEvent())
                            closeEx()
                        }else if (code==404){
                            FloatTip.getInstance().showInfo("网络异常")
                        }else{
                            FloatTip.getInstance().showInfo("获取失败")
                        }
                    }
                }
            })
        }
    }


    /**
     * 保存场景
     */
    fun saveLinkage(){
        // Same cleanup and empty-list fallback as createLinkage, applied before updating the
        // existing linkage.
        linkageDpBeans.removeAll { it.dpBeans.size==0||it.devId==null }
        dpAdapter.notifyDataSetChanged()
        if (linkageDpBeans.size==0){
            FloatTip.getInstance().showInfo("请添加有效的场景动作，至少一个")
            addEmptyDpBean()
            dpAdapter.notifyDataSetChanged()
            return
        }
        LoadingHelper.show("保存场景动作中",_dpInitCore.window){
            val listBean = ListBean<LinkageDpBean>()
            listBean.list = linkageDpBeans
            // Updates the linkage identified by linkageBean's room and id, sending the current
            // name, trigger JSON and action list JSON; results are handled as in createLinkage.
            SmartHomeManager.instance.linkageApi.updateLinkage(HomeRepository.getCurrentHome().homeId!!
                    ,linkageBean.roomId!!
                    ,linkageBean.linkageId!!//场景Id
                    ,linkageName
                    ,"2000"
                    ,""
                    ,"0"
                    ,"0"
                    ,"0"
                    ,""
                    ,""
                    ,""
                    ,"0"
                    ,"0"
                    ,"0", Gson().toJson(linkageBeanHeader),
                    Gson().toJson(listBean),object :ResultObserver<BaseEn<LinkageBean>>(){
                        override fun onResult(data: BaseEn<LinkageBean>?, error: Throwable?, code: Int) {
                            LoadingHelper.dismiss {
                                if (code==200){
                                    EventBus.getDefault().post(CacheEvent())
                                    closeEx()
                                    FloatTip.getInstance().showSuccess("保存成功")
                                }else if (code==404){
                                    FloatTip.getInstance().showInfo("网络异常")
                                }else{
                                    FloatTip.getInstance().showInfo("获取失败")
                                }
                            }
                        }

                    })
        }
    }


    /**
     * 获取设备动作属性，dialog弹出
     */
    fun fetchAttributes(attributeTablesSave: List<AttributeTable>){
        // Resolves the device whose attributes are edited from selectedIndex; if the device id
        // cannot be found the method returns without showing anything, and a null id throws.
        val device: DeviceBean
        if (selectedIndex==-1){
            device = DeviceManager.findDeviceById(linkageBeanHeader?.devId!!)?:return
        }else{
            device = DeviceManager.findDeviceById(linkageDpBeans[selectedIndex].devId!!)?:return
        }
        LoadingHelper.show("获取相应动作属性中",_dpInitCore.window){
            // Fetches the attribute list available for the device type, then offers it in
            // SelectAttributeDialogScreen together with the currently saved attributes.
            SmartHomeManager.instance.commonApi.getSupportedDevices(device.type!!,object :ResultObserver<BaseEn<ListBean<AttributeTable>>>(){
                override fun onResult(data: BaseEn<ListBean<AttributeTable>>?, error: Throwable?, code: Int) {
                    LoadingHelper.dismiss {
                        if (code==200){
                            val selectAttributeDialogScreen = DialogScreen.prepare(SelectAttributeDialogScreen::class.java) as SelectAttributeDialogScreen
                            selectAttributeDialogScreen.setAttrs(data!!.d!!.list!!,attributeTablesSave).setTouchListener(object :SelectAttributeDialogScreen.AttributeListener{
                                // selectedIndex is read again here when the dialog reports a
                                // change, so it must still name the same target as when the dialog
                                // was opened. The chosen list replaces the target's dpBeans as a
                                // whole.
                                override fun onAttributesChanged(attributeTables: MutableList<AttributeTable>) {
                                    if (selectedIndex==-1){
                                        linkageBeanHeader?.dpBeans = attributeTables
                                    }else{
                                        linkageDpBeans[selectedIndex].dpBeans = attributeTables
                                    }
                                    dpAdapter.notifyDataSetChanged()
                                }
                            }).open(fragmentManager)
                        }else if (code==404){
                            FloatTip.getInstance().showInfo("网络异常")
                        }else{
                            FloatTip.getInstance().showInfo("获取失败")
                        }
                    }
                }
            })
        }

    }





    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        // No launch data means create mode: a fresh trigger, a generated name and one empty action
        // row.
        if (launchOption == null) {
            linkageBeanHeader = LinkageDpBean()
            linkageName+=(Math.random()*1000).toInt()
            addEmptyDpBean()
        } else {
            // Edit mode requires the launch data to be OpenLinkageManualData with a non-null
            // linkageBean and name; otherwise the cast or !! throws.
            linkageBean =  (launchOption as OpenLinkageManualData).linkageBean!!
            linkageName = linkageBean.name!!
            here.delLinkageTouch.visibility = View.VISIBLE

            // Any failure while reading the stored trigger JSON, including a null value hitting
            // !!, falls back to an empty trigger instead of aborting the screen.
            try {
                linkageBeanHeader = Gson().fromJson(linkageBean.linkageDpBeanEvent!!,LinkageDpBean::class.java)
            }catch (e:Exception){
                linkageBeanHeader = LinkageDpBean()
                e.printStackTrace()
            }
            // The stored action list replaces whatever is in linkageDpBeans; a missing list leaves
            // it empty.
            linkageDpBeans.clear()
            if (linkageBean.linkageList!=null&&linkageBean.linkageList!!.list!=null){
                linkageDpBeans.addAll(linkageBean.linkageList!!.list!!)
            }
        }

        here.rightImage.setOnClickListener {
            //返回
            closeEx()
        }


        // 保存/创建
        here.leftImage.setOnClickListener {
            // The same button saves in edit mode and creates in create mode.
            if (this::linkageBean.isInitialized) {
                saveLinkage()
            }else{
                createLinkage()
            }
        }

        // Both bind callbacks below read and write the screen's shared beans directly, so the
        // adapter reflects them only after notifyDataSetChanged.
        dpAdapter = DpAdapter.newLine(context,linkageDpBeans,R.layout.layout_linkage_attr,R.layout.linkage_dp_single_layout,0)
            .setOnBind(object :UniversalAdapter.OnBindListener{
                override fun onBind(holder: UniversalViewHolder, position: Int) {
                    actionAttrLin = holder.getView(R.id.action_attr_lin) as RelativeLayout
                    chuDeviceImg = holder.getView(R.id.chu_device_img) as ImageView
                    linkageNameTv = holder.getView(R.id.linkage_name_tv) as TextView
                    chuFaDeviceLin = holder.getView(R.id.chu_fa_device_lin) as RelativeLayout
                    chuDeviceNameTv = holder.getView(R.id.chu_device_name_tv) as TextView
                    chuDevicePositionTv = holder.getView(R.id.chu_device_position_tv) as TextView
                    attrNameTv = holder.getView(R.id.attr_name_tv) as TextView
                    sceneNameTv = holder.getView(R.id.scene_name_tv) as TextView
                    sceneIdLin = holder.getView(R.id.scene_id_lin) as RoundAngleFrameLayout


                    linkageNameTv.text = linkageName
                    // The linkage id view is shown only in edit mode, since a new linkage has no
                    // id yet.
                    if (!this@LinkageEventCreateScreen::linkageBean.isInitialized){
                        sceneIdLin.visibility = View.GONE
                    }else{
                        sceneIdLin.visibility = View.VISIBLE
                        sceneNameTv.text = linkageBean.linkageId
                    }

                    //设备选择
                    chuFaDeviceLin.setOnClickListener {
                        val selectDeviceDialogScreen = DialogScreen.prepare(SelectDeviceDialogScreen::class.java) as SelectDeviceDialogScreen
                        selectDeviceDialogScreen.setTouchListener(object :SelectDeviceDialogScreen.TouchListener{
                            override fun onSelect(deviceBean: DeviceBean) {
                                // Choosing a trigger device clears its previously chosen
                                // attributes, so the label shows "unset" until attributes are
                                // picked for the new device.
                                if (linkageBeanHeader == null) linkageBeanHeader = LinkageDpBean()
                                linkageBeanHeader?.devId = deviceBean.devId
                                linkageBeanHeader?.dpBeans?.clear()
                                dpAdapter.notifyDataSetChanged()
                            }
                        }).open(fragmentManager)
                    }

                    // After the name dialog has finished its close animation, the entered text
                    // becomes linkageName and is shown in the name view.
                    holder.getView(R.id.linkage_name_lin).setOnClickListener {
                        DpEditTextDialogScreen.create().setTitle("设置场景名称")
                                .addButton(context,"确定", DpEditTextDialogScreen.OnTextConfirm { screen, text ->
                                    screen.closeEx(object : AnimationListener.Stop {
                                        override fun onStop() {
                                            linkageName = text
                                            linkageNameTv.text = linkageName
                                        }
                                    })
                                })
                                .open(fragmentManager)
                    }


                    val deviceBean = DeviceManager.findDeviceById(linkageBeanHeader?.devId ?: "")

                    // If no device is found, the icon, name and room views are left as they were.
                    if (deviceBean != null) {
                        // A device whose id equals its gateway id is shown through its
                        // gatewayBean: icon, name and room are taken from the gateway, which must
                        // then be non-null.
                        if (deviceBean.devId == deviceBean.gatewayId) {
                            val byGatewayId = RoomRepository.findRoomByDeviceId(
                                deviceBean.gatewayBean?.gatewayId!!
                            )
                            ImageLoader.loadUrlImage(
                                _dpInitCore,
                                SmartHomeManager.instance.iconUrl(deviceBean.gatewayBean!!.iconUrl),
                                chuDeviceImg
                            )
                            chuDeviceNameTv.text = deviceBean.gatewayBean!!.name
                            if (byGatewayId != null) chuDevicePositionTv.text = byGatewayId.name
                        } else {
                            val byId = RoomRepository.findRoomByDeviceId(deviceBean.devId!!)
                            ImageLoader.loadUrlImage(
                                _dpInitCore,
                                SmartHomeManager.instance.iconUrl(deviceBean.iconUrl),
                                chuDeviceImg
                            )
                            chuDeviceNameTv.text = deviceBean.name
                            if (byId != null) chuDevicePositionTv.text = byId.name
                        }
                    }

                    // The label only tells whether any trigger attribute is set, not which; a null
                    // trigger counts as unset.
                    if (linkageBeanHeader!=null){
                        if (linkageBeanHeader?.dpBeans?.size==0){
                            attrNameTv.text = "未设置"
                        }else{
                            attrNameTv.text = "已设置"
                        }
                    }else{
                        attrNameTv.text = "未设置"
                    }


                    //动作属性
                    actionAttrLin.setOnClickListener {
                        // Attributes can only be picked after a trigger device is chosen;
                        // selectedIndex -1 then routes the dialog result to linkageBeanHeader.
                        if (linkageBeanHeader?.devId==null) {
                            FloatTip.getInstance().showInfo("请先选择设备")
                            return@setOnClickListener
                        }
                        selectedIndex = -1
                        fetchAttributes(linkageBeanHeader?.dpBeans!!)
                    }

                }

            }).setOnItemBind { holder, position ->
                val deviceName = holder.getView(R.id.device_name_img) as ImageView
                val deviceNameTv = holder.getView(R.id.device_name_tv) as TextView
                val roomName = holder.getView(R.id.room_name_tv) as TextView
                val logicName = holder.getView(R.id.logic_name_tv) as TextView
                val delayTv = holder.getView(R.id.delay_tv) as TextView
                val numberTv = holder.getView(R.id.number_tv) as TextView
                val singleDeviceLayout = holder.getView(R.id.single_device_lin) as RelativeLayout
                val deviceAttr = holder.getView(R.id.device_attr_lin) as RelativeLayout
                val delayLin = holder.getView(R.id.delay_lin) as RelativeLayout
                val deleteLin = holder.getView(R.id.delete_lin) as RelativeLayout

                // Row numbers shown to the user start at 1, e.g. position 0 shows "1".
                numberTv.text = (position+1).toString()
                // Rows without a device show placeholder texts and hide the device icon.
                if (linkageDpBeans[position].devId!=null){

                    val deviceBean = DeviceManager.findDeviceById(linkageDpBeans[position].devId!!)
                    deviceName.visibility = View.VISIBLE
                    if (deviceBean != null) {
                        if (deviceBean.devId == deviceBean.gatewayId) {
                            val byGatewayId = RoomRepository.findRoomByDeviceId(
                                deviceBean.gatewayBean?.gatewayId!!
                            )
                            ImageLoader.loadUrlImage(
                                _dpInitCore,
                                SmartHomeManager.instance.iconUrl(deviceBean.gatewayBean!!.iconUrl),
                                deviceName
                            )
                            deviceNameTv.text = deviceBean.gatewayBean!!.name
                            if (byGatewayId != null) roomName.text = byGatewayId.name
                        } else {
                            val byId = RoomRepository.findRoomByDeviceId(deviceBean.devId!!)
                            ImageLoader.loadUrlImage(
                                _dpInitCore,
                                SmartHomeManager.instance.iconUrl(deviceBean.iconUrl),
                                deviceName
                            )
                            deviceNameTv.text = deviceBean.name
                            if (byId != null) roomName.text = byId.name
                        }


                        if (linkageDpBeans[position].dpBeans.size == 0) {
                            logicName.text = "未设置"
                        } else {
                            logicName.text = "已设置"
                        }
                        // delayTime is a string of milliseconds; null or empty shows zero time,
                        // anything else is parsed with toLong and formatted by TimeFormatter.
                        if (linkageDpBeans[position].delayTime!=null&& linkageDpBeans[position].delayTime != ""){
                            delayTv.text = TimeFormatter.format(linkageDpBeans[position].delayTime?.toLong()!!)
                        }else{
                            delayTv.text = "00:00:00"
                        }
                    }

                } else {
                    deviceNameTv.text = "未设置"
                    logicName.text = "-:-"
                    delayTv.text = "00:00:00"
                    deviceName.visibility = View.GONE
                }


                // Selecting this row's attributes sets selectedIndex to the row position, so
                // fetchAttributes and its dialog update this row.
                deviceAttr.setOnClickListener {
                    if (linkageDpBeans[position].devId == null) {
                        FloatTip.getInstance().showInfo("请先选择设备")
                        return@setOnClickListener
                    }
                    selectedIndex = position
                    fetchAttributes(linkageDpBeans[position].dpBeans)
                }

                //更换设备
                singleDeviceLayout.setOnClickListener {
                    val selectDeviceDialogScreen= DialogScreen.prepare(SelectDeviceDialogScreen::class.java) as SelectDeviceDialogScreen
                    selectDeviceDialogScreen.setTouchListener(object :SelectDeviceDialogScreen.TouchListener{
                        override fun onSelect(deviceBean: DeviceBean) {
                            linkageDpBeans[position].devId = deviceBean.devId
                            linkageDpBeans[position].dpBeans.clear()
                            dpAdapter.notifyDataSetChanged()
                        }
                    }).open(fragmentManager)
                }


                //延时时间
                delayLin.setOnClickListener {
                    if (linkageDpBeans[position].devId==null){
                        FloatTip.getInstance().showInfo("请先选择设备")
                        return@setOnClickListener
                    }
                    var time = 0L
                    if (linkageDpBeans[position].delayTime!=null&&linkageDpBeans[position].delayTime != ""){
                        time = linkageDpBeans[position].delayTime!!.toLong()
                    }

                    // Splits the stored milliseconds into hours, minutes and seconds for the
                    // picker, e.g. 3725000 gives h = 1, m = (3725000 - 3600000) / 60000 = 2, s =
                    // (3725000 - 3600000 - 120000) / 1000 = 5.
                    var h = time/ 60 /60 /1000
                    var  m = (time-(h*60*60*1000))/60 /1000
                    var  s = (time-(h * 1000 * 60 * 60) - (m * 1000 * 60)) / 1000
                    val customDialog = DialogScreen.prepare(TimerSecondSelectDialogScreen::class.java) as TimerSecondSelectDialogScreen
                    customDialog.setDefault(h.toInt(), m.toInt(), s.toInt()) .setButtonClickListener(TimerSecondSelectDialogScreen.SecondTimeSelectListener { screen, hour, minute, second ->
                        screen.closeEx(object : AnimationListener.Stop {
                            override fun onStop() {
                                if (linkageDpBeans[position].devId==null){
                                    FloatTip.getInstance().showInfo("请先选择设备")
                                }
                                // The picked time is stored back as milliseconds in a string, e.g.
                                // 1 h 2 min 5 s gives 3600000 + 120000 + 5000 = 3725000.
                                linkageDpBeans[position].delayTime = ((hour*60*60*1000)+(minute*60*1000)+(second*1000)).toString()

                                delayTv.text = TimeFormatter.format(linkageDpBeans[position].delayTime!!.toLong())
                            }
                        })
                    }).open(fragmentManager)
                }


                //删除动作
                deleteLin.setOnClickListener {
                    // The last remaining action cannot be removed; otherwise the row is removed
                    // and the list redrawn.
                    if (linkageDpBeans.size==1){
                        FloatTip.getInstance().showInfo("至少保留一个动作")
                        return@setOnClickListener
                    }
                    linkageDpBeans.removeAt(position)
                    dpAdapter.notifyDataSetChanged()
                }




            }

        // The RecyclerView gets a vertical list layout and the adapter built above.
        here.recyclerView.layoutManager = LinearLayoutManager(_dpInitCore)
        here.recyclerView.adapter = dpAdapter

        // 添加手动场景事件
        here.topLayout.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f //touch down code
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f //touch up code
                            addEmptyDpBean()
                            dpAdapter.notifyDataSetChanged()
                            // Scrolls to the end of the list after adding, so the new row comes
                            // into view.
                            here.recyclerView.smoothScrollToPosition(linkageDpBeans.size)
                    }
                    MotionEvent.ACTION_CANCEL -> v.alpha = 1f //touch cancel code
                }

                // Returning true consumes every touch, so this listener alone handles the gesture
                // on this view.
                return true
            }
        })
        //删除手动场景事件
        here.delLinkageTouch.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f //touch down code
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f //touch up code
                            deleteLinkage()
                    }
                    MotionEvent.ACTION_CANCEL -> v.alpha = 1f //touch cancel code
                }

                return true
            }
        })


    }

    /**
     * The screen opens with a horizontal transition.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
