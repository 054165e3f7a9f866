/*
 * Shows a login screen that signs the user in with the phone and password it holds, and opens the
 * register and forgot-password screens. On setup it fills both fields from the saved user data and
 * registers a keyboard layout listener, which onDestroy removes. After a short delay it starts an
 * auto-scrolling list, which is stopped and restarted as the screen is hidden, shown, paused or
 * resumed. A login request runs from a touch on the login area or from a CredentialsSavedEvent.
 * Its result updates and saves the shared user data and, on success, closes the screen.
 */
package com.ralvanix.smartruixin.screen.login

import android.annotation.SuppressLint
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.client.adapter.AutoPollAdapter
import app.model.event.DeviceListRefreshEvent
import app.model.event.CredentialsSavedEvent
import app.model.event.NetworkStateEvent
import app.alraro.FloatTip
import app.alraro.LoadingHelper
import app.ui.KeyboardAdjuster
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.KeyboardUtils
import app.ui.Logger
import app.ui.TaskCallback
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import com.github.florent37.viewanimator.ViewAnimator
import com.google.gson.Gson
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.LoginScreenLayoutBinding
import java.net.HttpURLConnection
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ScreenStyle(blackFont = false)
class LoginScreen : BaseScreenKt<LoginScreenLayoutBinding>() {

