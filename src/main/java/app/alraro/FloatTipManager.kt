/*
 * Shows a dismissible tip banner over the current activity's content frame. showTip inflates a tip
 * view, adds it full-size to the content FrameLayout and slides its inner layout down into place.
 * The close button, the icon button or a 10-second timer then slides it back up, and once that
 * animation stops, every content child that shares the tip's tag is removed. setActivity must run
 * before any tip is shown, because every step reads the lateinit activity, and callers reach one
 * shared instance through the companion object.
 */
package app.alraro

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.ContentFrameLayout
import app.ui.DensityUtil
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.weight.FpShadowLayout
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import java.util.Timer
import java.util.TimerTask

class FloatTipManager {
    /**
     * Incremented when a tip is shown and decremented when its removal animation stops.
     */
    private var tipCount = 0
    private var tipSerial = 0
    private lateinit var activity: Activity
    /**
     * Maps each tip view to the value tipCount had at the moment that tip was shown.
     */
    private val viewTags = HashMap<View, Int>()
    fun setActivity(activity: Activity) {
        this.activity = activity
    }
    fun showTip(tipContent: String, callback: () -> Unit) {
        ++tipCount
        // A one-element array lets the click listeners and the timer task share a mutable flag; a
        // button dismissal sets it once its animation ends, so the timer skips a tip already gone.
        val isHidden = booleanArrayOf(false)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.keylock_float_device_tip_layout, null)
        val rootView: FrameLayout =
            activity.window.decorView.rootView.findViewById<ContentFrameLayout>(android.R.id.content)
        // The tag comes from tipSerial, which only ever grows, so each live tip has its own tag.
        // Removal drops every child with that tag.
        view.tag = "floatHomeView${++tipSerial}"
        // -1 is MATCH_PARENT, so the overlay spans the whole content frame.
        rootView.addView(view, LinearLayout.LayoutParams(-1, -1))
        val tvTip = view.findViewById<TextView>(R.id.tv_float_tip)
        tvTip.text = tipContent
        val tipLayout = view.findViewById<FpShadowLayout>(R.id.fp_float_tip)
        val btnTipRemove = view.findViewById<RelativeLayout>(R.id.btn_float_tip)
        val floatHomeBtn = view.findViewById<ImageView>(R.id.bt_float_tip)
        // Close button: starts the slide-up removal and then invokes callback right away, before
        // the 500 ms animation has finished.
        btnTipRemove.setOnClickListener {
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    val loopAnimatorHelper = ViewAnimator.animate(tipLayout)
                    // Animates from offset 0 (the 50dp value times zero) to minus 100dp, moving
                    // the tip up out of view over 500 ms.
                    loopAnimatorHelper.translationY(
                        DensityUtil.dp2px(activity, 50f).toFloat() * 0,
                        -DensityUtil.dp2px(activity, 100f).toFloat()
                    )
                    loopAnimatorHelper.onStop(object : AnimationListener.Stop {
                        override fun onStop() {
                            removeMatchingTips(view)
                            --tipCount
                            isHidden[0] = true
                        }
                    })
                    loopAnimatorHelper.duration(500L)
                    loopAnimatorHelper.start()
                }
            })
            callback()
        }
        // Icon button: same slide-up and removal as the close button, but callback is not called.
        floatHomeBtn.setOnClickListener {
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    val loopAnimatorHelper = ViewAnimator.animate(tipLayout)
                    loopAnimatorHelper.translationY(
                        DensityUtil.dp2px(activity, 50f).toFloat() * 0,
                        -DensityUtil.dp2px(activity, 100f).toFloat()
                    )
                    loopAnimatorHelper.onStop(object : AnimationListener.Stop {
                        override fun onStop() {
                            removeMatchingTips(view)
                            --tipCount
                            isHidden[0] = true
                        }
                    })
                    loopAnimatorHelper.duration(500L)
                    loopAnimatorHelper.start()
                }
            })
        }
        val loopAnimatorHelper2 = ViewAnimator.animate(tipLayout)
        // The entry animation is the reverse, from minus 100dp down to 0 over 500 ms.
        loopAnimatorHelper2.translationY(
            -DensityUtil.dp2px(activity, 100f).toFloat(),
            DensityUtil.dp2px(activity, 50f).toFloat() * 0
        )
        loopAnimatorHelper2.duration(500L)
        loopAnimatorHelper2.start()
        // hide the tip automatically unless it was already dismissed
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs once, 10 000 ms after showing, on the Timer's own thread, so
                // the animation is posted to the UI thread.
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        if (isHidden[0]) return
                        val loopAnimatorHelper = ViewAnimator.animate(tipLayout)
                        loopAnimatorHelper.translationY(
                            DensityUtil.dp2px(activity, 50f).toFloat() * 0,
                            -DensityUtil.dp2px(activity, 100f).toFloat()
                        )
                        loopAnimatorHelper.onStop(object : AnimationListener.Stop {
                            override fun onStop() {
                                removeMatchingTips(view)
                                --tipCount
                            }
                        })
                        loopAnimatorHelper.duration(500L)
                        loopAnimatorHelper.start()
                    }
                })
            }
        }, 10000L)
        viewTags[view] = tipCount
    }
    /**
     * Removes each content child whose non-null tag equals the given view's tag and returns the
     * count. Example: children tagged floatHomeView3, floatHomeView3, other: i=0 removes the
     * first, steps back, removes the second now at 0, then keeps other; result 2.
     */
    private fun removeMatchingTips(view: View): Int {
        var count = 0
        val rootView: FrameLayout =
            activity.window.decorView.rootView.findViewById<ContentFrameLayout>(android.R.id.content)
        var i = 0
        while (i < rootView.childCount) {
            if (rootView.getChildAt(i).tag != null
                && rootView.getChildAt(i).tag == view.tag
            ) {
                rootView.removeViewAt(i)
                // step back so the child that moved into this slot is checked too
                i--
                count++
            }
            i++
        }
        return count
    }
    fun show(tipContent: String, iMsgListener: () -> Unit) {
        showTip(tipContent, iMsgListener)
    }

    companion object {
        private var instance: FloatTipManager? = null
        /**
         * Creates the instance on first use and returns that same one afterwards.
         */
        val requireInstance: FloatTipManager
            get() = getOrCreateInstance()!!
        fun getOrCreateInstance(): FloatTipManager? {
            if (instance == null) {
                instance = FloatTipManager()
            }
            return instance
        }
    }
}
