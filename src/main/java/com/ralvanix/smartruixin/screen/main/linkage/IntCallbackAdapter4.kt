/*
 * Adapts an (Int) -> Unit function to StateListener, passing each state through unchanged.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import app.callback.StateListener

class IntCallbackAdapter4(@JvmField val callback: (Int) -> Unit) : StateListener {
    override fun notifyState(state: Int) {
        callback(state)
    }
}
