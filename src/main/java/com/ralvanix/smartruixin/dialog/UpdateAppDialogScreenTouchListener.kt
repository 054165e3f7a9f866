/*
 * Handles press and release on the update dialog's content area, which serves as its main button.
 * The area dims while pressed, and on release the action depends on the screen's downloadState and
 * on whether the update is forced.
 */
package com.ralvanix.smartruixin.dialog

import android.view.MotionEvent
import android.view.View
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.UpdateAppDialogScreenLayoutBinding

class UpdateAppDialogScreenTouchListener(val binding: UpdateAppDialogScreenLayoutBinding, val screen: UpdateAppDialogScreen): View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.alpha = 0.5f
            }
            MotionEvent.ACTION_CANCEL -> {
                v.alpha = 1f
            }
            MotionEvent.ACTION_UP -> {
                v.alpha = 1f
                // A tap during a download is swallowed.
                if (screen.downloadState == 1) {
                    return true
                }
                if (screen.downloadState == 2) {
                    // A forced update reinstalls from a path built the same way startDownload
                    // builds it; otherwise the tap closes the dialog.
                    if (SmartApp.appData.versionLastBean!!.androidForcedUpdate == 1) {
                        screen.installApk(
                            screen.context!!,
                            screen.context!!.getExternalFilesDir(null)!!.absolutePath + "/" + SmartApp.appData.versionLastBean!!.androidDownAddress
                        )
                    } else {
                        screen.closeEx()
                    }
                    return true
                }
                if (screen.downloadState == 3) {
                    // A forced update retries the download; otherwise the tap closes the dialog.
                    if (SmartApp.appData.versionLastBean!!.androidForcedUpdate == 1) {
                        screen.startDownload()
                    } else {
                        screen.closeEx()
                    }
                    return true
                }
                // State 0 uses the same version comparison as mainInit: an up-to-date app closes,
                // and an older one starts the download.
                if (SmartApp.appData.versionBean!!.androidVersion >= SmartApp.appData.versionLastBean!!.androidVersion) {
                    screen.closeEx()
                } else {
                    binding.progress.visibility = View.VISIBLE
                    screen.startDownload()
                }
            }
        }
        // Every event is consumed, so ACTION_UP always reaches this listener after ACTION_DOWN.
        return true
    }
}
