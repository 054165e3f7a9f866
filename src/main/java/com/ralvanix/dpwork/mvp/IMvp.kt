package com.ralvanix.dpwork.mvp

import com.ralvanix.dpwork.mvp.presenter.BasePresenter
import com.ralvanix.dpwork.mvp.presenter.PresenterView

/**
 * The presenter side of the Kotlin screens (BaseScreenKt, DialogScreenKt).
 */
interface IMvp {
    /**
     * A presenter for a view of type [V].
     */
    open class MvpPresenter<V : PresenterView> : BasePresenter()
}
