/*
 * Shows a sliding confirm dialog whose two buttons report an index to a callback once the close
 * animation stops. Tapping the content area closes it without reporting; rightButton reports 0 and
 * leftButton reports 1. setOpenDoing registers the callback and returns the dialog for chaining.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.HomeDelDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.github.florent37.viewanimator.AnimationListener

@BindSlidingAnim
class HomeDelDialogScreen : DialogScreenKt<HomeDelDialogScreenLayoutBinding>() {

    private var openDoing: OpenDoing? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.content.setOnClickListener {
            closeEx()
        }

        // All events are consumed here, so alpha 0.5 on down is the pressed look; cancel restores
        // alpha without any selection.
        here.rightButton.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    closeEx(object : AnimationListener.Stop {
                        override fun onStop() {
                            // Deferred to the animation stop, so the callback runs after the
                            // dialog has closed; without a callback nothing is reported.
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

    fun setOpenDoing(open : OpenDoing) : HomeDelDialogScreen {
        openDoing = open
        return this
    }


    /**
     * Declared as a regular interface, so a Kotlin caller must pass an object expression instead
     * of a lambda.
     */
    interface OpenDoing {
        fun onSelect(type : Int)
    }

}
