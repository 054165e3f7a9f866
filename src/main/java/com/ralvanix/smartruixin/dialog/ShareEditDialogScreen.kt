/*
 * Collects a user name for an invite share. mainInit sets the title from shareType, shows the
 * keyboard on inputEdit and registers a KeyboardAdjuster layout listener. Touches on firstPanel go
 * to ShareSubmitTouchListener, which reads shareType back from this screen. Back, a tap on the
 * background and a release on secondPanel each hide the keyboard before closing. onDestroy hides
 * the keyboard again and removes the stored layout listener from the view tree observer of backBg.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.ShareEditDialogScreenLayoutBinding
import app.ui.KeyboardAdjuster
import app.ui.KeyboardUtils
import app.base.client.share.ShareHelper

class ShareEditDialogScreen : DialogScreenKt<ShareEditDialogScreenLayoutBinding>() {

    /**
     * Internal rather than private so that ShareSubmitTouchListener can read it after the close
     * animation stops.
     */
    internal var shareType = 0

    /**
     * Kept so that onDestroy can unregister the same listener; it stays null until mainInit runs.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        when(shareType){
            0 -> {
                here.titleTv.setText("分享家庭")
            }
            1 -> {
                here.titleTv.setText("分享房间")
            }
            2 -> {
                here.titleTv.setText("分享设备")
            }
        }


        here.footerPanel.setOnClickListener{
            // The footer starts ShareHelper with the host activity and leaves this dialog open.
            ShareHelper.start(activity)
        }

        here.backBg.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                KeyboardUtils.hideKeyboard(activity!!, here.inputEdit)
                closeEx()
            }
        })
        here.secondPanel.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5f
                    }

                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1.0f
                        KeyboardUtils.hideKeyboard(activity!!, here.inputEdit)
                        closeEx()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1.0f
                    }
                }
                return true
            }

        })
        here.firstPanel.setOnTouchListener(ShareSubmitTouchListener(here,this))


        // activity!! throws if the screen is no longer attached; the same holds for each keyboard
        // call in this class.
        KeyboardUtils.showKeyboard(activity!!, here.inputEdit)

        layoutListener = KeyboardAdjuster.addLayoutListener(
            activity!!,
            here.backBg,
            here.separatorView
        )
    }

    override fun onBack() {
        KeyboardUtils.hideKeyboard(activity!!, here.inputEdit)
        close()
    }

    override fun onDelListener() {
        KeyboardUtils.hideKeyboard(activity!!, here.inputEdit)
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideKeyboard(activity!!, here.inputEdit)
        here.backBg.getViewTreeObserver()
            .removeOnGlobalLayoutListener(layoutListener)
    }

    fun setType(type: Int): ShareEditDialogScreen{
        shareType = type
        return this
    }
}
