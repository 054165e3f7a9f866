/*
 * Collects a contact field (call) and a feedback text (content), checks that both are filled and
 * sends them with commonApi.sendFeedback. It also shows seven help pictures loaded through Glide.
 * Submission runs through nested classes, each holding the one that made it. SubmitTouchListener
 * validates on ACTION_UP and passes SubmitFeedbackAction to LoadingHelper.show. Its invoke sends
 * the request with FeedbackCallback, whose onResult passes FeedbackResultAction to
 * LoadingHelper.dismiss to show the outcome and close the screen. The last step reaches the screen
 * through callback.action.listener.screen.
 */
package com.ralvanix.smartruixin.screen.setting

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.alraro.LoadingHelper
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.HelpScreenLayoutBinding
import java.net.HttpURLConnection

@ScreenStyle(blackFont = true)
class HelpScreen : BaseScreenKt<HelpScreenLayoutBinding>() {

    class SubmitTouchListener(
        private val binding: HelpScreenLayoutBinding,
        private val screen: HelpScreen
    ) : View.OnTouchListener {

        class SubmitFeedbackAction(private val listener: SubmitTouchListener) : () -> Unit {

            class FeedbackCallback(
                private val action: SubmitFeedbackAction
            ) : ResultObserver<BaseEn<Any>>() {

                class FeedbackResultAction(
                    private val callback: FeedbackCallback,
                    private val code: Int
                ) : () -> Unit {

                    override fun invoke() {
                        when (code) {
                            HttpURLConnection.HTTP_OK -> {
                                FloatTip.getInstance().showSuccess("反馈成功，感谢您的意见")
                            }
                            // A 404 only logs; the user sees no tip.
                            HttpURLConnection.HTTP_NOT_FOUND -> {
                                Logger.logInfo("网络异常")
                            }
                            else -> {
                                FloatTip.getInstance().showSuccess("反馈失败，非常抱歉")
                            }
                        }
                        // The screen closes after every result, success or failure, so a failed
                        // submission loses what was typed.
                        callback.action.listener.screen.closeEx()
                    }
                }

                override fun onResult(data: BaseEn<Any>?, th: Throwable?, code: Int) {
                    LoadingHelper.dismiss(FeedbackResultAction(this, code))
                }
            }

            /**
             * The fields are read again here, not at tap time, so the request carries whatever the
             * fields hold when this action runs.
             */
            override fun invoke() {
                SmartHomeManager.instance.commonApi.sendFeedback(
                    listener.binding.call.text.toString(),
                    listener.binding.content.text.toString(),
                    FeedbackCallback(this)
                )
            }
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    // Both fields must be non-empty, and the check is exact, so a single space
                    // passes. Example: call "" fails at once, while call "5" with content "" fails
                    // on the second test.
                    var flag = true
                    if (binding.call.text.toString() == "") {
                        flag = false
                    } else {
                        if (binding.content.text.toString() == "") {
                            flag = false
                        }
                    }
                    if (!flag) {
                        FloatTip.getInstance().showSuccess("内容不能为空")
                    } else {
                        LoadingHelper.show(
                            "反馈中",
                            screen._dpInitCore.window,
                            SubmitFeedbackAction(this)
                        )
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                }
            }
            return true
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.backButton.setOnClickListener { closeEx() }
        here.contentContainer.setOnTouchListener(SubmitTouchListener(here, this))
        // Each view gets the resource listed beside it, not the one with the matching number
        // (h2Img shows icon_help_3), so edits must keep these pairs as they are.
        loadImage(R.mipmap.icon_help_1, here.h1Img)
        loadImage(R.mipmap.icon_help_3, here.h2Img)
        loadImage(R.mipmap.icon_help_2, here.h3Img)
        loadImage(R.mipmap.icon_help_5, here.h4Img)
        loadImage(R.mipmap.icon_help_6, here.h5Img)
        loadImage(R.mipmap.icon_help_4, here.h6Img)
        loadImage(R.mipmap.icon_help_0, here.h7Img)
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    fun loadImage(mip: Int, imageView: ImageView) {
        // context!! throws if the screen has no context, and here this is only called from
        // mainInit. dontAnimate shows the picture without a transition.
        Glide.with(context!!)
            .load(mip)
            .apply(RequestOptions().dontAnimate().placeholder(0))
            .into(imageView)
    }
}
