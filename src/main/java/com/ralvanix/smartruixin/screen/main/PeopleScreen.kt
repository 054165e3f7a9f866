/*
 * Drives the profile tab of the main screen. It fills the user name, id and avatar from
 * SmartApp.userData, shows a device summary line, and routes taps on its rows to other screens
 * through MainScreen.only. mainInit binds one shared listener object per row and fills the view
 * once. onHiddenChanged refreshes the view when the tab is shown again, and two EventBus handlers
 * repaint it when a device list refresh or a profile update is posted. Each of these repaints also
 * calls updateDeviceCount.
 */
package com.ralvanix.smartruixin.screen.main

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui.ImageLoader
import app.data.DeviceManager
import app.model.event.DeviceListRefreshEvent
import app.model.event.ProfileUpdateEvent
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.UserBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.PeopleScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.ExitUserDialogScreen
import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.login.LoginScreen
import com.ralvanix.smartruixin.screen.main.people.PeopleInfoScreen
import com.ralvanix.smartruixin.screen.setting.AboutScreen
import com.ralvanix.smartruixin.screen.setting.HelpScreen
import com.ralvanix.smartruixin.screen.setting.SettingScreen
import com.ralvanix.smartruixin.screen.setting.ShiYanShiYiScreen
import com.ralvanix.smartruixin.screen.setting.YinShiScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ScreenStyle
class PeopleScreen : BaseScreenKt<PeopleScreenLayoutBinding>() {

