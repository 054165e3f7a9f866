/*
 * Runs a phone registration screen: the user asks for an SMS code, waits out a 60 second resend
 * window, then submits phone, password and code to create an account. mainInit wires every
 * listener; the code button's touch listener calls sendVerifyCode and, on a success or
 * already-sent reply, stamps lastSendTime and calls startCountdown, whose timer rewrites the
 * button label each second until the window closes. While countdownTimer is non-null, the code
 * button ignores touches. The register button checks the phone and the password pair, calls
 * register, and on success stores the credentials, posts CredentialsSavedEvent and closes.
 * onDestroy stops the timer and removes the keyboard layout listener added in mainInit.
 */
package com.ralvanix.smartruixin.screen.login

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.RegisteredScreenLayoutBinding
import com.google.gson.Gson
import app.model.event.CredentialsSavedEvent
import app.alraro.FloatTip
import app.alraro.LoadingHelper
import app.ui.KeyboardAdjuster
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.KeyboardUtils
import app.ui.Logger
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont = true)
class RegisteredScreen : BaseScreenKt<RegisteredScreenLayoutBinding>() {

    /**
     * Wall clock time in milliseconds that the 60 second window counts from; it stays 0 until a
     * send succeeds or a countdown is restarted, and the code button treats 0 as never sent.
     */
    private var lastSendTime: Long = 0L

    /**
     * Non-null only while a countdown runs; the code button consumes and ignores every touch while
     * it is set, so no second request can start mid-countdown.
     */
    private var countdownTimer: Timer? = null

    /**
     * Accepts exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits; matches
     * checks the whole string, so "13812345678" passes while "12812345678" or a 12 digit string
     * fails, and an empty string returns false before the regex runs.
     */
    private fun isValidPhone(medium: String): Boolean {
        return when {
            TextUtils.isEmpty(medium) -> false
            else -> "[1][34578]\\d{9}".toRegex().matches(medium)
        }
    }

