/*
 * Lets the user create, edit or delete a manual linkage whose actions each pick a room and then a
 * linkage to run in that room. mainInit picks the mode from launchOption: an OpenLinkageManualData
 * puts the screen in edit mode with that linkage's name and actions; no option starts a new
 * linkage with a random name and one empty action. linkageDpBeans is the single action list: the
 * adapter shows it, the pickers and the add and delete handlers change it, and createLinkage or
 * saveLinkage sends it as JSON. After any server call succeeds, a CacheEvent is posted and the
 * screen closes.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.LinkageDpBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.bean.OpenLinkageManualData
import com.ralvanix.smartruixin.databinding.LinkageSuperCreateScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.dialog.SelectLinkageRunDialogScreen
import com.ralvanix.smartruixin.screen.main.LinkageScreen
import com.ralvanix.smartruixin.screen.operation.setting.SceneSelectRoomScreen
import com.google.gson.Gson
import com.prohua.roundlayout.RoundAngleFrameLayout
import app.data.HomeRepository
import app.data.LinkageRepository
import app.data.RoomRepository
import app.model.event.CacheEvent
import app.alraro.LoadingHelper
import app.alraro.FloatTip
import app.smarthome.sdk.SmartHomeManager
import app.attribute.AttributeTable
import app.network.ResultObserver
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import org.greenrobot.eventbus.EventBus

// 场景联动——手动创建场景页面
@ScreenStyle(blackFont = true)
class LinkageSuperCreateScreen : BaseScreenKt<LinkageSuperCreateScreenLayoutBinding>() {
    private lateinit var dpAdapter: DpAdapter
    /**
     * Set in the header bind and kept as fields so the rename dialog's callback can update the
     * header text later.
     */
    private lateinit var linkageNameTv: TextView
    private lateinit var sceneNameTv: TextView
    private lateinit var sceneIdLin: RoundAngleFrameLayout
    /**
     * Null means create mode; it decides between createLinkage and saveLinkage and whether the
     * header shows the linkage id.
     */
    private var linkageBean: LinkageBean? = null
    /**
     * Passed to the adapter when it is built and then changed in place with clear, add and
     * removeAt, each time followed by notifyDataSetChanged.
     */
    private var linkageDpBeans = arrayListOf<LinkageDpBean>()
    /**
     * In create mode a random number is appended, so Math.random() = 0.4271 gives "场景 427".
     */
    private var sceneName = "场景 "

    // 显示内容
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        val binding = here
        launchOption.let {
            if (it != null) {
                // 存在更新对象时初始化
                linkageBean = (it as OpenLinkageManualData).linkageBean!!
                binding.delLinkageTouch.visibility = View.VISIBLE;
                sceneName = linkageBean!!.name!!
                linkageDpBeans.clear()
                // Actions are copied only when both the wrapper and its list exist; otherwise edit
                // mode starts empty, and saving will then refuse and add a blank row.
                if (linkageBean!!.linkageList != null && linkageBean!!.linkageList!!.list != null) {
                    linkageDpBeans.addAll(linkageBean!!.linkageList!!.list!!)
                }
            } else {
                // 新创建的情况
                sceneName += (Math.random() * 1000).toInt()
                // Starts a new linkage with one blank row so the list is never empty at first.
                addDpItem()
            }
        };
        binding.iconEnd.setOnClickListener {
            // Closes without saving; edits to the name or actions are dropped.
            closeEx()
        }
        binding.iconStart.setOnClickListener {
            if (linkageBean == null) {
                // 新创建
                createLinkage()
            } else {
                // 保存更新
                saveLinkage()
            }
        }

        // The adapter uses a header layout bound by setOnBind and a row layout bound by
        // setOnItemBind; the row binder treats its position as an index into linkageDpBeans.
        dpAdapter = DpAdapter.newLine(
            context,
            linkageDpBeans,
            R.layout.item_linkage_header_edit,
            R.layout.item_linkage_super_create,
            0
        ).apply {
            setOnBind { holder, position ->
                linkageNameTv = holder.vbi(R.id.linkage_name_tv) as TextView
                sceneNameTv = holder.vbi(R.id.scene_name_tv) as TextView
                sceneIdLin = holder.vbi(R.id.scene_id_lin) as RoundAngleFrameLayout
                linkageNameTv.text = sceneName;
                if (linkageBean == null) {
                    // 新创建
                    sceneIdLin.visibility = View.GONE;
                } else {
                    sceneIdLin.visibility = View.VISIBLE;
                    // The header shows the linkage's id here, not its name.
                    sceneNameTv.text = linkageBean!!.linkageId;
                }
                // 修改场景名称
                holder.vbi(R.id.edit_linkage_name).setOnClickListener {
                    // The new name is applied only once the dialog has closed, and it reaches the
                    // server only when the user submits.
                    DpEditTextDialogScreen.create().setTitle("设置场景名称").addButton(this@LinkageSuperCreateScreen.context, "确定") { screen, name ->
                        screen.closeEx {
                           sceneName = name
                           linkageNameTv.text = sceneName;
                        }
                    }.open(fragmentManager)
                }
            }
            setOnItemBind { holder, position ->
                val roomName = holder.vbi(R.id.room_name_tv) as TextView
                val linkageDpName = holder.vbi(R.id.linkage_dp_name_tv) as TextView
                val linkageDpId = holder.vbi(R.id.linkage_dp_id_tv) as TextView
                val roomRel = holder.vbi(R.id.select_room_lin) as RelativeLayout
                val linkageRel = holder.vbi(R.id.select_linkage_dp_lin) as RelativeLayout
                val deleteRel = holder.vbi(R.id.remove_linkage_dp_lin) as RelativeLayout
                // Rows are numbered from 1 on screen.
                linkageDpId.text = (position + 1).toString();
                // Held per bind and captured by both pickers, so a room chosen in the room picker
                // is seen at once by the linkage picker without a rebind.
                var selectedRoom: RoomBean? = null
                if (linkageDpBeans[position].roomId != null) {
                    // If the room can no longer be found, the text is blank and selectedRoom stays
                    // null, so the linkage picker will ask for a room again.
                    selectedRoom = RoomRepository.findRoomById(linkageDpBeans[position].roomId!!)
                    roomName.text = selectedRoom?.name
                } else {
                    roomName.text = "未选择"
                }
                if (linkageDpBeans[position].linkageId != null) {
                    // roomId is asserted non-null whenever linkageId is set; rows filled through
                    // this screen meet that rule because a linkage can only be picked after a
                    // room.
                    val findLinkage = LinkageRepository.findLinkage(
                        linkageDpBeans[position].linkageId!!,
                        linkageDpBeans[position].roomId!!
                    )
                    linkageDpName.text = findLinkage?.name
                } else {
                    linkageDpName.text = "未选择"
                }
                roomRel.setOnClickListener {
                    // 选择房间
                    SceneSelectRoomScreen(
                        false,
                        if (selectedRoom != null) selectedRoom?.roomId!! else "",
                        object : SceneSelectRoomScreen.RoomSelectListener {
                            override fun onRoomSelected(roomBean: RoomBean) {
                                // Changing the room leaves any linkageId already chosen in place.
                                linkageDpBeans[position].roomId = roomBean.roomId
                                roomName.text = roomBean.name
                                selectedRoom = roomBean
                            }
                        }).open(fragmentManager)
                }
                linkageRel.setOnClickListener {
                    // 判断是否已经选择了房间
                    if (selectedRoom == null) {
                        // 未选择房间
                        FloatTip.getInstance().showInfo("请选择位置")
                        return@setOnClickListener
                    }
                    // 选择要执行的场景
                    (DialogScreen.prepare(SelectLinkageRunDialogScreen::class.java) as SelectLinkageRunDialogScreen).setLinkageInterface(
                        selectedRoom?.roomId!!,
                        linkageDpBeans[position].linkageId ?: "",
                        LinkageRepository.getLinkagesByHome(HomeRepository.getCurrentHome().homeId!!),
                        object : SelectLinkageRunDialogScreen.LinkageInterface {
                            override fun onLinkageSelected(linkageId: String, name: String) {
                                linkageDpBeans[position].linkageId = linkageId
                                linkageDpName.text = name
                            }
                        }).open(fragmentManager)
                }
                deleteRel.setOnClickListener {
                    // Each linkage must keep at least one action row.
                    if (linkageDpBeans.size == 1) {
                        FloatTip.getInstance().showInfo("至少保留一个动作")
                        return@setOnClickListener
                    }
                    // The position was captured at bind time; notifyDataSetChanged rebinds every
                    // row so that later clicks use the new indices.
                    linkageDpBeans.removeAt(position)
                    dpAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(_dpInitCore);
        binding.recyclerView.adapter = dpAdapter
        // 添加动作
        binding.headerLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    addDpItem()
                    dpAdapter.notifyDataSetChanged()
                    // Scrolls toward the position equal to the new list size.
                    binding.recyclerView.smoothScrollToPosition(linkageDpBeans.size)
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            return@setOnTouchListener true
        }
        // Made visible only in edit mode at the top of mainInit; deletion runs on release with no
        // confirmation step.
        binding.delLinkageTouch.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    deleteLinkage()
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            return@setOnTouchListener true
        }
    };

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    // 添加一个动作
    private fun addDpItem() {
        // A size above 9 means ten rows already exist: at size 9 the add goes through to make 10,
        // and at size 10 it is refused.
        if (linkageDpBeans.size > 9) {
            FloatTip.getInstance().showInfo("只支持控制10个场景")
            return
        }
        val linkageDpBean = LinkageDpBean();
        val attributeTable = AttributeTable();
        attributeTable.name = "-";
        attributeTable.value = "-";
        // The new row has no room or linkage; the user fills them in through the row's pickers.
        linkageDpBeans.add(linkageDpBean);
    }

    private fun createLinkage() {
        // An empty list is not sent; a blank row is added instead and the user must submit again.
        if (linkageDpBeans.size == 0) {
            FloatTip.getInstance().showInfo("请添加有效的场景动作，至少一个");
            addDpItem()
            dpAdapter.notifyDataSetChanged()
            return
        }
        // The server call runs inside the loading overlay, and every result path dismisses it
        // before showing feedback.
        LoadingHelper.show("创建场景动作中", _dpInitCore.window) {
            val listBean = ListBean<LinkageDpBean>()
            listBean.list = linkageDpBeans;
            SmartHomeManager.instance.linkageApi.createLinkage(
                HomeRepository.getCurrentHome().homeId!!,
                LinkageScreen.currentRoom.roomId!!,
                sceneName,
                "5000",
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
                    override fun onResult(bean: BaseEn<LinkageBean>?, t: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            when (code) {
                                // A 200 posts CacheEvent so cached data can refresh, then closes;
                                // on any other code the screen stays open and the user can retry.
                                200 -> {
                                    EventBus.getDefault().post(CacheEvent());
                                    closeEx();
                                    FloatTip.getInstance().showSuccess("创建成功");
                                }
                                404 -> FloatTip.getInstance().showInfo("网络异常");
                                else -> {
                                    FloatTip.getInstance().showInfo("创建失败");
                                }
                            }
                        }
                    }
                }
            )
        }


    }

    // 保存当前选择
    private fun saveLinkage() {
        // Uses the same empty-list guard as createLinkage.
        if (linkageDpBeans.size == 0) {
            FloatTip.getInstance().showInfo("请添加有效的场景动作，至少一个");
            addDpItem()
            dpAdapter.notifyDataSetChanged()
            return
        }
        LoadingHelper.show("保存场景动作中", _dpInitCore.window) {
            val listBean = ListBean<LinkageDpBean>()
            listBean.list = linkageDpBeans;
            SmartHomeManager.instance.linkageApi.updateLinkage(
                HomeRepository.getCurrentHome().homeId!!,
                this.linkageBean!!.roomId!!,
                this.linkageBean!!.linkageId!!,
                sceneName, "5000", "", "0", "0", "0", "", "", "", "0", "0", "0", "0",
                Gson().toJson(listBean),
                object : ResultObserver<BaseEn<LinkageBean>>() {
                    override fun onResult(bean: BaseEn<LinkageBean>?, t: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            when (code) {
                                200 -> {
                                    EventBus.getDefault().post(CacheEvent());
                                    closeEx();
                                    FloatTip.getInstance().showSuccess("保存成功");
                                }
                                404 -> FloatTip.getInstance().showInfo("网络异常");
                                else -> {
                                    FloatTip.getInstance().showInfo("保存失败");
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    // 删除当前场景
    private fun deleteLinkage() {
        // Needs linkageBean, which is set only in edit mode, the only mode in which the delete
        // control is made visible.
        LoadingHelper.show("删除场景中", _dpInitCore.window) {
            SmartHomeManager.instance.linkageApi.deleteLinkage(
                HomeRepository.getCurrentHome().homeId!!,
                this.linkageBean!!.roomId!!,
                this.linkageBean!!.linkageId!!,
                object : ResultObserver<BaseEn<Any>>() {
                    override fun onResult(bean: BaseEn<Any>?, t: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            when (code) {
                                // On success the message is shown before the cache event and the
                                // close; any failure leaves the screen open.
                                200 -> {
                                    FloatTip.getInstance().showSuccess("删除成功");
                                    EventBus.getDefault().post(CacheEvent());
                                    closeEx();
                                }
                                404 -> FloatTip.getInstance().showInfo("网络异常");
                                else -> {
                                    FloatTip.getInstance().showInfo("删除失败");
                                }
                            }
                        }
                    }
                }
            )
        }
    }


}
