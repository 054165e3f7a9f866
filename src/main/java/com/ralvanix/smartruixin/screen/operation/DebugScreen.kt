/*
 * Presents a debug panel for 17 device dp values, ids "1" to "17", each shown as a two-digit hex
 * field with a plus and a minus control. mainInit first subscribes to pushes for the current
 * device, then builds three parallel view lists, wires the touch handlers and fills the fields
 * through refreshViews. Each plus or minus release changes one dp by one with wrap-around, while
 * the send control parses every field as hex and writes all 17. Both paths then call update,
 * plushAll with a reply-code handler and plushStop, in that order, and onDestroy unsubscribes the
 * same listener instance.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.data.RoomRepository
import app.net.response.ReplyCodeLoggerFirst
import app.alraro.FloatTip
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceCallback
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.ui.TaskCallback
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.DebugScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen

@ScreenStyle(blackFont = false)
class DebugScreen : BaseOperationScreen<DebugScreenLayoutBinding>() {
    /**
     * Plus controls, where index i drives dp i+1; the list stays empty until mainInit replaces it.
     */
    private var increaseButtons = ArrayList<View>()
    private var decreaseButtons = ArrayList<View>()
    /**
     * Hex fields that are shown and edited, indexed the same way as the two button lists.
     */
    private var valueEdits = ArrayList<EditText>()

    /**
     * Kept so onDestroy can unsubscribe the exact instance that was subscribed; it is null until
     * subscribeDevice runs.
     */
    private var deviceListener: DeviceCallback? = null
    fun subscribeDevice() {
        // 预先读取 17 个 dp 的默认值
        for (i in 1..17) {
            readDp(i.toString(), "0")
        }
        update()
        deviceListener = object : DeviceCallback {
            override fun onDeviceUpdated(deviceBean: DeviceBean) {
                // Replaces the entry at the currently selected home, room and device indices with
                // the pushed bean; a null list anywhere along that path throws inside the
                // callback.
                SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber].deviceList!!.list!![SmartApp.numData.deviceSelect] =
                    deviceBean
                // This can run before mainInit fills valueEdits, and then no field is updated.
                refreshViews(false)
            }

            override fun onOnlineChanged(online: Boolean) {}
            override fun onIdsChanged(dpLists: List<Int>) {}
        }
        try {
            // The !! operators turn a missing device or devId into an exception, so that case
            // lands in the same catch as a failed subscription: after 300 ms the screen closes and
            // a tip asks the user to reopen it.
            SmartHomeManager.instance.subscribeDevices(device()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            TaskCallback.delay(300, object : TaskCallback.Task {
                override fun run() {
                    closeEx()
                    FloatTip.getInstance().showInfo("设备异常，请重新的打开")
                }
            })
        }
    }

    /**
     * Reads each dp from 1 to valueEdits.size with default 0 and shows it as lowercase two-digit
     * hex, so 10 becomes "0a" and 255 becomes "ff"; when valueEdits is empty, only the device and
     * room names change.
     */
    fun refreshViews(init: Boolean) {
        here.deviceName.text = device()?.name
        here.positionName.text = RoomRepository.getSelectedRoom()?.name
        var value: Int
        for (i in valueEdits.indices) {
            value = readDp((i + 1).toString(), 0)
            valueEdits[i].setText(String.format("%02x", value))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Uses deviceNoTi rather than device; a null device, devId or listener throws on !!
            // and is only logged, the same as a failed unsubscribe.
            SmartHomeManager.instance.unsubscribeDevices(deviceNoTi()?.devId!!, deviceListener!!)
        } catch (e: Exception) {
            Logger.logError("解绑失败")
        }
    }

    // 加一，超过 0xff 回到 0
    @SuppressLint("ClickableViewAccessibility")
    fun bindIncrease(whiteTouch: View, h: EditText, g: Int) {
        // The listener returns true for every event, so it consumes the whole gesture; the dp
        // changes only on ACTION_UP, never on cancel.
        whiteTouch.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    // Starts from the stored dp value, not the field text, so unsent typing in
                    // that field is overwritten; for example, a stored 0x0f becomes 0x10 and the
                    // field shows "10".
                    var value = readDp(g.toString(), 0)
                    value = if (value >= 255) {
                        0
                    } else {
                        value + 1
                    }
                    h.setText(String.format("%02x", value))
                    updateDp(g.toString(), value)
                    update()
                    // Logs reply codes 200, 220, 250 and 400; any other code falls through the
                    // when without output.
                    plushAll { value -> when (value) { 200 -> { Logger.logInfo("服务器答应") }220 -> { Logger.logInfo("网关答应") }250 -> { Logger.logInfo("设备答应") }400 -> { Logger.logInfo("执行失败") } } }
                    plushStop()
                }
            }
            true
        }
    }

    // 减一，低于 0 回到 0xff
    @SuppressLint("ClickableViewAccessibility")
    fun bindDecrease(whiteTouch: View, h: EditText, g: Int) {
        whiteTouch.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    // A stored 0x00 wraps to 0xff (255) and the field shows "ff", while 0x10
                    // becomes 0x0f.
                    var value = readDp(g.toString(), 0)
                    value = if (value <= 0) {
                        255
                    } else {
                        value - 1
                    }
                    h.setText(String.format("%02x", value))
                    updateDp(g.toString(), value)
                    update()
                    plushAll { value -> when (value) { 200 -> { Logger.logInfo("服务器答应") }220 -> { Logger.logInfo("网关答应") }250 -> { Logger.logInfo("设备答应") }400 -> { Logger.logInfo("执行失败") } } }
                    plushStop()
                }
            }
            true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // Runs before the view lists are filled, so its initial readDp and update calls cannot
        // reach the fields.
        subscribeDevice()
        increaseButtons = arrayListOf<View>(
            here.jiaTouch1,
            here.jiaTouch2,
            here.jiaTouch3,
            here.jiaTouch4,
            here.jiaTouch5,
            here.jiaTouch6,
            here.jiaTouch7,
            here.jiaTouch8,
            here.jiaTouch9,
            here.jiaTouch10,
            here.jiaTouch11,
            here.jiaTouch12,
            here.jiaTouch13,
            here.jiaTouch14,
            here.jiaTouch15,
            here.jiaTouch16,
            here.jiaTouch17
        )
        decreaseButtons = arrayListOf<View>(
            here.jianTouch1,
            here.jianTouch2,
            here.jianTouch3,
            here.jianTouch4,
            here.jianTouch5,
            here.jianTouch6,
            here.jianTouch7,
            here.jianTouch8,
            here.jianTouch9,
            here.jianTouch10,
            here.jianTouch11,
            here.jianTouch12,
            here.jianTouch13,
            here.jianTouch14,
            here.jianTouch15,
            here.jianTouch16,
            here.jianTouch17
        )

        valueEdits = arrayListOf<EditText>(
            here.whiteTouch1, here.whiteTouch2,
            here.whiteTouch3, here.whiteTouch4,
            here.whiteTouch5, here.whiteTouch6,
            here.whiteTouch7, here.whiteTouch8,
            here.whiteTouch9, here.whiteTouch10,
            here.whiteTouch11, here.whiteTouch12,
            here.whiteTouch13, here.whiteTouch14,
            here.whiteTouch15, here.whiteTouch16,
            here.whiteTouch17
        )
        // Clicking this container hides the soft keyboard through DebugScreenClickListener.
        here.linearLayout1.setOnClickListener(DebugScreenClickListener(here, this))
        here.linearLayout36.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openDeviceSetting()
            }
        })
        here.imageView.setOnClickListener { closeEx() }
        // 将输入框中的十六进制值全部写入 dp 并下发
        here.linearLayout37.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    var value: Int
                    try {
                        // increaseButtons, decreaseButtons and valueEdits must stay the same length
                        // (17) and order, since one index addresses all three and dp "i+1".
                        for (i in increaseButtons.indices) {
                            // toInt(16) throws on an empty or non-hex field, and the catch then
                            // shows a format error and skips update and the send, but updateDp has
                            // already run for every field before the bad one. Parsed values are
                            // not limited to 0..255, so "1ff" is written as 511.
                            value =
                                valueEdits[i].text.toString().toInt(16)
                            updateDp((i + 1).toString(), value)
                        }
                    } catch (e: Exception) {
                        FloatTip.getInstance().showInfo("参数格式错误")
                        return@setOnTouchListener true
                    }
                    update()
                    plushAll(ReplyCodeLoggerFirst)
                    plushStop()
                }
            }
            true
        }
        // Binds the controls in pairs by index; the dp id passed is 1-based, so index 0 maps to dp
        // "1".
        for (i in increaseButtons.indices) {
            bindIncrease(increaseButtons[i], valueEdits[i], i + 1)
            bindDecrease(decreaseButtons[i], valueEdits[i], i + 1)
        }
        // Fills the fields only now that valueEdits holds the views.
        refreshViews(true)
    }
}
