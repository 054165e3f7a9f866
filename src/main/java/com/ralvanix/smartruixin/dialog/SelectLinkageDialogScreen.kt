/*
 * Dialog for choosing which kind of linkage to create. Each of the seven items, and the panel
 * itself, closes the dialog through closeEx with a navigation target, while tapping the outer root
 * closes it with none. Items dim to half opacity on press and return to full opacity on release or
 * cancel, and only a release triggers navigation. A blurred background is attached at the end of
 * mainInit and released in onDestroy through the same getInstance helper.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.databinding.SelectLinkageDialogScreenLayoutBinding
import lib.home.app.nav.LinkageDefaultCreateNav
import app.nav.action.LinkageEventCreateNav
import app.nav.action.LinkageManualCreateNav
import app.nav.action.LinkageNewCreateNav
import app.nav.action.LinkagePositionCreateNav
import app.nav.action.LinkageSuperCreateNav
import app.nav.action.LinkageTimerCreateNav
import app.nav.action.LinkageWeatherCreateNav
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.ui.blur.BlurBackgroundHelper

/**
 * 选择联动类型数据
 */
@BindSlidingAnim
class SelectLinkageDialogScreen : DialogScreenKt<SelectLinkageDialogScreenLayoutBinding>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {

        here.contentRoot.setOnClickListener {
            closeEx()
        }

        // The items consume their own touches, so only a click that reaches the panel itself lands
        // here. It navigates to LinkageDefaultCreateNav instead of closing with no target, as the
        // root does.
        here.panel.setOnClickListener {
            closeEx(LinkageDefaultCreateNav)
        }

        // The items are wired in the order five, six, seven, then one to four, which has no effect
        // because each listener is independent. The mapping is one manual, two event, three timer,
        // four weather, five position, six new and seven super.
        here.itemFive.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    // The target is passed to closeEx rather than opened directly, so every choice
                    // leaves through the same closing path.
                    closeEx(LinkagePositionCreateNav)
                }
                // Cancel only restores opacity, so a press taken over by a parent causes no
                // navigation.
                MotionEvent.ACTION_CANCEL -> {
                    view.alpha = 1f
                }
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.5f
                }
            }
            // Returning true consumes the whole gesture, which keeps ACTION_UP from also becoming
            // a click on the item or its parent.
            true
        }

        here.itemSix.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx(LinkageNewCreateNav)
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

        here.itemSeven.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx(LinkageSuperCreateNav)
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

        here.itemOne.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx(LinkageManualCreateNav)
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

        here.itemTwo.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx(LinkageEventCreateNav)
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

        here.itemThree.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx(LinkageTimerCreateNav)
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

        here.itemFour.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    closeEx(LinkageWeatherCreateNav)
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

        //设置模糊背景框
        BlurBackgroundHelper.getInstance().attach(activityContext, here.roundBg, here.blurBg)
    }

    /**
     * Releases the blur helper attached at the end of mainInit; super.onDestroy runs first.
     */
    override fun onDestroy() {
        super.onDestroy()
        BlurBackgroundHelper.getInstance().release()
    }

}
