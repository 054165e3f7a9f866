/*
 * Presents a sliding dialog with two options and passes the chosen index to a callback once the
 * closing animation has stopped. Tapping relativeLayout1 only dismisses it; a release on
 * linearLayout2 yields 0 and on linearLayout1 yields 1. setOpenDoing stores the callback and
 * returns this for chaining.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.DeviceDelDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.github.florent37.viewanimator.AnimationListener

@BindSlidingAnim
class DeviceDelDialogScreen : DialogScreenKt<DeviceDelDialogScreenLayoutBinding>() {

    private var openDoing: OpenDoing? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.relativeLayout1.setOnClickListener {
            closeEx()
        }

        // Every touch event is consumed, so the 0.5 alpha is the only press feedback; cancel
        // resets alpha and triggers nothing.
        here.linearLayout2.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    closeEx(object : AnimationListener.Stop {
                        override fun onStop() {
                            // Runs inside the animation's stop callback, so the caller reacts
                            // after the dialog is already gone; a missing callback means a silent
                            // close.
                            if (openDoing != null) {
                                openDoing!!.onSelect(0)
                            }
                        }
                    })
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            true
        }
        here.linearLayout1.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    closeEx(object : AnimationListener.Stop {
                        override fun onStop() {
                            if (openDoing != null) {
                                openDoing!!.onSelect(1)
                            }
                        }
                    })
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            true
        }
    }

    fun setOpenDoing(open : OpenDoing) : DeviceDelDialogScreen {
        openDoing = open
        return this
    }


    /**
     * Being a fun interface lets setOpenDoing take a Kotlin lambda directly.
     */
    fun interface OpenDoing {
        fun onSelect(type : Int)
    }

}
