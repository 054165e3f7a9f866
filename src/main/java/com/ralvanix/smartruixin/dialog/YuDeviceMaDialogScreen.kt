/*
 * Shows a two-choice dialog and reports the picked option through an OpenDoing callback, with
 * buttonLayout giving 0 and titleLayout giving 1. Each choice first runs the closing animation and
 * calls back only when that animation stops, while a tap on dialogLayout closes without any
 * callback. setOpenDoing must be called before the user taps for the result to be delivered.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.YuDeviceMaDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.github.florent37.viewanimator.AnimationListener

@BindSlidingAnim
class YuDeviceMaDialogScreen : DialogScreenKt<YuDeviceMaDialogScreenLayoutBinding>() {

    /**
     * Null until setOpenDoing is called, and in that case the ?. calls skip the callback and the
     * dialog just closes.
     */
    private var openDoing: OpenDoing? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.dialogLayout.setOnClickListener { closeEx() }

        here.buttonLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f
                        // onDone is deferred to the animation's stop, so the receiver acts only
                        // after the closing animation has ended.
                        closeEx(object : AnimationListener.Stop {
                            override fun onStop() {
                                openDoing?.onDone(0)
                            }
                        })
                    }

                    MotionEvent.ACTION_CANCEL -> v.alpha = 1f
                }
                return true
            }
        })

        here.titleLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f
                        closeEx(object : AnimationListener.Stop {
                            override fun onStop() {
                                openDoing?.onDone(1)
                            }
                        })
                    }

                    MotionEvent.ACTION_CANCEL -> v.alpha = 1f
                }
                return true
            }

        })
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setOpenDoing(open: OpenDoing): YuDeviceMaDialogScreen {
        openDoing = open
        return this
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed to setOpenDoing.
     */
    fun interface OpenDoing {
        fun onDone(result: Int)
    }
}
