/*
 * Shows a device firmware update stream on the dialog's view binding. start sets a starting label,
 * each progress value rewrites the percentage text, any message is treated as a failure, and
 * completion shows the success panel. No state is kept between calls.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.View
import app.callback.StreamCallback
import com.ralvanix.smartruixin.databinding.DeviceOtaListenerDialogScreenLayoutBinding

class DeviceOtaProgressListener(
        val binding: DeviceOtaListenerDialogScreenLayoutBinding
): StreamCallback {

    /**
     * The msg content is ignored: every message shows the fixed error text and switches the
     * failure panel in place of both the success and message panels.
     */
    override fun onMessage(msg: String) {

        binding.run {
            addDeviceSuccess.visibility = View.GONE
            msgLin.visibility = View.GONE
            addDeviceFaile.visibility = View.VISIBLE

            deviceFaileTv.text = "升级出错"
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(progress: Int) {

        binding.run {

            timeText.text = "进度 ${progress}%"

        }

    }

    override fun onComplete() {

        binding.run {

            msgLin.visibility = View.GONE
            addDeviceFaile.visibility = View.GONE
            addDeviceSuccess.visibility = View.VISIBLE

        }

    }


    override fun start() {

        binding.run {

            timeText.text = "开始更新"


        }

    }
}
