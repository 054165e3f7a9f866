/*
 * Shows the app-update dialog and runs the download and install it offers. mainInit compares the
 * installed versionBean with the latest versionLastBean from SmartApp.appData and shows either an
 * "up to date" notice or the release notes of the new version; a forced update also hides the
 * cancel control. Taps on the content area go to UpdateAppDialogScreenTouchListener, which reads
 * downloadState to choose between starting a download, installing, retrying and closing.
 * startDownload sets the state to 1 and passes a listener to SmartHomeManager's downloadFile; that
 * listener moves the state to 2 or 3 and reconfigures the same views. On success, installApk hands
 * the saved package to the system installer.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.UpdateAppDialogScreenLayoutBinding
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.ui.Logger
import com.ralvanix.dpwork.callback.UiTask
import app.smarthome.sdk.SmartHomeManager
import app.alraro.FloatTip
import app.rx.RxUtils
import java.io.File

@BindSlidingAnim
class UpdateAppDialogScreen: DialogScreenKt<UpdateAppDialogScreenLayoutBinding>() {

    // 0 未下载, 1 下载中, 2 下载完成, 3 下载失败
    var downloadState = 0

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        val binding = here
        binding.progressBar.setHasTouch(false)
        // calTouch acts as the cancel control: it dims to half opacity while pressed and closes
        // the dialog on release; returning true consumes ACTION_DOWN, which Android requires
        // before it delivers the later ACTION_UP to this listener.
        binding.calTouch.setOnTouchListener { v, event ->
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
        binding.contentLayout.setOnTouchListener(
            UpdateAppDialogScreenTouchListener(binding, this)
        )
        binding.okImg.visibility = View.GONE
        binding.msgTextLin.visibility = View.VISIBLE
        binding.msgText.visibility = View.VISIBLE
        binding.titleTv.text = "存在新版本"
        binding.okTv.text = "更新"
        // An androidForcedUpdate of 1 hides the cancel control, so the dialog can't be dismissed
        // through it.
        if (SmartApp.appData.versionLastBean!!.androidForcedUpdate == 1) {
            binding.msgTiText.text = "本次更新为强制更新, 更新内容如下"
            binding.calTouch.visibility = View.GONE
        } else {
            binding.msgTiText.text = "本次更新为正常更新, 更新内容如下"
            binding.calTouch.visibility = View.VISIBLE
        }
        if (SmartApp.appData.versionBean!!.androidVersion >= SmartApp.appData.versionLastBean!!.androidVersion) {
            binding.msgText.visibility = View.GONE
            binding.msgTextLin.visibility = View.GONE
            binding.okImg.visibility = View.VISIBLE
            binding.titleTv.text = "版本信息"
            binding.msgTiText.text = "当前版本已经最新"
            binding.okTv.text = "好的"
            binding.msgText.text = SmartApp.appData.versionBean!!.androidContent
            binding.calTouch.visibility = View.GONE
            return
        }
        binding.msgText.text = SmartApp.appData.versionLastBean!!.androidContent


    }

    override fun onBack() {
        close()
    }

    override fun onDelListener() {

    }

    fun startDownload() {
        downloadState = 1
        val binding = here
        binding.msgTiText.text = "开始下载"
        binding.okImg.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        binding.msgText.visibility = View.GONE
        binding.msgTextLin.visibility = View.GONE
        binding.calTouch.visibility = View.GONE
        binding.okTv.text = "请稍候"
        // The success and failure callbacks set the button labels that the touch listener's state
        // 2 and state 3 branches act on.
        val callback = object : RxUtils.DownloadListener {
            override fun onProgress(value: Int) {
                // Progress is posted through runUi; a value of 42 shows "正在下载 42%" and moves the
                // progress bar to position 42.
                runUi(object : UiTask {
                    override fun run() {
                        val binding = here
                        binding.msgTiText.text = "正在下载 $value%"
                        binding.progressBar.setPosition(value)
                    }
                })
                Logger.logInfo("下载进度:$value")
            }

            // value is the saved file path. On a forced update, a later tap on the button
            // reinstalls; otherwise that tap closes the dialog.
            override fun onSuccess(value: String?) {
                downloadState = 2

                val binding = here
                binding.okImg.visibility = View.VISIBLE
                binding.okImg.setImageResource(R.mipmap.dialog_icon_success)
                binding.progress.visibility = View.GONE
                binding.msgTiText.text = "下载完成，正在自动安装"
                if (SmartApp.appData.versionLastBean!!.androidForcedUpdate == 1) {
                    binding.okTv.text = "点击安装"
                } else {
                    binding.okTv.text = "取消安装"
                }
                FloatTip.getInstance().showSuccess("下载新的安装包成功, 下载位置:${value!!}")
                installApk(context!!, value)
            }

            // Also called directly below with the rejected local path, so state 3 can be reached
            // without any download attempt.
            override fun onFailure(value: String?) {
                downloadState = 3

                val binding = here
                binding.msgTiText.text = "下载失败"
                binding.okImg.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
                binding.okImg.setImageResource(R.mipmap.dialog_icon_failed)
                if (SmartApp.appData.versionLastBean!!.androidForcedUpdate == 1) {
                    binding.okTv.text = "重试下载"
                } else {
                    binding.okTv.text = "返回"
                }
            }
        }
        // The local path mirrors the server path under the external files dir; for example,
        // downAddress "apk/v2.apk" becomes <externalFiles>/apk/v2.apk.
        val downAddress = SmartApp.appData.versionLastBean!!.androidDownAddress!!
        val baseDir = context!!.getExternalFilesDir(null)!!
        val localPath = baseDir.absolutePath + "/" + downAddress
        // A downAddress whose canonical path leaves the external files dir is rejected before
        // downloading.
        if (!isInsideDir(baseDir, File(localPath))) {
            callback.onFailure(localPath)
            return
        }
        SmartHomeManager.instance.commonApi.downloadFile(
            downAddress,
            localPath,
            callback)
    }

    /**
     * canonicalPath resolves ".." and links before the prefix test. For example, base /a/files
     * with target /a/files/../x.apk becomes /a/x.apk, which fails the test. The appended separator
     * keeps a sibling such as /a/files2 from matching, and a target equal to the base also returns
     * false.
     */
    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    fun installApk(context: Context, filePath: String) {
        val apkFile = File(filePath)
        // A missing file returns silently, so no error is shown to the user.
        if (!apkFile.exists()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //版本在7.0以上是不能直接通过uri访问的
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // If the file lies outside the paths configured for this provider authority,
            // getUriForFile throws IllegalArgumentException; the read grant lets the installer
            // open the content URI.
            val contentUri = FileProvider.getUriForFile(context, "com.ralvanix.smartruixin.FileProvider", apkFile)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            // Assigning flags replaces any earlier ones with NEW_TASK, which startActivity needs
            // when the Context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

}
