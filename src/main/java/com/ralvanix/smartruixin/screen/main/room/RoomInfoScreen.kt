/*
 * Shows one room of the current home and lets the user rename it, change its ID, share it or
 * delete it. mainInit finds the room whose roomId equals SelectRoomDialogScreen.currentRoomId,
 * fills the labels and wires the four actions. Each edit or delete branches on
 * SmartApp.numData.homeBeanNumberMode: when it is non-zero, the room in
 * SmartApp.userData.homeListLocalBean is changed and saved on the device; when it is zero,
 * updateRoomName, updateRoomId or deleteRoomWithConfirm sends the change through roomApi behind a
 * loading overlay. Successful changes post DeviceListRefreshEvent, and deletes also post
 * RoomChangeEvent, so other screens can reload.
 */
package com.ralvanix.smartruixin.screen.main.room

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.RoomInfoScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.dialog.RoomDelDialogScreen
import com.ralvanix.smartruixin.dialog.SelectRoomDialogScreen
import com.ralvanix.smartruixin.dialog.ShareDialogScreen
import app.alraro.FloatTip
import app.data.DeviceManager
import app.data.HomeRepository
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import app.model.event.RoomChangeEvent
import app.alraro.LoadingHelper
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.callback.UiTask
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import com.github.florent37.viewanimator.AnimationListener
import org.greenrobot.eventbus.EventBus

@ScreenStyle(blackFont = true)
class  RoomInfoScreen: BaseScreenKt<RoomInfoScreenLayoutBinding>() {

    /**
     * Holds the same object found in the current home's roomList, so setting its name or roomId
     * also changes that list entry; it stays uninitialized when no room matches.
     */
    private lateinit var roomInfo: RoomBean

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun mainInit() {
        // Tapping the avatar closes the screen.
        here.avatarImage.setOnClickListener { closeEx() }

        // 查找当前选中的房间
        for (bean in HomeRepository.getCurrentHome().roomList!!) {
            // The loop does not break, so if several rooms share the id, the last match is the one
            // shown.
            if (bean.roomId == SelectRoomDialogScreen.currentRoomId) {
                roomInfo = bean
            }
        }
        // Without a match, reading roomInfo below would throw
        // UninitializedPropertyAccessException, so the screen closes and setup stops here.
        if (!this::roomInfo.isInitialized) {
            closeEx()
            return
        }

        // 显示当前房间信息
        here.homeNick.text = roomInfo.name
        here.homeTv.text = roomInfo.roomId.toString()
        // Shows the device count with the 台 suffix, e.g. 3 devices in the room gives "3台".
        here.numTv.text = "${DeviceManager.getRoomDevices(roomInfo.roomId!!).size}台"
        // Joins latitude and longitude with a comma, e.g. lat 30.5 and log 114.3 show "30.5,
        // 114.3".
        here.positionTv.text = "${roomInfo.lat}, ${roomInfo.log}"

        // 修改房间名称
        here.footerLayout.setOnClickListener {
            DpEditTextDialogScreen.create().setTitle("设置房间名称").addButton(context, "确定",
                object : DpEditTextDialogScreen.OnTextConfirm{
                    // The dialog is closed first, and the edit runs in onStop after its close
                    // animation ends; runUi keeps the work on the UI thread.
                    override fun onConfirm(screen: DialogScreen<ViewBinding>?, text: String?) {
                        runUi(object : UiTask {
                            override fun run() {
                                screen!!.closeEx(object : AnimationListener.Stop {
                                    override fun onStop() {
                                        // Non-zero mode edits the local home list directly and
                                        // needs no server call.
                                        if (SmartApp.numData.homeBeanNumberMode != 0){
                                            roomInfo.name = text!!
                                            for (index in SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.indices){
                                                // Matches by the current roomId and stops at the
                                                // first hit, so only one stored room is renamed.
                                                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![index].roomId == roomInfo.roomId){
                                                    SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![index].name = text
                                                    break
                                                }
                                            }

                                            // Writes userData to storage so the new name survives
                                            // a restart.
                                            SmartApp.userData.save()

                                            here.homeNick.text = text
                                            EventBus.getDefault().post(DeviceListRefreshEvent())
                                            FloatTip.getInstance().showSuccess("更新成功")
                                        }else{
                                            // Mode 0 sends the rename to the server and updates
                                            // the label only after a 200 result.
                                            updateRoomName(text!!)
                                        }
                                    }
                                })
                            }
                        })
                    }
                }).open(fragmentManager)
        }

