/*
 * A dialog that, while open, listens to the update stream of the currently selected device.
 * mainInit builds a DeviceOtaProgressListener over this dialog's binding and subscribes it under
 * the device's devId. onDestroy reads the selected device again and unsubscribes the same listener
 * only if a device is still selected.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.callback.StreamCallback
import app.data.DeviceManager
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smartruixin.databinding.DeviceOtaListenerDialogScreenLayoutBinding

@BindSlidingAnim
class OtaDeviceListenDialogScreen : DialogScreenKt<DeviceOtaListenerDialogScreenLayoutBinding>() {

    private var listener:StreamCallback? = null;

    /**
     * Set once and never cleared, so deviceNoTi calls closeEx at most once, however often it finds
     * no selected device.
     */
    private var closing :Boolean = false;

    /**
     * 获取当前选中的设备
     */
    fun device():DeviceBean?{
        if(DeviceManager.getSelectedDevice() == null)return null;
        return DeviceManager.getSelectedDevice();
    }

    /**
     * 获取当前选中的设备
     * 无提示，设备为空时关闭弹窗
     */
    fun deviceNoTi():DeviceBean?{
        if(DeviceManager.getSelectedDevice() == null){
            if(!closing) {
                closing = true;
                closeEx();
            }
            return null;
        }
        return DeviceManager.getSelectedDevice();
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.buttonLayout.setOnClickListener { closeEx() }

        listener = DeviceOtaProgressListener(here)

        // Precondition: a device must be selected when the dialog initialises, because a null from
        // device() makes the !! throw before anything is subscribed.
        SmartHomeManager.instance.subscribeStreams(device()?.devId!!,listener!!)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing the listener stored in mainInit means the subscription removed is exactly the
        // one registered there.
        if(device() != null)  SmartHomeManager.instance.unsubscribeStreams(device()?.devId!!,listener!!)
    }
}
