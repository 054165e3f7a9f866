/*
 * Kotlin layer over DialogScreen: onAttach binds @BindPresenter fields by reflection, then the
 * sliding animation, the null animation and blur, and finally calls afterAttach. initView copies
 * contentBinding into here and calls mainInit for subclass setup.
 */
package com.ralvanix.dpwork.core.kotlin

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.annotation.BindPresenter
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.dpwork.mvp.IMvp

/**
 * Base类的kotlin嵌入
 *
 */
open class DialogScreenKt<T : ViewBinding> : DialogScreen<T>() {
    /**
     * Set only in initView from contentBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var here: T

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(this)
        bindSlidingAnim(this)
        bindNullAnim(this)
        bindBlur(this)
        // Runs last, so overrides see the presenter, animations and blur already bound.
        afterAttach()
    }

    /**
     * 绑定Presenter的方法
     * @param target baseScreen本身
     */
    override fun bindPresenter(target: Any) {
        val fields = target.javaClass.declaredFields
        for (field in fields) {
            if (field.isAnnotationPresent(BindPresenter::class.java)) {
                val annotations = field.annotations

                for (annotation in annotations) {
                    if (annotation is BindPresenter) {
                        field.isAccessible = true
                        // One new instance per annotated field via the no-argument constructor;
                        // presenter ends up holding the last one.
                        presenter = annotation.value.java.newInstance() as IMvp.MvpPresenter<*>
                        presenter.attachView(presenterView)
                        field.set(this, presenter)
                    }
                }
            }
        }
    }

    /**
     * 初始化ViewBinding
     */
    override fun initView() {
        here = contentBinding
        mainInit()
    }

    /**
     * 注册一些事件
     */
    open fun mainInit() {

    }

    /**
     * Called at the end of onAttach, once presenter, animation and blur are bound.
     */
    open fun afterAttach() {

    }
}
