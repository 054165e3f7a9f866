/*
 * Puts full-screen loading overlays over a window's content frame and takes them off again.
 * showLoading inflates a tagged overlay, fades its background in, scales its card up, starts an
 * endless spinner rotation and stores the overlay in two maps. removeLoadingView later finds
 * children by that tag, cancels their spinner and drops them from both maps. attachActivity does
 * nothing.
 */
package app.alraro

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvanix.smartruixin.R
import com.prohua.roundlayout.RoundAngleFrameLayout
import com.github.florent37.viewanimator.ViewAnimator
import java.util.HashMap

class LoadingView {

    companion object {
        private var instance: LoadingView? = null

        fun getInstance(): LoadingView {
            return ensureInstance()
        }

        private fun ensureInstance(): LoadingView {
            if (instance == null) {
                instance = LoadingView()
            }
            return instance!!
        }
    }

    private val viewIndexes = HashMap<View, Int>()
    /**
     * Keeps each overlay's running spinner animator so removal can cancel its endless repeat.
     */
    private val progressAnimators = HashMap<View, ViewAnimator>()
    /**
     * Only increases, giving each overlay a distinct tag such as "loadView1" and then "loadView2".
     */
    private var loadingCount = 0

    /**
     * Removes every content child whose non-null tag equals view's tag, first clearing its map
     * entries and cancelling its spinner, and returns the count; zero if nothing matches. The
     * index steps back after each removal so the shifted child is still checked.
     */
    fun removeLoadingView(window: Window, view: View): Int {
        val container = window.findViewById<View>(android.R.id.content)
        // findViewById also matches the view it is called on, so this yields the same content
        // frame.
        val contentContainer = container.findViewById<ViewGroup>(android.R.id.content)

        var removed = 0
        var index = 0
        while (index < contentContainer.childCount) {
            if (contentContainer.getChildAt(index).tag != null &&
                contentContainer.getChildAt(index).tag == view.tag
            ) {
                viewIndexes.remove(contentContainer.getChildAt(index))
                progressAnimators.remove(contentContainer.getChildAt(index))?.cancel()
                contentContainer.removeViewAt(index)
                index--
                removed++
            }
            index++
        }
        return removed
    }

    private fun createLoadingView(window: Window, message: String): View {
        loadingCount++
        val loadingView = LayoutInflater.from(window.context).inflate(R.layout.loadview_layout, null)

        val container = window.findViewById<View>(android.R.id.content)
        val contentContainer = container.findViewById<ViewGroup>(android.R.id.content)

        val tagName = "loadView$loadingCount"
        loadingView.tag = tagName
        contentContainer.addView(loadingView, LinearLayout.LayoutParams(-1, -1))

        val backgroundView = loadingView.findViewById<ConstraintLayout>(R.id.bn_loadview_background)
        val contentView = loadingView.findViewById<RoundAngleFrameLayout>(R.id.id_loadview_content)
        val progressView = loadingView.findViewById<ImageView>(R.id.loadview_progressbar)
        val messageView = loadingView.findViewById<TextView>(R.id.id_loadview_message)
        messageView.text = message

        val animator = ViewAnimator.animate(backgroundView)
        animator.alpha(0.0f, 1.0f)
        animator.duration(300L)
        animator.start()

        val scaleAnimator = ViewAnimator.animate(contentView)
        scaleAnimator.scale(0.8f, 1.0f)
        scaleAnimator.duration(300L)
        scaleAnimator.start()

        // Swallows clicks so they don't reach the views underneath
        backgroundView.setOnClickListener {  }

        val progressAnimator = ViewAnimator.animate(progressView)
        // From 360 to 0 degrees: the spinner turns counter-clockwise, one turn per 1.5 s, and
        // repeatCount -1 makes it repeat without end.
        progressAnimator.rotation(360.0f, 0.0f)
        progressAnimator.interpolator(LinearInterpolator())
        progressAnimator.repeatCount(-1)
        progressAnimator.duration(1500L)
        // Keeps the animator that start() returns, so removeLoadingView can cancel it later.
        progressAnimators[loadingView] = progressAnimator.start()

        viewIndexes[loadingView] = loadingCount
        return loadingView
    }

    fun attachActivity(activity: Activity) {}

    fun showLoading(window: Window, text: String): View {
        return createLoadingView(window, text)
    }
}
