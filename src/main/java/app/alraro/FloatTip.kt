/*
 * Shows short message banners over the current activity's content frame. Each banner slides in
 * from above and sits 50 dp lower than the one before it. A process-wide singleton keeps the
 * activity set by attachActivity, which has to be called before showInfo or showSuccess. showTip
 * inflates and tags a banner, animates it in, and schedules a Timer task that, two seconds later,
 * animates the banner out on the UI thread and then removes the views that carry its tag. tipCount
 * tracks how many banners are on screen, and viewIndexes stores each banner's slot for its exit
 * animation.
 */
package app.alraro

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.ContentFrameLayout
import app.ui.DensityUtil
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.weight.FpShadowLayout
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class FloatTip {

    companion object {
        /**
         * Created on the first getInstance call and kept for the rest of the process.
         */
        private var instance: FloatTip? = null

        fun getInstance(): FloatTip {
            return ensureInstance()
        }

        private fun ensureInstance(): FloatTip {
            if (instance == null) {
                instance = FloatTip()
            }
            return instance!!
        }
    }

    private lateinit var activity: Activity
    /**
     * Maps each banner root to the stack slot it had when it appeared; the exit animation reads it
     * to know where the banner currently sits.
     */
    private val viewIndexes = HashMap<View, Int>()
    private var tipCount = 0
    /**
     * Only ever grows, so every banner gets its own tag, unlike tipCount, which goes back down as
     * banners leave.
     */
    private var tagSerial = 0

    /**
     * Removes every child of the content frame whose non-null tag equals the given view's tag and
     * returns how many were removed. After a removal the index steps back, so the child that
     * shifts into the freed slot is still checked.
     */
    private fun removeMatchingTips(viewToRemove: View): Int {
        val container: ContentFrameLayout = activity.window.decorView.rootView
            .findViewById(android.R.id.content)

        var removed = 0
        var index = 0
        while (index < container.childCount) {
            if (container.getChildAt(index).tag != null &&
                container.getChildAt(index).tag == viewToRemove.tag
            ) {
                container.removeViewAt(index)
                index--
                removed++
            }
            index++
        }
        return removed
    }

    private fun showTip(content: String, success: Boolean) {
        // Incremented before use, so the first tip on screen gets 1.
        tipCount++
        val root = LayoutInflater.from(activity).inflate(R.layout.toast_info, null)

        val container: ContentFrameLayout = activity.window.decorView.rootView
            .findViewById(android.R.id.content)
        // The third banner shown gets "floatView3", so removal by tag only hits that banner.
        val tagName = "floatView${++tagSerial}"
        root.tag = tagName
        container.addView(root, LinearLayout.LayoutParams(-1, -1))

        val iconView = root.findViewById<ImageView>(R.id.imv_icon)
        val target = if (success) R.mipmap.success else R.mipmap.error
        iconView.setImageResource(target)

        val textView = root.findViewById<TextView>(R.id.tv_reason)
        textView.text = content

        val container2 = root.findViewById<FpShadowLayout>(R.id.fl_container)
        val animator = ViewAnimator.animate(container2)
        // Slides from 100 dp above its spot down to slot (tipCount - 1) × 50 dp; with tipCount 2
        // it ends at 50 dp, just below the first banner.
        animator.translationY(
            *floatArrayOf(
                -DensityUtil.dpToPx(activity, 100f).toFloat(),
                DensityUtil.dpToPx(activity, 50f).toFloat() * (tipCount - 1)
            )
        )
        animator.duration(500L)
        animator.start()

        // After two seconds the tip slides out and is removed when the animation stops
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so the exit animation is posted
                // to the UI thread.
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        val leaveAnimator = ViewAnimator.animate(container2)
                        // Leaves from its slot to -(slot × 100) dp, so slot 2 moves from 50 dp to
                        // -200 dp and lower banners travel further to clear the top.
                        leaveAnimator.translationY(
                            *floatArrayOf(
                                DensityUtil.dpToPx(activity, 50f).toFloat() * (viewIndexes[root]!! - 1),
                                -DensityUtil.dpToPx(
                                    activity,
                                    viewIndexes[root]!! * 100.0f
                                ).toFloat()
                            )
                        )
                        leaveAnimator.onStop(object : AnimationListener.Stop {
                            override fun onStop() {
                                removeMatchingTips(root)
                                // Frees a slot so the next banner stacks one position higher.
                                tipCount -= 1
                            }
                        })
                        leaveAnimator.duration(500L)
                        leaveAnimator.start()
                    }
                })
            }
        }, 2000L)

        // Recorded right after the timer is scheduled, two seconds before the exit animation reads
        // it.
        viewIndexes[root] = tipCount
    }

    fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    fun showInfo(text: String) {
        showTip(text, false)
    }

    fun showSuccess(text: String) {
        showTip(text, true)
    }
}
