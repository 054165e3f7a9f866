/*
 * Builds the settings page for the device that DeviceManager reports as selected, and runs every
 * edit the user makes from it: icon, name, device id, rolling-code id, room, sharing, merging and
 * removal. Each change follows the same path: a dialog or child screen collects input, a
 * LoadingHelper overlay covers the window, a SmartHomeManager API call (or an edit of the saved
 * local home list) does the work, and the callback dismisses the overlay and shows a FloatTip. A
 * successful change posts DeviceListRefreshEvent so other screens reload their data. When
 * SmartApp.numData.homeBeanNumberMode is 0, moves and removals go through the server API;
 * otherwise they edit SmartApp.userData directly and then save it. The deviceBean field is loaded
 * once in mainInit, and every later method reads its devId and homeId.
 */
package com.ralvanix.smartruixin.screen.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.NewIdBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.DeviceSettingScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DeviceBgSelectDialogScreen
import com.ralvanix.smartruixin.dialog.DeviceDelDialogScreen
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.dialog.ShareDialogScreen
import com.ralvanix.smartruixin.dialog.YuDeviceMaDialogScreen
import com.ralvanix.smartruixin.screen.base.ota.OtaSelectSettingScreen
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.github.florent37.viewanimator.AnimationListener
import app.data.DeviceManager
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import app.model.event.DeviceRefreshEvent
import app.alraro.LoadingHelper
import app.task.post.DeviceRefreshRetryTask
import app.task.post.DeviceRefreshTask
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.callback.UiTask
import app.ui.ImageLoader
import app.ui.PictureHelper
import app.ui.TaskCallback
import app.smarthome.sdk.SmartHomeManager
import app.device.remote.DeviceControlImpl
import app.network.ResultObserver
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * blackFont = true is passed to the framework's ScreenStyle annotation for this screen.
 */
