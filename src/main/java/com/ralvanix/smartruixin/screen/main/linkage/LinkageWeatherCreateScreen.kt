/*
 * A screen opened with the horizontal animation whose only wired behavior is closing itself when
 * secondImageView is tapped; blackFont is set in its ScreenStyle.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smartruixin.databinding.LinkageWeatherCreateScreenLayoutBinding

@ScreenStyle(blackFont = true)
class LinkageWeatherCreateScreen : BaseScreenKt<LinkageWeatherCreateScreenLayoutBinding>() {
    override fun mainInit() {
        here.secondImageView.setOnClickListener {
            closeEx()
        }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
