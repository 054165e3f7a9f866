/*
 * Drives a password-reset screen that uses a phone number and an SMS verification code. mainInit
 * wires keyboard handling and two touch listeners. One listener requests a code and starts a
 * 60-second countdown. The other submits the reset and, on success, stores the new credentials and
 * closes the screen. The countdown timer and lastSendTime are shared by the send listener and
 * CountdownTask, and onDestroy cancels the timer and detaches the layout listener.
 */
package com.ralvanix.smartruixin.screen.login

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smartruixin.databinding.ForgotPasswordScreenLayoutBinding
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smarthome.bean.BaseEn
import app.alraro.FloatTip
import app.ui.KeyboardUtils
import app.ui.Logger
import app.network.ResultObserver
import app.smarthome.sdk.SmartHomeManager
import app.model.event.CredentialsSavedEvent
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.alraro.LoadingHelper
import app.ui.KeyboardAdjuster
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont = true)
class ForgotPasswordScreen : BaseScreenKt<ForgotPasswordScreenLayoutBinding>() {
	
	/**
	 * Non-null only while a countdown runs; the send listener ignores every touch while it is set.
	 */
	private var countdownTimer: Timer? = null
	/**
	 * Time in epoch milliseconds of the last accepted send, and the start of the 60 s window; 0
	 * means no code has been sent yet.
	 */
	private var lastSendTime = 0L
	
	/**
	 * Set in mainInit and removed in onDestroy; being lateinit, it throws if onDestroy runs before
	 * mainInit.
	 */
	private lateinit var heightListenerUtil: ViewTreeObserver.OnGlobalLayoutListener

	@SuppressLint("ClickableViewAccessibility")
	override fun mainInit() {
		val binding = here
		// Keeps the returned listener so onDestroy can remove the same instance from backLin's
		// observer.
		heightListenerUtil = KeyboardAdjuster.addLayoutListener(
			_dpInitCore,
			binding.backLin,
			binding.heightSoft
		)

		binding.backImageView.setOnClickListener {
			closeEx()
		}
		
		// Taps on the background and on the input rows only dismiss the keyboard.
		binding.backLin.setOnClickListener {
			KeyboardUtils.hideKeyboard(activity, binding.codeEditText)
		}

		binding.emailLayout.setOnClickListener {
			KeyboardUtils.hideKeyboard(activity, binding.codeEditText)
		}
		
		binding.phoneLayout.setOnClickListener {
			KeyboardUtils.hideKeyboard(activity, binding.codeEditText)
		}
		
		binding.codeLayout.setOnTouchListener(SendCodeTouchListener(binding, this))
		
		binding.submitLayout.setOnTouchListener(ResetPasswordTouchListener(binding, this))
	}

	override fun onDestroy() {
		// Stops the timer before teardown so CountdownTask does not keep updating views of a
		// destroyed screen.
		countdownTimer?.cancel()
		countdownTimer = null
		super.onDestroy()
		val viewTreeObserver: ViewTreeObserver = here.backLin.viewTreeObserver
		viewTreeObserver.removeOnGlobalLayoutListener(heightListenerUtil)
	}

	override fun screenOpenAnim(): BaseScreen.ScreenAnim = BaseScreen.ScreenAnim.Horizontal
	
	private fun startCountdown() {
		// Cancels any previous Timer so at most one countdown ticks at a time.
		countdownTimer?.let {
			it.cancel()
			countdownTimer = null
		}
		countdownTimer = Timer()
		// A delay of 0 makes the first tick immediate, so the label shows 60 right after a send.
		countdownTimer?.schedule(CountdownTask(this), 0L, 1000L)
	}
	
	private fun isValidPhone(phone: String?): Boolean {
		if (phone.isNullOrEmpty()) {
			return false
		}
		// The whole string must be 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine digits.
		// For example, 13812345678 passes and 12812345678 fails.
		return "[1][34578]\\d{9}".toRegex().matches(phone)
	}
	
