/*
 * A screen opened with the horizontal animation whose only wired behavior is closing itself when
 * its back image is tapped; blackFont is set in its ScreenStyle.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smartruixin.databinding.LinkagePositionCreateScreenLayoutBinding

@ScreenStyle(blackFont = true)
class LinkagePositionCreateScreen : BaseScreenKt<LinkagePositionCreateScreenLayoutBinding>() {
    override fun mainInit() {
        here.imageBack.setOnClickListener {
            closeEx()
        }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim = BaseScreen.ScreenAnim.Horizontal
}
