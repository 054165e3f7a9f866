/*
 * Kotlin layer over BaseScreen: on attach it registers itself as the base view, then fills
 * @BindPresenter fields by reflection. initView copies the binding into here and then calls the
 * mainInit hook for subclass setup.
 */
package com.ralvanix.dpwork.core.kotlin

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.annotation.BindPresenter
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.DpInitCore
import com.ralvanix.dpwork.mvp.IMvp

/**
 * Base类的kotlin嵌入
 *
 */
abstract class BaseScreenKt<T : ViewBinding> : BaseScreen<T>() {
    /**
     * Set only in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var here: T

    /** The host activity (the same object as dpInitCore). */
    val _dpInitCore: DpInitCore get() = dpInitCore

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
                        // Needs a no-argument constructor; with several annotated fields,
                        // presenter keeps the last one created.
                        presenter = annotation.value.java.newInstance() as IMvp.MvpPresenter<*>
                        presenter.attachView(baseView)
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
        here = dpBinding
        mainInit()
    }

    /**
     * 注册一些事件
     */
    open fun mainInit() {

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        asBaseView<BaseScreenKt<T>>()
        // Must come before bindPresenter, which attaches each new presenter to baseView.
        baseView = this
        bindPresenter(this)
        bindChild(this)
        bindStatus(this)

    }

}
