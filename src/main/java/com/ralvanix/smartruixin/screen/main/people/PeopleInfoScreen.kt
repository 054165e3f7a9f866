/*
 * Shows the signed-in user's profile from the cached SmartApp.userData.tokenBean and lets the user
 * change the avatar and nickname or start deleting the account. mainInit fills the views once from
 * the cached UserBean and attaches the listeners. Edits go to SmartHomeManager.instance.userApi.
 * On a 200 result each handler replaces the cached UserBean, saves userData and posts
 * DeviceListRefreshEvent. Deletion takes two steps: the bottom button opens DelUserDialogScreen,
 * and a DeleteAccountEvent received by this screen closes it and calls MainScreen.only.delUser().
 */
package com.ralvanix.smartruixin.screen.main.people

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.alraro.LoadingHelper
import app.model.event.DeviceListRefreshEvent
import app.model.event.DeleteAccountEvent
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import app.ui.PictureHelper
import app.ui.TaskCallback
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.UserBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.PeopleInfoScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DelUserDialogScreen
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.screen.MainScreen
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ScreenStyle(blackFont = true)
class PeopleInfoScreen : BaseScreenKt<PeopleInfoScreenLayoutBinding>() {

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // Tapping avatarImage closes the screen. The avatar picture itself is drawn into
        // arrowImage, both here and after an upload in upUserImg.
        here.avatarImage.setOnClickListener { v: View? -> closeEx() }
        // Without a cached token the text fields keep their layout defaults, but the listeners
        // below are still attached.
        if (SmartApp.userData.tokenBean != null) {
            val tokenBean = SmartApp.userData.tokenBean!!
            val infoBean = tokenBean.userBean
            // Only an exactly empty nickname gets the placeholder text. The email check below
            // works the same way.
            if (infoBean.nickname == "") {
                here.userNick.text = "未设置昵称"
            } else {
                here.userNick.text = infoBean.nickname
            }
            here.userName.text = infoBean.username
            here.userId.text = infoBean.userId
            if (infoBean.email == "") {
                here.emailTv.text = "暂无电子邮箱"
            } else {
                here.emailTv.text = infoBean.email
            }
            here.quTv.text = infoBean.signature
            // A null or empty headerPath skips loading, so the layout's image stays. Otherwise the
            // path goes through imageUrl before it is loaded.
            if (infoBean.headerPath != null && infoBean.headerPath != "") {
                ImageLoader.loadUrlImage(_dpInitCore,
                    SmartHomeManager.instance.imageUrl(infoBean.headerPath),
                    here.arrowImage)
            }
        }

