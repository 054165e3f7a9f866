/*
 * Lets the user pick a starting device id, a count and a room for one device category, then
 * creates that many devices either in local room data or through the server. mainInit wires the
 * rows to edit dialogs and a room picker that fill deviceId, deviceNum and selectedRoom, and sets
 * defaults of "000001", "1" and the repository's selected room. createDevice reads those three
 * back. In number mode 1 it builds DeviceBean entries into selectedRoom's device list and saves
 * user data; otherwise it hands the raw texts to the device API. On success both paths post a
 * refresh event, close the screen and post a created event.
 */
package com.ralvanix.smartruixin.screen.distribution

import android.annotation.SuppressLint
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.CreateDeviceParamScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.screen.operation.setting.SceneSelectRoomScreen
import com.github.florent37.viewanimator.AnimationListener
import org.greenrobot.eventbus.EventBus
import app.data.DeviceManager
import app.data.HomeRepository
import app.data.RoomRepository
import app.model.event.DeviceListRefreshEvent
import app.model.event.DeviceCreatedEvent
import app.alraro.LoadingHelper
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import com.ralvanix.dpwork.callback.UiTask
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver

@ScreenStyle(blackFont = true)
class CreateDeviceParamScreen(private var categoryDeviceBean: CategoryDeviceBean) :
    BaseScreenKt<CreateDeviceParamScreenLayoutBinding>() {

    var list = ArrayList<Any>()
    /**
     * Room the new devices go into. mainInit replaces it with the repository's selected room, and
     * the room picker replaces it again. In local mode its deviceList is changed in place.
     */
    var selectedRoom: RoomBean = RoomBean()

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        here.run {
            iconTwo.setOnClickListener {
                closeEx()
            }
            iconOne.setOnClickListener {
                createDevice()
            }

            rowOne.setOnClickListener {
                // The typed text reaches deviceId only after the dialog's close animation stops,
                // on the UI thread. It is not checked here; createDevice validates it later.
                DpEditTextDialogScreen.create().setTitle("设备首位ID")
                    .addButton(context, "确定", object : DpEditTextDialogScreen.OnTextConfirm {
                        override fun onConfirm(dialog: DialogScreen<ViewBinding>?, text: String?) {
                            runUi(object : UiTask {
                                override fun run() {
                                    dialog!!.closeEx(object : AnimationListener.Stop {
                                        override fun onStop() {
                                            deviceId.text = text
                                        }
                                    })
                                }
                            })
                        }
                    }).open(fragmentManager)
            }
            // Default starting id, which splits into prefix "0000" and suffix 1.
            deviceId.text = "000001"

            rowThree.setOnClickListener {
                // The room picker takes a non-null id, so a room without one is given an empty id.
                // This also changes selectedRoom itself, not a copy.
                if (selectedRoom.roomId == null) {
                    selectedRoom.roomId = ""
                }
                SceneSelectRoomScreen(
                    false,
                    selectedRoom.roomId!!,
                    object : SceneSelectRoomScreen.RoomSelectListener {
                        override fun onRoomSelected(roomBean: RoomBean) {
                            selectedRoom = roomBean
                            labelThree.text = selectedRoom.name
                        }
                    }).open(fragmentManager)
            }
            rowTwo.setOnClickListener {
                // Same flow as the id dialog. Any text is accepted here; only the local path
                // parses it as a number.
                DpEditTextDialogScreen.create().setTitle("设备数量")
                    .addButton(context, "确定", object : DpEditTextDialogScreen.OnTextConfirm {
                        override fun onConfirm(dialog: DialogScreen<ViewBinding>?, text: String?) {
                            runUi(object : UiTask {
                                override fun run() {
                                    dialog!!.closeEx(object : AnimationListener.Stop {
                                        override fun onStop() {
                                            deviceNum.text = text
                                        }
                                    })
                                }
                            })
                        }
                    }).open(fragmentManager)
            }
            deviceNum.text = "1"
            ImageLoader.loadUrlImage(
                context,
                SmartHomeManager.instance.iconUrl(categoryDeviceBean.iconUrl), iconThree
            )
            // getSelectedRoom must return a room here, since !! throws on null; the label then
            // shows that room's name.
            selectedRoom = RoomRepository.getSelectedRoom()!!
            if (RoomRepository.getSelectedRoom() != null) {
                labelThree.text = selectedRoom.name
            }
        }
    }

    fun createDevice() {

        // Mode 1 builds the devices in the local room data and saves them. Any other value asks
        // the server to create them.
        if (SmartApp.numData.homeBeanNumberMode == 1) {
            LoadingHelper.show("创建虚拟设备中", _dpInitCore.window) {
                here.run {
                    // The count must parse as an Int or nothing is created. A count of zero or
                    // less adds nothing but still saves and reports success.
                    val number = deviceNum.text.toString().toIntOrNull()
                    // The id text needs at least four characters and a numeric remainder. A
                    // shorter id, or a non-numeric or empty remainder, creates nothing.
                    val devIdText = deviceId.text.toString()
                    if (number == null || devIdText.length < 4 || devIdText.substring(4).toIntOrNull() == null) {
                        LoadingHelper.dismiss {
                            FloatTip.getInstance().showInfo("创建失败")
                        }
                        return@run
                    }
                    // Example: "000007" splits into prefix "0000" and suffix "07".
                    val devIdPrefix = deviceId.text.toString().substring(0, 4)
                    val devIdSuffix = deviceId.text.toString().substring(4)
                    // skipNumber counts the ids found taken so far and shifts every later id by
                    // that amount. i counts only the devices actually added.
                    var skipNumber = 0
                    var i = 0
                    // An id that already exists is skipped; the device is retried with the next id
                    while (i < number) {
                        var bean = DeviceBean()
                        // The id is the suffix plus skipNumber, padded to two digits below 10.
                        // Suffix "07" with two skips gives "000009" and with three gives "000010".
                        // Suffix "0001" parses to 1 and becomes "01", so "00000001" yields
                        // "000001".
                        val devId = devIdPrefix + "${if (devIdSuffix.toInt() + skipNumber < 10) "0" + (devIdSuffix.toInt() + skipNumber) else "${devIdSuffix.toInt() + skipNumber}"}"
                        // Names are numbered from 1: the selected device's name followed by i + 1.
                        bean.name = PeiNetScreen.selectedDevice.name + (i + 1)
                        bean.devId = devId
                        // Each new device starts in state "1" with a single "power" data point set
                        // to "1".
                        bean.state = "1"
                        bean.dpList = HashMap()
                        bean.dpList!!["power"] = "1"
                        bean.type = categoryDeviceBean.deviceType
                        bean.iconUrl =
                            categoryDeviceBean.iconUrl
                        bean.homeId = HomeRepository.getCurrentHome().homeId
                        bean.roomId = selectedRoom.roomId
                        var isContain = false
                        // Collision check against every device that DeviceManager returns for the
                        // selected room. A match only raises skipNumber, so the same i is retried
                        // with the next id.
                        for (item in DeviceManager.getSelectedRoomDevices()) {
                            if (item.devId == bean.devId) {
                                isContain = true
                            }
                        }
                        if (!isContain) {
                            if (selectedRoom.deviceList != null
                                && selectedRoom.deviceList!!.list != null
                            ) {
                                // orderPosition is the list size before adding, so a list of 3
                                // devices gives the new device "3".
                                bean.orderPosition =
                                    selectedRoom.deviceList!!.list!!.size.toString()
                                selectedRoom.deviceList!!.list!!
                                    .add(bean)
                            } else {
                                // With no list yet, a fresh one is made and the device takes
                                // position 0.
                                val devicelistbean =
                                    ListBean<DeviceBean>()
                                devicelistbean.list = ArrayList()
                                devicelistbean.list!!.add(bean)
                                bean.orderPosition = 0.toString()
                                selectedRoom.deviceList =
                                    devicelistbean
                            }
                            i++
                        } else {
                            skipNumber++
                        }
                    }
                    // User data is saved first, then the refresh event is posted, the screen
                    // closes, the success tip shows and the created event is posted.
                    LoadingHelper.dismiss {
                        SmartApp.userData.save()
                        EventBus.getDefault()
                            .post(DeviceListRefreshEvent())
                        closeEx()
                        FloatTip.getInstance().showSuccess("创建成功")
                        EventBus.getDefault().post(DeviceCreatedEvent())
                    }
                }
            }
        } else {

            LoadingHelper.show("创建虚拟设备中", _dpInitCore.window) {
                // The server path sends the id and count texts unparsed. A null homeId, roomId or
                // deviceType throws at the !! before the request is made.
                SmartHomeManager.instance.deviceApi
                    .createDevices(
                        HomeRepository.getCurrentHome().homeId!!, selectedRoom.roomId!!,
                        here.deviceId.text.toString(),
                        categoryDeviceBean.deviceType!!, here.deviceNum.text.toString(),
                        object : ResultObserver<BaseEn<Any>>() {
                            override fun onResult(
                                en: BaseEn<Any>?,
                                e: Throwable?,
                                code: Int
                            ) {
                                LoadingHelper.dismiss {
                                    // 200 runs the same event, close and tip steps as the local
                                    // path, without saving user data. 404 shows a network error
                                    // tip. Every other code, including failures that carry e,
                                    // shows the creation failure tip.
                                    when (code) {
                                        200 -> {
                                            EventBus.getDefault()
                                                .post(DeviceListRefreshEvent())
                                            closeEx()
                                            FloatTip.getInstance().showSuccess("创建成功")
                                            EventBus.getDefault()
                                                .post(DeviceCreatedEvent())
                                        }
                                        404 -> {
                                            FloatTip.getInstance().showInfo("网络异常")
                                        }
                                        else -> {
                                            FloatTip.getInstance().showInfo("创建失败")
                                        }
                                    }
                                }
                            }
                        })
            }
        }
    }


    /**
     * The screen slides in horizontally.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }


}
