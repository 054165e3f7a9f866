/*
 * Touch listener that dims a view to half opacity while it is pressed and restores full opacity on
 * release or cancel.
 */
package app.ui.touch

import android.view.MotionEvent
import android.view.View

object TouchAlphaListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
            MotionEvent.ACTION_UP -> v.alpha = 1.0f
            MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
        }
        // Returning true consumes every event, so the view's own onTouchEvent does not run.
        return true
    }
}
