/*
 * Drives the screen for an eight-key scene panel device, showing the device name, the selected
 * room's name and a label for each key, and letting the user assign a scene to a key. mainInit
 * calls registerDevice first, which reads the cmd data point and each key's command and name data
 * points, then subscribes deviceCallback for the device. Device updates are written into the
 * shared SmartApp user data at the selected home, room and device indexes, and then the labels are
 * redrawn. Tapping a key sets cmd to that key's number and opens SceneManualCreateScreen; its
 * callback writes the new command and name back. onDestroy unsubscribes the same callback.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.ScenePanelDpBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ScenePanelScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import com.ralvanix.smartruixin.screen.operation.setting.SceneManualCreateScreen
import com.ralvanix.smartruixin.screen.operation.setting.ScenePanelSettingScreen

import app.callback.DeviceCallback
import app.smarthome.sdk.SmartHomeManager
import app.ui.Logger
import app.ui.TaskCallback
import app.alraro.FloatTip
import app.data.RoomRepository
import app.net.response.ReplyCodeLoggerFirst

import com.ralvanix.dpwork.annotation.ScreenStyle
import com.google.gson.Gson

@ScreenStyle(blackFont = false)
class ScenePanelScreen : BaseOperationScreen<ScenePanelScreenLayoutBinding>() {

    /**
     * Kept in a field so that onDestroy passes unsubscribeDevices the same instance that
     * registerDevice subscribed; it is null until registerDevice runs.
     */
    @JvmField
    var deviceCallback: DeviceCallback? = null

    fun registerDevice() {
        // Reads each data point with its fallback before update() and the subscription run; the
        // returned values are not kept here.
        readDp("cmd", "0")
        readDp("scene1Cmd", "")
        readDp("scene2Cmd", "")
        readDp("scene3Cmd", "")
        readDp("scene4Cmd", "")
        readDp("scene5Cmd", "")
        readDp("scene6Cmd", "")
        readDp("scene7Cmd", "")
        readDp("scene8Cmd", "")
        readDp("scene1Name", "未设置")
        readDp("scene2Name", "未设置")
        readDp("scene3Name", "未设置")
        readDp("scene4Name", "未设置")
        readDp("scene5Name", "未设置")
        readDp("scene6Name", "未设置")
        readDp("scene7Name", "未设置")
        readDp("scene8Name", "未设置")
        update()
        deviceCallback = object : DeviceCallback {
            override fun onDeviceUpdated(deviceBean: DeviceBean) {
                // Replaces the stored device entry at the home, room and device indexes held in
                // SmartApp.numData before the labels are redrawn; each !! throws if that room's
                // device list or the list inside it is null.
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber]
                    .deviceList!!.list!![SmartApp.numData.deviceSelect] = deviceBean
                refreshSceneNames()
            }

            override fun onOnlineChanged(online: Boolean) {
            }

            override fun onIdsChanged(dpLists: List<Int>) {

            }
        }
        // If devId or the callback is null, or subscribing throws, the screen waits 300 ms, then
        // closes and shows a tip asking the user to reopen the device.
        try {
            SmartHomeManager.instance
                .subscribeDevices(device()?.devId!!, deviceCallback!!)
        } catch (e: Exception) {
            TaskCallback.delay(300, object : TaskCallback.Task {
                override fun run() {
                    closeEx()
                    FloatTip.getInstance().showInfo("设备异常，请重新的打开")
                }
            })
        }
    }

    fun refreshSceneNames() {
        this.here.deviceName.text = device()?.name
        this.here.positionName.text = RoomRepository.getSelectedRoom()?.name
        this.here.niu1EndTv.text = readDp("scene1Name", "未设置")
        this.here.niu2EndTv.text = readDp("scene2Name", "未设置")
        this.here.niu3EndTv.text = readDp("scene3Name", "未设置")
        this.here.niu4EndTv.text = readDp("scene4Name", "未设置")
        this.here.niu5EndTv.text = readDp("scene5Name", "未设置")
        this.here.niu6EndTv.text = readDp("scene6Name", "未设置")
        this.here.niu7EndTv.text = readDp("scene7Name", "未设置")
        this.here.niu8EndTv.text = readDp("scene8Name", "未设置")
        // A name data point of "0" gets the same not-set label that readDp is given as its
        // fallback; for example, scene3Name = "0" makes niu3EndTv show 未设置.
        if (this.here.niu1EndTv.text == "0") {
            this.here.niu1EndTv.text = "未设置"
        }
        if (this.here.niu2EndTv.text == "0") {
            this.here.niu2EndTv.text = "未设置"
        }
        if (this.here.niu3EndTv.text == "0") {
            this.here.niu3EndTv.text = "未设置"
        }
        if (this.here.niu4EndTv.text == "0") {
            this.here.niu4EndTv.text = "未设置"
        }
        if (this.here.niu5EndTv.text == "0") {
            this.here.niu5EndTv.text = "未设置"
        }
        if (this.here.niu6EndTv.text == "0") {
            this.here.niu6EndTv.text = "未设置"
        }
        if (this.here.niu7EndTv.text == "0") {
            this.here.niu7EndTv.text = "未设置"
        }
        if (this.here.niu8EndTv.text == "0") {
            this.here.niu8EndTv.text = "未设置"
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        registerDevice()
        this.here.footerTopLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                openDeviceSetting()
            }
        })
        this.here.backImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                closeEx()
            }
        })
        bindSceneButton(this.here.niu1Lin, this.here.niu1EndTv, 1)
        bindSceneButton(this.here.niu2Lin, this.here.niu2EndTv, 2)
        bindSceneButton(this.here.niu3Lin, this.here.niu3EndTv, 3)
        bindSceneButton(this.here.niu4Lin, this.here.niu4EndTv, 4)
        bindSceneButton(this.here.niu5Lin, this.here.niu5EndTv, 5)
        bindSceneButton(this.here.niu6Lin, this.here.niu6EndTv, 6)
        bindSceneButton(this.here.niu7Lin, this.here.niu7EndTv, 7)
        bindSceneButton(this.here.niu8Lin, this.here.niu8EndTv, 8)
        // Works as a press-and-hold control. ACTION_DOWN dims the footer, sets cmd to 100 and
        // calls plushAll. ACTION_UP or ACTION_CANCEL restores full alpha, calls plushStop and sets
        // cmd back to 0. Returning true consumes the gesture, so this listener also receives the
        // matching release.
        this.here.footerBottomLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.alpha = 0.5F
                        updateDp("cmd", 100)
                        plushAll(ReplyCodeLoggerFirst)
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        view.alpha = 1F
                        plushStop()
                        updateDp("cmd", 0)
                    }
                }
                return true
            }
        })
        // Labels are filled only after registerDevice has read the data points and all the
        // listeners are bound.
        refreshSceneNames()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindSceneButton(viewAn: View, viewEndAn: TextView, num: Int) {
        viewAn.setOnClickListener(SceneButtonClickListener(num, viewEndAn))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribe failures, including a null devId or callback, are only logged, so destroying
        // the screen goes on regardless.
        try {
            SmartHomeManager.instance
                .unsubscribeDevices(deviceNoTi()?.devId!!, deviceCallback!!)
        } catch (e: Exception) {
            Logger.logError("解绑失败")
        }
    }

    override fun showScreen() {
        // Redraws every label from the current data points whenever showScreen is called.
        refreshSceneNames()
    }

    /**
     * The panel's settings button opens the panel's own settings: which scene each key runs.
     */
    override fun openDeviceSetting() {
        afterHorAnim = true
        open(ScenePanelSettingScreen::class.java)
    }

    /**
     * 点击某个按钮后，进入"场景手动创建"页面。
     */
    private inner class SceneButtonClickListener(
        private val buttonIndex: Int,
        private val targetText: TextView
    ) : View.OnClickListener {

        // region 回调实现类

        /**
         * 监听场景创建结果
         *
         * 保存场景指令和名称，并刷新界面
         */
        private inner class ManualCreateCallback : SceneManualCreateScreen.SceneCmdCallback {
            override fun onCmdCreated(cmd: String) {
                // The order is cmd for the key number first, then that key's command and its name
                // flag. After that the label is set directly, plushAll with ResultToastLambda and
                // plushStop run, and the screen is re-initialised.
                updateDp("cmd", buttonIndex)
                updateDp("scene${buttonIndex}Cmd", cmd)
                updateDp("scene${buttonIndex}Name", "已设置")
                readDp("scene${buttonIndex}Name", "已设置")
                targetText.text = "已设置"
                plushAll(ResultToastLambda)
                plushStop()
                this@ScenePanelScreen.initView()
            }
        }

        override fun onClick(view: View?) {
            afterHorAnim = true
            // cmd is set to the key number before the editor opens. The editor gets the key number
            // as a string and that key's stored command, with a JSON-serialised default
            // ScenePanelDpBean as the fallback; for example, key 4 reads scene4Cmd.
            updateDp("cmd", buttonIndex)
            open(
                SceneManualCreateScreen(
                    buttonIndex.toString(),
                    readDp(
                        "scene${buttonIndex}Cmd",
                        Gson().toJson(ScenePanelDpBean())
                    ), ManualCreateCallback()
                )
            )
        }
    }

    /**
     * Maps a reply code to a log line: 200 is a server reply, 220 a gateway reply, 250 a device
     * reply and 400 a failure. Any other code logs nothing.
     */
    private object ResultToastLambda : (Int) -> Unit {
        override fun invoke(code: Int) {
            when (code) {
                200 -> {
                    Logger.logInfo("服务器答应")
                }

                220 -> {
                    Logger.logInfo("网关答应")
                }

                250 -> {
                    Logger.logInfo("设备答应")
                }

                400 -> {
                    Logger.logInfo("执行失败")
                }
            }
        }
    }

}
