/*
 * Sets a bitmap returned through ImageCallback, possibly null, as the image of the share dialog's
 * iconImage view.
 */
package com.ralvanix.smartruixin.dialog

import android.graphics.Bitmap
import app.callback.ImageCallback
import com.ralvanix.smartruixin.databinding.ShareDialogScreenLayoutBinding

class ShareDeviceQrCallback(val binding: ShareDialogScreenLayoutBinding): ImageCallback {

    override fun onImageLoaded(bitmap: Bitmap?) {
        binding.iconImage.setImageBitmap(bitmap)
    }
}
