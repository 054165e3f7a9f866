/*
 * Fallback group screen that shows a fixed label, an empty position name and a fixed green
 * background. Only its settings and close actions are wired, and power is the only data point
 * given a default.
 */
package com.ralvanix.smartruixin.screen.operation.group

import android.annotation.SuppressLint
import android.view.View
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.model.event.DeviceListRefreshEvent
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smartruixin.databinding.NullScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseGroupOperationScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 空数据
 */
@ScreenStyle(blackFont = false)
class NullGroupOperationScreen(
    groupBean: GroupBean
) : BaseGroupOperationScreen<NullScreenLayoutBinding>(groupBean) {

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        // Seeds the power data point before the views are set up.
        loadDefaultDps()
        with(here) {
            linearLayout.setOnClickListener(View.OnClickListener {
                openGroupSetting()
            })
            imageView.setOnClickListener(View.OnClickListener {
                closeEx()
            })
            deviceName.text = "不支持"
            positionName.text = ""
            colorBgView.setColorRgb(200, 255, 200)
        }
    }

    fun loadDefaultDps() {
        readDp("power", "1")
    }

    /**
     * Runs on the main thread for each DeviceListRefreshEvent and only logs; nothing on screen
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        Logger.logInfo("更新信息")
    }
}
