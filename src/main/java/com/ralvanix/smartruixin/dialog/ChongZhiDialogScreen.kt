/*
 * Shows a sliding dialog whose main button either just closes it or opens a device-scanning
 * dialog, and whose optional list row opens a device-parameter screen on the caller's
 * PeiNetScreen. setType, peiNetScreen and the dialog parameter are all read in mainInit, so
 * callers set them before it opens; mainInit also attaches a background blur that onDestroy
 * releases.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smartruixin.bean.WifiPassWordData
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ChongZhiDialogScreenLayoutBinding
import com.ralvanix.smartruixin.screen.distribution.CreateDeviceParamScreen
import com.ralvanix.smartruixin.screen.distribution.PeiNetScreen
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.ui.blur.BlurBackgroundHelper
import com.github.florent37.viewanimator.AnimationListener

@BindSlidingAnim
class ChongZhiDialogScreen : DialogScreenKt<ChongZhiDialogScreenLayoutBinding>() {

    private var type = 0 //0默认充值 1仅做提示用

    var wifiPassWordData : WifiPassWordData? = null
    var peiNetScreen : PeiNetScreen? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // A non-null dialog parameter must be a WifiPassWordData or the cast throws; a null one
        // keeps whatever value a caller assigned to the field directly.
        val param = dialogParam
        if (param != null) {
            wifiPassWordData = param as WifiPassWordData
        }

        // Read once here, so setType has to be called before the dialog initialises for the label
        // to change.
        if (type == 1) {
            here.messageText.text = "好的"
        }

        here.contentLayout.setOnClickListener {
            closeEx()
        }

        // Returning true consumes every event, so the pressed look is done by hand: alpha drops to
        // 0.5 on down and goes back to 1 on up or cancel, and only up acts.
        here.buttonLayout.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    if (type == 1) {
                        closeEx()
                    } else {
                        if (wifiPassWordData != null) {
                            // auto == 1 wins over the mode check below, and the early return keeps
                            // that branch from opening a second dialog.
                            if (wifiPassWordData!!.auto == 1) {
                                DialogScreen.prepare(AutoScanDeviceDialogScreen::class.java)
                                        .openAfterClose(this, fragmentManager)
                                return@setOnTouchListener true
                            }
                        }
                        // Mode 0 forwards the Wi-Fi data to the scan dialog; any other mode opens
                        // the local scan dialog with no parameter.
                        if (SmartApp.numData.homeBeanNumberMode == 0) {
                            DialogScreen.prepare(ScanDeviceDialogScreen::class.java, wifiPassWordData)
                                    .openAfterClose(this, fragmentManager)
                        } else {
                            DialogScreen.prepare(ScanLocalDeviceDialogScreen::class.java)
                                    .openAfterClose(this, fragmentManager)
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            true
        }

        here.listLayout.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    // The screen opens only after the close animation stops, and wifiPassWordData
                    // and its categoryDeviceBean must both be non-null by then or the !! throws.
                    closeEx(object : AnimationListener.Stop {
                        override fun onStop() {
                            peiNetScreen?.open(CreateDeviceParamScreen(wifiPassWordData!!.categoryDeviceBean!!))
                        }
                    })
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            true
        }

        // Checked only at init, so peiNetScreen must be assigned before the dialog opens for the
        // row to appear.
        if (peiNetScreen != null) {
            here.listLayout.visibility = View.VISIBLE
        }

        BlurBackgroundHelper.getInstance().attach(activityContext, here.footerFrame, here.closeIcon)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach at the end of mainInit on the same shared instance.
        BlurBackgroundHelper.getInstance().release()
    }

    fun setType(type : Int) : ChongZhiDialogScreen {
        this.type = type
        return this
    }
}
