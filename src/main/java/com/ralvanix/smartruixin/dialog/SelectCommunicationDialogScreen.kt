/*
 * A dialog with three choices that reports the touched row as index 0, 1 or 2 through
 * ValueListener and then closes. Tapping contentLayout or fourthLayout closes it without reporting
 * anything. setTouchListener has to be called before the user touches a row, or the choice is
 * dropped. Each choosable row dims while pressed and restores on release or cancel.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.CommunicationDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim

@BindSlidingAnim
class SelectCommunicationDialogScreen : DialogScreenKt<CommunicationDialogScreenLayoutBinding>() {

    /**
     * Stays null until setTouchListener is called; in that case a row still closes the dialog but
     * reports nothing.
     */
    private var touchListener: ValueListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // Closes the dialog without giving the listener a selection.
        here.contentLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeEx()
            }


        })

        here.fourthLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeEx()
            }
        })
        // Maps to index 0; the other two rows differ only in the index they report.
        here.firstLayout.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // Halves the opacity as press feedback until ACTION_UP or ACTION_CANCEL
                    // restores it.
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f;
                        // The index is sent before closeEx, so the caller gets it before the
                        // dialog begins to close.
                        if (touchListener != null) {
                            touchListener!!.onValueSelected(0)
                        }
                        closeEx()
                    }
                    // A cancelled gesture only restores opacity and selects nothing.
                    MotionEvent.ACTION_CANCEL -> v.alpha = 1f;
                }
                // Consuming every event, ACTION_DOWN included, makes sure the later ACTION_UP
                // reaches this listener.
                return true
            }

        })
        here.secondLayout.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f;
                        if (touchListener != null) {
                            touchListener!!.onValueSelected(1)
                        }
                        closeEx()
                    }
                    MotionEvent.ACTION_CANCEL -> v.alpha = 1f;
                }
                return true
            }

        })
        here.thirdLayout.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f;
                        if (touchListener != null) {
                            touchListener!!.onValueSelected(2)
                        }
                        closeEx()
                    }
                    MotionEvent.ACTION_CANCEL -> v.alpha = 1f;
                }
                return true
            }
        })

    }


    /**
     * Returns this so the call can be chained after prepare or create.
     */
    fun setTouchListener(touchListener: ValueListener): SelectCommunicationDialogScreen {
        this.touchListener = touchListener
        return this
    }

    /**
     * The index is 0, 1 or 2 for firstLayout, secondLayout or thirdLayout.
     */
    interface ValueListener {
        fun onValueSelected(index: Int)
    }


}
