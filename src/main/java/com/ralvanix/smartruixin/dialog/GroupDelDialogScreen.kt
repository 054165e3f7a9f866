/*
 * Opens a sliding dialog with left and right buttons and reports which one was released to a
 * callback after the close animation ends. Tapping the content area closes it without any report;
 * rightButton reports 0 and leftButton reports 1. The callback must be set through setOpenDoing,
 * which returns the dialog for chaining.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.GroupDelDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.github.florent37.viewanimator.AnimationListener

@BindSlidingAnim
class GroupDelDialogScreen : DialogScreenKt<GroupDelDialogScreenLayoutBinding>() {

    private var openDoing: OpenDoing? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.content.setOnClickListener {
            closeEx()
        }

        // Consuming every event means the alpha change stands in for pressed state; cancel only
        // restores it.
        here.rightButton.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    closeEx(object : AnimationListener.Stop {
                        override fun onStop() {
                            // Skipped when no callback was given, so the dialog still closes.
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

        here.leftButton.setOnTouchListener { v, event ->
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

    fun setOpenDoing(open : OpenDoing) : GroupDelDialogScreen {
        openDoing = open
        return this
    }


    /**
     * As a fun interface it accepts a Kotlin lambda in setOpenDoing.
     */
    fun interface OpenDoing {
        fun onSelect(type : Int)
    }

}
