/*
 * Splash activity that shows the current home's background image. It then either plays the intro
 * at once or shows a first-run panel where the user toggles auto-start and taps start. playIntro
 * runs a fade-and-shrink plus an endless rotation, and after 2000 ms calls openMainScreen, which
 * starts SmartCore and then finishes this screen. The auto-start choice lives in appData.isStart
 * and is saved on every toggle. The rotation animator is kept only so onDestroy can cancel it.
 */
package com.ralvanix.smartruixin.core

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import app.ui.ImageLoader
import app.ui.TaskCallback
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.core.DpLogo
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp.Companion.appData
import com.ralvanix.smartruixin.core.SmartApp.Companion.numData
import com.ralvanix.smartruixin.core.SmartApp.Companion.userData
import com.ralvanix.smartruixin.databinding.SplashScreenLayoutBinding
import com.github.florent37.viewanimator.ViewAnimator

class SplashScreen : DpLogo<SplashScreenLayoutBinding>() {
    /**
     * Null until playIntro runs; afterwards it holds the repeating rotation so onDestroy can stop
     * it.
     */
    private var animator: ViewAnimator? = null     //循环旋转动画

    @SuppressLint("ClickableViewAccessibility")
    override fun initContent() {
        // A negative saved index is reset to 0 before it is used to index the home list.
        if(numData.homeBeanNumber < 0){
            numData.homeBeanNumber = 0
        }
        //加载当前家庭的背景图片
        userData.homeListBean.let { homeList->
            if(homeList.size != 0 && homeList.size > numData.homeBeanNumber && homeList[numData.homeBeanNumber].bgUrl != null && homeList[numData.homeBeanNumber].bgUrl != ""){
                ImageLoader.loadUrlImage(this, SmartHomeManager.instance.imageUrl(homeList[numData.homeBeanNumber].bgUrl), here.firstIcon)
            }else here.firstIcon.setImageResource(R.drawable.cat)
        }
        //isStart为true时直接播放启动动画，否则显示首次面板
        if (appData.isStart) {
            playIntro()
        } else {
            here.isFirstLin.visibility = View.VISIBLE
        }
        //切换是否直接启动的勾选状态
        here.footerPanel.setOnClickListener {
            // The flag also gates the start button: while it is false, the touch listener below
            // ignores presses.
            appData.isStart = !appData.isStart
            //勾选时图标和启动文字不透明
            if (appData.isStart) {
                here.isSelectImg.alpha = 1f
                here.isSelectImg.setImageResource(R.drawable.selected)
                here.startLin.alpha = 1f
            }else{
                //未勾选时图标和启动文字变淡
                here.isSelectImg.alpha = 0.2f
                here.isSelectImg.setImageResource(R.drawable.select)
                here.startLin.alpha = 0.5f
            }
            //保存勾选状态
            appData.save()
        }
        //点击打开隐私政策网页
        here.versionText.setOnClickListener {
            val mIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/privacy_policy.html"))
            startActivity(mIntent)
        }

        //按下时变淡，松开后启动
        here.startLin.setOnTouchListener { view, event->
            if(!appData.isStart){
                return@setOnTouchListener true
            }
            when(event.action){
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                // The intro starts on release, not on press; a cancelled gesture only restores the
                // alpha.
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    playIntro()
                }
                MotionEvent.ACTION_CANCEL -> view.alpha = 1f
            }
            true
        }
        // The refusal text (noExitApp) closes this screen without opening the main one.
        here.subtitleText.setOnClickListener {
            finish()
        }
    }

    /**
     * The one-shot animation fades in while shrinking to 0.3 over 1000 ms. The rotation turns from
     * 360 to 0 every 1500 ms and, with repeatCount -1, never stops on its own. The main screen
     * opens 2000 ms after the call.
     */
    fun playIntro() {
        //隐藏首次面板
        here.isFirstLin.visibility = View.GONE
        //一次性动画
        ViewAnimator.animate(here.secondIcon).alpha(0f, 1f).scale(1f, 0.3f).duration(1000).start()
        //循环旋转动画
        animator = ViewAnimator.animate(here.secondIcon)
            .rotation(360f, 0f)
            .interpolator(LinearInterpolator()).repeatCount(-1).duration(1500).start()
        //延时2000毫秒进入下一页
        TaskCallback.delay(2000) { openMainScreen() }
    }

    /**
     * SmartCore is started with a fade transition, and this screen's finish is posted 100 ms later
     * instead of being called directly.
     */
    fun openMainScreen() {
        //跳转SmartCore Activity
        val jumpIntent = Intent()
        jumpIntent.setClass(this, SmartCore::class.java)
        startActivity(jumpIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        //设延时器
        val finishHandler = Handler()
        finishHandler.postDelayed(this::finish, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The rotation repeats without end, so it is cancelled here and the reference is dropped.
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
    }

}
