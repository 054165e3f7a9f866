/*
 * Displays a sliding dialog with two buttons and hands the chosen index to a callback after the
 * close animation has stopped. A tap on the content area just closes it; rightButton gives 0 and
 * leftButton gives 1. setOpenDoing keeps the callback and returns this so it can follow the
 * constructor in one chain.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.HomeBgSelectDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.github.florent37.viewanimator.AnimationListener

@BindSlidingAnim
class HomeBgSelectDialogScreen : DialogScreenKt<HomeBgSelectDialogScreenLayoutBinding>() {

    private var openDoing: OpenDoing? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.content.setOnClickListener {
            closeEx()
        }

        // Returning true takes every event, so press feedback is the manual alpha dim, undone on
        // up or cancel; only up selects.
        here.rightButton.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    closeEx(object : AnimationListener.Stop {
                        override fun onStop() {
                            // The null check lets the dialog close normally when no callback was
                            // registered.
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

    fun setOpenDoing(open : OpenDoing) : HomeBgSelectDialogScreen {
        openDoing = open
        return this
    }


    /**
     * A plain interface, not a fun interface, so Kotlin callers need an object expression rather
     * than a bare lambda.
     */
    interface OpenDoing {
        fun onSelect(type : Int)
    }

}
