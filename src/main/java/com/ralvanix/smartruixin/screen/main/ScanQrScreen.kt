/*
 * Screen that hosts a QR scanner view (zbarView) and acts as its delegate. onStart starts the
 * camera 300 ms later on the UI thread, and onStop stops it. A purely numeric scan from a user
 * whose isSuper is not "0" is stored as tokenBean.webId and slides flashLayout into view. A later
 * release on footerBar saves the token and closes. Any other scan is parsed as a JSON
 * BaseEn<ShareMsgBean> and sent by its r code to the home, room or device share API before the
 * screen closes. Parse or lookup failures show a message and restart spotting after two seconds.
 */
package com.ralvanix.smartruixin.screen.main

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.data.HomeRepository
import app.data.RoomRepository
import app.alraro.FloatTip
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.callback.UiTask
import app.ui.TaskCallback
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ScanViewScreenLayoutBinding
import com.github.florent37.viewanimator.ViewAnimator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

@ScreenStyle(blackFont = false)
class ScanQrScreen : BaseScreenKt<ScanViewScreenLayoutBinding>(), QRCodeView.Delegate {

    // 判断是否为纯数字
    fun isNumeric(str: String): Boolean {
        // The * lets an empty string count as numeric as well; "0123" gives true and "12a" gives
        // false.
        return Pattern.compile("[0-9]*").matcher(str).matches()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        val binding = here
        binding.headerBar.setOnClickListener { closeEx() }

        // 触摸反馈，抬起时保存令牌并关闭
        binding.footerBar.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    // The token is saved on every release, including a webId set by an earlier
                    // numeric scan, so tokenBean must be non-null here.
                    SmartHomeManager.instance.userApi.saveToken(SmartApp.userData.tokenBean!!)
                    closeEx()
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
            }
            // Returning true consumes every touch event, so the footer needs no separate click
            // listener.
            true
        }

        // 设置扫码回调
        binding.zbarView.setDelegate(this)
    }

    override fun onScanQRCodeOpenCameraError() {
        FloatTip.getInstance().showSuccess("扫描失败")
    }

    override fun onScanQRCodeSuccess(result: String?) {
        val binding = here
        
        // 纯数字结果：记录 webId 并播放动画
        if (result != null && isNumeric(result) && SmartApp.userData.tokenBean != null
            && SmartApp.userData.tokenBean!!.userBean.isSuper != "0") {
            // The camera is stopped so that no more results arrive while flashLayout is shown.
            binding.zbarView.stopCamera()
            SmartApp.userData.tokenBean!!.webId = result

            val animator = ViewAnimator.animate(binding.flashLayout)
            // translationY 0 over 300 ms moves flashLayout back to its laid-out position.
            animator.translationY(0f)
            animator.duration(300L)
            animator.start()
        } else {
            try {
                // 扫码数据，字符串
                val type = object : TypeToken<BaseEn<ShareMsgBean>>() {}.type
                // Non-JSON text throws here, and a null result ends in the d!! below; both land in
                // the catch block.
                val shareMsgResult = Gson().fromJson<BaseEn<ShareMsgBean>>(result, type)
                val shareMsgBean = shareMsgResult.d!!
                // mUserId is filled in before dispatch, whatever the r code.
                shareMsgBean.mUserId = SmartApp.userData.tokenBean!!.userBean.username

                if (shareMsgResult != null) {
                    FloatTip.getInstance().showSuccess("扫描成功")
                    // 分享权限
                    when (shareMsgResult.r) {
                        11001 -> {
                            // 家庭
                            SmartHomeManager.instance.homeApi.cancelHomeShare(shareMsgResult.d!!)
                        }
                        11002 -> {
                            // 房间
                            val roomId = RoomRepository.getSelectedRoom()!!.roomId!!
                            shareMsgBean.mRoomId = roomId
                            SmartHomeManager.instance.roomApi.cancelRoomShare(shareMsgResult.d!!)
                        }
                        11003 -> {
                            // 设备
                            val homeId = HomeRepository.getCurrentHome().homeId!!
                            // A device share gets both the current home id and the selected room
                            // id before acceptShare.
                            shareMsgBean.mHomeId = homeId

                            val roomId = RoomRepository.getSelectedRoom()!!.roomId!!
                            shareMsgBean.mRoomId = roomId

                            SmartHomeManager.instance.deviceApi.acceptShare(shareMsgResult.d!!)
                        }
                    }
                    close()
                }
            } catch (e: Exception) {
                FloatTip.getInstance().showInfo("扫描失败")
                // 2秒后切换回扫描状态
                TaskCallback.delay(2000L) {
                    here.zbarView.startSpot()
                }
            }
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    override fun onStart() {
        super.onStart()
        
        // 延迟 300ms 后在主线程更新界面
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runUi(UiTask {
                    val binding = here
                    val okInitLin = binding.okInitLin
                    // okInitLin is hidden just before the camera preview starts.
                    okInitLin.setVisibility(View.GONE)
                    binding.zbarView.startCamera()
                    binding.zbarView.startSpotAndShowRect()
                })
            }
        }, 300L)
    }

    override fun onStop() {
        val binding = here
        // The camera is stopped before super.onStop so that it is released while the screen is
        // still in place.
        binding.zbarView.stopCamera()
        super.onStop()
    }
}
