/*
 * Collects a name, a room and a set of member devices for one device category, then submits them
 * as a new device group for the current home. mainInit seeds the room from RoomRepository and a
 * default name from the category, then wires each row to a picker or dialog that writes into the
 * shared state: room, devIdList and the deviceNick text. createGroup reads that state when the
 * confirm image is tapped. room.roomId and the category's deviceType are force-unwrapped by both
 * createGroup and the device picker, so they must be non-null before either runs.
 */
package com.ralvanix.smartruixin.screen.main.group

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.databinding.CreateGroupParamScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.screen.operation.setting.SceneSelectRoomScreen
import app.data.HomeRepository
import app.data.RoomRepository
import app.alraro.LoadingHelper
import app.model.event.DeviceListRefreshEvent
import app.model.event.GroupCreatedEvent
import app.alraro.FloatTip
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import com.ralvanix.dpwork.callback.UiTask
import com.github.florent37.viewanimator.AnimationListener
import org.greenrobot.eventbus.EventBus

@ScreenStyle(blackFont = true)
class CreateGroupParamScreen(categoryDeviceBean: CategoryDeviceBean) :
    BaseScreenKt<CreateGroupParamScreenLayoutBinding>() {
    /**
     * Supplied by the caller; its deviceType goes to both the device picker and the create call,
     * and its name and iconGroupUrl fill the header.
     */
    private var categoryDeviceBean: CategoryDeviceBean

    /**
     * Replaced whole by the room picker callback; its roomId is read with !! by createGroup and by
     * the device picker.
     */
    private var room: RoomBean = RoomBean()

    /**
     * The same list instance is handed to GroupDeviceScreen and refilled in place by its callback,
     * so the list is never reassigned.
     */
    private var devIdList: MutableList<String> = arrayListOf()

    init {
        this.categoryDeviceBean = categoryDeviceBean
    }

    /**
     * Sends the category's device type, the chosen room, the selected device ids and the typed
     * name as one new group for the current home.
     */
    private fun createGroup() {
        // The separator is added only once devStr is non-empty, so ["a","b","c"] becomes "a,b,c"
        // with no leading comma. An empty list sends an empty string.
        var devStr = ""
        for (s in devIdList) {
            devStr += ((if (devStr != "") "," else "") + s)
        }
        // The request is started inside the loading helper's block, and the result callback
        // dismisses the loading state before acting on the code.
        LoadingHelper.show("创建设备组中", _dpInitCore.window) {
            SmartHomeManager.instance.groupManager.createGroup(
                HomeRepository.getCurrentHome().homeId!!,
                room.roomId!!,
                categoryDeviceBean.deviceType!!,
                devStr,
                here.deviceNick.text.toString(),
                object : ResultObserver<BaseEn<GroupBean>>() {
                    override fun onResult(en: BaseEn<GroupBean>?, throwable: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            // Only code 200 counts as success: the refresh event is posted before
                            // the screen closes and the created event after the tip. Code 404
                            // shows the network tip, and every other code shows the generic
                            // failure tip; the throwable is not inspected.
                            if (code == 200) {
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                closeEx()
                                FloatTip.getInstance().showSuccess("创建成功")
                                EventBus.getDefault().post(GroupCreatedEvent())
                            } else if (code == 404) {
                                FloatTip.getInstance().showInfo("网络异常")
                            } else {
                                FloatTip.getInstance().showInfo("创建失败")
                            }
                        }
                    }
                }
            )

        }
    }


    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        here.run {
            secondImage.setOnClickListener { closeEx() }
            firstImage.setOnClickListener {
                createGroup()
            }
            firstLayout.setOnClickListener {

                DpEditTextDialogScreen.create().setTitle("组名称")
                    .addButton(context, "确定", object : DpEditTextDialogScreen.OnTextConfirm {
                        override fun onConfirm(dialog: DialogScreen<ViewBinding>?, text: String?) {
                            // The typed text replaces deviceNick only after the dialog's close
                            // animation stops, and runUi keeps the update on the UI thread.
                            runUi(UiTask {
                                dialog!!.closeEx(object : AnimationListener.Stop {
                                    override fun onStop() {
                                        deviceNick.text = text
                                    }
                                })
                            })
                        }

                    }).open(fragmentManager)
            }

            // Acts as a hand-made press effect: the view dims on down and restores on up or
            // cancel, and only ACTION_UP opens the device picker.
            contentLayout.setOnTouchListener { view, motionEvent ->

                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                    MotionEvent.ACTION_CANCEL -> view.alpha = 1f
                    MotionEvent.ACTION_UP -> {
                        view.alpha = 1f
                        afterHorAnim = true


                        open(
                            GroupDeviceScreen(
                                categoryDeviceBean.deviceType!!,
                                room.roomId!!,
                                devIdList,
                                object : GroupDeviceScreen.ReturnSelectDevicesListener {
                                    override fun onDevicesSelected(devIdListTemp: List<String>) {
                                        // Clearing and refilling, rather than assigning a new
                                        // list, keeps the instance already passed to
                                        // GroupDeviceScreen in step with this screen.
                                        devIdList.clear()
                                        devIdList.addAll(devIdListTemp)
                                    }

                                })
                        )
                    }
                }
                // Returning true consumes every touch event, so a click listener on contentLayout
                // would never fire.
                true
            }
            secondLayout.setOnClickListener {

                // A null roomId is turned into an empty string so the !! below cannot throw; the
                // picker then receives an empty id.
                if (room.roomId == null) {
                    room.roomId = ""
                }
                SceneSelectRoomScreen(false, room.roomId!!,
                    object : SceneSelectRoomScreen.RoomSelectListener {
                        override fun onRoomSelected(roomBean: RoomBean) {
                            // Storing the whole bean means later createGroup and device-picker
                            // calls use the newly picked roomId.
                            room = roomBean
                            positionTv.text = room.name
                        }
                    }).open(fragmentManager)
            }

            ImageLoader.loadUrlImage(
                context,
                SmartHomeManager.instance
                    .iconUrl(categoryDeviceBean.iconGroupUrl),
                this.thirdImage
            )
            // Sets the default group name to the category name plus a suffix; the name dialog can
            // replace it.
            deviceNick.text = categoryDeviceBean.name + "组"

            // Seeds room from the repository's selected room, so a roomId exists even if the room
            // picker is never opened.
            room = RoomRepository.getSelectedRoom()!!
            if (RoomRepository.getSelectedRoom() != null) {
                positionTv.text = room.name
            }
        }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim = BaseScreen.ScreenAnim.Horizontal
}
