/*
 * Handles the submit panel of ShareEditDialogScreen. On release with a non-empty inputEdit, it
 * hides the keyboard and closes the screen. Only when the close animation stops does it send the
 * invite that matches screen.shareType to the typed user name. An empty name shows an info tip and
 * leaves the screen open.
 */
package com.ralvanix.smartruixin.dialog

import android.view.MotionEvent
import android.view.View
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ShareEditDialogScreenLayoutBinding
import app.data.DeviceManager
import app.data.HomeRepository
import app.alraro.FloatTip
import app.smarthome.sdk.SmartHomeManager
import app.ui.KeyboardUtils
import com.github.florent37.viewanimator.AnimationListener

class ShareSubmitTouchListener(private val binding: ShareEditDialogScreenLayoutBinding,private val screen: ShareEditDialogScreen): View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                v.alpha = 0.5f
            }

            MotionEvent.ACTION_UP -> {
                v.alpha = 1.0f
                // Only an exactly empty string is rejected, so a name made only of spaces passes.
                // The text is read again inside onStop, after the animation, so it must still be
                // in the binding at that point.
                if(binding.inputEdit.getText().toString() != ""){
                    KeyboardUtils.hideKeyboard(screen.activity!!, binding.inputEdit)
                    // Invites are sent from onStop, so nothing is sent unless the close animation
                    // reports that it stopped.
                    screen.closeEx(object : AnimationListener.Stop{
                        override fun onStop() {
                            // For any shareType other than 0, 1 or 2, the screen still closes but
                            // no invite is sent.
                            when(screen.shareType){
                                0 -> {
                                    // The success tip is shown before inviteHomeMember is called
                                    // and does not depend on what that call returns.
                                    FloatTip.getInstance().showSuccess("向"+binding.inputEdit.getText().toString()+"分享家庭")
                                    // Home invites target HomeRepository.getCurrentHome(), while the
                                    // home QR share uses the home selected in
                                    // SelectHomeDialogScreen.
                                    SmartHomeManager.instance.homeApi.inviteHomeMember(
                                        binding.inputEdit.getText().toString(),
                                        HomeRepository.getCurrentHome().homeId!!,
                                        SmartApp.userData.tokenBean!!.userBean.nickname,
                                        SmartApp.userData.tokenBean!!.userBean
                                    )
                                }

                                1 -> {
                                    // Scans the current home's rooms with no break, so when two
                                    // rooms share a roomId the last match wins. A null roomList
                                    // throws, and when no room matches nothing is sent and no tip
                                    // is shown.
                                    var roomBean: RoomBean? = null
                                    val roomList = HomeRepository.getCurrentHome().roomList!!
                                    for (i in roomList){
                                        if(i.roomId == SelectRoomDialogScreen.currentRoomId) roomBean = i
                                    }
                                    if(roomBean != null){
                                        FloatTip.getInstance().showSuccess("向"+binding.inputEdit.getText().toString()+"分享房间")
                                        // roomId and homeId come from the matched RoomBean, so the
                                        // invite uses the room's own home id.
                                        SmartHomeManager.instance.roomApi.inviteRoomMember(
                                            binding.inputEdit.getText().toString(),
                                            roomBean.roomId!!,
                                            roomBean.homeId!!,
                                            SmartApp.userData.tokenBean!!.userBean.nickname,
                                            SmartApp.userData.tokenBean!!.userBean
                                        )
                                    }
                                }

                                2 -> {
                                    FloatTip.getInstance().showSuccess("向"+binding.inputEdit.getText().toString()+"分享设备")
                                    // Unlike type 1, the home id here is the selected device's own
                                    // homeId rather than the current home's. The `?.` followed by
                                    // `!!` still throws when no device is selected or an id is
                                    // null.
                                    SmartHomeManager.instance.deviceApi.inviteDeviceMember(
                                        binding.inputEdit.getText().toString(),

                                        DeviceManager.getSelectedDevice()?.devId!!,
                                        DeviceManager.getSelectedDevice()?.homeId!!,

                                        SmartApp.userData.tokenBean!!.userBean.nickname,
                                        SmartApp.userData.tokenBean!!.userBean
                                    )
                                }
                            }
                        }
                    })
                }else{
                    FloatTip.getInstance().showInfo("分享失败，用户名不能为空")
                }

            }

            MotionEvent.ACTION_CANCEL -> {
                v.alpha = 1.0f
            }
        }
        return true
    }
}