	private class SendCodeTouchListener(
		private val binding: ForgotPasswordScreenLayoutBinding,
		private val screen: ForgotPasswordScreen
	) : View.OnTouchListener {
		override fun onTouch(view: View?, event: MotionEvent): Boolean {
			// Returning true consumes the event without dimming the button or hiding the keyboard.
			if (screen.countdownTimer != null) {
				return true
			}
			KeyboardUtils.hideKeyboard(screen.activity, binding.codeEditText)
			when (event.action) {
				MotionEvent.ACTION_DOWN -> {
					view?.alpha = 0.5f
				}

				MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
					view?.alpha = 1f
					// A new request is allowed only if none was sent before, or if at least 60000
					// ms have passed since lastSendTime.
					if (screen.lastSendTime == 0L || 60000 <= System.currentTimeMillis() - screen.lastSendTime) {
						val phone = binding.numberStr.editableText.toString()
						if (! screen.isValidPhone(phone)) {
							FloatTip.getInstance().showInfo("请输入正确的手机号码")
							return true
						}
						// The result callback handles each code inside LoadingHelper.dismiss, so
						// the tip appears as the overlay closes.
						screen._dpInitCore.window.run {
							LoadingHelper.show("获取验证码中", this) {
								SmartHomeManager.instance
									.commonApi
									.sendVerifyCode(binding.numberStr.editableText.toString(),
										object : ResultObserver<BaseEn<Any>>() {
											override fun onResult(result: BaseEn<Any>?, error: Throwable?, code: Int) {
												LoadingHelper.dismiss {
													when (code) {
														100 -> {
															FloatTip.getInstance()
																.showSuccess("验证码发送中")
														}

														200      -> {
															FloatTip.getInstance().showSuccess("获取验证码成功")
															// The window restarts from the moment the server
															// response arrives, not from the tap.
															screen.lastSendTime = System.currentTimeMillis()
															screen.startCountdown()
														}

														300      -> {
															FloatTip.getInstance().showSuccess("验证码已经发送")
															// Reuses a running countdown rather than resetting
															// it.
															if (screen.countdownTimer == null) {
																screen.lastSendTime = System.currentTimeMillis()
																screen.startCountdown()
															}
														}

														400      -> {
															FloatTip.getInstance().showSuccess("验证码发送失败")
														}

														404      -> {
															FloatTip.getInstance().showSuccess("验证码发送异常")
														}

														else     -> {
															FloatTip.getInstance().showSuccess("验证码失败")
															// For unlisted codes, the raw result is serialized
															// with Gson only for the log.
															Gson().toJson(result).let {
																Logger.logInfo("验证码失败$it")
															}
														}
													}
												}
											}
										})
							}
						}
					}
					else {
						FloatTip.getInstance().showSuccess("验证码已经发送, 请稍后")
						// Reached when under 60 s have elapsed but no countdown runs, which can
						// happen in the last second after the task stops. The window then restarts
						// from now.
						if (screen.countdownTimer == null) {
							screen.lastSendTime = System.currentTimeMillis()
							screen.startCountdown()
						}
					}
				}
			}
			return true
		}
	}
	
	/**
	 * Runs on the Timer thread every second and sends the label update through runUi. When the
	 * time is up, it clears countdownTimer, and that re-enables the send button.
	 */
	private class CountdownTask(private val screen: ForgotPasswordScreen) : TimerTask() {
		@SuppressLint("SetTextI18n")
		override fun run() {
			val binding = screen.here
			screen.runUi {
				// Integer division truncates. For example, 1500 ms after a send, (60000 − 1500) /
				// 1000 = 58, and with 800 ms left the result is 0, so the label resets.
				val time = ((screen.lastSendTime + 60000 - System.currentTimeMillis()) / 1000).toInt()
				if (time <= 0) {
					binding.codeStrTi.text = "获取验证码"
					screen.countdownTimer?.let {
						it.cancel()
						screen.countdownTimer = null
					}
				}
				else {
					binding.codeStrTi.text = "$time"
				}
			}
		}
	}
	
	private class ResetPasswordTouchListener(
		private val binding: ForgotPasswordScreenLayoutBinding,
		private val screen: ForgotPasswordScreen
	) : View.OnTouchListener {
		override fun onTouch(view: View?, event: MotionEvent): Boolean {
			KeyboardUtils.hideKeyboard(screen.activity, binding.codeEditText)
			when (event.action) {
				MotionEvent.ACTION_DOWN -> {
					view?.alpha = 0.5f
				}

				MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
					view?.alpha = 1f
					val phone = binding.numberStr.editableText.toString()
					if (! screen.isValidPhone(phone)) {
						FloatTip.getInstance().showInfo("请输入正确的手机号码")
						return true
					}
					val password = binding.passwordEdit.editableText.toString()
					val confirmPassword = binding.passwordEdit2.editableText.toString()
					// Only equality is checked here, not length or content.
					if (password != confirmPassword) {
						FloatTip.getInstance().showInfo("密码不一致，请重试")
						return true
					}
					screen._dpInitCore.window.run {
						LoadingHelper.show("重置中", this) {
							SmartHomeManager.instance
								.userApi
								.resetPassword(
									binding.numberStr.editableText.toString(),
									binding.passwordEdit.editableText.toString(),
									binding.codeStr.editableText.toString(),
									object : ResultObserver<BaseEn<Any>>() {
										override fun onResult(result: BaseEn<Any>?, error: Throwable?, code: Int) {
											LoadingHelper.dismiss {
												when (code) {
													200  -> {
														Logger.logInfo("重置成功")
														// The fields are re-read when the response arrives,
														// so edits made during the request are what get
														// saved.
														SmartApp.userData.userPhone =
															binding.numberStr.editableText.toString()
														SmartApp.userData.userPass =
															binding.passwordEdit.editableText.toString()
														SmartApp.userData.save()
														FloatTip.getInstance().showSuccess("重置成功")
														EventBus.getDefault().post(CredentialsSavedEvent())
														screen.closeEx()
													}
													404  -> {
														FloatTip.getInstance().showSuccess("网络异常")
														Logger.logInfo("网络异常")
													}
													else -> {
														Logger.logInfo("注册失败")
														FloatTip.getInstance().showInfo("注册失败")
													}
												}
											}
										}
									})
						}
					}
				}
			}
			// Consuming every event means this listener alone handles the button's press feedback
			// and the submit.
			return true
		}
	}
}
