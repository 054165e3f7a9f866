/*
 * Keeps the debug layout binding and its screen so that any click hides the soft keyboard, using
 * the screen's activity and the binding's editText1.
 */
package com.ralvanix.smartruixin.screen.operation

import android.view.View
import app.ui.KeyboardUtils
import com.ralvanix.smartruixin.databinding.DebugScreenLayoutBinding

/**
 * 点击时隐藏软键盘
 */
class DebugScreenClickListener(binding: DebugScreenLayoutBinding,screen: DebugScreen) : View.OnClickListener {
    private val binding = binding
    private val screen = screen
    override fun onClick(p0: View?) {
        KeyboardUtils.hideKeyboard(screen.activity, binding.editText1)
    }
}
