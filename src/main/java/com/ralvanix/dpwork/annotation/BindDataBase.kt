package com.ralvanix.dpwork.annotation

import kotlin.reflect.KClass

/**
 * An application field that DpApplicationKt fills with a new data store of class [value].
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindDataBase(val value: KClass<*>)
