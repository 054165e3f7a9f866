/*
 * Shows a form for the Wi-Fi name and password, prefilled from the phone's current connection and
 * from SmartApp.appData. mainInit reads the SSID, decides whether the stored password still
 * applies, then wires the listeners. Both submit paths, the form through PassTouchListener and the
 * passwordLayout shortcut, write appData, save it, and open the next screen after this one closes.
 * The next screen depends on dialogParam: AutoScanDeviceDialogScreen without it,
 * ChongZhiDialogScreen with the forwarded WifiPassWordData. The keyboard layout listener and the
 * blur helper set up in mainInit are removed in onDestroy.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smartruixin.bean.WifiPassWordData
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.WifipasswordDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.ui.KeyboardUtils
import app.alraro.FloatTip
import app.ui.KeyboardAdjuster
import app.ui.blur.BlurBackgroundHelper

@BindSlidingAnim
class WifiPassWordDialogScreen : DialogScreenKt<WifipasswordDialogScreenLayoutBinding>() {
    /**
     * Set only from dialogParam, so reading it when dialogParam is null throws, because it is
     * lateinit.
     */
    private lateinit var wifiPassWordData: WifiPassWordData

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {

        // dialogParam is present only when the caller passed a WifiPassWordData. Its presence also
        // decides which screen opens next. Without it, wifiPassWordData stays unset, so it is read
        // only on the dialogParam != null branches.
        dialogParam?.let { wifiPassWordData = it as WifiPassWordData }
        val binding = here
        val wifiManager = activity!!.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // WifiInfo reports a UTF-8 SSID wrapped in double quotes, and removeSurrounding strips them
        // only when both are present. For example, "\"Home\"" becomes "Home".
        val ssidName = wifiInfo.ssid.removeSurrounding("\"")
        binding.numberStr.setText(ssidName)

        // A saved password is reused only when the saved network name equals the current SSID. For
        // example, saved "Home" with current SSID "Home" refills passStr, while current "Office"
        // or no saved name clears both the field and the stored password.
        if (SmartApp.appData.wifiName != "") {
            if (SmartApp.appData.wifiName == ssidName) {
                binding.passStr.setText(SmartApp.appData.wifiPassWord)
            } else {
                binding.passStr.setText("")
                SmartApp.appData.wifiPassWord = ""
            }
        } else {
            binding.passStr.setText("")
            SmartApp.appData.wifiPassWord = ""
        }
        // The current SSID becomes the saved name before anything is submitted, so the next
        // opening compares against this network.
        SmartApp.appData.wifiName = ssidName
        SmartApp.appData.save()


        binding.backBgTouch.setOnClickListener {
            KeyboardUtils.hideKeyboard(activityContext, binding.passStr)
            closeEx()
        }

        binding.buttonLayout.setOnClickListener {
            KeyboardUtils.hideKeyboard(activityContext, binding.numberStr)
            KeyboardUtils.hideKeyboard(activityContext, binding.passStr)
        }

        binding.numberStr.setOnClickListener { KeyboardUtils.showKeyboard(activityContext, binding.numberStr) }
        binding.passStr.setOnClickListener { KeyboardUtils.showKeyboard(activityContext, binding.passStr) }

        // The returned listener is kept so onDestroy can remove it from backBgTouch's
        // ViewTreeObserver, so it must stay attached to that same view.
        heightListenerUtil = KeyboardAdjuster.addLayoutListener(activityContext, binding.backBgTouch, binding.dividerView)

        // A touch listener, rather than a click listener, gives the pressed-alpha feedback, and
        // the submit logic runs on ACTION_UP.
        binding.formLayout.setOnTouchListener(PassTouchListener(binding, this))

        //以"line"作为wifi名和密码保存，然后进入下一步
        binding.passwordLayout.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v!!.setAlpha(0.5f)
                    MotionEvent.ACTION_UP ->{
                        v!!.setAlpha(1f)
                        KeyboardUtils.hideKeyboard(activityContext, binding.passStr)
                        SmartApp.appData.wifiName = "line"
                        SmartApp.appData.wifiPassWord = "line"
                        SmartApp.appData.save()
                        // This uses the same next-screen rule as PassTouchListener: no dialogParam
                        // leads to the device scan, and otherwise the data is forwarded to
                        // ChongZhiDialogScreen.
                        if (dialogParam == null) {
                            DialogScreen.prepare(AutoScanDeviceDialogScreen::class.java)
                                .openAfterClose(this@WifiPassWordDialogScreen, fragmentManager)
                        }else{
                            DialogScreen.prepare(ChongZhiDialogScreen::class.java,wifiPassWordData)
                                .openAfterClose(this@WifiPassWordDialogScreen, fragmentManager)
                        }
                    }
                    MotionEvent.ACTION_CANCEL ->{
                        v!!.setAlpha(1f)
                    }
                }
                // Returning true for every event, ACTION_DOWN included, is what lets this view
                // receive the later ACTION_UP and ACTION_CANCEL.
                return true
            }

        })

        BlurBackgroundHelper.getInstance()
            .attach(activityContext, binding.footerLayout, binding.closeImage)

    }

    /**
     * Submits the typed name and password when the touched view is released, and binding is the
     * same layout binding as screen.here. Because it is nested, it can read the outer screen's
     * private wifiPassWordData.
     */
    @SuppressLint("ClickableViewAccessibility")
    class PassTouchListener(var binding: WifipasswordDialogScreenLayoutBinding, var screen: WifiPassWordDialogScreen) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v!!.setAlpha(0.5f)
                MotionEvent.ACTION_UP -> {
                    v!!.alpha = 1f
                    KeyboardUtils.hideKeyboard(screen.activityContext, screen.here.passStr)
                    // Both fields must be non-empty. Otherwise only a FloatTip message is shown
                    // and nothing is saved or opened.
                    if (binding.numberStr.text.toString() != "" && binding.passStr.text.toString() != "") {
                        SmartApp.appData.wifiName = binding.numberStr.text.toString()
                        SmartApp.appData.wifiPassWord = binding.passStr.text.toString()
                        SmartApp.appData.save()
                        if (screen.dialogParam == null) {
                            DialogScreen.prepare(AutoScanDeviceDialogScreen::class.java)
                                .openAfterClose(screen, screen.fragmentManager)
                        } else {
                            DialogScreen.prepare(ChongZhiDialogScreen::class.java,screen.wifiPassWordData)
                                .openAfterClose(screen, screen.fragmentManager)
                        }
                    } else {
                        FloatTip.getInstance().showInfo("不能为空")
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    v!!.alpha = 1f
                }
            }
            return true
        }

    }
    private lateinit var heightListenerUtil: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Undoes mainInit's setup by releasing the shared BlurBackgroundHelper and removing the
     * keyboard layout listener from the view it was added to.
     */
    override fun onDestroy() {
        super.onDestroy()
        BlurBackgroundHelper.getInstance().release()
        val viewTreeObserver =here.backBgTouch
            .getViewTreeObserver()
        viewTreeObserver.removeOnGlobalLayoutListener(heightListenerUtil)
    }

}
