/*
 * No-argument callback that shows a not-yet-supported toast when invoked.
 */
package app.nav.action

import app.ui.ToastUtil

object DefaultToastAction : () -> Unit {
    override fun invoke() {
        ToastUtil.showToast("暂不支持")
    }
}
