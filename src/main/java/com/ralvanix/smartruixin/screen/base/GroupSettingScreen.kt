/*
 * Shows a group's name and id, and lets the user rename the group, open its device list or
 * dissolve it. Each action opens a loading indicator and calls the group manager with the current
 * home's homeId and the group's roomId, type and groupId. The result is handled inside the
 * indicator's dismiss callback by status code: 200 is success, 404 is shown as a network error,
 * and any other code is shown as a failure. A successful rename or dissolve is posted over
 * EventBus so other subscribers can refresh. groupBean is shared state: renameGroup changes its
 * name in place before posting it.
 */
package com.ralvanix.smartruixin.screen.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.databinding.GroupSettingScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.dialog.GroupDelDialogScreen
import com.ralvanix.smartruixin.screen.main.group.GroupControllerDeviceScreen
import app.data.HomeRepository
import app.model.event.CacheEvent
import app.model.event.DeviceListRefreshEvent
import app.model.event.DeviceRefreshEvent
import app.model.event.GroupHolder
import app.alraro.LoadingHelper
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import org.greenrobot.eventbus.EventBus

@ScreenStyle(blackFont = true)
class GroupSettingScreen( var groupBean: GroupBean) : BaseScreenKt<GroupSettingScreenLayoutBinding>() {

    /**
     * Registers the click and touch handlers, then fills the name and id labels from groupBean.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.iconView.setOnClickListener {
            closeEx()
        }
        // The dialog's confirm button closes the dialog with closeEx and passes renameGroup as the
        // callback, so the rename starts from inside that close callback. content is
        // force-unwrapped.
        here.switchRow.setOnClickListener {
            DpEditTextDialogScreen
                .create()
                .setTitle("设置组名称")
                .addButton(context, "确定") { screen, content ->
                    runUi { screen!!.closeEx {
                        renameGroup(content!!)
                    }  }
                }
                .open(fragmentManager)
        }
        // Dims the view to half alpha on press and restores it on release or cancel. Returning
        // true consumes every touch event. ACTION_UP is handled no matter where the finger is
        // lifted, so releasing outside the view still fetches the devices.
        here.footerContainer.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    showGroupDevices()
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
            }
            true
        }
        // Uses the same press feedback as the footer. On release it opens the delete confirmation
        // dialog, which reports a value through setOpenDoing. Only the value 1 dissolves the
        // group; any other value leaves it as it is.
        here.listContainer.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    (DialogScreen.prepare(
                        GroupDelDialogScreen::class.java
                    ) as GroupDelDialogScreen)
                        .setOpenDoing {
                            if (it == 1) {
                                dissolveGroup()
                            }
                        }
                        .open(fragmentManager)
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
            }
            true
        }
        here.deviceNick.text = groupBean.name
        here.deviceIdTv.text = groupBean.groupId

    }

    /**
     * Deletes the group on the server. On 200 it closes this screen, then posts both
     * DeviceListRefreshEvent and DeviceRefreshEvent before showing the success tip. On any other
     * code the screen stays open.
     */
    fun dissolveGroup() {
        LoadingHelper.show("解散中", _dpInitCore.window) {
            SmartHomeManager.instance.groupManager.deleteGroup(
                HomeRepository.getCurrentHome().homeId!!,
                groupBean.roomId!!,
                groupBean.type!!,
                groupBean.groupId!!,
                object : ResultObserver<BaseEn<Any>>() {
                    override fun onResult(en: BaseEn<Any>?, e: Throwable?, code: Int) {
                        run {
                            LoadingHelper.dismiss {
                                when (code) {
                                    200 -> {
                                        closeEx()
                                        EventBus.getDefault().post(DeviceListRefreshEvent())
                                        EventBus.getDefault().post(DeviceRefreshEvent())
                                        // 提示
                                        FloatTip.getInstance().showSuccess("解散成功")
                                    }
                                    404 -> {
                                        FloatTip.getInstance().showInfo("网络异常")
                                    }
                                    else -> {
                                        FloatTip.getInstance().showInfo("解散失败")
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Fetches the group's current members instead of using a cached list. On 200 it opens
     * GroupControllerDeviceScreen with the returned list. en, its d field and the list are all
     * force-unwrapped on that path.
     */
    fun showGroupDevices() {
        LoadingHelper.show("获取最新数据中", _dpInitCore.window) {
            SmartHomeManager.instance.groupManager.getGroupDevices(
                HomeRepository.getCurrentHome().homeId!!,
                groupBean.roomId!!,
                groupBean.type!!,
                groupBean.groupId!!,
                object : ResultObserver<BaseEn<ListBean<DeviceBean>>>() {
                    override fun onResult(en: BaseEn<ListBean<DeviceBean>>?, e: Throwable?, code: Int) {
                        run {
                            LoadingHelper.dismiss {
                                when (code) {
                                    200 -> {
                                        // This flag is set just before open, so it is already in
                                        // place when the next screen opens.
                                        afterHorAnim = true
                                        open(GroupControllerDeviceScreen(en!!.d!!.list!!))
                                    }
                                    404 -> {
                                        FloatTip.getInstance().showInfo("网络异常")
                                    }
                                    else -> {
                                        FloatTip.getInstance().showInfo("修改失败")
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Sends the new name to editGroup, with an empty string in the argument just before it. The
     * label and the shared groupBean change only after a 200 response, so a failed call leaves the
     * old name showing.
     */
    fun renameGroup(nick: String) {
        LoadingHelper.show("修改名称中", _dpInitCore.window) {
            SmartHomeManager.instance.groupManager.editGroup(
                HomeRepository.getCurrentHome().homeId!!,
                groupBean.roomId!!,
                groupBean.type!!,
                groupBean.groupId!!,
                "",
                nick,
                object : ResultObserver<BaseEn<GroupBean>>() {
                    override fun onResult(en: BaseEn<GroupBean>?, e: Throwable?, code: Int) {
                        run {
                            LoadingHelper.dismiss {
                                when (code) {
                                    200 -> {
                                        // On success the label shows the new name. Inside the
                                        // apply block, groupBean.name is updated before the bean
                                        // is attached to the GroupHolder event, so subscribers
                                        // receive the renamed bean. A CacheEvent follows.
                                        here.deviceNick.text = nick
                                        EventBus.getDefault().post(GroupHolder().apply {
                                            groupBean.name = nick
                                            this.group = groupBean
                                        })
                                        EventBus.getDefault().post(CacheEvent())
                                        FloatTip.getInstance().showSuccess("更新成功")
                                    }
                                    404 -> {
                                        FloatTip.getInstance().showInfo("网络异常")
                                    }
                                    else -> {
                                        FloatTip.getInstance().showInfo("修改失败")
                                    }
                                }
                            }
                        }

                    }
                })
        }
    }

    /**
     * Opens with the horizontal animation, the same one used by GroupControllerDeviceScreen in
     * showGroupDevices.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
