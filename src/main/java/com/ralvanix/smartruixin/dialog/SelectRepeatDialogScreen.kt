/*
 * A bottom dialog that offers five fixed choices and reports the one picked as an index from 0 to
 * 4. The caller sets a listener with setRepeatListener, and each of the five rows uses the same
 * touch handling. A row dims while pressed; on release it closes the dialog and calls the listener
 * with its index. Tapping the background or linearLayout closes the dialog without reporting
 * anything.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.SelectRepeatDialogScreenLayoutBinding
import app.ui.blur.BlurBackgroundHelper
import com.ralvanix.dpwork.annotation.BindSlidingAnim

@BindSlidingAnim
class SelectRepeatDialogScreen : DialogScreenKt<SelectRepeatDialogScreenLayoutBinding>() {
    private var repeatListener: RepeatListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.containerLayout.setOnClickListener { closeEx() }
        here.linearLayout.setOnClickListener { closeEx { } }
        //按下半透明，抬起恢复并回调所选项
        here.relativeLayout1.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    // The callback runs inside closeEx's block, so the dialog closes first; with
                    // no listener set, nothing is reported.
                    closeEx { repeatListener?.onRepeatSelected(0) }
                }
                MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
            }
            true
        }
        here.relativeLayout2.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    closeEx { repeatListener?.onRepeatSelected(1) }
                }
                MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
            }
            true
        }
        here.relativeLayout3.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    closeEx { repeatListener?.onRepeatSelected(2) }
                }
                MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
            }
            true
        }
        here.relativeLayout4.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    closeEx { repeatListener?.onRepeatSelected(3) }
                }
                MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
            }
            true
        }
        here.relativeLayout5.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                    closeEx { repeatListener?.onRepeatSelected(4) }
                }
                MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
            }
            true
        }
        //绑定毛玻璃隐藏View
        BlurBackgroundHelper.getInstance()
            .attach(activityContext, here.roundBg, here.blurBg)
    }

    /**
     * Returns this so that the call can be chained before the dialog is shown.
     */
    fun setRepeatListener(repeatListener: RepeatListener): SelectRepeatDialogScreen {
        this.repeatListener = repeatListener
        return this
    }

    interface RepeatListener {
        fun onRepeatSelected(index: Int)
    }

    /**
     * Releases the blur helper that mainInit attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        //释放背景缓存
        BlurBackgroundHelper.getInstance().release()
    }
}
