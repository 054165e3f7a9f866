/*
 * Shows a web page in a WebView with JavaScript turned on, behind a loading view that is hidden
 * once the page finishes. The setup does not run in mainInit but is handed as WebLoadTask to
 * TaskCallback.delay with 300. After starting the load, the task also calls
 * DensityAdapter.adaptActivity on the screen's _dpInitCore.
 */
package com.ralvanix.smartruixin.screen.setting

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.DensityAdapter
import app.ui.TaskCallback
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smartruixin.databinding.YinshiScreenLayoutBinding

@ScreenStyle(blackFont = true)
class YinShiScreen : BaseScreenKt<YinshiScreenLayoutBinding>() {

    class WebLoadTask(
        private val binding: YinshiScreenLayoutBinding,
        private val screen: YinShiScreen
    ) : TaskCallback.Task {

        override fun run() {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl("https://company.example/privacy_policy.html")
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Nothing in this screen shows the loading view again once it is hidden.
                    binding.webPageLoadLin.visibility = View.GONE
                }
            }
            DensityAdapter.adaptActivity(screen._dpInitCore)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun mainInit() {
        here.backImage.setOnClickListener { closeEx() }
        TaskCallback.delay(300, WebLoadTask(here, this))
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
