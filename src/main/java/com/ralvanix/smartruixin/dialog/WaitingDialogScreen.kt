/*
 * Shows a modal loading indicator: a constantly spinning image above a message. setContent stores
 * the text and mainInit copies it to the view, so setContent must be called before the screen
 * initialises for the text to appear.
 */
package com.ralvanix.smartruixin.dialog

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.WaitingDialogScreenLayoutBinding
import com.github.florent37.viewanimator.ViewAnimator

class WaitingDialogScreen: DialogScreenKt<WaitingDialogScreenLayoutBinding>() {

    private var loadingText: String = "加载中"

    private var animator: ViewAnimator? = null

    override fun mainInit() {
        // Rotates from 360 down to 0 degrees every 1500 ms at linear speed and repeats
        // indefinitely, until onDestroy cancels it.
        animator = ViewAnimator.animate(here.loadingImage).rotation(360f, 0f)
            .interpolator(LinearInterpolator()).repeatCount(ObjectAnimator.INFINITE).duration(1500).start()
        here.messageText.text = loadingText
    }

    override fun onDestroy() {
        super.onDestroy()
        // The repeat count is infinite, so without this cancel the animator would keep running
        // after the screen is gone.
        animator?.cancel()
        animator = null
    }


    fun setContent(content: String): WaitingDialogScreen {
        loadingText = content
        return this
    }

}