    /**
     * Cancels any running timer first so two timers never tick the same label, then ticks at once
     * and every 1000 ms; the remaining seconds are recomputed from lastSendTime on each tick
     * rather than decremented, so a late tick cannot make the count drift.
     */
    private fun startCountdown() {
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
        countdownTimer = Timer()
        countdownTimer!!.schedule(object : TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                val binding = here
                // The tick fires on the Timer's background thread, so the label update is posted
                // through runUi.
                runUi {
                    // Seconds left of the 60 second resend window
                    val sec =
                        ((lastSendTime + 60 * 1000 - System.currentTimeMillis()) / 1000).toInt()
                    // Integer division truncates: 15.4 s after lastSendTime the value is (60000 -
                    // 15400) / 1000 = 44; once it reaches 0 or less the label returns to its
                    // initial text and the timer cancels itself, which also unlocks the code
                    // button.
                    if (sec <= 0) {
                        binding.codeStrTi.text = "获取验证码"
                        countdownTimer?.let {
                            it.cancel()
                            countdownTimer = null
                        }
                        return@runUi
                    }
                    binding.codeStrTi.text = sec.toString()
                }
            }
        }, 0, 1000)
    }

    /**
     * Assigned in mainInit and removed from backLin's view tree observer in onDestroy.
     */
    private lateinit var heightListenerUtil: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Sets the close and keyboard-hiding clicks, then touch listeners on thirdLayout (request
     * code) and lastLayout (register); both act on ACTION_UP or ACTION_CANCEL, so a cancelled
     * gesture also runs the action.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        //键盘监听
        heightListenerUtil =
            KeyboardAdjuster.addLayoutListener(
                _dpInitCore,
                here.backLin, here.heightSoft
            )

        here.imageView.setOnClickListener {
            closeEx()
        }
        // Taps on the background and on the first two input rows only dismiss the keyboard
        // attached to secondInput.
        here.backLin.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity, here.secondInput)
        }
        here.secondLayout.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity, here.secondInput)
        }
        here.firstLayout.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity, here.secondInput)
        }
        // While countdownTimer is set, every touch is consumed here before any pressed feedback or
        // request, so the button is inert during the countdown.
        here.thirdLayout.setOnTouchListener { view: View, event: MotionEvent ->
            if (countdownTimer != null) return@setOnTouchListener true
            KeyboardUtils.hideKeyboard(activity, here.secondInput)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // ACTION_DOWN dims the button as pressed feedback; ACTION_UP or ACTION_CANCEL
                    // restores full opacity.
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                    // Zero means nothing was sent yet. This branch runs only while an earlier
                    // send's 60 second window is still open, and it restarts the local
                    // countdown without a new request.
                    if (lastSendTime.toInt() != 0
                        && System.currentTimeMillis() - lastSendTime < 60 * 1000
                    ) {
                        FloatTip.getInstance()
                            .showSuccess("验证码已经发送, 请稍后")
                        // The null check keeps an already running countdown from being restarted
                        // with a fresh 60 seconds.
                        if (countdownTimer == null) {
                            lastSendTime = System.currentTimeMillis()
                            startCountdown()
                        }
                    } else {
                        // Only the phone format is checked before sending; the code goes to
                        // whatever number is in numberStr at this moment.
                        if (!isValidPhone(here.numberStr.editableText.toString())) {

                            FloatTip.getInstance()
                                .showInfo("请输入正确的手机号码")
                            return@setOnTouchListener true
                        }
                        LoadingHelper.show("获取验证码中", _dpInitCore.window) {
                            SmartHomeManager.instance.commonApi.sendVerifyCode(here.numberStr.editableText.toString(),
                                object : ResultObserver<BaseEn<Any>>() {
                                    override fun onResult(
                                        en: BaseEn<Any>?,
                                        e: Throwable?,
                                        code: Int
                                    ) {
                                        // The loading dialog is dismissed before the result is
                                        // handled; only codes 200 and 300 start a countdown, so
                                        // after 100, 400, 404 or any other code the button stays
                                        // usable at once.
                                        LoadingHelper.dismiss {
                                            when (code) {
                                                //发送中
                                                100 -> {
                                                    FloatTip.getInstance()
                                                        .showSuccess("验证码发送中")
                                                }
                                                //发送成功
                                                200 -> {
                                                    FloatTip.getInstance()
                                                        .showSuccess("获取验证码成功")
                                                    // Success restarts the window from now, replacing
                                                    // any earlier lastSendTime.
                                                    lastSendTime = System.currentTimeMillis()
                                                    startCountdown()
                                                }
                                                //发送过
                                                300 -> {
                                                    FloatTip.getInstance()
                                                        .showSuccess("验证码已经发送")
                                                    // For an already-sent reply the window is counted
                                                    // from the time of the reply; a countdown that is
                                                    // already running is left untouched.
                                                    if (countdownTimer == null) {
                                                        lastSendTime = System.currentTimeMillis()
                                                        startCountdown()
                                                    }
                                                }
                                                //发送失败
                                                400 -> {
                                                    FloatTip.getInstance()
                                                        .showSuccess("验证码发送失败")
                                                }
                                                //遇到异常
                                                404 -> {
                                                    FloatTip.getInstance()
                                                        .showSuccess("验证码发送异常")
                                                }
                                                else -> {
                                                    FloatTip.getInstance()
                                                        .showSuccess("验证码失败")
                                                    // Unrecognised codes log the response serialized
                                                    // with Gson; en can be null here.
                                                    Logger.logInfo("验证码失败"+Gson().toJson(en))
                                                }
                                            }
                                        }
                                    }
                                })
                        }
                    }
                }
                else -> {
                }
            }
            // Returning true for every action keeps this view receiving the gesture, since a view
            // that does not consume ACTION_DOWN never gets the matching ACTION_UP.
            true
        }
        // Checks run in order, phone format and then password match, and the first failure shows a
        // tip and stops before any request.
        here.lastLayout.setOnTouchListener { view: View, event: MotionEvent ->
            KeyboardUtils.hideKeyboard(activity, here.secondInput)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                    if (!isValidPhone(here.numberStr.editableText.toString())) {
                        FloatTip.getInstance()
                            .showInfo("请输入正确的手机号码")
                        return@setOnTouchListener true
                    }
                    val userPass: String = here.passwordEdit.editableText.toString()
                    val endUserPass: String = here.passwordEdit2.editableText.toString()
                    // Only equality of the two password fields is compared here, with no length or
                    // content rule.
                    if (userPass != endUserPass) {
                        FloatTip.getInstance()
                            .showInfo("密码不一致，请重试")
                        return@setOnTouchListener true
                    }
                    LoadingHelper.show("注册中", _dpInitCore.window) {
                        // androidCodeName is read with !!, so SmartApp.appData.versionBean and its
                        // androidCodeName must already be set, or this throws before the request
                        // is made.
                        SmartHomeManager.instance.userApi.register(
                            here.numberStr.editableText.toString(), here.passwordEdit.editableText.toString(),
                            SmartApp.appData.versionBean!!.androidCodeName!!,"Android",
                            here.codeStr.editableText.toString(),
                            object : ResultObserver<BaseEn<Any>>() {
                                override fun onResult(
                                    en: BaseEn<Any>?,
                                    e: Throwable?,
                                    code: Int
                                ) {
                                    LoadingHelper.dismiss {
                                        when (code) {
                                            //注册成功
                                            200 -> {
                                                // Phone and password are written to
                                                // SmartApp.userData and saved first, then the event
                                                // is posted, then the screen closes, so the
                                                // credentials are stored before
                                                // CredentialsSavedEvent goes out.
                                                Logger.logInfo("注册成功")
                                                SmartApp.userData.userPhone =
                                                    here.numberStr.editableText.toString()
                                                SmartApp.userData.userPass =
                                                    here.passwordEdit.editableText.toString()
                                                SmartApp.userData.save()
                                                FloatTip.getInstance()
                                                    .showSuccess("注册成功")
                                                EventBus.getDefault().post(CredentialsSavedEvent())
                                                closeEx()
                                            }
                                            // 404 is the only failure code with its own message;
                                            // every other non-200 code gets the generic failure
                                            // tip.
                                            404 -> {
                                                FloatTip.getInstance()
                                                    .showSuccess("网络异常")
                                                Logger.logInfo("网络异常")
                                            }
                                            else -> {
                                                Logger.logInfo("注册失败")
                                                FloatTip.getInstance()
                                                    .showInfo("注册失败")
                                            }
                                        }
                                    }
                                }
                            })
                    }
                }
                else -> {
                }
            }
            true
        }
    }

    /**
     * The timer is cancelled first so no further tick is scheduled during teardown; the listener
     * removal needs heightListenerUtil, which is lateinit and set only in mainInit.
     */
    override fun onDestroy() {
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
        here.backLin.viewTreeObserver.removeOnGlobalLayoutListener(
            heightListenerUtil
        )
    }

    /**
     * The screen opens with BaseScreen's horizontal animation.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
