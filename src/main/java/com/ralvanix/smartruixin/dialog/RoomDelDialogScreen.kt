/*
 * A two-choice confirmation dialog for deleting a room. Releasing a touch on firstLayout reports 1
 * (delete), and releasing on secondLayout reports 0 (cancel). A tap on contentLayout only closes
 * the dialog and reports nothing. The caller registers the receiver with setOpenDoing, which
 * returns the dialog so calls can be chained. Each choice is delivered only after the closing
 * animation stops.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.github.florent37.viewanimator.AnimationListener
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.RoomDelDialogScreenLayoutBinding

@BindSlidingAnim
class RoomDelDialogScreen : DialogScreenKt<RoomDelDialogScreenLayoutBinding>() {

    /**
     * Nullable, so the dialog still closes when no callback was set; the safe call then drops the
     * choice.
     */
    private var openDoing:OpenDoingCallback? = null;

    interface OpenDoingCallback{
        //0：取消 1：删除
        fun choose(select:Int);
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {

        here.contentLayout.setOnClickListener {
            closeEx()
        }

        // Pressing dims the view to half opacity as feedback, and release or cancel restores it.
        // Only ACTION_UP commits the choice, so a cancelled gesture just restores the view.
        here.secondLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    closeEx(object :AnimationListener.Stop{
                        override fun onStop() {
                            openDoing?.choose(0);
                        }
                    })
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
            }
            // Returning true consumes ACTION_DOWN too, which keeps the later events of the
            // gesture, including ACTION_UP, coming to this listener.
            true
        }

        here.firstLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    closeEx(object :AnimationListener.Stop{
                        override fun onStop() {
                            openDoing?.choose(1);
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

    /**
     * Replaces any earlier callback. Only the most recent one receives the choice.
     */
    fun setOpenDoing(open:OpenDoingCallback):RoomDelDialogScreen{
        this.openDoing = open;
        return this;
    }
}
