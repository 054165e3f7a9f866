/*
 * A confirmation dialog for an incoming home, room or device share. setShareMsgBean must be called
 * before mainInit, because the title reads the sender's name from the bean through a non-null
 * assertion. The title and the accepting action both depend on type. The accept button calls the
 * matching accept API only while homeBeanNumberMode is 0, and the other button just closes the
 * dialog.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ShareAcceptSelectDialogScreenLayoutBinding
import app.data.HomeRepository
import app.data.RoomRepository
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.smarthome.sdk.SmartHomeManager

@BindSlidingAnim
class ShareAcceptSelectDialogScreen : DialogScreenKt<ShareAcceptSelectDialogScreenLayoutBinding>() {
    private var shareMsgBean: ShareMsgBean? = null
    /**
     * 0 is a home share, 1 a room share and 2 a device share; any other value adds no suffix to
     * the title and makes accept do nothing.
     */
    private var type = 0
    fun setShareMsgBean(shareMsgBean: ShareMsgBean): ShareAcceptSelectDialogScreen {
        this.shareMsgBean = shareMsgBean
        return this
    }

    fun setType(type: Int): ShareAcceptSelectDialogScreen {
        this.type = type
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // For example, type 1 appends the room-share wording after the sender's name.
        var msg = "是否同意接收用户" + shareMsgBean!!.name + "的"
        when (type) {
            0 -> msg += "家庭分享"
            1 -> msg += "房间分享"
            2 -> msg += "设备分享"
        }
        here.titleTv.text = msg

        here.containerLayout.setOnClickListener { closeEx() }
        //按下半透明，抬起恢复并执行
        here.linearLayout2.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    closeEx()
                }
                MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
            }
            true
        }
        // This button closes the dialog and then accepts the share inside closeEx's block.
        here.linearLayout1.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    closeEx {
                        // Accepting requires mode 0; otherwise a tip says that an offline local
                        // home cannot receive shares.
                        if (SmartApp.numData.homeBeanNumberMode == 0) {
                            when (type) {
                                0 -> SmartHomeManager.instance.homeApi
                                    .acceptHomeShare(shareMsgBean!!)

                                1 -> {
                                    // A room share is accepted into the current home, so that
                                    // home's id is written into the bean first.
                                    shareMsgBean!!.mHomeId = HomeRepository.getCurrentHome().homeId!!
                                    SmartHomeManager.instance.roomApi
                                        .acceptRoomShare(shareMsgBean!!)
                                }

                                2 -> {
                                    shareMsgBean!!.mHomeId = HomeRepository.getCurrentHome().homeId!!
                                    // A device share also needs a target room, taken from the
                                    // currently selected room.
                                    shareMsgBean!!.mRoomId = RoomRepository.getSelectedRoom()?.roomId!!
                                    SmartHomeManager.instance.deviceApi
                                        .acceptDeviceShare(shareMsgBean!!)
                                }
                            }
                        } else {
                            FloatTip.getInstance().showInfo("离线本地家庭，无法接收共享")
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
            }
            // Consuming the gesture lets this view receive the ACTION_UP that triggers accept.
            true
        }
    }
}
