/*
 * Two-panel version of the same selection dialog: each panel dims while pressed, and on release
 * the dialog closes and reports index 0 for the secondary panel or 1 for the primary panel to the
 * listener set through setOpenDoing. Tapping the outer root closes the dialog without reporting
 * anything.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.SelectControllerDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim

/**
 * 选择联动控制设备
 */
@BindSlidingAnim
class SelectControllerDialogScreen : DialogScreenKt<SelectControllerDialogScreenLayoutBinding>() {
    /**
     * Null until setOpenDoing runs; until then a panel release only closes the dialog.
     */
    private var openDoing: OpenDoingListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {

        here.contentRoot.setOnClickListener {
            closeEx()
        }

        here.secondaryPanel.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx {
                        openDoing?.onSelect(0)
                    }
                }
                // Restores opacity when the gesture is taken away, so a cancelled press leaves the
                // panel undimmed and reports nothing.
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
            }
            true
        }

        here.primaryPanel.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx {
                        openDoing?.onSelect(1)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
            }
            true
        }
    }

    /**
     * Returns this so the listener can be attached while the dialog is being built.
     */
    fun setOpenDoing(open: OpenDoingListener): SelectControllerDialogScreen {
        this.openDoing = open
        return this
    }

    fun interface OpenDoingListener {
        fun onSelect(index: Int)
    }

}