        here.phoneLayout.setOnClickListener {
            // Only the first picked item is used, and its compressPath is what gets uploaded. A
            // null or empty result does nothing.
            PictureHelper.openGallery(this, object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    runUi {
                        if ((result != null && result.size > 0)) {
                            upUserImg(File((result[0] as LocalMedia).compressPath))
                        }
                    }
                }

                override fun onCancel() {
                }
            })
        }

        here.idLayout.setOnClickListener {
            DpEditTextDialogScreen.create()
                .setTitle("设置昵称")
                .addButton(context, "确定", object : DpEditTextDialogScreen.OnTextConfirm {
                    override fun onConfirm(screen: DialogScreen<ViewBinding>?, content: String?) {
                        runUi {
                            // The nickname request starts only in the dialog's close callback,
                            // after the dialog is gone. The !! on content throws if the dialog
                            // passes null.
                            screen!!.closeEx {
                                updateNickname(content!!)
                            }
                        }
                    }
                })
                .open(fragmentManager)
        }
        // Dims the button while pressed and opens the delete dialog on release
        here.bottomLayout.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    val dialogScreen = DialogScreen.prepare(
                        DelUserDialogScreen::class.java
                    )
                    dialogScreen.open(fragmentManager)
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
            }
            // Returning true consumes every touch event, so a click listener on bottomLayout would
            // never fire. The dialog opens on any ACTION_UP, wherever the finger is lifted.
            true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(event: DeleteAccountEvent) {
        // Any DeleteAccountEvent received while this screen is subscribed closes it and starts the
        // user deletion in MainScreen.
        closeEx()
        // The screen is closed before MainScreen starts deleting the user.
        MainScreen.only.delUser()
    }

    fun updateNickname(nick: String) {
        // The loader stays up until the request's callback, and each branch runs inside its
        // dismiss callback.
        LoadingHelper.show("修改昵称中", _dpInitCore.window) {
            SmartHomeManager.instance.userApi
                .updateUserInfo(nick,
                    observable = object : ResultObserver<BaseEn<UserBean>>() {
                        override fun onResult(
                            result: BaseEn<UserBean>?,
                            error: Throwable?,
                            code: Int,
                        ) {
                            LoadingHelper.dismiss {
                                when (code) {
                                    200 -> {
                                        // The view is set from the typed text. The returned
                                        // UserBean then replaces the cached one, and its nickname
                                        // is overwritten with the typed value, so the cache
                                        // matches the view even if the response differs.
                                        here.userNick.text = nick
                                        val tokenBean = SmartApp.userData.tokenBean
                                        tokenBean!!.userBean = result!!.d!!
                                        SmartApp.userData.tokenBean!!.userBean.nickname = nick
                                        SmartApp.userData.save()
                                        EventBus.getDefault().post(DeviceListRefreshEvent())
                                        FloatTip.getInstance().showSuccess("更新成功")
                                    }
                                    // Code 404 is reported as a network error, and any other
                                    // non-200 code as a plain failure. Both leave the cache
                                    // untouched.
                                    404 -> FloatTip.getInstance().showInfo("网络异常")
                                    else -> FloatTip.getInstance().showInfo("修改失败")
                                }
                            }
                        }
                    })
        }
    }

    fun upUserImg(file: File) {
        // The upload starts 500 ms after the picker returns.
        TaskCallback.delay(500L) {
            LoadingHelper.show("上传头像中", _dpInitCore.window) {
                SmartHomeManager.instance.userApi
                    .uploadAvatar(file, object : ResultObserver<BaseEn<UserBean>>() {
                        override fun onResult(
                            result: BaseEn<UserBean>?,
                            error: Throwable?,
                            code: Int,
                        ) {
                            LoadingHelper.dismiss {
                                when (code) {
                                    200 -> {
                                        // The local file is shown, not the server URL. Then the
                                        // cached UserBean is replaced with the response and saved.
                                        ImageLoader.loadFileImage(context,
                                            file,
                                            here.arrowImage)
                                        val tokenBean = SmartApp.userData.tokenBean
                                        tokenBean!!.userBean = result!!.d!!
                                        SmartApp.userData.save()
                                        EventBus.getDefault().post(DeviceListRefreshEvent())
                                        // The picked file is deleted only after a successful
                                        // upload. On failure it stays on disk.
                                        file.delete()
                                        FloatTip.getInstance().showSuccess("更新成功")
                                    }
                                    404 -> FloatTip.getInstance().showInfo("网络异常")
                                    else -> FloatTip.getInstance().showInfo("上传失败")
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Re-fetches the user from the server and replaces the cached UserBean on success. Unlike the
     * two methods above, it never shows the loader itself, yet it still calls dismiss in the
     * callback.
     */
    fun updateUser() {
        SmartHomeManager.instance.userApi
            .getUserInfo(object : ResultObserver<BaseEn<UserBean>>() {
                override fun onResult(
                    result: BaseEn<UserBean>?,
                    error: Throwable?,
                    code: Int,
                ) {
                    LoadingHelper.dismiss {
                        when (code) {
                            200 -> {
                                val tokenBean = SmartApp.userData.tokenBean
                                // If result or its d field is null, the !! throws even on a 200
                                // code.
                                tokenBean!!.userBean = result?.d!!
                                SmartApp.userData.save()
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                FloatTip.getInstance().showSuccess("更新成功")
                            }
                            404 -> FloatTip.getInstance().showInfo("网络异常")
                            else -> FloatTip.getInstance().showInfo("获取用户信息失败")
                        }
                    }
                }
            })
    }
}
