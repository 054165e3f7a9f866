/*
 * Shows the release notes of the installed version, taken from SmartApp.appData.versionBean. A
 * click on the content area or a release on the header closes it, and the header dims while
 * pressed as the update dialog's controls do.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.VersionDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim

@BindSlidingAnim
class VersionDialogScreen: DialogScreenKt<VersionDialogScreenLayoutBinding>() {

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        val binding = here

        // versionBean must already be loaded, because the !! throws if it is null.
        binding.msgText.text = SmartApp.appData.versionBean!!.androidContent

        binding.contentLayout.setOnClickListener {
            closeEx()
        }

        binding.headerLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    closeEx()
                }
            }
            true
        }
    }


    override fun onBack() {
        close()
    }

    override fun onDelListener() {

    }

    /**
     * Returns the same instance so calls can be chained; type is not read.
     */
    fun setType(type: Int): VersionDialogScreen {
        return this
    }

}
