/*
 * No-op Int handler: invoking it with any code has no effect.
 */
package com.ralvanix.smartruixin.screen.main

internal object EmptyIntHandler2 : (Int) -> Unit {
    override fun invoke(code: Int) { }
}
