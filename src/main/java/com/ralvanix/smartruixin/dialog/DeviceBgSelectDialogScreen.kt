/*
 * Shows a sliding two-choice dialog that reports the user's pick to a callback only after its
 * close animation finishes. A tap on the backdrop closes it without reporting; releasing on
 * linearLayout2 reports 0 and on linearLayout1 reports 1. The callback comes from setOpenDoing,
 * which returns the dialog so the call can be chained.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.DeviceBgSelectDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.github.florent37.viewanimator.AnimationListener

@BindSlidingAnim
class DeviceBgSelectDialogScreen : DialogScreenKt<DeviceBgSelectDialogScreenLayoutBinding>() {

    private var openDoing: OpenDoing? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.relativeLayout1.setOnClickListener {
            closeEx()
        }

        // Returning true consumes the gesture, so pressed feedback is this manual alpha change; a
        // cancelled gesture restores alpha without selecting.
        here.linearLayout2.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    closeEx(object : AnimationListener.Stop {
                        override fun onStop() {
                            // With no callback set the dialog still closes and simply reports
                            // nothing.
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

    fun setOpenDoing(open : OpenDoing) : DeviceBgSelectDialogScreen {
        openDoing = open
        return this
    }


    /**
     * A fun interface, so Kotlin callers can pass a bare lambda to setOpenDoing.
     */
    fun interface OpenDoing {
        fun onSelect(type : Int)
    }

}