@ScreenStyle(blackFont = true)
class DeviceSettingScreen : BaseScreenKt<DeviceSettingScreenLayoutBinding>() {
    /**
     * Holds an empty placeholder until mainInit replaces it with the selected device, so the
     * methods below should only run after mainInit.
     */
    private var deviceBean = DeviceBean()
    /**
     * Opens this screen with the framework's Horizontal animation.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * The lint warning is suppressed because the three touch listeners below act on ACTION_UP
     * themselves instead of calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // Throws if DeviceManager has no selected device, so this screen must only be opened after
        // a device has been selected.
        deviceBean = DeviceManager.getSelectedDevice()!!
        // Closes this screen through the framework's closeEx.
        here.iconImage.setOnClickListener { closeEx() }
        // Opens the background dialog; an openType of 1 picks a gallery image to upload, and any
        // other value restores the default icon.
        here.item2.setOnClickListener {
            (DialogScreen.prepare(DeviceBgSelectDialogScreen::class.java) as DeviceBgSelectDialogScreen)
                .setOpenDoing { openType ->
                    if (openType == 1) {
                        // The gallery result is handed to runUi, so the code that touches views
                        // runs through the framework's UI task.
                        PictureHelper.openGallery(this, object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>?) {
                                runUi(object : UiTask {
                                    override fun run() {
                                        // A null or empty result does nothing, so the icon stays
                                        // as it was; only the first picked item is used.
                                        if (result != null && result.size > 0) {
                                            // This 500 ms delay adds to the 500 ms delay inside
                                            // upIconImg, so the upload starts about one second
                                            // after the picker returns.
                                            TaskCallback.delay(500, object : TaskCallback.Task {
                                                override fun run() {
                                                    // Uploads the compressed copy of the picked image,
                                                    // not the original file.
                                                    upIconImg(File(result[0].compressPath))
                                                }
                                            })
                                        }
                                    }
                                })
                            }

                            // Cancelling the picker does nothing.
                            override fun onCancel() {
                            }
                        })
                    } else {
                        // Any openType other than 1 restores the default icon.
                        reIconImg()
                    }
                }.open(fragmentManager)
        }
        // All three text dialogs (name, device id, rolling-code id) follow the same pattern. The
        // dialog is closed with its animation, and the action starts in onStop, so the loading
        // overlay only appears once the dialog is gone.
        here.item3.setOnClickListener {
            // The title reads "set device name"; the dialog text is passed to renameDevice
            // unchanged, so an empty string is sent as the new name.
            DpEditTextDialogScreen.create()
                .setTitle("设置设备名称")
                .addButton(context, "确定") { screen, text ->
                    runUi(object : UiTask {
                        override fun run() {
                            // screen and text are both asserted non-null here, so a null from the
                            // dialog would throw before any request is made.
                            screen!!.closeEx(object : AnimationListener.Stop {
                                override fun onStop() {
                                    // Runs after the close animation has stopped, which keeps the
                                    // dialog and the loading overlay from showing at the same
                                    // time.
                                    renameDevice(text!!)
                                }
                            })
                        }
                    })
                }
                .open(fragmentManager)
        }
        // Sends the entered text to changeDeviceId. On success, that method replaces
        // deviceBean.devId, which every later request on this screen then uses.
        here.item1.setOnClickListener {
            DpEditTextDialogScreen.create()
                .setTitle("设置新的设备id")
                .addButton(context, "确定") { screen, text ->
                    runUi(object : UiTask {
                        override fun run() {
                            screen!!.closeEx(object : AnimationListener.Stop {
                                override fun onStop() {
                                    // Runs after the dialog's close animation has stopped, like
                                    // the rename action.
                                    changeDeviceId(text!!)
                                }
                            })
                        }
                    })
                }
                .open(fragmentManager)
        }

        // Sends the entered text to changeRollingCodeId, which stores it in devYuId and leaves
        // devId unchanged.
        here.item4.setOnClickListener {
            DpEditTextDialogScreen.create()
                .setTitle("设置新的滚码id")
                .addButton(context, "确定") { screen, text ->
                    runUi(object : UiTask {
                        override fun run() {
                            screen!!.closeEx(object : AnimationListener.Stop {
                                override fun onStop() {
                                    // Runs after the dialog's close animation has stopped, like
                                    // the rename action.
                                    changeRollingCodeId(text!!)
                                }
                            })
                        }
                    })
                }
                .open(fragmentManager)
        }

        // Only a dialog result of 1 resets the rolling-code id; any other result closes the dialog
        // without doing anything.
        here.item5.setOnClickListener {
            (DialogScreen.prepare(YuDeviceMaDialogScreen::class.java) as YuDeviceMaDialogScreen)
                .setOpenDoing { state ->
                    if (state == 1) {
                        // Calls resetRollingCodeId, which sends no new id value.
                        resetRollingCodeId()
                    }
                }.open(fragmentManager)
        }

        // afterHorAnim is set before open, the same way as for the room picker below.
        here.item7.setOnClickListener {
            afterHorAnim = true
            open(OtaSelectSettingScreen())
        }

        // The room picker receives the device's own roomId as the current room, but the local-data
        // branch below finds the current room through RoomRepository.getSelectedRoom().
        here.item6.setOnClickListener {
            afterHorAnim = true
            //移动设备
            val currentRoomId = deviceBean.roomId!!
            // The asserted roomId throws here if the device has no room id, before the picker
            // opens.
            open(SelectRoomScreen(currentRoomId, object : SelectRoomScreen.RoomSelectListener {

                // Called by SelectRoomScreen with the room the user picked.
                override fun onRoomSelected(room: RoomBean) {
                    // Mode 0 moves the device through the server; any other mode edits the saved
                    // home list in place.
                    if (SmartApp.numData.homeBeanNumberMode == 0) {
                        moveDevice(room.roomId!!, room)
                    } else {
                        // Every index lookup below can fail. Any exception, including a -1 index,
                        // is caught and shows the move-failed tip, and in that case nothing has
                        // been saved.
                        try {
                            // roomId1: index of the target room, roomId2: index of the current room
                            var roomId1 = -1
                            var roomId2 = -1
                            var deviceOldPos = -1
                            // Scans the rooms of the current home once, using if/else-if. If the
                            // target is the same room as the current one, only roomId1 is set,
                            // roomId2 stays -1, and the lookup below throws into the catch block.
                            for (i in 0 until SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList?.size!!) {
                                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList?.get(i)?.roomId == room.roomId) {
                                    roomId1 = i
                                } else if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList?.get(i)?.roomId == RoomRepository.getSelectedRoom()!!.roomId) {
                                    roomId2 = i
                                }
                            }
                            // Finds the selected device in the current room by devId. If several
                            // entries share that devId, the last match wins; if there is no match,
                            // deviceOldPos stays -1 and removeAt fails.
                            for (j in 0 until SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomId2].deviceList!!.list!!.size) {
                                if (SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomId2].deviceList!!.list!![j].devId == DeviceManager.getSelectedDevice()!!.devId) {
                                    deviceOldPos = j
                                }
                            }
                            // This is the same object that is in the old room's list, so changing
                            // its roomId and orderPosition changes the entry that is about to be
                            // removed, and the appended one with it.
                            val newDevice =
                                SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomId2].deviceList!!.list!![deviceOldPos]
                            newDevice.roomId = room.roomId
                            // The order position is the target list's size taken before the
                            // append, so the device lands at the last index; for example, a room
                            // holding 3 devices gives "3", and the device becomes index 3.
                            newDevice.orderPosition =
                                SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomId1].deviceList!!.list!!.size.toString()
                            here.roomName.text = room.name
                            // The append is done before the removal; both happen in memory and
                            // only persist when save runs below.
                            SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomId1].deviceList!!.list!!.add(
                                newDevice
                            )
                            // Removes by the index found above, not by identity, so the list must
                            // not change between the scan and this call.
                            SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![roomId2].deviceList!!.list!!.removeAt(
                                deviceOldPos
                            )
                            // Saves the home list after both edits, so the stored data never holds
                            // the device in both rooms at once.
                            SmartApp.userData.save()
                            FloatTip.getInstance().showSuccess("移动成功")
                            EventBus.getDefault().post(DeviceListRefreshEvent())
                            closeEx()
                            // Unlike the server path, which posts DeviceRefreshEvent, this
                            // schedules DeviceRefreshRetryTask after 310 ms.
                            TaskCallback.delay(310, DeviceRefreshRetryTask)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FloatTip.getInstance().showInfo("移动失败")
                        }
                    }
                }
            }))
        }

        // Dims the row to half opacity on press and restores it on release or cancel. The share
        // dialog opens on every ACTION_UP, even if the finger was lifted outside the row.
        here.shareItem.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view?.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view?.alpha = 1.0f
                    (DialogScreen.prepare(ShareDialogScreen::class.java) as ShareDialogScreen)
                        .setType(2).open(fragmentManager)
                }
                MotionEvent.ACTION_CANCEL -> view?.alpha = 1.0f
            }
            // Returning true consumes every event, so the row gets no normal click or long-click
            // handling.
            true
        }


        // Uses the same press feedback as the share row; ACTION_UP opens DeviceMergeScreen.
        here.section2.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view?.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view?.alpha = 1.0f
                    open(DeviceMergeScreen())
                }
                MotionEvent.ACTION_CANCEL -> view?.alpha = 1.0f
            }
            // Returning true consumes every event, as for the share row.
            true
        }


        // Uses the same press feedback; ACTION_UP opens the delete confirmation dialog, and only a
        // result of 1 removes the device.
        here.section1.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view?.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view?.alpha = 1.0f
                    (DialogScreen.prepare(DeviceDelDialogScreen::class.java) as DeviceDelDialogScreen)
                        .setOpenDoing { state ->
                            if (state == 1) {
                                // In mode 0 the removal goes through the server API, and the
                                // device being its own gateway decides which API is used.
                                if (SmartApp.numData.homeBeanNumberMode == 0) {
                                    // A device whose devId equals its gatewayId is removed as a
                                    // gateway, with the gateway API.
                                    if (deviceBean.devId == deviceBean.gatewayId) {
                                        removeGateway()
                                    } else {
                                        removeDevice()
                                    }
                                } else {
                                    // In local mode, command "56" is sent to the device through
                                    // the scanner, and the result is not checked.
                                    SmartHomeManager.instance.deviceScanner.sendCommand(
                                        deviceBean.devId!!,
                                        deviceBean.type!!,
                                        "56"
                                    )
                                    // Local removal never learns the command's outcome: it waits a
                                    // fixed 3000 ms under the overlay and then removes the entry.
                                    LoadingHelper.show("移除中", _dpInitCore.window) {
                                        TaskCallback.delay(3000, object : TaskCallback.Task {
                                            override fun run() {
                                                LoadingHelper.dismiss {
                                                    // Removes by the saved home, room and device indices
                                                    // in numData, not by devId, so they must still point
                                                    // at this device when the 3000 ms delay ends.
                                                    SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber].deviceList!!.list!!.removeAt(
                                                        SmartApp.numData.deviceSelect
                                                    )
                                                    // The removal is saved before the scanner resets and
                                                    // before the refresh event is posted.
                                                    SmartApp.userData.save()
                                                    SmartHomeManager.instance.deviceScanner.resetScan()
                                                    FloatTip.getInstance().showSuccess("移除成功")
                                                    EventBus.getDefault().post(DeviceListRefreshEvent())
                                                    closeEx()
                                                    // Local removal posts DeviceRefreshTask after
                                                    // 310 ms, after the saved data has been synced.
                                                    TaskCallback.delay(310, DeviceRefreshTask)
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }.open(fragmentManager)
                }
                MotionEvent.ACTION_CANCEL -> view?.alpha = 1.0f
            }
            true
        }

        // Values containing "ic_type_" are resolved through iconUrl, and all others through
        // imageUrl. reIconImg also loads its icon through iconUrl.
        if (deviceBean.iconUrl!!.contains("ic_type_")) {
            // Type icons are built with iconUrl from the stored value.
            ImageLoader.loadUrlImage(
                context,
                SmartHomeManager.instance
                    .iconUrl(deviceBean.iconUrl),
                here.arrowImage
            )
        } else {
            // Any other stored value, such as an uploaded image, is resolved with imageUrl.
            ImageLoader.loadUrlImage(
                context, SmartHomeManager.instance
                    .imageUrl(deviceBean.iconUrl), here.arrowImage
            )
        }

        here.deviceNick.text = deviceBean.name
        // The room label comes from the selected room in RoomRepository, not from
        // deviceBean.roomId, and the assertion throws if no room is selected.
        here.roomName.text = RoomRepository.getSelectedRoom()?.name!!
        here.deviceIdTv.text = deviceBean.devId
        here.softTv.text = deviceBean.version

        // Only the state string "0" shows as offline; any other value, including null, shows as
        // online.
        if (deviceBean.state.equals("0")) {
            here.offlineTv.text = "离线"
        } else {
            here.offlineTv.text = "在线"
        }

        // A non-empty shareDeviceId shows the share-id row and hides the share button.
        if (deviceBean.shareDeviceId != null && deviceBean.shareDeviceId != "") {
            here.shareDevice.visibility = View.GONE
            here.shareLin.visibility = View.VISIBLE
            here.shareIdTv.text = deviceBean.shareDeviceId
        } else {
            here.shareDevice.visibility = View.VISIBLE
            here.shareLin.visibility = View.GONE
        }

        // The two checks below run after the one above and can only hide both share views, so
        // local mode hides all sharing UI whatever shareDeviceId holds.
        if (SmartApp.numData.homeBeanNumberMode == 1) {
            here.shareDevice.visibility = View.GONE
            here.shareLin.visibility = View.GONE
        }

        // A gateway, whose devId equals its gatewayId, also never shows sharing UI.
        if (deviceBean.gatewayId == deviceBean.devId) {
            here.shareDevice.visibility = View.GONE
            here.shareLin.visibility = View.GONE
        }
    }

    /**
     * 移除设备
     */
    fun removeDevice() {
        // The null check runs inside the overlay callback, so the overlay appears and is then
        // dismissed with an error tip.
        LoadingHelper.show("移除设备中", _dpInitCore.window) {
            // Only devId is checked here; a null homeId still throws at the assertion below.
            if (deviceBean.devId == null) {
                LoadingHelper.dismiss {
                    FloatTip.getInstance().showInfo("设备异常")
                }
            } else {
                SmartHomeManager.instance
                    .deviceApi.deleteDevice(
                        deviceBean.devId!!, deviceBean.homeId!!, object : ResultObserver<BaseEn<Any>>() {
                            // Every result branch runs inside dismiss, so the tip shows after the
                            // overlay is gone.
                            override fun onResult(t: BaseEn<Any>?, e: Throwable?, code: Int) {
                                LoadingHelper.dismiss {
                                    // Results are mapped by HTTP-style code: 200 is success, 404
                                    // shows a network error, and any other code shows a removal
                                    // failure; t and e are not read.
                                    if (code == 200) {
                                        FloatTip.getInstance().showSuccess("移除成功")
                                        EventBus.getDefault().post(DeviceListRefreshEvent())
                                        closeEx()
                                        // The list refresh is posted right away, and the screen
                                        // closes before DeviceRefreshEvent follows 310 ms later.
                                        TaskCallback.delay(
                                            310,
                                            object : TaskCallback.Task {
                                                override fun run() {
                                                    EventBus.getDefault().post(DeviceRefreshEvent())
                                                }
                                            }
                                        )
                                    } else if (code == 404) {
                                        FloatTip.getInstance().showInfo("网络异常")
                                    } else {
                                        FloatTip.getInstance().showInfo("移除失败")
                                    }
                                }
                            }
                        }
                    )
            }
        }
    }