    /**
     * Holds the listener returned by KeyboardAdjuster so onDestroy can remove it; it is lateinit
     * and set only in mainInit, so reading it before mainInit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var heightListenerUtil: ViewTreeObserver.OnGlobalLayoutListener

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        heightListenerUtil = KeyboardAdjuster.addLayoutListener(
            _dpInitCore,
            here.backLin,
            here.heightSoft
        )
        here.backLin.setOnClickListener { v: View? ->
            KeyboardUtils.hideKeyboard(activity, here.accountInput)
        }

        here.imageView.setOnClickListener { v: View? -> this@LoginScreen.closeEx() }
        // Returning true consumes every touch: down dims the area to half alpha, and both up and
        // cancel restore it, show the loading overlay and start login from its callback.
        here.passwordContainer.setOnTouchListener { view: View, event: MotionEvent ->
            KeyboardUtils.hideKeyboard(activity, here.accountInput)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                    // The overlay is closed by LoadingHelper.dismiss in login's result handler, so
                    // the result is shown only after it is dismissed.
                    LoadingHelper.show(
                        "登录中",
                        _dpInitCore.window
                    ) { login() }
                }

                else -> {}
            }
            true
        }
        here.divider.setOnClickListener { v: View? ->
            KeyboardUtils.hideKeyboard(activity, here.accountInput)
        }
        here.accountContainer.setOnClickListener { v: View? ->
            KeyboardUtils.hideKeyboard(activity, here.accountInput)
        }
        here.passwordLabel.setOnTouchListener { view: View, event: MotionEvent ->
            KeyboardUtils.hideKeyboard(activity, here.accountInput)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                    KeyboardUtils.hideKeyboard(activity, here.accountInput)
                    // The flag is set before open so it is already in place when RegisteredScreen
                    // is opened.
                    afterHorAnim = true
                    open(RegisteredScreen::class.java)
                }

                else -> {}
            }
            true
        }
        here.accountLabel.setOnTouchListener { view: View, event: MotionEvent ->
            KeyboardUtils.hideKeyboard(activity, here.accountInput)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                    KeyboardUtils.hideKeyboard(activity, here.accountInput)
                    // Same pattern as the label above, but the flag is set before
                    // ForgotPasswordScreen is opened.
                    afterHorAnim = true
                    open(ForgotPasswordScreen::class.java)
                }

                else -> {}
            }
            true
        }
        val factory = Editable.Factory.getInstance()
        // Prefills the fields from the last saved credentials, so login can run straight away
        // without typing.
        here.userEdit.text = factory.newEditable(SmartApp.userData.userPhone)
        here.passwordEdit.text = factory.newEditable(SmartApp.userData.userPass)
        // After 300 ms the list is made invisible and given a two-column vertical staggered grid
        // and its adapter, then scrolling starts and it fades in over 2000 ms.
        TaskCallback.delay(300L) {
            here.autoPollRecyclerView.alpha = 0f
            val staggeredGridLayoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            here.autoPollRecyclerView.setLayoutManager(staggeredGridLayoutManager)
            val autoPollAdapter = AutoPollAdapter(dpActivity)
            here.autoPollRecyclerView.setAdapter(autoPollAdapter)
            here.autoPollRecyclerView.start()
            // Fade the list in
            ViewAnimator.animate(here.autoPollRecyclerView).alpha(0f, 1f).duration(2000L).start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the layout listener added in mainInit from the same view it was registered on.
        here.backLin.viewTreeObserver.removeOnGlobalLayoutListener(heightListenerUtil)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Scrolling follows visibility: it stops while the screen is hidden and starts again once
        // it is shown.
        if (hidden) {
            here.autoPollRecyclerView.stop()
        } else {
            here.autoPollRecyclerView.start()
        }
    }

    // Refills the stored credentials and logs in again
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CredentialsSavedEvent) {
        val factory = Editable.Factory.getInstance()
        // The fields are refilled before login() because login reads the user and password from
        // them, not from the saved data.
        here.userEdit.text = factory.newEditable(SmartApp.userData.userPhone)
        here.passwordEdit.text = factory.newEditable(SmartApp.userData.userPass)
        login()
    }

    override fun onPause() {
        super.onPause()
        here.autoPollRecyclerView.stop()
    }

    override fun onResume() {
        super.onResume()
        here.autoPollRecyclerView.start()
    }

    /**
     * Sends the current field text, the version code name and "Android"; the !! operators throw if
     * the version data or its code name is null.
     */
    fun login() {
        SmartHomeManager.instance.userApi.login(
            here.userEdit.editableText.toString(),
            here.passwordEdit.editableText.toString(),
            SmartApp.appData.versionBean!!.androidCodeName!!, "Android",
            object : ResultObserver<BaseEn<TokenBean>>() {
                // The status code is handled only inside the dismiss callback, after the loading
                // overlay has closed.
                override fun onResult(en: BaseEn<TokenBean>?, e: Throwable?, statusCode: Int) {
                    LoadingHelper.dismiss {
                        when (statusCode) {
                            // A 404 is shown as a network error and marks the user as logged out.
                            HttpURLConnection.HTTP_NOT_FOUND -> {
                                SmartApp.userData.userState = false
                                FloatTip.getInstance().showInfo("网络异常")
                            }

                            // On 200 the login state and the field values are stored, the three
                            // selection indices are reset to 0 and saved, and the token is taken
                            // from en.d. The !! operators throw if the body or en.d is null. Two
                            // events are then posted and the screen closes.
                            HttpURLConnection.HTTP_OK -> {
                                SmartApp.userData.userState = true
                                SmartApp.userData.userPhone =
                                    here.userEdit.editableText.toString()
                                SmartApp.userData.userPass =
                                    here.passwordEdit.editableText.toString()
                                SmartApp.numData.homeBeanNumber = 0
                                SmartApp.numData.roomBeanNumber = 0
                                SmartApp.numData.deviceSelect = 0
                                SmartApp.userData.userId = en!!.d!!.userId
                                SmartApp.userData.tokenBean = en.d!!
                                SmartApp.numData.save()
                                FloatTip.getInstance().showSuccess("登录成功")
                                Logger.logInfo("登录成功")
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                EventBus.getDefault().post(NetworkStateEvent())
                                closeEx()
                            }

                            else -> {
                                // Every other status shows a failure and logs the response as
                                // JSON; userState keeps its earlier value.
                                FloatTip.getInstance().showInfo("登录失败")
                                Logger.logInfo("登录失败" + Gson().toJson(en))
                            }
                        }
                        // User data is saved after every branch, so the 404 logout state and the
                        // 200 credentials are both persisted.
                        SmartApp.userData.save()
                    }
                }
            })
    }
}
