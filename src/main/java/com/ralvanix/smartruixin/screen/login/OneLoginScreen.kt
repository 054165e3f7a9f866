/*
 * A login screen with its own layout binding whose setup does nothing yet.
 */
package com.ralvanix.smartruixin.screen.login

import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smartruixin.databinding.OneLoginScreenLayoutBinding

class OneLoginScreen : BaseScreenKt<OneLoginScreenLayoutBinding>() {
    override fun mainInit() {
    }
}