    /**
     * Uses a plain click listener instead of the touch pattern below, so this row gets no alpha
     * feedback. The target depends on userState at tap time: signed in opens PeopleInfoScreen with
     * afterHorAnim true, otherwise LoginScreen with it false.
     */
    object PeopleInfoTouchListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (SmartApp.userData.userState) {
                MainScreen.only.afterHorAnim = true
                MainScreen.only.open(PeopleInfoScreen::class.java)
            } else {
                MainScreen.only.afterHorAnim = false
                MainScreen.only.open(LoginScreen::class.java)
            }
        }
    }

    /**
     * Press feedback pattern shared by the touch listeners below: the view dims to half alpha on
     * ACTION_DOWN and returns to full alpha on UP or CANCEL, and only UP opens the target, here
     * ShiYanShiYiScreen.
     */
    object TrialTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                // UP opens the target even if the finger slid off the view before lifting, since
                // ACTION_MOVE is ignored and the pointer position is never checked.
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    MainScreen.only.afterHorAnim = true
                    MainScreen.only.open(ShiYanShiYiScreen::class.java)
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
            }
            // Returning true for every action, including DOWN, keeps the later events of the
            // gesture coming to this listener. It also means the view's own onTouchEvent handling,
            // such as click listeners, does not run.
            return true
        }
    }

    /**
     * Same dim-and-open pattern as TrialTouchListener, opening YinShiScreen.
     */
    object PrivacyTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    MainScreen.only.afterHorAnim = true
                    MainScreen.only.open(YinShiScreen::class.java)
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
            }
            return true
        }
    }

    /**
     * Same pattern, opening SettingScreen.
     */
    object SettingTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    MainScreen.only.afterHorAnim = true
                    MainScreen.only.open(SettingScreen::class.java)
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
            }
            return true
        }
    }

    /**
     * Same pattern, opening HelpScreen.
     */
    object HelpTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    MainScreen.only.afterHorAnim = true
                    MainScreen.only.open(HelpScreen::class.java)
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
            }
            return true
        }
    }

    /**
     * Same pattern, opening AboutScreen.
     */
    object AboutTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    MainScreen.only.afterHorAnim = true
                    MainScreen.only.open(AboutScreen::class.java)
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
            }
            return true
        }
    }

    /**
     * Same press feedback, but UP opens ExitUserDialogScreen as a dialog on MainScreen.only's
     * fragmentManager instead of opening a screen.
     */
    object LogoutTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    DialogScreen.prepare(ExitUserDialogScreen::class.java).open(MainScreen.only.fragmentManager)
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
            }
            return true
        }
    }

    /**
     * Empty override: back presses delivered to this screen do nothing here.
     */
    override fun onBack() {

    }

    @SuppressLint("SetTextI18n")
    fun updateDeviceCount() {
        // The total comes from the selected room's devices and the online count from active
        // devices, and offline is their difference, so 5 total with 3 online shows offline 2. The
        // gateway count is read separately and is not added to the total.
        val total = DeviceManager.getSelectedRoomDevices().size
        val online = DeviceManager.getActiveDevices().size
        here.infoTv.text = "全部设备${total}台，网关${DeviceManager.getGateways().size}台，在线${online}台，离线${total - online}台"
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        here.thirdLayout.setOnClickListener(PeopleInfoTouchListener)
        here.fifthLayout.setOnTouchListener(TrialTouchListener)
        here.sixthLayout.setOnTouchListener(PrivacyTouchListener)
        here.fourthLayout.setOnTouchListener(SettingTouchListener)
        here.secondLayout.setOnTouchListener(HelpTouchListener)
        here.topLayout.setOnTouchListener(AboutTouchListener)
        here.zhuXiaoTouch.setOnTouchListener(LogoutTouchListener)
        // userState picks the branch, and the signed-in branch then dereferences tokenBean with
        // !!, so it assumes tokenBean is set whenever userState is true.
        if (SmartApp.userData.userState) {
            val bean: UserBean = SmartApp.userData.tokenBean!!.userBean
            if (SmartApp.userData.tokenBean!!.userBean.nickname != "") {
                if (bean.nickname == "") {
                    here.userNick.text = "未设置昵称"
                } else {
                    here.userNick.text = bean.nickname
                }
            }
            // A null or empty headerPath skips the load, leaving arrowImage with whatever the
            // layout or an earlier load put there. Otherwise the path is turned into a URL by
            // SmartHomeManager.instance.imageUrl.
            if (bean.headerPath != null && bean.headerPath != "") {
                ImageLoader.loadUrlImage(
                    dpInitCore,
                    SmartHomeManager.instance.imageUrl(bean.headerPath),
                    here.arrowImage
                )
            }
            // An empty username leaves userId with its layout text.
            if (SmartApp.userData.tokenBean!!.userBean.username != "") {
                here.userId.text = bean.username
            }
            // The logout row is shown only when signed in, and is removed from layout with GONE
            // otherwise.
            here.zhuXiaoTouch.visibility = View.VISIBLE
        } else {
            here.userNick.text = "请登录"
            here.zhuXiaoTouch.visibility = View.GONE
        }
        // The summary is filled in both branches, so it shows even when no user is signed in.
        updateDeviceCount()
    }

    @SuppressLint("SetTextI18n")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the tab becomes visible again; hiding it changes nothing.
        if (!hidden) {
            if (SmartApp.userData.tokenBean != null) {
                // Refreshes only when tokenBean exists and the nickname is non-empty. Otherwise
                // the view, including the device summary, stays as last drawn. Unlike mainInit,
                // this path does not change the logout row's visibility.
                if (SmartApp.userData.tokenBean!!.userBean.nickname != "") {
                    val bean: UserBean = SmartApp.userData.tokenBean!!.userBean
                    if (SmartApp.userData.tokenBean!!.userBean.nickname == "") {
                        here.userNick.text = "未设置昵称"
                    } else {
                        here.userNick.text = SmartApp.userData.tokenBean!!.userBean.nickname
                    }
                    here.userId.text = bean.username
                    if (bean.headerPath != null && bean.headerPath != "") {
                        ImageLoader.loadUrlImage(
                            dpInitCore,
                            SmartHomeManager.instance.imageUrl(bean.headerPath),
                            here.arrowImage
                        )
                    }
                    updateDeviceCount()
                }
            }
        }
    }

    // Shows the signed-in user's profile and the logout entry
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        // ThreadMode.MAIN makes EventBus deliver this on the main thread, which the view writes
        // below need. tokenBean is dereferenced with !!, so this handler assumes a signed-in user
        // whenever the event is posted.
        val bean: UserBean = SmartApp.userData.tokenBean!!.userBean
        if (SmartApp.userData.tokenBean!!.userBean.nickname == "") {
            here.userNick.text = "未设置昵称"
        } else {
            here.userNick.text = SmartApp.userData.tokenBean!!.userBean.nickname
        }
        here.userId.text = bean.username
        if (bean.headerPath != null && bean.headerPath != "") {
            ImageLoader.loadUrlImage(
                dpInitCore,
                SmartHomeManager.instance.imageUrl(bean.headerPath),
                here.arrowImage
            )
        }
        // Unlike onHiddenChanged, this path also sets the logout row visible.
        here.zhuXiaoTouch.visibility = View.VISIBLE
        updateDeviceCount()
    }

    // Resets the profile area to the signed-out state
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(event: ProfileUpdateEvent) {
        // Also delivered on the main thread. The avatar is reset to the bundled img_user_headtest
        // image and the id to a dash placeholder, so no earlier profile data stays on screen.
        here.userNick.text = "请登录"
        here.zhuXiaoTouch.visibility = View.GONE
        ImageLoader.loadResourceImage(dpInitCore, R.mipmap.img_user_headtest, here.arrowImage)
        here.userId.text = "--"
        updateDeviceCount()
    }
}