        // 修改房间id号
        here.headerLayout.setOnClickListener {
            DpEditTextDialogScreen.create().setTitle("设置房间ID").addButton(context, "确定",
                object : DpEditTextDialogScreen.OnTextConfirm{
                    override fun onConfirm(screen: DialogScreen<ViewBinding>?, text: String?) {

                        runUi(object : UiTask {
                            override fun run() {
                                screen!!.closeEx(object : AnimationListener.Stop {
                                    override fun onStop() {
                                        if (SmartApp.numData.homeBeanNumberMode != 0){
                                            // The new id is kept aside because the loop still
                                            // needs the old roomInfo.roomId to find the stored
                                            // entry.
                                            val newRoomId = text!!
                                            for (index in SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.indices){
                                                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![index].roomId == roomInfo.roomId){
                                                    SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![index].roomId = text
                                                    break
                                                }
                                            }
                                            // roomInfo is updated only after the loop; changing it
                                            // first would leave no stored room matching the old
                                            // id.
                                            roomInfo.roomId = newRoomId

                                            SmartApp.userData.save()

                                            here.homeTv.text = text
                                            EventBus.getDefault().post(DeviceListRefreshEvent())
                                            FloatTip.getInstance().showSuccess("更新成功")
                                        }else{
                                            // Mode 0 sends the new id to the server instead of
                                            // editing local data.
                                            updateRoomId(text!!)
                                        }
                                    }
                                })
                            }
                        })

                    }
                }).open(fragmentManager)
        }

        // 分享房间
        here.shareTouch.setOnTouchListener { v, event ->
            when (event.action) {
                // Pressing dims the view to half opacity as touch feedback.
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                // The share dialog opens only on release, with type 1, after opacity is restored.
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    (DialogScreen.prepare(ShareDialogScreen::class.java) as ShareDialogScreen).setType(1)
                        .open(fragmentManager)
                }
                // A cancelled gesture restores opacity without opening anything.
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            // Returning true consumes every touch event, so the view gets no separate click
            // handling.
            true
        }

        // 删除房间
        here.actionLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    (DialogScreen.prepare(RoomDelDialogScreen::class.java) as RoomDelDialogScreen).setOpenDoing(object : RoomDelDialogScreen.OpenDoingCallback {
                        // Only option 1, the delete choice, is acted on; other options do nothing.
                        override fun choose(option: Int) {
                            when(option) {
                                1 -> {
                                    // Deletion is refused while isOnlyOwnRoom reports that this is
                                    // the last room the user created.
                                    if (RoomRepository.isOnlyOwnRoom()){
                                        FloatTip.getInstance().showInfo("必须保留一个自创房间")
                                    }else{
                                        // Mode 0 deletes on the server and updates local state
                                        // only after a 200 result.
                                        if (SmartApp.numData.homeBeanNumberMode == 0){
                                            deleteRoomWithConfirm()
                                        }else{
                                            FloatTip.getInstance().showSuccess("删除成功")
                                            // After the room is removed, orderPosition is
                                            // renumbered from 0, e.g. removing the middle of three
                                            // rooms leaves positions "0" and "1".
                                            SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.remove(roomInfo)
                                            for (index in SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!.indices){
                                                SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![index].orderPosition = index.toString()
                                            }
                                            // The first remaining room becomes the selected one,
                                            // so at least one room must remain in the list.
                                            SmartApp.numData.roomSelectId = SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![0].roomId!!
                                            SmartApp.userData.save()

                                            EventBus.getDefault().post(DeviceListRefreshEvent())
                                            EventBus.getDefault().post(RoomChangeEvent())

                                            // The room no longer exists, so the screen closes
                                            // after the events are posted.
                                            closeEx()

                                        }

                                    }
                                }
                            }
                        }
                    }).open(fragmentManager)

                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            true
        }

        // 判断是否已经分享过
        if (roomInfo.shareRoomId == null || roomInfo.shareRoomId == "" || HomeRepository.isSharedHome() ){
            here.shareTouch.visibility = View.VISIBLE
            here.shareLin.visibility = View.GONE
        }else{
            here.shareTouch.visibility = View.GONE
            here.shareLin.visibility = View.VISIBLE
            here.shareIdTv.text = roomInfo.shareRoomId
        }
        // Mode 1 hides both share views, overriding the choice above, so this check must stay
        // after it.
        if(SmartApp.numData.homeBeanNumberMode == 1){
            here.shareTouch.visibility = View.GONE
            here.shareLin.visibility = View.GONE
        }
    }

    // 删除房间
    fun deleteRoomWithConfirm() {
        // The request runs inside the loading overlay, and the result is handled in the dismiss
        // callback once the overlay is gone.
        LoadingHelper.show("", _dpInitCore.window) {
            SmartHomeManager.instance.roomApi.deleteRoom(
                roomInfo.roomId!!,roomInfo.homeId!!, object : ResultObserver<BaseEn<Any>>() {
                override fun onResult(result: BaseEn<Any>?, error: Throwable?, code: Int) {
                    LoadingHelper.dismiss {
                        when (code) {
                            200 -> {
                                // The index found in the current home's roomList is used to remove
                                // from homeListBean at homeBeanNumber, so both lists must hold the
                                // rooms in the same order.
                                for (index in  0 until HomeRepository.getCurrentHome().roomList!!.size){
                                    if (HomeRepository.getCurrentHome().roomList!![index].roomId == roomInfo.roomId!!){
                                        SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList?.removeAt(index)
                                        break
                                    }
                                }
                                // Selection falls back to the first remaining room, currentRoomId
                                // is cleared and roomBeanNumber resets to 0 before numData is
                                // saved.
                                SmartApp.numData.roomSelectId = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![0].roomId!!
                                SelectRoomDialogScreen.currentRoomId = ""
                                SmartApp.numData.roomBeanNumber = 0
                                SmartApp.numData.save()
                                // Listeners are told that both the room list and the device list
                                // changed.
                                EventBus.getDefault().post(RoomChangeEvent())
                                EventBus.getDefault().post(DeviceListRefreshEvent())

                                FloatTip.getInstance().showSuccess("删除成功")
                                closeEx()
                            }
                            // Code 404 is reported as a network error, and any other non-200 code
                            // as a failed delete.
                            404 -> {
                                FloatTip.getInstance().showInfo("网络异常")
                            }
                            else -> {
                                FloatTip.getInstance().showInfo("删除失败")
                            }
                        }
                    }
                }
            })
        }
    }

    // 修改该房间号
    fun updateRoomId(id: String) {
        // Sends the old roomId, the homeId and the new id; the label and roomInfo change only on a
        // 200 result.
        LoadingHelper.show("修改房间ID中", _dpInitCore.window) {
            SmartHomeManager.instance.roomApi.editRoomId(
                roomInfo.roomId!!,roomInfo.homeId!!,id, object : ResultObserver<BaseEn<RoomBean>>() {
                override fun onResult(result: BaseEn<RoomBean>?, error: Throwable?, code: Int) {
                    LoadingHelper.dismiss {
                        when (code) {
                            200 -> {
                                here.homeTv.text = id
                                // Because roomInfo is the list's own object, saving userData
                                // afterwards stores the new id as well.
                                roomInfo.roomId = id
                                SmartApp.userData.save()
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                FloatTip.getInstance().showSuccess("更新成功")
                            }
                            // Code 404 is shown as a network error; other codes show that the
                            // change failed.
                            404 -> {
                                FloatTip.getInstance().showInfo("网络异常")
                            }
                            else -> {
                                FloatTip.getInstance().showInfo("修改失败")
                            }
                        }
                    }
                }
            })
        }

    }

    // 修改房间名称
    fun updateRoomName(name: String) {
        // Same flow as updateRoomId, but it sends the new name through editRoomRecord.
        LoadingHelper.show("修改房间名称中", _dpInitCore.window) {
            SmartHomeManager.instance.roomApi.editRoomRecord(
                roomInfo.roomId!!,roomInfo.homeId!!, name, callbackResult = object : ResultObserver<BaseEn<RoomBean>>() {
                    override fun onResult(result: BaseEn<RoomBean>?, error: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            when (code) {
                                200 -> {
                                    here.homeNick.text = name
                                    // roomInfo is updated only after the server accepts the
                                    // rename, keeping local data in step with the server.
                                    roomInfo.name = name
                                    SmartApp.userData.save()
                                    EventBus.getDefault().post(DeviceListRefreshEvent())
                                    FloatTip.getInstance().showSuccess("更新成功")
                                }
                                // Code 404 is shown as a network error; any other non-200 code
                                // shows that the change failed.
                                404 -> {
                                    FloatTip.getInstance().showInfo("网络异常")
                                }
                                else -> {
                                    FloatTip.getInstance().showInfo("修改失败")
                                }
                            }
                        }
                    }
                })
        }

    }


    /**
     * The screen opens with the horizontal transition.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

}
