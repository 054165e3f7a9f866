/*
 * A screen whose only behaviour in code is closing through backImage. It slides in horizontally
 * and is opened from AboutScreen's agreement row.
 */
package com.ralvanix.smartruixin.screen.setting

import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smartruixin.databinding.XieyiScreenLayoutBinding

@ScreenStyle(blackFont = true)
class YongHuXieYiScreen : BaseScreenKt<XieyiScreenLayoutBinding>() {

    override fun mainInit() {
        here.backImage.setOnClickListener { closeEx() }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
