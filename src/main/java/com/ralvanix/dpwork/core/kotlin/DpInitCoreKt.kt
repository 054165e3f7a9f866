/*
 * Hooks the core's post-creation callback so subclasses put their setup in mainInit.
 */
package com.ralvanix.dpwork.core.kotlin

import com.ralvanix.dpwork.core.DpInitCore

/**
 * dpCore的kotlin扩展
 */
open class DpInitCoreKt : DpInitCore() {

    /**
     * 创建完成后进行操作
     */
    override fun onAfterCreate() {
        mainInit()
    }

    /**
     * 注册一些事件
     */
    open fun mainInit() {

    }

}