    /**
     * 移除网关
     */
    fun removeGateway() {
        // Unlike removeDevice, there is no null check here: a null devId throws inside the overlay
        // callback.
        LoadingHelper.show("移除网关中", _dpInitCore.window) {
            SmartHomeManager.instance.gatewayApi.deleteGateway(
                deviceBean.devId!!, object : ResultObserver<BaseEn<Any>>() {
                    // The result codes are handled the same way as in removeDevice: 200, 404 or
                    // any other code.
                    override fun onResult(t: BaseEn<Any>?, e: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            if (code == 200) {
                                FloatTip.getInstance().showSuccess("移除成功")
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                closeEx()
                                // DeviceRefreshEvent is posted 310 ms after the screen closes, as
                                // in removeDevice.
                                TaskCallback.delay(310, object : TaskCallback.Task {
                                    override fun run() {
                                        EventBus.getDefault().post(DeviceRefreshEvent())
                                    }
                                })
                            } else if (code == 404) {
                                FloatTip.getInstance().showInfo("网络异常")
                            } else {
                                FloatTip.getInstance().showInfo("移除失败")
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 移动设备
     */
    fun moveDevice(roomId: String, room: RoomBean) {
        // Server-side move. The room argument is not used in this body, and the local room label
        // is not updated because the screen closes on success.
        LoadingHelper.show("移动设备中", _dpInitCore.window) {
            SmartHomeManager.instance.deviceApi.moveDevice(
                deviceBean.devId!!, deviceBean.homeId!!, roomId, object : ResultObserver<BaseEn<DeviceBean>>() {
                    // Handles 200, 404 and other codes in the same way as the removal methods.
                    override fun onResult(t: BaseEn<DeviceBean>?, e: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            if (code == 200) {
                                FloatTip.getInstance().showSuccess("移动成功")
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                closeEx()
                                TaskCallback.delay(310, object : TaskCallback.Task {
                                    override fun run() {
                                        EventBus.getDefault().post(DeviceRefreshEvent())
                                    }
                                })
                            } else if (code == 404) {
                                FloatTip.getInstance().showInfo("网络异常")
                            } else {
                                FloatTip.getInstance().showInfo("移动失败")
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Sends the entered text as devNewId through requestDeviceId; the device keeps its devId and
     * only devYuId changes.
     */
    fun changeRollingCodeId(newId: String) {
        // Builds the request inside the overlay callback, so the assertions below throw with the
        // overlay showing if devId or homeId is null.
        LoadingHelper.show("修改新的滚码id中", _dpInitCore.window) {
            val newIdBean = NewIdBean()
            newIdBean.devId = deviceBean.devId!!
            newIdBean.devNewId = newId
            newIdBean.homeId = deviceBean.homeId!!
            // Sets a 2000 ms timeout that dismisses the overlay with the failure tip if it runs; a
            // later listener result then dismisses again and shows its own tip.
            TaskCallback.delay(2000, object : TaskCallback.Task {
                override fun run() {
                    LoadingHelper.dismiss {
                        FloatTip.getInstance().showInfo("修改失败")
                    }
                }
            })
            SmartHomeManager.instance.deviceApi
                .requestDeviceId(newIdBean, object : DeviceControlImpl.EditIdListener {
                    override fun onEditIdResult(state: Boolean) {
                        // The listener calls TaskCallback.clear() before it dismisses the overlay
                        // and shows its result.
                        TaskCallback.clear()
                        LoadingHelper.dismiss {
                            if (state) {
                                // Only the in-memory bean is given the new devYuId before it is
                                // passed to DeviceManager.updateDevice; no text view shows this
                                // value.
                                deviceBean.devYuId = newId
                                DeviceManager.updateDevice(deviceBean)
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                FloatTip.getInstance().showSuccess("修改成功")
                            } else {
                                FloatTip.getInstance().showInfo("修改失败")
                            }
                        }
                    }
                })
        }
    }

    /**
     * The parameter named nickname holds the new device id. The request goes through createGroupId
     * with the same 2000 ms timeout pattern as changeRollingCodeId.
     */
    fun changeDeviceId(nickname: String) {
        LoadingHelper.show("修改新的设备id中", _dpInitCore.window) {
            val newIdBean = NewIdBean()
            newIdBean.devId = deviceBean.devId!!
            newIdBean.devNewId = nickname
            newIdBean.homeId = deviceBean.homeId!!
            // Timeout task: if no result arrives first, the overlay closes with the failure tip
            // after 2000 ms.
            TaskCallback.delay(2000, object : TaskCallback.Task {
                override fun run() {
                    LoadingHelper.dismiss {
                        FloatTip.getInstance().showInfo("修改失败")
                    }
                }
            })
            // The NewIdBean sent here carries the current devId, the new id and homeId.
            SmartHomeManager.instance.deviceApi
                .createGroupId(newIdBean, object : DeviceControlImpl.EditIdListener {
                    override fun onEditIdResult(state: Boolean) {
                        TaskCallback.clear()
                        LoadingHelper.dismiss {
                            if (state) {
                                // On success both the label and deviceBean.devId change, so later
                                // removals, moves and uploads from this screen use the new id.
                                here.deviceIdTv.text = nickname
                                deviceBean.devId = nickname
                                DeviceManager.updateDevice(deviceBean)
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                FloatTip.getInstance().showSuccess("修改成功")
                            } else {
                                FloatTip.getInstance().showInfo("修改失败")
                            }
                        }
                    }
                })
        }
    }

    /**
     * Sends only devId and homeId, with no new id, through createDeviceId, and uses the same 2000
     * ms timeout.
     */
    fun resetRollingCodeId() {
        LoadingHelper.show("修改新的滚码id中", _dpInitCore.window) {
            val newIdBean = NewIdBean()
            newIdBean.devId = deviceBean.devId!!
            newIdBean.homeId = deviceBean.homeId!!
            TaskCallback.delay(2000, object : TaskCallback.Task {
                override fun run() {
                    LoadingHelper.dismiss {
                        FloatTip.getInstance().showInfo("修改失败")
                    }
                }
            })
            // Like the other id requests, this one answers through EditIdListener with a Boolean
            // rather than a result code.
            SmartHomeManager.instance.deviceApi
                .createDeviceId(newIdBean, object : DeviceControlImpl.EditIdListener {
                    override fun onEditIdResult(state: Boolean) {
                        TaskCallback.clear()
                        LoadingHelper.dismiss {
                            if (state) {
                                // On success only the list refresh is posted; deviceBean and the
                                // labels on this screen stay as they were.
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                FloatTip.getInstance().showSuccess("修改成功")
                            } else {
                                FloatTip.getInstance().showInfo("修改失败")
                            }
                        }
                    }
                })
        }
    }

    /**
     * Renames through editDevice; on success the label shows the entered text and DeviceManager is
     * given the bean the server returned.
     */
    fun renameDevice(nickname: String) {
        LoadingHelper.show("修改名称中", _dpInitCore.window) {
            SmartHomeManager.instance.deviceApi.editDevice(
                deviceBean.devId!!, deviceBean.homeId!!, nickname,
                callbackResult = object : ResultObserver<BaseEn<DeviceBean>>() {
                    // Handles 200, 404 and other codes in the same way as the other server calls.
                    override fun onResult(t: BaseEn<DeviceBean>?, e: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            if (code == 200) {
                                here.deviceNick.text = nickname
                                // With code 200 the response body and its d field are asserted
                                // non-null; a missing body would throw inside the dismiss
                                // callback.
                                DeviceManager.updateDevice(t!!.d!!)
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                FloatTip.getInstance().showSuccess("更新成功")
                            } else if (code == 404) {
                                FloatTip.getInstance().showInfo("网络异常")
                            } else {
                                FloatTip.getInstance().showInfo("修改失败")
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Adds its own 500 ms delay before showing the overlay and uploading the file.
     */
    fun upIconImg(file: File) {
        TaskCallback.delay(500, object : TaskCallback.Task {
            override fun run() {
                LoadingHelper.show("上传图标中", _dpInitCore.window) {
                    SmartHomeManager.instance.deviceApi
                        .uploadDeviceIcon(deviceBean.devId!!, deviceBean.homeId!!, file, object : ResultObserver<BaseEn<DeviceBean>>() {
                            // Handles 200, 404 and other codes in the same way as the other server
                            // calls.
                            override fun onResult(t: BaseEn<DeviceBean>?, e: Throwable?, code: Int) {
                                LoadingHelper.dismiss {
                                    if (code == 200) {
                                        // Shows the local file straight away instead of reloading
                                        // the icon from the server.
                                        ImageLoader.loadFileImage(context, file, here.arrowImage)
                                        DeviceManager.updateDevice(t!!.d!!)
                                        EventBus.getDefault().post(DeviceListRefreshEvent())
                                        // The picked file is deleted only after a successful
                                        // upload, so a failed upload leaves it on disk.
                                        file.delete()
                                        FloatTip.getInstance().showSuccess("更新成功")
                                    } else if (code == 404) {
                                        FloatTip.getInstance().showInfo("网络异常")
                                    } else {
                                        FloatTip.getInstance().showInfo("上传失败")
                                    }
                                }
                            }
                        })
                }
            }
        })
    }


    /**
     * Restores the default icon after the same 500 ms delay that upIconImg uses.
     */
    fun reIconImg() {
        TaskCallback.delay(500, object : TaskCallback.Task {
            override fun run() {
                LoadingHelper.show("恢复默认图标中", _dpInitCore.window) {
                    SmartHomeManager.instance.deviceApi
                        .resetDeviceIcon(deviceBean.devId!!, deviceBean.homeId!!, object : ResultObserver<BaseEn<DeviceBean>>() {
                            override fun onResult(t: BaseEn<DeviceBean>?, e: Throwable?, code: Int) {
                                LoadingHelper.dismiss {
                                    if (code == 200) {
                                        // Loads the returned icon through iconUrl, not imageUrl,
                                        // whatever the returned value contains.
                                        ImageLoader.loadUrlImage(
                                            context,
                                            SmartHomeManager.instance
                                                .iconUrl(t!!.d!!.iconUrl),
                                            here.arrowImage
                                        )
                                        // t.d was already asserted in the load call above, so only
                                        // d needs asserting here.
                                        DeviceManager.updateDevice(t.d!!)
                                        EventBus.getDefault().post(DeviceListRefreshEvent())
                                        FloatTip.getInstance().showSuccess("更新成功")
                                    } else if (code == 404) {
                                        FloatTip.getInstance().showInfo("网络异常")
                                    } else {
                                        FloatTip.getInstance().showInfo("上传失败")
                                    }
                                }
                            }
                        })
                }
            }
        })
    }
}
