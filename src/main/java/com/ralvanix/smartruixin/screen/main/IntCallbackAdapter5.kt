/*
 * Adapts an Int lambda to StateListener, passing each notifyState code through.
 */
package com.ralvanix.smartruixin.screen.main

import app.callback.StateListener

internal class IntCallbackAdapter5(
  private val callback: (Int) -> Unit
) : StateListener {
  override fun notifyState(code: Int) = callback(code)
}
