/*
 * Shows the app's version label and two tappable rows: one opens VersionDialogScreen, the other
 * runs an online update check. The check runs UpdateTouchListener → LoadingHelper.show with
 * CheckUpdateAction → checkVersion → commonApi.getVersion with VersionCheckCallback. Its onResult
 * wraps the status code and body in VersionResultAction and hands it to LoadingHelper.dismiss.
 * Each helper class keeps a reference to the object that created it, so the result step can reach
 * the screen. SmartApp.appData links this screen to the rest of the app: versionBean is read at
 * start, and versionLastBean is written after a successful check.
 */
package com.ralvanix.smartruixin.screen.setting

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.alraro.LoadingHelper
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.VersionBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.AboutScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.UpdateAppDialogScreen
import com.ralvanix.smartruixin.dialog.VersionDialogScreen
import java.net.HttpURLConnection

@ScreenStyle(blackFont = true)
class AboutScreen : BaseScreenKt<AboutScreenLayoutBinding>() {

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        here.imageView.setOnClickListener { closeEx() }
        // These touch listeners return true for every event, so the row receives the whole
        // gesture. Its action fires on ACTION_UP even if the finger has moved off the row.
        here.relativeLayoutSecond.setOnTouchListener(UpdateTouchListener(this))
        // The agreement row opens the user agreement page.
        here.contentLayout.setOnClickListener {
            afterHorAnim = true
            open(YongHuXieYiScreen::class.java)
        }
        // This uses the same press feedback as UpdateTouchListener: alpha drops to 0.5 on down and
        // goes back to 1.0 on up or cancel. Only up opens the dialog.
        here.relativeLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    DialogScreen.prepare(VersionDialogScreen::class.java)
                        .open(fragmentManager)
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
            }
            return@setOnTouchListener true
        }
        // This throws if appData.versionBean is null, so it must be loaded before this screen
        // opens. The label shows androidCodeName, not a numeric code.
        val versionBean = SmartApp.appData.versionBean!!
        here.versionTv.text = "Version ${versionBean.androidCodeName}"
    }

    class UpdateTouchListener(private val screen: AboutScreen) : View.OnTouchListener {

        class CheckUpdateAction(private val listener: UpdateTouchListener) : () -> Unit {

            override fun invoke() {
                listener.screen.checkVersion()
            }
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    LoadingHelper.show("检测中", screen
                        ._dpInitCore.window,
                        CheckUpdateAction(this)
                    )
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
            }
            return true
        }

    }

    class VersionCheckCallback(private val screen: AboutScreen) : ResultObserver<BaseEn<VersionBean>>() {

        class VersionResultAction(
            private val callback: VersionCheckCallback,
            private val code: Int,
            private val data: BaseEn<VersionBean>?
        ) : () -> Unit {

            override fun invoke() {
                // Only HTTP_OK reads the body, and there both data and its d must be non-null or
                // the !! throws. 404 and every other code, such as 0 or 500, only show a tip and
                // log. The th argument is never looked at.
                when (code) {
                    HttpURLConnection.HTTP_OK -> {
                        callback.screen.here.let {
                            // The new version info is stored and saved before the update dialog
                            // opens.
                            SmartApp.appData.versionLastBean = data!!.d!!
                            SmartApp.appData.save()
                            DialogScreen.prepare(UpdateAppDialogScreen::class.java)
                                .open(callback.screen.fragmentManager)
                        }
                    }
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        FloatTip.getInstance().showInfo("网络异常")
                        Logger.logInfo("网络异常")
                    }
                    else -> {
                        FloatTip.getInstance().showInfo("检测失败")
                        Logger.logInfo("检测新版本失败")
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onResult(data: BaseEn<VersionBean>?, th: Throwable?, code: Int) {
            LoadingHelper.dismiss(VersionResultAction(this, code, data))
        }
    }

    fun checkVersion() {
        SmartHomeManager.instance.commonApi.getVersion(VersionCheckCallback(this))
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
