package com.ralvanix.dpwork.annotation

import kotlin.reflect.KClass

/**
 * A field that the screen fills with a new presenter of class [value], attached to the screen.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindPresenter(val value: KClass<*>)
