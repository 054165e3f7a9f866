/*
 * A shared (Int) -> Unit that ignores its argument and does nothing.
 */
package com.ralvanix.smartruixin.screen.main.linkage

object NoOpIntHandler3 : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
