/*
 * Bottom dialog with three panels that reports which panel was tapped, as an index, to the
 * listener set through setOpenDoing. mainInit gives each panel a touch handler: the panel dims to
 * half opacity on press and returns to full opacity on release or cancel. On release the dialog
 * closes through closeEx with a callback carrying that panel's index. Tapping the outer root
 * closes the dialog without reporting anything.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.SelectController2DialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim

/**
 * 选择联动控制设备
 */
@BindSlidingAnim
class SelectController2DialogScreen : DialogScreenKt<SelectController2DialogScreenLayoutBinding>() {
    /**
     * Stays null until setOpenDoing is called; while null, a panel release still closes the dialog
     * but reports nothing.
     */
    private var openDoing: OpenDoingListener2? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {

        here.contentRoot.setOnClickListener {
            closeEx()
        }

        // Each handler returns true, so it consumes every event and the panel's own click handling
        // never runs. The indices here are tertiary 0, secondary 1 and primary 2, which differs
        // from SelectControllerDialogScreen, where secondary is 0.
        here.tertiaryPanel.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx {
                        openDoing?.onSelect(0)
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

        here.secondaryPanel.setOnTouchListener { view, motionEvent ->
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

        here.primaryPanel.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx {
                        openDoing?.onSelect(2)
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
     * Returns this so the listener can be set in the same expression that builds the dialog.
     */
    fun setOpenDoing(open: OpenDoingListener2): SelectController2DialogScreen {
        this.openDoing = open
        return this
    }

    fun interface OpenDoingListener2 {
        fun onSelect(index: Int)
    }

}
