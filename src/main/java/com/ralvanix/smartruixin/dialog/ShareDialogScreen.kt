/*
 * Shows a share dialog whose type (0, 1 or 2), set through setType before it opens, decides which
 * SDK share request mainInit sends. Each request is given a callback that puts the returned bitmap
 * into this dialog's iconImage. For any other type no request runs and the title is left as it is.
 * Tapping the content area or releasing on firstPanel closes the dialog. Releasing on secondPanel
 * opens ShareEditDialogScreen with the same type after this one closes. Both panels dim to half
 * alpha while pressed and go back to full alpha on release or cancel.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ShareDialogScreenLayoutBinding
import app.data.DeviceManager
import app.data.HomeRepository
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.annotation.BindSlidingAnim

@BindSlidingAnim
class ShareDialogScreen : DialogScreenKt<ShareDialogScreenLayoutBinding>() {

    /**
     * Defaults to 0, so a dialog opened without setType runs the first branch.
     */
    private var shareType = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // 0: home, 1: room, 2: device
        when(shareType){
            0 -> {
                here.titleTv.setText("分享家庭")
                // currentTab decides which SelectHomeDialogScreen index is used on the
                // normalizeHomes list; for example, currentTab 1 with selectedLocalHomeIndex 2
                // shares the third home. An index out of range or a null homeId throws here.
                val homeId = if(SelectHomeDialogScreen.currentTab == 0){
                    HomeRepository.normalizeHomes()[SelectHomeDialogScreen.selectedHomeIndex].homeId!!
                }else{
                    HomeRepository.normalizeHomes()[SelectHomeDialogScreen.selectedLocalHomeIndex].homeId!!
                }
                // The first argument is an empty string in all three share calls, and a null
                // tokenBean throws before any request is made.
                SmartHomeManager.instance.homeApi.shareHome(
                    "",
                    homeId,
                    SmartApp.userData.tokenBean!!.userBean.nickname,
                    SmartApp.userData.tokenBean!!.userBean,
                    ShareHomeQrCallback(here)
                )
            }
            1 -> {
                here.titleTv.setText("分享房间")
                // Room and device shares use HomeRepository.getCurrentHome(), not the home picked in
                // SelectHomeDialogScreen.
                val roomId = SelectRoomDialogScreen.currentRoomId
                SmartHomeManager.instance.roomApi.shareRoom(
                    "",
                    roomId,
                    HomeRepository.getCurrentHome().homeId!!,
                    SmartApp.userData.tokenBean!!.userBean.nickname,
                    SmartApp.userData.tokenBean!!.userBean,
                    ShareRoomQrCallback(here)
                )
            }
            2 -> {
                here.titleTv.setText("分享设备")
                // Throws if no device is selected or the selected device has a null devId.
                SmartHomeManager.instance.deviceApi.shareDevice(
                    "",
                    DeviceManager.getSelectedDevice()!!.devId!!,
                    HomeRepository.getCurrentHome().homeId!!,
                    SmartApp.userData.tokenBean!!.userBean.nickname,
                    SmartApp.userData.tokenBean!!.userBean,
                    ShareDeviceQrCallback(here)
                )
            }
        }


        here.contentLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                closeEx()
            }
        })
        // Returning true consumes the whole gesture so that ACTION_UP reaches this listener, and a
        // gesture that ends in ACTION_CANCEL only restores the alpha.
        here.secondPanel.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5f
                    }

                    // openAfterClose receives this screen, so the edit dialog appears once this
                    // one closes, and it carries shareType so its title and submit action match.
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1.0f
                        (DialogScreen.prepare(ShareEditDialogScreen::class.java) as ShareEditDialogScreen)
                            .setType(shareType).openAfterClose(this@ShareDialogScreen,fragmentManager)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1.0f
                    }
                }
                return true
            }

        })
        here.firstPanel.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5f
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1.0f
                        closeEx()

                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1.0f
                    }
                }
                return true
            }

        })
    }

    override fun onDelListener() {

    }

    override fun onBack() {
        close()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns this so the call can be chained after DialogScreen.prepare. It must be called before
     * mainInit runs for the type to take effect.
     */
    fun setType(type: Int): ShareDialogScreen {
        shareType = type
        return this;
    }
}
