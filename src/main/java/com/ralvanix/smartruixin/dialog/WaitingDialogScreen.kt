package com.ralvanix.smartruixin.dialog

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.WaitingDialogScreenLayoutBinding
import lib.anim.view.builder.LoopAnimatorHelper

class WaitingDialogScreen: DialogScreenKt<WaitingDialogScreenLayoutBinding>() {

    private var loadingText: String = "加载中"

    private var animator: LoopAnimatorHelper? = null

    override fun mainInit() {
        val builder = LoopAnimatorHelper.of(getHere().loadingImage)
        builder.setFloatValues(360f, 0f)
        builder.setInterpolator(LinearInterpolator())
        builder.setRepeatCount(ObjectAnimator.INFINITE)
        builder.setDuration(1500)
        animator = builder.build()
        getHere().contentTv.text = loadingText
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        animator = null
    }


    fun setContent(content: String): WaitingDialogScreen {
        loadingText = content
        return this
    }

}
